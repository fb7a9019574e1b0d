/*
 * Lists goods for one group, lets the user select them, and runs bulk up/down and delete requests,
 * after first checking that the user has permission. subscribe runs the permission check while
 * permissionState is 0 and otherwise refreshes; a granted check refreshes on its own. refresh
 * clears the list and selection, shows the empty list and loads page 1, and each successful bulk
 * request calls refresh again. Selection is kept in entry flags, a position-keyed selectedMap and
 * allSelected. getItemName, setItemPrice and setItemName read these to choose between explicit ids
 * and a whole-group request.
 */
package com.dorvolor.rider.modules.clerk.solitaire;

import android.text.TextUtils;

import com.dorvolor.rider.data.SolitaireGoodsBean;
import com.dorvolor.rider.data.SolitairePermissionBean;
import com.dorvolor.rider.modules.clerk.api.SolitaireApi;
import com.dorvolor.rider.net.DisposableWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

public class SolitaireActionListPresenterImpl implements GoodsItemView {
    private SolitaireApi model;
    private CompositeDisposable disposables;
    private GoodsSelectView view;
    private List<SolitaireGoodsBean.ContentBean> actionList;
    private Map<Integer, SolitaireGoodsBean.ContentBean> selectedMap;

    private String keyword = null;
    /**
     * Group filter sent with every list, up/down and delete request. setSelectedIndex switches it
     * between 1 and 0.
     */
    private Integer groupId = null;
    private int pageNum = 1;
    private int pageSize = 20;
    private boolean allSelected = false;
    /**
     * 0 until a check grants permission. While it is 0, subscribe checks again.
     */
    private Integer permissionState = 0;

    public SolitaireActionListPresenterImpl(GoodsSelectView view, SolitaireApi model, Integer id) {
        this.view = view;
        this.model = model;
        this.groupId = id;
        this.disposables = new CompositeDisposable();
        view.onSuccess(this);
        this.actionList = new ArrayList<>();
        this.selectedMap = new HashMap<>();
    }

    @Override
    public void loadMore() {
        pageNum++;
        loadActions();
    }

    public void loadActions() {
        DisposableWrapper<SolitaireGoodsBean> observer = new DisposableWrapper<SolitaireGoodsBean>() {
            @Override
            public void onNext(SolitaireGoodsBean bean) {
                if (bean.getContent() == null || bean.getContent().size() == 0) {
                    view.showGoods(actionList.size() == 0 ? actionList : null);
                    return;
                }
                actionList.addAll(bean.getContent());
                // Resetting allSelected lets isChecked flip it back on, which also selects the
                // entries of the new page.
                if (allSelected) {
                    allSelected = false;
                    isChecked();
                }
                view.showGoods(actionList);
            }

            @Override
            public void onFinish() {
                view.setRefreshing(false);
            }
        };
        Flowable<SolitaireGoodsBean> o = model.getSolitaireGoodInfo2(groupId, keyword, pageNum, pageSize);
        o.subscribeWith(observer);
        disposables.add(observer);
    }

    public void checkPermission() {
        DisposableWrapper<SolitairePermissionBean> observer = new DisposableWrapper<SolitairePermissionBean>() {
            @Override
            public void onError(Throwable e) {
                view.showPermission(0);
                permissionState = 0;
                view.setRefreshing(false);
            }

            @Override
            public void onNext(SolitairePermissionBean bean) {
                // Permission is granted (state 1) only when both flags equal 1. An error also
                // leaves the state at 0.
                int state =  (bean.getUserSocialAble() == 1 && bean.getSocialGroupStoreAuth() == 1) ? 1 : 0;
                view.showPermission(state);
                permissionState = state;
                if (state != 0)
                    refresh();
                else
                    view.setRefreshing(false);
            }
        };
        Flowable<SolitairePermissionBean> o = model.checkPermission();
        o.subscribeWith(observer);
        disposables.add(observer);
    }

    @Override
    public int getQuantity(int position) {
        // Returns the goods id at a list position.
        return actionList.get(position).getId();
    }

    @Override
    public boolean isChecked() {
        // Toggles select-all and returns true, or returns false on an empty list. The map is
        // rebuilt on each call.
        if (actionList.size() == 0)
            return false;

        if (selectedMap.size() != 0)
            selectedMap.clear();

        allSelected = !allSelected;

        for (int i = 0; i < actionList.size(); i++) {
            actionList.get(i).setSelect(allSelected);
            if (allSelected) {
                selectedMap.put(i, actionList.get(i));
            }
        }

        return true;
    }

    @Override
    public boolean isEditable() {
        return allSelected;
    }

    /**
     * Index -1 means the whole selection: "0" when all are selected, otherwise the selected ids
     * joined by commas, or "" when none are selected. For example, ids 7 and 12 give "7,12" in map
     * order. Any other index gives that entry's id.
     */
    @Override
    public String getItemName(int index) {
        String ids = "";
        if (index == -1) {
            if (allSelected) {
                ids = "0";
            } else {
                StringBuffer stringBuffer = new StringBuffer("");
                for (Map.Entry<Integer, SolitaireGoodsBean.ContentBean> entry : selectedMap.entrySet()) {
                    stringBuffer.append(entry.getValue().getId());
                    stringBuffer.append(",");
                }
                if (TextUtils.isEmpty(stringBuffer.toString()))
                    return "";
                ids = stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
            }
        } else {
            ids = String.valueOf(actionList.get(index).getId());
        }
        return ids;
    }

    @Override
    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public void setTitle(String title) {
        if (!TextUtils.equals(title, keyword))
            keyword = title;
        refresh();
    }

    @Override
    public void setItemPrice(int index, String type, String ids) {
        view.setRefreshing(true);
        // allState is 2 only for a whole-selection call (index -1) while all are selected, and 1
        // otherwise.
        int allState = 1;
        if (allSelected && index == -1)
            allState = 2;/*全选*/
        else
            allState = 1;/*非全选*/

        int action;
        // Without a type, the direction depends on the group: group 0 sends action 1 and any other
        // group sends 0. With a type, "up" sends 1 and anything else sends 0.
        if (TextUtils.isEmpty(type))
            action = groupId == 0 ? 1 : 0;
        else
            action = TextUtils.equals(type, "up") ? 1 : 0;

        Flowable<Object> o = model.upOrDownSolitaireGood2(groupId, allState, ids, action);
        // Success triggers refresh, which reloads page 1; the refreshing state is cleared in
        // onFinish.
        DisposableWrapper<Object> observer = new DisposableWrapper<Object>() {
            @Override
            public void onFinish() {
                view.setRefreshing(false);
            }

            @Override
            public void onNext(Object o) {
                refresh();
            }
        };
        o.subscribeWith(observer);
        disposables.add(observer);
    }

    @Override
    public void setSelectedIndex(int position) {
        // Position 0 selects group 1 and any other position selects group 0, then the list
        // reloads.
        groupId = position == 0 ? 1 : 0;
        refresh();
    }

    @Override
    public void setItemName(int id, String ids) {
        // Deletes the given ids. The state is 2 only when id is -1 and all entries are selected,
        // and the list reloads on success.
        view.setRefreshing(true);
        int state = 1;
        if (allSelected && id == -1)
            state = 2;/*全选*/
        else
            state = 1;/*非全选*/
        Flowable<Object> o = model.deleteSolitaireGood2(groupId, state, ids);
        DisposableWrapper<Object> observer = new DisposableWrapper<Object>() {
            @Override
            public void onFinish() {
                view.setRefreshing(false);
            }

            @Override
            public void onNext(Object o) {
                refresh();
            }
        };
        o.subscribeWith(observer);
        disposables.add(observer);
    }

    @Override
    public void refresh() {
        selectedMap.clear();
        view.setRefreshing(true);
        pageNum = 1;
        actionList.clear();
        // Showing the empty list before the load clears the screen at once.
        view.showGoods(actionList);
        loadActions();
    }

    @Override
    public void subscribe() {
        // The refreshing state starts here; checkPermission or the list load turns it off.
        view.setRefreshing(true);
        if (permissionState == 0)
            checkPermission();
        else
            refresh();
    }

    @Override
    public void setQuantity(int position) {
        // position is a list index. Deselecting clears allSelected, and selecting the last
        // unselected entry sets it.
        if (actionList.get(position).isSelect()) {
            actionList.get(position).setSelect(false);
            selectedMap.remove(position);
            if (allSelected)
                allSelected = false;
        } else {
            actionList.get(position).setSelect(true);
            selectedMap.put(position, actionList.get(position));
            if (selectedMap.size() == actionList.size())
                allSelected = true;
        }
    }
}
