/*
 * Foreground service that plays order alert sounds one after another from a queue of numeric
 * types. Each start command appends the intent's type. When the queue was empty, it first raises
 * the music stream to 60% of its maximum if the stream is lower. The completion callback of each
 * sound removes it and plays the next, and after the last one it restores the earlier volume. For
 * roles other than 4, each start also sends a local "action.type.service" broadcast with message
 * 1. foregroundNotification is shared with PocessTaskService.
 */
package com.dorvolor.rider.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.dorvolor.rider.R;
import com.dorvolor.rider.utils.LogUtils;
import com.dorvolor.rider.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

public class VoiceBroadcastService extends Service  {
    private MediaPlayer mediaPlayer;
    private List<Integer> pendingTypes;
    private  LocalBroadcastManager localBroadcastManager;
    private AudioManager audioManager;
    private int originalVolume;
    private int duckedVolume;

    /**
     * The notification of a foreground service: from Android 8 on it must name a channel that
     * exists, and it needs a small icon.
     */
    static Notification foregroundNotification(Service service) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            // An existing channel id is reused rather than duplicated, so repeated calls keep a
            // single channel.
            manager.createNotificationChannel(new NotificationChannel("service", "订单提醒", NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(service, "service").setSmallIcon(R.mipmap.ic_launcher).build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.log("dbg  -->","onCreate");
        mediaPlayer = new MediaPlayer();
        pendingTypes=new ArrayList<Integer>();
        localBroadcastManager=LocalBroadcastManager.getInstance(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mediaPlayer!=null){
            mediaPlayer.release();
        }
        mediaPlayer = null;
        pendingTypes.clear();
    }

    @Override
    public void onStart(@Nullable Intent intent, int startId) {
        super.onStart(intent, startId);
        LogUtils.log("dbg  -->","onStart");
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        LogUtils.log("dbg  -->","onStartCommand");
        // Called on each start so that it follows every startForegroundService call in time.
        startForeground(2,foregroundNotification(this));
        // The volume is sampled only when nothing is queued, so a start during playback does not
        // record the already raised level as the original. Example: a maximum of 15 gives a target
        // of (int)9.0 = 9; a volume of 5 is raised to 9, and a volume of 12 is left alone.
        if(this.pendingTypes.size()==0){
            if(this.audioManager==null){
                this.audioManager=(AudioManager)getSystemService(Context.AUDIO_SERVICE);
            }
            this.originalVolume=audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            this.duckedVolume=(int)(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)*0.6);
            if(this.originalVolume<duckedVolume){
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,duckedVolume,AudioManager.FLAG_PLAY_SOUND);
            }
        }
        if (SpUtil.getInt("role") != 4) {
            sendServiceBroadcast();
        }
        if(null!=intent){
            // A missing extra gives type 0.
            int type=intent.getIntExtra("type",0);
            enqueueType(type);
        }
        return super.onStartCommand(intent,flags,startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void playNextSound(){
        try{
            // The old player is reset and kept so that it can be released once a newly created one
            // replaces it.
            MediaPlayer previous=mediaPlayer;
            mediaPlayer.reset();
            // Always plays the queue head. Types 1 and 3 share a clip, as do 4 and 5, and any
            // other value creates no new player.
            switch (pendingTypes.get(0)){
                case 1:
                    mediaPlayer=MediaPlayer.create(this, R.raw.new_order);
                    break;
                case 2:
                    mediaPlayer=MediaPlayer.create(this, R.raw.get_order_desc);
                    break;
                case 3:
                    mediaPlayer=MediaPlayer.create(this, R.raw.new_order);
                    break;
                case 4:
                    mediaPlayer=MediaPlayer.create(this, R.raw.turn_order);
                    break;
                case 5:
                    mediaPlayer=MediaPlayer.create(this, R.raw.turn_order);
                    break;
                case 6:
                    mediaPlayer=MediaPlayer.create(this, R.raw.refund);
                    break;
            }
            if(mediaPlayer!=previous){
                previous.release();
            }
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    removeHead();
                    if(pendingTypes.size()!=0){
                        playNextSound();
                    }else {
                        //恢复系统播放声音
                        if(originalVolume<duckedVolume){
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,originalVolume,AudioManager.FLAG_PLAY_SOUND);
                        }
                    }
                }
            });

            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                    LogUtils.log("dbg  -->","onError");
                    // Returning false makes MediaPlayer also call the completion listener, so the
                    // queue still advances after a playback error.
                    return false;
                }
            });

            mediaPlayer.start();
        }catch (Exception e){
            e.printStackTrace();
            Log.e("err",e.getMessage());
        }
    }

    /**
     * Starts playback only when the new type is the sole entry; otherwise the completion chain
     * reaches it. Example: types 1, 2 and 6 that arrive while a sound is playing are played in
     * that order after it.
     */
    public void enqueueType(int type){
        pendingTypes.add(type);
        if(pendingTypes.size()==1){
            playNextSound();
        }
    }

    public void sendServiceBroadcast(){
        Intent intent=new Intent("action.type.service");
        intent.putExtra("message",1);
        localBroadcastManager.sendBroadcast(intent);
    }

    public void removeHead(){
        if(null!=pendingTypes){
            if(pendingTypes.size()!=0){
                pendingTypes.remove(0);
            }
        }
    }


}
