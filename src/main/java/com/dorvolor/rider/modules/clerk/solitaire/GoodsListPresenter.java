/*
 * Presenter contract for a searchable, paged goods list that supports per-item selection,
 * select-all, and reading back the selected entries.
 */
package com.dorvolor.rider.modules.clerk.solitaire;

import com.dorvolor.rider.base.ExtendedViewCallback;
import com.dorvolor.rider.data.SolitaireGoodsBean;

import java.util.List;

public interface GoodsListPresenter  extends ExtendedViewCallback{

    boolean toggleSelectAll();

    void search(String name);

    void toggleSelect(int id);

    boolean isAllSelected();

    List<SolitaireGoodsBean.ContentBean> getSelectedGoods();
}
