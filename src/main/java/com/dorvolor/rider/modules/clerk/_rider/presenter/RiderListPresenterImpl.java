/*
 * Drives a paged staff list. refresh resets to page 1 and reloads, loadMore fetches the next page
 * and appends it to staffList, and searchRiders sets the keyword and then refreshes. changeStatus
 * toggles or deletes the item at a position and reports back to the view. All requests share one
 * CompositeDisposable, which unsubscribe clears.
 */
package com.dorvolor.rider.modules.clerk._rider.presenter;

import android.text.TextUtils;

import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.StoreStaffBean;
import com.dorvolor.rider.modules.clerk._rider.model.StaffDataSource;
import com.dorvolor.rider.net.DisposableWrapper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class RiderListPresenterImpl implements RiderListPresenter {

    private StaffDataSource api;
    private RiderListView view;

    /**
     * Accumulates every loaded page; positions passed to getItem and changeStatus index into this
     * list.
     */
    private List<StoreStaffBean> staffList;
    private int pageNo, pageSize;
    private String keyword;
    private CompositeDisposable disposables;
    /**
     * The most recent page request, kept so that refresh can cancel it before reloading.
     */
    private Disposable pageRequest;

    public RiderListPresenterImpl(RiderListView view, StaffDataSource api) {
        this.pageNo = 1;
        this.pageSize = 20;
        this.view = view;
        this.api = api;
        disposables = new CompositeDisposable();
        view.onSuccess(this);
        staffList = new ArrayList<>();
    }

    @Override
    public void changeStatus(int pos, final String action) {

        view.setRefreshing(true);
        Integer status = null;
        Integer delFlag = 0;

        // A delete sends delFlag 1 with status null; otherwise the new status flips the current
        // one, so 0 becomes 1 and any other value becomes 0.
        if (TextUtils.equals(action, "delete")) {

            delFlag = 1;

        } else
            status = staffList.get(pos).getStatus() == 0 ? 1 : 0;

        disposables.add(api.modifyStaff2(delFlag, status, staffList.get(pos).getId())
                .subscribeWith(new DisposableWrapper<Object>() {
                    @Override
                    public void onNext(Object obj) {


                        // The local status is flipped only after the server accepts the change,
                        // using the same rule as the request, so the list stays in step with the
                        // server.
                        if (!TextUtils.equals(action, "delete"))
                            staffList.get(pos).setStatus(staffList.get(pos).getStatus() == 0 ? 1 : 0);

                        view.onItemStatusChanged(pos, action);

                    }

                    @Override
                    public void onFinish() {
                        view.setRefreshing(false);
                    }
                }));

    }

    public void loadStaffPage() {

        disposables.add(pageRequest = api.loadStaffList(keyword, pageNo, pageSize, UserSession.getInstance().getUserInfo().getStoreNo())
                .subscribeWith(new DisposableWrapper<List<StoreStaffBean>>() {
                    @Override
                    public void onNext(List<StoreStaffBean> riderList) {

                        // An empty page passes the list itself only when nothing is loaded yet,
                        // and null otherwise; for example, with 20 items loaded, an empty page 2
                        // calls showRiders(null).
                        if (riderList != null && riderList.size() != 0) {

                            staffList.addAll(riderList);
                            view.showRiders(staffList);

                        } else
                            view.showRiders(staffList.size() == 0 ? staffList : null);

                    }

                    @Override
                    public void onFinish() {
                        view.setRefreshing(false);
                    }
                }));
    }

    @Override
    public void searchRiders(String key) {
        keyword = key;
        refresh();
    }

    @Override
    public StoreStaffBean getItem(int pos) {
        return staffList.get(pos);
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
    public void loadMore() {
        pageNo++;
        loadStaffPage();
    }

    @Override
    public void refresh() {
        view.setRefreshing(true);
        // CompositeDisposable.remove also disposes the request it removes, so a stale page still
        // in flight cannot append to the list after it is cleared.
        if (pageRequest != null)
            disposables.remove(pageRequest);
        this.pageNo = 1;
        staffList.clear();
        view.showRiders(staffList);
        loadStaffPage();
    }
}
