/*
 * Drives a paged, searchable coupon list for one store. refresh and search reset to page 1 and
 * loadMore moves to the next page, each then calling loadCoupons. loadCoupons flattens every
 * returned group into header, coupon and footer rows in one shared list that it passes to the
 * view. requestCouponCode reads a row from that same list by position, so positions must refer to
 * the rows last shown. All request disposables live in one CompositeDisposable that unsubscribe
 * clears.
 */
package com.dorvolor.rider.modules.clerk.coupon.presenter;

import com.dorvolor.rider.data.CouponBean;
import com.dorvolor.rider.data.CouponCenterBean;
import com.dorvolor.rider.data.CouponCodeBean;
import com.dorvolor.rider.modules.clerk.coupon.model.CouponModelImpl;
import com.dorvolor.rider.net.DisposableWrapper;

import java.util.ArrayList;
import java.util.List;

public class CouponPresenterImpl implements CouponPresenter {

    private CouponView view;
    private String keyword;
    /**
     * 1-based; loadMore increments it before requesting.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Handed to the view through showCoupons; rows from each page build up here until refresh
     * clears them.
     */
    private List<CouponCenterBean> coupons = new ArrayList<>();

    private io.reactivex.disposables.CompositeDisposable subscriptions = new io.reactivex.disposables.CompositeDisposable();

    private CouponModelImpl model;
    private String storeNo;
    /**
     * Latest page request, kept so that refresh can drop it from subscriptions.
     */
    private io.reactivex.disposables.Disposable pageLoad;

    public CouponPresenterImpl(String storeNo, CouponModelImpl model, CouponView view) {
        this.storeNo = storeNo;
        this.model = model;
        this.view = view;
        // The presenter hands itself to the view as soon as it is built.
        view.onSuccess(this);
    }

    /**
     * Restarts from page 1: it clears the rows, shows the empty list, then loads again. search and
     * subscribe both come through here.
     */
    @Override
    public void refresh() {
        view.setRefreshing(true);
        if (pageLoad != null) {
            // CompositeDisposable.remove also disposes the request, so an in-flight page cannot
            // append to the list after it is cleared.
            subscriptions.remove(pageLoad);
        }
        page = 1;
        coupons.clear();
        view.showCoupons(coupons);
        loadCoupons();
    }

    @Override
    public void loadMore() {
        // The page moves first, for example from 1 to 2, and the new rows are appended after those
        // already held.
        page++;
        loadCoupons();
    }

    public void search(String newText) {
        this.keyword = newText;
        refresh();
    }

    @Override
    public void unsubscribe() {
        subscriptions.clear();
    }

    public void requestCouponCode(final int position) {
        view.setRefreshing(true);
        // position indexes the flattened rows, which include header and footer rows as well as
        // coupons.
        final CouponCenterBean item = coupons.get(position);
        subscriptions.add(model.fetchCouponCode(String.valueOf(item.getContentBean().getId()))
                .subscribeWith(new DisposableWrapper<CouponCodeBean>() {
                    @Override
                    public void onNext(final CouponCodeBean couponBean) {
                        // The row is taken when the request starts, so a reset list does not
                        // change it.
                        view.showCouponCode(couponBean, item.getContentBean()
                                .getId());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.setRefreshing(false);
                    }
                }));
    }

    @Override
    public void subscribe() {
        refresh();
    }
    private void loadCoupons() {
        pageLoad = model.searchCoupons(keyword, storeNo, page, pageSize).subscribeWith(new DisposableWrapper<CouponBean>() {
            @Override
            public void onNext(final CouponBean InvitationBean) {

                // A null content list leaves both the rows and the view unchanged.
                if (null!=InvitationBean.getContent()) {
                    if (InvitationBean.getContent().size() == 0) {
                        // An empty page sends null to the view instead of the built-up list, on
                        // later pages as well as page 1.
                        view.showCoupons(null);
                        return;
                    }

                    int length = InvitationBean.getContent().size();

                    // each group: header item, its coupons, then a footer item
                    for (int i = 0; i < length; i++) {
                        // Example: two groups holding 3 and 0 coupons become 1+3+1 + 1+0+1 = 7
                        // rows, with types 1,2,2,2,3,1,3.
                        coupons.add(new CouponCenterBean(1,InvitationBean.getContent().get(i)));

                        int secondLength = InvitationBean.getContent()
                                .get(i).getCouponList() != null ? InvitationBean.getContent()
                                .get(i).getCouponList().size() : 0;

                        for (int i1 = 0; i1 < secondLength; i1++) {
                            coupons.add(new CouponCenterBean(2, InvitationBean.getContent().get(i)
                                    .getCouponList().get(i1)));
                        }

                        coupons.add(new CouponCenterBean(3, InvitationBean.getContent().get(i)));

                    }

                    view.showCoupons(coupons);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Turns off the refreshing state that refresh set.
                view.setRefreshing(false);
            }
        });
        // Added after subscribeWith returns, so that unsubscribe can dispose it.
        subscriptions.add(pageLoad);
    }
}
