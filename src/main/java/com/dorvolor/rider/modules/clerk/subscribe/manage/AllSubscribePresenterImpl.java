/*
 * Loads a subscription list filtered by keyword and status, page by page, into one list that grows
 * and is shown by the view. subscribe, refresh and both setters restart from page 1 with an
 * emptied list, and loadMore requests the next page. The observer in fetchPage appends each page,
 * and every observer is kept in disposables so that unsubscribe or the next refresh can cancel it.
 */
package com.dorvolor.rider.modules.clerk.subscribe.manage;

import com.dorvolor.rider.data.SubscribeManageBean;
import com.dorvolor.rider.modules.clerk.subscribe.api.SubscribeApiImpl;
import com.dorvolor.rider.net.DisposableWrapper;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class AllSubscribePresenterImpl implements AllSubscribePresenter {
    CompositeDisposable disposables = new CompositeDisposable();

    private AllSubscribeView view;
    private SubscribeApiImpl repository;

    private String keyword;
    private String status;

    /**
     * Pages start at 1; refresh resets to 1 and loadMore advances by one.
     */
    private int pageNum = 1;
    private int pageSize = 20;

    private List<SubscribeManageBean.ContentBean> contentList = new ArrayList<>();

    public AllSubscribePresenterImpl(AllSubscribeView view, SubscribeApiImpl repository) {
        this.view = view;
        this.repository = repository;
        view.onSuccess(this);
    }

    @Override
    public void refresh() {
        // In-flight requests are dropped first, so an older page cannot append into the list being
        // reset.
        disposables.clear();
        view.setRefreshing(true);
        pageNum = 1;
        contentList.clear();
        view.showList(contentList);
        fetchPage();

    }

    @Override
    public void loadMore() {
        // The page number goes up before the request. After a refresh, two loadMore calls ask for
        // page 3 of 20 rows.
        pageNum++;
        fetchPage();
    }

    public void fetchPage() {
        DisposableWrapper<SubscribeManageBean> observer = new DisposableWrapper<SubscribeManageBean>() {

            @Override
            public void onNext(SubscribeManageBean subscribeManageBean) {
                if (subscribeManageBean.getContent() == null || subscribeManageBean.getContent().size() == 0) {
                    // An empty page reaches the view as the empty list when nothing is loaded yet,
                    // and as null when earlier rows exist.
                    view.showList(contentList.size() == 0 ? contentList : null);
                    return;
                }
                contentList.addAll(subscribeManageBean.getContent());
                view.showList(contentList);

            }

            @Override
            public void onFinish() {
                view.setRefreshing(false);
            }
        };
        // keyword and status stay null until their setters run, and they are passed through
        // unchanged.
        repository.getMySubscribeList2(keyword, status, pageNum, pageSize).subscribeWith(observer);
        disposables.add(observer);
    }

    @Override
    public void subscribe() {
        refresh();
    }

    @Override
    public void unsubscribe() {
        disposables.clear();
    }

    public SubscribeManageBean.ContentBean getItem(int position){
        return contentList.get(position);
    }

    /**
     * Each setter stores its filter and then runs a full refresh from page 1.
     */
    public void setStatus(String status) {
        this.status = status;
        refresh();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        refresh();
    }
}
