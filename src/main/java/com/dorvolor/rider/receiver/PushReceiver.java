/*
 * Reacts to JPush broadcasts by action: registration and opened-notification events are only
 * logged, while custom messages and received notifications start services. A custom message starts
 * PocessTaskService, and a received notification passes a numeric sound type to
 * VoiceBroadcastService. From Android 8 on, both are started with startForegroundService, after
 * which the started service must call startForeground. Any other action is logged as unhandled.
 */
package com.dorvolor.rider.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.dorvolor.rider.service.PocessTaskService;
import com.dorvolor.rider.service.VoiceBroadcastService;
import com.dorvolor.rider.utils.LogUtils;
import com.dorvolor.rider.utils.SpUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PushReceiver extends BroadcastReceiver {
    private static final String TAG = "PushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.d(TAG, "onReceive - " + intent.getAction());

        // The registration id is only logged here, not stored.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.e(TAG, "收到了自定义消息。消息内容是：" + bundle.getString("cn.jpush.android.MESSAGE"));
            String pushAddress = "";
            try {
                String extra = bundle.getString("cn.jpush.android.MESSAGE");
                JSONObject mJsonObject = new JSONObject(extra);
                // These two values are discarded, but a missing or mistyped type or orderNo
                // throws, so pushAddress stays empty and the method returns below.
                mJsonObject.getInt("type");
                mJsonObject.getString("orderNo");
                pushAddress = mJsonObject.getString("pushAddress");
            } catch (JSONException e) {
                LogUtils.log(TAG, e.toString());
                e.printStackTrace();
            }
            // Also reached after a parse error, because the catch falls through with pushAddress
            // still empty.
            if (TextUtils.isEmpty(pushAddress)) {
                return;
            }
            Intent serviceIntent = new Intent(context, PocessTaskService.class);
            // Roles 4 and 8 start the task service for any non-empty pushAddress, and other roles
            // only for "orderPick".
            if (SpUtil.getInt("role") == 4 || SpUtil.getInt("role") == 8) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(serviceIntent);
                } else {
                    context.startService(serviceIntent);
                }
            } else {
                if (TextUtils.equals(pushAddress, "orderPick")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        context.startForegroundService(serviceIntent);
                    } else {
                        context.startService(serviceIntent);
                    }
                }
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "收到了通知" + bundle.getString("cn.jpush.android.ALERT"));
            // A sound value that matches no branch leaves type 0, which is still sent to the voice
            // service.
            int type = 0;
            String extra = bundle.getString("cn.jpush.android.EXTRA");
            LogUtils.log("dbg ", extra);
            try {
                JSONObject jSONObject = new JSONObject(extra);
                // A missing sound key throws here, so no voice service is started for that
                // notification.
                String sound = jSONObject.getString("sound");
                Intent serviceIntent = new Intent(context, VoiceBroadcastService.class);
                if (sound.equals("newOrder")) {
                    //新订单
                    type = 1;
                } else if (sound.equals("overPick")) {
                    //完成取餐
                    type = 2;
                } else if (sound.equals("newAllot")) {
                    //新订单
                    type = 4;
                } else if (sound.equals("newTurn")) {
                    //订单转让
                    type = 5;
                } else if (sound.equals("refund")) {
                    //代取货转退货
                    type = 6;
                }

                // The voice service reads this extra with a default of 0.
                serviceIntent.putExtra("type", type);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(serviceIntent);
                } else {
                    context.startService(serviceIntent);
                }
            } catch (JSONException e) {
                LogUtils.log(TAG, e.toString());
                e.printStackTrace();
            }

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "用户点击打开了通知");

        } else {
            Log.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

}
