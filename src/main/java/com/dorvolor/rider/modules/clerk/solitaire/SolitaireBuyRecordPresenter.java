/*
 * Shows one user's buy records as an appending paged list and keeps a header built from the same
 * responses. refresh resets to page 1, empties records and loads, while loadMore requests the next
 * page into the same list. A page response may carry the activity's id, title and times, which are
 * copied into recordInfo and shown. loadTitle is a separate request whose text result goes
 * straight to showTitle.
 */
package com.dorvolor.rider.modules.clerk.solitaire;

import com.dorvolor.rider.data.SolitaireBuyRecordInfoBean;
import com.dorvolor.rider.data.SolitaireBuyRecordListBean;
import com.dorvolor.rider.modules.clerk.api.SolitaireApi;
import com.dorvolor.rider.net.DisposableWrapper;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class SolitaireBuyRecordPresenter implements SolitaireBuyRecordPresenterContract {
    private SolitaireApi api;
    private SolitaireBuyRecordView view;
    private int userId;
    private CompositeDisposable disposables;

    private int page = 1;
    private int pageSize = 20;
    /**
     * Rows from every page loaded since the last refresh; getReceiverPhone3 reads from here by
     * position.
     */
    private List<SolitaireBuyRecordListBean.SocialEnrollAppVOSBean> records;
    /**
     * Header kept across pages; only the fields copied in loadRecords are ever filled.
     */
    private SolitaireBuyRecordInfoBean recordInfo;

    public SolitaireBuyRecordPresenter(SolitaireBuyRecordView view, SolitaireApi api, int userId) {
        this.view = view;
        this.api = api;
        this.userId = userId;
        disposables = new CompositeDisposable();
        view.onSuccess(this);
        records = new ArrayList<>();
        recordInfo = new SolitaireBuyRecordInfoBean();
    }

    @Override
    public void loadMore() {
        page++;
        loadRecords();
    }

    @Override
    public void loadTitle() {
        view.setRefreshing(true);
        // Sends 1 and null as fixed arguments alongside userId and shows the returned text as the
        // title.
        Flowable<String> observable = api.copyBuyRecord2(userId, 1, null);
        DisposableWrapper<String> observer = new DisposableWrapper<String>() {
            @Override
            public void onFinish() {
                view.setRefreshing(false);
            }

            @Override
            public void onNext(String title) {
                view.showTitle(title);
            }
        };
        observable.subscribeWith(observer);
        disposables.add(observer);
    }

    public void loadRecords() {
        Flowable<SolitaireBuyRecordListBean> observable = api.getBuyRecordList2(userId, page, pageSize);
        DisposableWrapper<SolitaireBuyRecordListBean> observer = new DisposableWrapper<SolitaireBuyRecordListBean>() {
            @Override
            public void onFinish() {
                view.setRefreshing(false);
            }

            @Override
            public void onNext(SolitaireBuyRecordListBean recordInfo) {
                // The parameter shadows the recordInfo field, hence the qualified access. Header
                // fields are copied only when the response's activityId is non-zero, so a page
                // without one keeps the previous header.
                if (recordInfo.getActivityId() != 0) {
                    SolitaireBuyRecordPresenter.this.recordInfo.setActivityId(recordInfo.getActivityId());
                    SolitaireBuyRecordPresenter.this.recordInfo.setTitle(recordInfo.getTitle());
                    SolitaireBuyRecordPresenter.this.recordInfo.setStartTime(recordInfo.getStartTime());
                    SolitaireBuyRecordPresenter.this.recordInfo.setEndTime(recordInfo.getEndTime());
                    SolitaireBuyRecordPresenter.this.recordInfo.setDeliverTime(recordInfo.getDeliverTime());
                    view.showBuyRecordInfo(SolitaireBuyRecordPresenter.this.recordInfo);
                }
                // An empty page shows the empty list when nothing is loaded, and null instead of
                // the list otherwise.
                if (recordInfo.getSocialEnrollAppVOS() == null || recordInfo.getSocialEnrollAppVOS().size() == 0) {
                    view.showBuyRecords((records.size() == 0) ? records : null);
                } else {
                    records.addAll(recordInfo.getSocialEnrollAppVOS());
                    view.showBuyRecords(records);
                }
            }
        };
        observable.subscribeWith(observer);
        disposables.add(observer);
    }

    @Override
    public void subscribe() {
        view.setRefreshing(true);
        refresh();
    }


    @Override
    public void refresh() {
        view.setRefreshing(true);
        // Resets paging and empties the shown list before page 1 is requested again.
        page = 1;
        records.clear();
        view.showBuyRecords(records);
        loadRecords();
    }

    @Override
    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public String getReceiverPhone3(int position) {
        // Throws for a position outside the loaded rows.
        return records.get(position).getReceiverPhone();
    }
}
