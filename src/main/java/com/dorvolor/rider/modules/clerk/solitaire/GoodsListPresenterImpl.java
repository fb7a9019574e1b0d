/*
 * Pages goods for group 1 by keyword and tracks which entries are selected. refresh resets paging
 * and selection, drops pending requests and loads page 1; loadMore increments pageNum and appends
 * the next page. Selection is kept in three places that the toggles keep in step: each entry's
 * select flag, selectedMap keyed by list position, and the allSelected flag.
 */
package com.dorvolor.rider.modules.clerk.solitaire;

import android.text.TextUtils;

import com.dorvolor.rider.data.SolitaireGoodsBean;
import com.dorvolor.rider.modules.clerk.api.SolitaireApi;
import com.dorvolor.rider.net.DisposableWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

public class GoodsListPresenterImpl implements GoodsListPresenter {
    private SolitaireApi model;
    private CompositeDisposable disposables;
    private GoodsListView view;

    private List<SolitaireGoodsBean.ContentBean> goodsList;
    /**
     * Selected entries keyed by their position in goodsList, not by goods id.
     */
    private Map<Integer, SolitaireGoodsBean.ContentBean> selectedMap;
    private String keyword;
    private int pageNum = 1;
    private int pageSize = 20;
    private boolean allSelected = false;

    public GoodsListPresenterImpl(GoodsListView view, SolitaireApi api) {
        this.model = api;
        this.view = view;
        view.onSuccess(this);
        this.disposables = new CompositeDisposable();
        this.goodsList = new ArrayList<>();
        this.selectedMap = new HashMap<>();
    }

    @Override
    public void loadMore() {
        pageNum++;
        loadGoods();
    }

    public void loadGoods() {
        DisposableWrapper<SolitaireGoodsBean> observer = new DisposableWrapper<SolitaireGoodsBean>() {
            @Override
            public void onNext(SolitaireGoodsBean bean) {
                if (bean.getContent() == null || bean.getContent().size() == 0) {
                    // An empty page yields the empty list when nothing has been loaded yet, and
                    // null when earlier pages are already shown.
                    view.showGoods(goodsList.size() == 0 ? goodsList : null);
                    return;
                }
                goodsList.addAll(bean.getContent());
                // Resetting allSelected first makes toggleSelectAll flip it back to true, which
                // also marks the newly appended entries as selected.
                if (allSelected) {
                    allSelected = false;
                    toggleSelectAll();
                }
                view.showGoods(goodsList);
            }

            @Override
            public void onFinish() {
                view.setRefreshing(false);
            }
        };
        Flowable<SolitaireGoodsBean> o = model.getSolitaireGoodInfo2(1, keyword, pageNum, pageSize);
        o.subscribeWith(observer);
        disposables.add(observer);
    }

    @Override
    public boolean toggleSelectAll() {
        // Returns false and changes nothing on an empty list. Otherwise it rebuilds the map from
        // scratch, so selecting all fills the map and deselecting all leaves it empty.
        if (goodsList.size() == 0)
            return false;

        if (selectedMap.size() != 0)
            selectedMap.clear();

        allSelected = !allSelected;

        for (int i = 0; i < goodsList.size(); i++) {
            goodsList.get(i).setSelect(allSelected);
            if (allSelected) {
                selectedMap.put(i, goodsList.get(i));
            }
        }

        return true;
    }

    @Override
    public boolean isAllSelected() {
        return allSelected;
    }

    @Override
    public List<SolitaireGoodsBean.ContentBean> getSelectedGoods() {
        // When all entries are selected this returns goodsList itself; otherwise it returns a new
        // list in map iteration order.
        if (allSelected)
            return goodsList;
        List<SolitaireGoodsBean.ContentBean> selectedList = new ArrayList<>();
        for (Map.Entry<Integer, SolitaireGoodsBean.ContentBean> entry : selectedMap.entrySet()) {
            selectedList.add(entry.getValue());
        }
        return selectedList;
    }

    @Override
    public void search(String name) {
        if (!TextUtils.equals(name, keyword))
            keyword = name;
        refresh();
    }

    @Override
    public void refresh() {
        // Disposing pending requests first means a response from the earlier query is dropped
        // rather than appended to the cleared list.
        disposables.clear();
        selectedMap.clear();
        view.setRefreshing(true);
        pageNum = 1;
        goodsList.clear();
        loadGoods();
    }

    @Override
    public void subscribe() {
        refresh();
    }

    @Override
    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public void toggleSelect(int id) {
        // id is a list position. Deselecting clears allSelected. Selecting the last unselected
        // entry sets it: with 19 of 20 selected, one more makes 20 and allSelected becomes true.
        if (goodsList.get(id).isSelect()) {
            goodsList.get(id).setSelect(false);
            selectedMap.remove(id);
            if (allSelected)
                allSelected = false;
        } else {
            goodsList.get(id).setSelect(true);
            selectedMap.put(id, goodsList.get(id));
            if (selectedMap.size() == goodsList.size())
                allSelected = true;
        }
    }
}
