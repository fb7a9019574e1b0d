/*
 * Fetches the clerk message data for the logged-in user and passes it to a callback supplied by
 * the caller. loadMessages sends each ClerkMessageBean from getClerkMeaasge to
 * BaseInterfaceObject.returnData. It also adds the wrapper to the CompositeDisposable given to the
 * constructor, so the owner can cancel the request.
 */
package com.dorvolor.rider.modules.clerk.message.model;

import android.content.Context;

import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.ClerkMessageBean;
import com.dorvolor.rider.net.BaseInterfaceObject;
import com.dorvolor.rider.net.DisposableWrapper;
import com.dorvolor.rider.net.RetrofitUtil;
import com.dorvolor.rider.net.SimpleTransFormer;

public class ClerkMessageRequest implements MessageRequestCallback {

    private io.reactivex.disposables.CompositeDisposable subscriber;

    /**
     * The container comes from the caller and is shared with it, so disposing it there also
     * disposes any wrapper added here.
     */
    public ClerkMessageRequest(final Context context, io.reactivex.disposables.CompositeDisposable subscriber) {
        //注册该请求的订阅者
        this.subscriber = subscriber;
    }


    @Override
    public void loadMessages(final BaseInterfaceObject baseInterfaceObject) {
        DisposableWrapper<ClerkMessageBean> wrapper = new DisposableWrapper<ClerkMessageBean>(){

            @Override
            public void onNext(ClerkMessageBean o) {
                baseInterfaceObject.returnData(o);
            }

        };
        // A user must be logged in, because the id is read from UserSession when the request is
        // built.
        RetrofitUtil.getApiService()
                .getClerkMeaasge(UserSession.getInstance().getUserInfo().getId())
                .compose(new SimpleTransFormer(ClerkMessageBean.class))
                .subscribeWith(wrapper);
        // The wrapper already passed to the stream is also handed to subscriber; it must be a
        // io.reactivex.disposables.Disposable, or this cast throws ClassCastException.
        subscriber.add((io.reactivex.disposables.Disposable) wrapper);
    }
}
