/*
 * Loads the enrollment records of one solitaire activity page by page, along with header info and
 * a registration summary, and sends confirmTake requests for single records. refresh resets paging
 * and starts the record list and summary requests; loadMore fetches only further record pages.
 * Every request joins disposables, which unsubscribe clears. Record page requests also join
 * recordDisposables, so refresh can drop stale pages without cancelling the summary, title or
 * confirm calls. Header fields come from any record page whose activity id is nonzero and are
 * copied into one reused SolitaireBuyRecordInfoBean.
 */
package com.dorvolor.rider.modules.clerk.solitaire;

import com.dorvolor.rider.data.SolitaireBuyRecordInfoBean;
import com.dorvolor.rider.data.SolitaireBuyRecordListBean;
import com.dorvolor.rider.data.SolitaireRegistrationRecordInfoBean;
import com.dorvolor.rider.modules.clerk.api.SolitaireApi;
import com.dorvolor.rider.net.DisposableWrapper;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class SolitaireRecordPresenter implements SolitaireRecordPresenterContract {

    private SolitaireRecordView view;
    private SolitaireApi model;
    private CompositeDisposable disposables;
    /**
     * Holds only record page subscriptions and is cleared at each refresh.
     */
    private CompositeDisposable recordDisposables = new CompositeDisposable();

    private List<SolitaireBuyRecordListBean.SocialEnrollAppVOSBean> buyRecords;
    /**
     * Created once in the constructor and updated in place, so the view gets the same instance on
     * every showBuyRecordInfo call.
     */
    private SolitaireBuyRecordInfoBean buyRecordInfo;
    /**
     * Latest summary from loadRegistrationInfo; it stays null until the first response arrives.
     */
    private SolitaireRegistrationRecordInfoBean registrationInfo;

    private int pageIndex = 1;
    private int pageSize = 20;
    private String keyword;
    private int solitaireId;

    public SolitaireRecordPresenter(SolitaireRecordView view, SolitaireApi model,
                                    int solitaireId) {
        this.view = view;
        this.model = model;
        this.solitaireId = solitaireId;
        this.disposables = new CompositeDisposable();

        view.onSuccess(this);

        buyRecords = new ArrayList<>();
        buyRecordInfo = new SolitaireBuyRecordInfoBean();
    }

    @Override
    public void refresh() {
        view.setRefreshing(true);
        // Only record page requests are cancelled here; a summary or confirm request that is
        // already running keeps going and still reaches the view.
        recordDisposables.clear();
        pageIndex = 1;
        buyRecords.clear();
        view.showBuyRecords(buyRecords);
        loadBuyRecords();
        // Each refresh fetches the summary again along with the first page of records.
        loadRegistrationInfo();
    }

    @Override
    public void loadMore() {
        // Example: with pages 1 and 2 loaded, loadMore requests page 3; if that request fails,
        // doOnError in loadBuyRecords moves pageIndex back to 2.
        pageIndex++;
        loadBuyRecords();
    }

    @Override
    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public void subscribe() {
        refresh();
    }

    public void loadRegistrationInfo() {
        Flowable<SolitaireRegistrationRecordInfoBean> observable = model.getRegistrationRecordInfo2(solitaireId);
        DisposableWrapper<SolitaireRegistrationRecordInfoBean> observer = new DisposableWrapper<SolitaireRegistrationRecordInfoBean>() {
            @Override
            public void onNext(SolitaireRegistrationRecordInfoBean info) {
                registrationInfo = info;
                view.showRegistrationInfo(info);
            }
        };
        observable.subscribeWith(observer);
        disposables.add((Disposable) observer);
    }

    public void loadBuyRecords() {
        // Keeps the page this request is for, because pageIndex may change before the response or
        // error arrives.
        final int requestedPage = pageIndex;
        Flowable<SolitaireBuyRecordListBean> observable =
                model.getRegistrationRecordList2(solitaireId, keyword, pageIndex, pageSize)
                        .doOnError(new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // Rolls back only a failed later page, and only if no refresh or
                                // loadMore has moved pageIndex since; for example, page 3 failing
                                // after a refresh has reset pageIndex to 1 changes nothing, and a
                                // failed page 1 is never rolled back.
                                if (requestedPage > 1 && pageIndex == requestedPage) {
                                    pageIndex--;
                                }
                            }
                        });
        DisposableWrapper<SolitaireBuyRecordListBean> observer = new DisposableWrapper<SolitaireBuyRecordListBean>() {
            @Override
            public void onNext(SolitaireBuyRecordListBean data) {
                // An activity id of 0 is treated as carrying no header data, which leaves the
                // header as it was.
                if (data.getActivityId() != 0) {
                    buyRecordInfo.setActivityId(data.getActivityId());
                    buyRecordInfo.setTitle(data.getTitle());
                    buyRecordInfo.setStartTime(data.getStartTime());
                    buyRecordInfo.setEndTime(data.getEndTime());
                    buyRecordInfo.setDeliverTime(data.getDeliverTime());
                    view.showBuyRecordInfo(buyRecordInfo);
                }

                // Example: with 20 records loaded, an empty page 2 leads to showBuyRecords(null),
                // while the same empty reply right after a refresh passes the empty list.
                if (data.getSocialEnrollAppVOS() != null &&
                        data.getSocialEnrollAppVOS().size() != 0) {
                    buyRecords.addAll(data.getSocialEnrollAppVOS());
                    view.showBuyRecords(buyRecords);
                } else {
                    // empty page: pass the empty list if nothing is loaded yet, otherwise null
                    view.showBuyRecords(buyRecords.size() == 0 ? buyRecords : null);
                }
            }

            @Override
            public void onFinish() {
                view.setRefreshing(false);
            }
        };
        observable.subscribeWith(observer);
        disposables.add((Disposable) observer);
        // Also tracked in recordDisposables so that refresh can cancel just the record page
        // requests.
        recordDisposables.add((Disposable) observer);
    }

    @Override
    public void loadTitle() {
        view.setRefreshing(true);
        // Requests the title text with 0 and null as the extra arguments and shows the returned
        // string unchanged.
        Flowable<String> observable = model.copyBuyRecord2(solitaireId, 0, null);
        DisposableWrapper<String> observer = new DisposableWrapper<String>() {
            @Override
            public void onNext(String s) {
                view.showTitle(s);
            }

            @Override
            public void onFinish() {
                view.setRefreshing(false);
            }
        };
        observable.subscribeWith(observer);
        disposables.add((Disposable) observer);
    }

    @Override
    public String getReceiverPhone2(int position) {
        // Reads from the accumulated list, so the position must index a record that is already
        // loaded.
        return buyRecords.get(position).getReceiverPhone();
    }

    @Override
    public void confirmTake(final int position) {
        view.setRefreshing(true);
        // The enroll id is read when the request is built, so the record at this position at call
        // time is the one sent.
        Flowable<Integer> observable = model.solitaireActionSureTake(buyRecords.get(position).getEnrollId());
        DisposableWrapper<Object> observer = new DisposableWrapper<Object>() {
            @Override
            public void onNext(Object o) {
                // mark the enrollment as taken
                buyRecords.get(position).setStatus(2);
                // After the record is updated locally, the summary is fetched again and only this
                // row is redrawn; the record list itself is not reloaded.
                loadRegistrationInfo();
                view.notifyItemChanged(position);
            }

            @Override
            public void onFinish() {
                view.setRefreshing(false);
            }
        };
        observable.subscribeWith(observer);
        disposables.add((Disposable) observer);
    }

    @Override
    public void setKeyword(String keyword) {
        // A new keyword restarts at page 1 and reloads the summary through refresh.
        this.keyword = keyword;
        refresh();
    }
}
