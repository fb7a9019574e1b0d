/*
 * IntentService started from push messages. Each start first puts it in the foreground. Then, on
 * its worker thread, role 4 sends a local "action.type.service" broadcast with no extras, while
 * other roles run processTask.
 */
package com.dorvolor.rider.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.dorvolor.rider.utils.LogUtils;
import com.dorvolor.rider.utils.SpUtil;

public class PocessTaskService extends IntentService {
    private  LocalBroadcastManager localBroadcastManager;
    public PocessTaskService() {
        super("PocessTaskService");
    }

    public void sendServiceBroadcast(){
        Intent intent=new Intent("action.type.service");
        localBroadcastManager.sendBroadcast(intent);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Set here because onCreate runs before any onHandleIntent, which needs it to send the
        // broadcast.
        localBroadcastManager=LocalBroadcastManager.getInstance(this);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (SpUtil.getInt("role") != 4) {
            processTask();
        } else {
            sendServiceBroadcast();
        }

    }

    @Override
    public void onStart(@Nullable Intent intent, int startId) {
        LogUtils.log("PocessTaskService", "onStart");
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
       LogUtils.log("PocessTaskService", "onStartCommand 推送进入服务");
        // Required after startForegroundService. It shares notification id 2 and its channel with
        // VoiceBroadcastService.
        startForeground(2,VoiceBroadcastService.foregroundNotification(this));
        return super.onStartCommand(intent, flags, startId);
    }

    public void processTask() {

    }
}
