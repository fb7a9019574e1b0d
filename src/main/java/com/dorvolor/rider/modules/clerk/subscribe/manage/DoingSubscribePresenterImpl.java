/*
 * Loads the subscription list for the fixed "DOING" status, page by page, into one list that grows
 * for its view. subscribe and refresh restart at page 1 with an emptied list, and loadMore
 * requests the next page. The observer in fetchPage appends each non-empty page and shows the
 * list. Each observer is kept in disposables so that unsubscribe can cancel pending requests.
 */
package com.dorvolor.rider.modules.clerk.subscribe.manage;

import com.dorvolor.rider.data.SubscribeManageBean;
import com.dorvolor.rider.modules.clerk.subscribe.api.SubscribeApiImpl;
import com.dorvolor.rider.net.DisposableWrapper;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class DoingSubscribePresenterImpl implements DoingSubscribePresenter {
    CompositeDisposable disposables = new CompositeDisposable();

    private DoingSubscribeView view;
    private SubscribeApiImpl repository;

    /**
     * Pages start at 1; refresh resets to 1 and loadMore advances by one.
     */
    private int pageNum = 1;
    private int pageSize = 20;

    private List<SubscribeManageBean.ContentBean> contentList = new ArrayList<>();

    public DoingSubscribePresenterImpl(DoingSubscribeView view, SubscribeApiImpl repository) {
        this.view = view;
        this.repository = repository;
        view.onSuccess(this);
    }

    private void fetchPage() {
        DisposableWrapper<SubscribeManageBean> observer = new DisposableWrapper<SubscribeManageBean>() {
            @Override
            public void onNext(SubscribeManageBean subscribeManageBean) {
                if (subscribeManageBean.getContent() == null || subscribeManageBean.getContent().size() == 0) {
                    // With no content, the view gets the empty list if nothing is loaded yet, and
                    // null otherwise.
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
        repository.getSubscribeManageList2(pageNum, pageSize, "DOING").subscribeWith(observer);
        disposables.add(observer);
    }

    @Override
    public void refresh() {
        view.setRefreshing(true);
        pageNum = 1;
        contentList.clear();
        // The view gets the emptied list before the new request goes out.
        view.showList(contentList);
        fetchPage();

    }

    @Override
    public void loadMore() {
        // The page number goes up before fetching: a refresh followed by two loadMore calls
        // requests page 3 with 20 rows.
        pageNum++;
        fetchPage();
    }

    public SubscribeManageBean.ContentBean getItem(int position){
        // position indexes the accumulated rows, and an out-of-range value throws
        // IndexOutOfBoundsException.
        return contentList.get(position);
    }

    @Override
    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public void subscribe() {
        refresh();
    }
}
