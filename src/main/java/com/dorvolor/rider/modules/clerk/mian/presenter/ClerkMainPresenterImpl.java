/*
 * Drives the clerk home screen. subscribe starts the study data and failed delivery requests for
 * the session user's store, and each result goes to the matching show method on the view.
 * unsubscribe cancels whatever is still in flight. Both requests share one CompositeDisposable.
 */
package com.dorvolor.rider.modules.clerk.mian.presenter;

import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.ClerkHomeStudyBean;
import com.dorvolor.rider.data.DeliveryErrorBean;
import com.dorvolor.rider.modules.clerk.mian.model.ClerkModel;
import com.dorvolor.rider.modules.clerk.mian.model.ClerkModelImpl;
import com.dorvolor.rider.net.DisposableWrapper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ClerkMainPresenterImpl implements ClerkMainPresenter {

    private ClerkMainView view;
    private ClerkModelImpl model;

    CompositeDisposable disposables ;

    public ClerkMainPresenterImpl(ClerkMainView view, ClerkModel model) {
        this.view = view;
        // The model must be a ClerkModelImpl, since the interface declares no methods; any other
        // implementation makes this cast throw ClassCastException.
        this.model = (ClerkModelImpl) model;
        this.disposables = new CompositeDisposable();
        // Hands the presenter to the view during construction, so the view can call subscribe and
        // unsubscribe on it.
        view.onSuccess(ClerkMainPresenterImpl.this);
    }

    @Override
    public void subscribe() {
        reset();
        loadStudyData();
        loadDeliveryErrors();
    }

    @Override
    public void unsubscribe() {
        // Uses clear rather than dispose, so the same container accepts new requests on the next
        // subscribe.
        this.disposables.clear();
    }

    public void reset() {

    }

    public void loadStudyData() {

        disposables.add((Disposable) model.loadStudyData(UserSession.getInstance().getUserInfo().getStoreNo()).
                subscribeWith(new DisposableWrapper<List<ClerkHomeStudyBean>>() {
                    @Override
                    public void onNext(List<ClerkHomeStudyBean> list) {
                        view.showStudyData(list);
                    }
                }));
    }

    public void loadDeliveryErrors() {
        disposables.add((Disposable) model.loadDeliveryErrors(UserSession.getInstance().getUserInfo().getStoreNo()).
                subscribeWith(new DisposableWrapper<List<DeliveryErrorBean>>() {
                    @Override
                    public void onNext(List<DeliveryErrorBean> list) {
                        view.showDeliveryErrors(list);
                    }
                }));
    }


}
