/*
 * Declares an adapter over map search POI items, with a protected constructor that passes null
 * data and no layout, and a setSelectedPosition method.
 */
package com.dorvolor.rider.adapter;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public  class PoiItemAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder>{
    protected PoiItemAdapter() {
        super(null);
    }
    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        throw new AbstractMethodError();
    }

    public void setSelectedPosition(int index) {
        throw null;
    }
}
