/*
 * Loads pages of actions filtered by status, keyword, scope and type and hands the growing list to
 * the view. Each filter setter (setStatusFilter, removeAction, showPermission, showError) stores
 * its value and calls refresh, which resets to page 1, empties items and loads again. loadMore
 * advances the page and appends to items. updateAction changes one action on the server and then
 * refreshes, and the getters read back the current status, type and rows.
 */
package com.dorvolor.rider.modules.clerk.solitaire;

import android.text.TextUtils;

import com.dorvolor.rider.data.SolitaireActionBean;
import com.dorvolor.rider.data._enum.SolitaireActionStatusEnum;
import com.dorvolor.rider.modules.clerk.api.SolitaireApi;
import com.dorvolor.rider.modules.clerk.api.SolitaireApiImpl;
import com.dorvolor.rider.net.DisposableWrapper;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of actions filtered by status, keyword, scope and type. Results accumulate in items
 * across pages until refresh() resets them.
 */
public class SolitaireActionListPresenter implements SolitaireActionView {
    private SolitaireApi api;
    private String keyword = null;
    private String status = null;
    private int page = 1;
    private int pageSize = 20;
    /**
     * Sent with every list request; setStatusFilter switches it between "STORE" and "PLATFORM".
     */
    private String scope = "STORE";
    private SolitaireActionListView view;
    private List<SolitaireActionBean.ContentBean> items;
    private String keywordState;
    /**
     * Type filter; null sends no type at all.
     */
    private Integer type = null;

    private CompositeDisposable disposables = new CompositeDisposable();

    public SolitaireActionListPresenter(SolitaireActionListView view, SolitaireApiImpl api,
                                        String defaultStatus, String scope) {
        this.view = view;
        this.api = api;
        this.status = defaultStatus;
        view.onSuccess(this);
        items = new ArrayList<>();
        // An empty keywordState lets subscribe trigger the first load. The search constructor
        // sets "search", so nothing loads until a keyword arrives through showError(String).
        keywordState = "";
        this.scope = scope;
    }

    /**
     * Search mode: status stays null and scope empty until a filter setter changes them.
     */
    public SolitaireActionListPresenter(SolitaireActionListView view, SolitaireApiImpl api) {
        this.view = view;
        this.api = api;
        view.onSuccess(this);
        items = new ArrayList<>();
        keywordState = "search";
        scope = "";
    }

    @Override
    public void setStatusFilter(int type) {
        // Type 0 selects "STORE" and every other type "PLATFORM". Type 1 also forces status DOING
        // and clears the type filter, while other values keep both.
        if (type == 0) {
            scope = "STORE";
        } else {
            scope = "PLATFORM";
        }
        if (type == 1) {
            status = SolitaireActionStatusEnum.DOING.getValue();
            this.type = null;
        }
        refresh();

    }

    @Override
    public void refresh() {
        view.setRefreshing(true);
        // Clearing items and showing the empty list before loading drops old rows at once, so the
        // new filter's results are not appended after them.
        page = 1;
        items.clear();
        view.showActions(items);
        loadList();
    }

    @Override
    public void loadMore() {
        // The page is advanced before the request and is not rolled back here when the page comes
        // back empty.
        page++;
        loadList();
    }

    public void loadList() {
        Flowable<SolitaireActionBean> observable = api.getSolitaireActionInfo2(
                status,
                keyword,
                page,
                pageSize,
                scope,
                type == null ? null : (type == 2 ? 0 : type));
        DisposableWrapper<SolitaireActionBean> observer = new DisposableWrapper<SolitaireActionBean>() {
            @Override
            public void onFinish() {
                view.setRefreshing(false);
            }

            @Override
            public void onNext(SolitaireActionBean data) {
                if (data.getContent() == null || data.getContent().size() == 0) {
                    // An empty page shows the empty list when nothing has loaded yet, and passes
                    // null instead of the list when earlier pages already filled items.
                    view.showActions((items.size() == 0) ? items : null);
                } else {
                    items.addAll(data.getContent());
                    view.showActions(items);
                }
            }
        };
        observable.subscribeWith(observer);
        disposables.add(observer);
    }


    @Override
    public void showError(String s) {
        // Stores the text as the keyword and reloads in every case, even when the text matches the
        // current keyword.
        if (!TextUtils.equals(s, keyword)) {
            keyword = s;
        }
        refresh();
    }

    @Override
    public void subscribe() {
        if (TextUtils.isEmpty(keywordState)) {
            refresh();
        }
    }

    @Override
    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public void showPermission(Integer permission) {
        // Stores the type filter and reloads; loadList shows how the value is sent.
        type = permission;
        refresh();
    }

    @Override
    public Integer getPermissionState() {
        // Reports 0 when no type filter is set, the same value as a stored 0.
        if (type == null) {
            return 0;
        } else {
            return type;
        }
    }

    @Override
    public SolitaireActionBean.ContentBean getActionAt(int position) {
        return items.get(position);
    }

    @Override
    public void updateAction(int position, String command) {
        view.setRefreshing(true);
        // Acts on the row's activityId with the given command, then reloads from page 1 on
        // success.
        Flowable<Object> observable = api.upOrOffLineSolitaireAction(items.get(position).getActivityId(), command);
        DisposableWrapper<Object> observer = new DisposableWrapper<Object>() {
            @Override
            public void onFinish() {
                view.setRefreshing(false);
            }

            @Override
            public void onNext(Object bool) {
                SolitaireActionListPresenter.this.refresh();
            }
        };
        observable.subscribeWith(observer);
        disposables.add(observer);
    }

    @Override
    public void removeAction(int position) {
        // Indexes 0 to 3 pick NOT_START, DOING, FINISH and OFFLINE, the inverse of getPageNum;
        // other indexes keep the status but still reload.
        switch (position) {
            case 0:
                status = SolitaireActionStatusEnum.NOT_START.getValue();
                break;
            case 1:
                status = SolitaireActionStatusEnum.DOING.getValue();
                break;
            case 2:
                status = SolitaireActionStatusEnum.FINISH.getValue();
                break;
            case 3:
                status = SolitaireActionStatusEnum.OFFLINE.getValue();
                break;
            default:
        }
        refresh();
    }

    @Override
    public int getIdAt(int position) {
        // Returns 0 for an empty list; a non-empty list with an out-of-range index still throws.
        if (items == null || items.size() == 0) {
            return 0;
        }
        return items.get(position).getActivityId();
    }

    @Override
    public int getPageNum() {
        // Needs a non-null status; any status other than the first three maps to 3.
        if (status.equals(SolitaireActionStatusEnum.NOT_START.getValue())) {
            return 0;
        } else if (status.equals(SolitaireActionStatusEnum.DOING.getValue())) {
            return 1;
        } else if (status.equals(SolitaireActionStatusEnum.FINISH.getValue())) {
            return 2;
        } else {
            return 3;
        }
    }

    @Override
    public String getKeyword() {
        // Returns the status filter value.
        return status;
    }
}
