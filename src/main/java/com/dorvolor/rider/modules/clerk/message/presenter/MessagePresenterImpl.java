/*
 * Connects the message request to the view callback. The constructor creates a ClerkMessageRequest
 * that shares the caller's CompositeDisposable. load starts that request with a
 * BaseInterfaceObject that casts each result to ClerkMessageBean and passes it to
 * ClerkMessageCallback.onMessageLoaded.
 */
package com.dorvolor.rider.modules.clerk.message.presenter;

import android.content.Context;

import com.dorvolor.rider.data.ClerkMessageBean;
import com.dorvolor.rider.modules.clerk.message.model.ClerkMessageRequest;
import com.dorvolor.rider.modules.clerk.message.model.MessageRequestCallback;
import com.dorvolor.rider.modules.clerk.message.view.ClerkMessageCallback;
import com.dorvolor.rider.net.BaseInterfaceObject;

public class MessagePresenterImpl implements MessagePresenter {

    private MessageRequestCallback request;
    private ClerkMessageCallback listener;

    public MessagePresenterImpl(final Context context, ClerkMessageCallback listener, io.reactivex.disposables.CompositeDisposable subscriber) {
        this.request = new ClerkMessageRequest(context, subscriber);
        this.listener = listener;
    }

    @Override
    public void load() {
        request.loadMessages(new BaseInterfaceObject() {
            @Override
            public void returnData(Object o) {
                // The cast works only while the request returns ClerkMessageBean objects; any
                // other type throws ClassCastException here.
                ClerkMessageBean clerkMessageBean = (ClerkMessageBean) o;
                listener.onMessageLoaded(clerkMessageBean);
            }
        });
    }

}
