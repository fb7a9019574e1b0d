/*
 * Shows one user's browse records for a store as an appending paged list, together with a summary
 * from a separate request. subscribe turns the spinner on and calls refresh. refresh cancels
 * pending requests, resets to page 1, empties records and starts both the list request and the
 * summary request, while loadMore fetches the next page into the same list. On both requests
 * payType "pay" is sent as 1 and anything else as 0.
 */
package com.dorvolor.rider.modules.clerk.solitaire;

import android.text.TextUtils;

import com.dorvolor.rider.data.SolitaireBrowseRecordInfoBean;
import com.dorvolor.rider.data.SolitaireBrowseRecordListBean;
import com.dorvolor.rider.modules.clerk.api.SolitaireApi;
import com.dorvolor.rider.net.DisposableWrapper;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class SolitaireBrowseRecordPresenter implements SolitaireBrowseRecordPresenterContract {

    private SolitaireApi api;
    private SolitaireBrowseRecordView view;
    private int userId;
    private int storeId;
    /**
     * Only compared with "pay" when requests are built.
     */
    private String payType;
    private String keyword;
    private CompositeDisposable disposables;

    private int page = 1;
    private int pageSize = 20;
    private List<SolitaireBrowseRecordListBean.ContentBean> records;
    /**
     * Starts as an empty bean and is replaced by each summary response.
     */
    private SolitaireBrowseRecordInfoBean recordInfo;

    public SolitaireBrowseRecordPresenter(SolitaireBrowseRecordView view, SolitaireApi api,
                                          int userId, int storeId, String payType, String keyword) {
        this.view = view;
        this.api = api;
        this.userId = userId;
        this.storeId = storeId;
        this.payType = payType;
        this.keyword = keyword;
        disposables = new CompositeDisposable();
        view.onSuccess(this);
        records = new ArrayList<>();
        recordInfo = new SolitaireBrowseRecordInfoBean();
    }

    @Override
    public void loadMore() {
        page++;
        loadRecords();
    }

    /**
     * The summary request has no onFinish, so the list request's onFinish turns the spinner off.
     */
    public void loadInfo() {
        Flowable<SolitaireBrowseRecordInfoBean> observable =
                api.getBrowseRecordInfo(
                        userId,
                        storeId,
                        TextUtils.equals(payType, "pay") ? 1 : 0);
        DisposableWrapper<SolitaireBrowseRecordInfoBean> observer = new DisposableWrapper<SolitaireBrowseRecordInfoBean>() {

            @Override
            public void onNext(SolitaireBrowseRecordInfoBean bean) {
                recordInfo = bean;
                view.showBrowseRecordInfo(recordInfo);
            }
        };
        observable.subscribeWith(observer);
        disposables.add(observer);
    }

    public void loadRecords() {
        Flowable<SolitaireBrowseRecordListBean> observable = api.getBrowseRecordList2(
                userId,
                storeId,
                pageSize,
                page,
                TextUtils.equals(payType, "pay") ? 1 : 0,
                keyword);
        DisposableWrapper<SolitaireBrowseRecordListBean> observer = new DisposableWrapper<SolitaireBrowseRecordListBean>() {
            @Override
            public void onFinish() {
                view.setRefreshing(false);
            }

            @Override
            public void onNext(SolitaireBrowseRecordListBean bean) {
                if (bean.getContent() == null || bean.getContent().size() == 0) {
                    // An empty page shows the empty list only when nothing has loaded yet;
                    // otherwise null is passed instead of the list.
                    view.showBrowseRecords((records.size() == 0) ? records : null);
                } else {
                    records.addAll(bean.getContent());
                    view.showBrowseRecords(records);
                }
            }
        };
        observable.subscribeWith(observer);
        disposables.add(observer);
    }

    @Override
    public void subscribe() {
        // Turns the spinner on, as refresh does again, and starts the first load.
        view.setRefreshing(true);
        refresh();
    }

    @Override
    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public void refresh() {
        view.setRefreshing(true);
        // Disposes list and summary requests still in flight before new ones are added, so a late
        // page cannot append into the list being rebuilt.
        disposables.clear();
        page = 1;
        records.clear();
        view.showBrowseRecords(records);
        loadRecords();
        loadInfo();
    }
}
