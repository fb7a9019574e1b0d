// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x's MultiItemEntity: a row of a BaseMultiItemQuickAdapter
// names its view type, which picks the layout registered with addItemType.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
