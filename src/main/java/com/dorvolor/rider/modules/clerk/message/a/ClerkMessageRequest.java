package com.dorvolor.rider.modules.clerk.message.a;

import android.content.Context;

import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.ClerkMessageBean;
import com.dorvolor.rider.net.BaseInterfaceObject;
import com.dorvolor.rider.net.DisposableWrapper;
import com.dorvolor.rider.net.RetrofitUtil;
import com.dorvolor.rider.net.SimpleTransFormer;

/**
 * Loads messages for the current user. The id is read from UserSession on every call, so a session
 * must exist first.
 */
public class ClerkMessageRequest implements MessageRequestCallback {

    private d.a.p.a_2 subscriber;

    public ClerkMessageRequest(final Context context, d.a.p.a_2 subscriber) {
        //注册该请求的订阅者
        this.subscriber = subscriber;
    }


    @Override
    public void loadMessages(final BaseInterfaceObject baseInterfaceObject) {
        DisposableWrapper<ClerkMessageBean> wrapper = new DisposableWrapper<ClerkMessageBean>(){

            @Override
            public void onNext(ClerkMessageBean o) {
                // Only onNext is overridden, so every emitted bean is forwarded unchanged.
                baseInterfaceObject.returnData(o);
            }

        };
        RetrofitUtil.getApiService()
                .getClerkMeaasge(UserSession.getInstance().getUserInfo().getId())
                .a(new SimpleTransFormer(ClerkMessageBean.class))
                .c(wrapper);
        // The wrapper already passed to the stream is also handed to subscriber; it must be a
        // d.a.p.b_2, or this cast throws ClassCastException.
        subscriber.c((d.a.p.b_2) wrapper);
    }
}
