/*
 * Adds the signed-in user's accessToken and the app version to outgoing form or multipart bodies
 * before they are sent. Session data comes from UserSession; a form request whose user has an
 * empty token instead triggers ActivityStack.toStart and goes out without them. Requests to the
 * scanQRCode path skip all of this, and two exact activity URLs also get the token as a query
 * parameter.
 */
package com.dorvolor.rider.net;

import android.text.TextUtils;

import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.MyApplication;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.utils.AppUtils;
import com.dorvolor.rider.utils.LogUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SimpleInterceptor implements Interceptor {

    @Override

    public Response intercept(Chain chain) throws IOException {
        // Matched anywhere in the URL, so these requests keep their original body with nothing
        // added.
        if (chain.request().url().toString().contains("/dyb-interface/scanQRCode"))
            return chain.proceed(chain.request());
        Request request = chain.request();
        RequestBody requestBody = request.body();
        Map<String, Object> parameterMap = new HashMap<>();
        Request.Builder builder = request.newBuilder();
        // Other body types, including a null body on a GET, keep their body unchanged; only the
        // URL check below can still alter them.
        if (requestBody instanceof FormBody) {
            FormBody.Builder newFormBodyBuilder = new FormBody.Builder();
            FormBody formBody = (FormBody) requestBody;
            for (int i = 0; i < formBody.size(); i++) {
                // Copies fields in their already-encoded form, so values are not encoded a second
                // time.
                newFormBodyBuilder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
            }
            // With no user info the original form body is posted and the copied builder is
            // discarded.
            if (UserSession.getInstance().getUserInfo()!=null){
                if (!TextUtils.isEmpty(UserSession.getInstance().getUserInfo().getAccessToken())){
                    newFormBodyBuilder.addEncoded("accessToken", UserSession.getInstance().getUserInfo().getAccessToken())
                            .addEncoded("v", AppUtils.getAppVersion(MyApplication.getInstance()));

                    formBody = newFormBodyBuilder.build();
                }else {
                    // formBody is still the original here, so the request is sent without a token
                    // after toStart.
                    ActivityStack.getInstance().toStart();
                }
            }
            // post() also sets the method to POST, whatever the original method was.
            builder.post(formBody);
        } else if (requestBody instanceof MultipartBody) {
            MultipartBody multipartBody = (MultipartBody) requestBody;
            MultipartBody.Builder newMultipartBody = new MultipartBody.Builder();
            List<MultipartBody.Part> parts = multipartBody.parts();
            // Unlike the form branch, only a null token is skipped; an empty token is still added.
            if (UserSession.getInstance().getUserInfo()!=null && UserSession.getInstance().getUserInfo().getAccessToken()!=null) {
                parameterMap.put("accessToken", UserSession.getInstance().getUserInfo().getAccessToken());
                parameterMap.put("v", AppUtils.getAppVersion(MyApplication.getInstance()));
            }

            for (int i = 0; i < parts.size(); i++) {
                newMultipartBody.addPart(parts.get(i));
            }
            // HashMap order, so accessToken and v follow all original parts in no fixed order
            // between themselves.
            for (Map.Entry<String, Object> entry : parameterMap.entrySet()) {
                newMultipartBody.addFormDataPart(entry.getKey(), entry.getValue().toString());
            }
            // Forces multipart/form-data regardless of the original subtype.
            newMultipartBody.setType(MultipartBody.FORM);
            MultipartBody newBody = newMultipartBody.build();
            // Keeps the original HTTP method, unlike the form branch.
            builder.method(request.method(), newBody);
        }

        Request  newRequest = builder.build();

        // Exact string comparison, so a URL with any query string or trailing slash does not
        // match.
        if (TextUtils.equals(newRequest.url().toString(), "https://api.store.example/api/v1/social/activity/app/edit")||TextUtils.equals(newRequest.url().toString(), "https://api.store.example/api/v1/social/activity/app/add")) {
            LogUtils.log("进来了",newRequest.url());
            // With no user info the parameter gets an empty value, e.g.
            // ".../app/add?accessToken=".
            HttpUrl    url = HttpUrl.parse(newRequest.url() + "?accessToken=" + (UserSession.getInstance().getUserInfo() != null ? UserSession.getInstance().getUserInfo().getAccessToken() : ""));
            HttpUrl httpUrl = url.newBuilder().scheme(url.scheme()).host(url.host())
                    .port(url.port())
                    .build();
            LogUtils.log("修改了",newRequest.url());
            // The sent request carries the token-bearing URL and keeps the body set above.
            return chain.proceed(builder.url(httpUrl)
                    .build());
        }
        return chain.proceed(newRequest);

    }
}
