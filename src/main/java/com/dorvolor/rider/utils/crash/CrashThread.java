/*
 * Background thread that uploads stored crash reports when Wi-Fi is connected. run loads every
 * report through CrashLog, formats them into one body and hands it to uploadLog. That Retrofit
 * call deletes all crash files only from onNext, so the files stay on disk for a later run when
 * Wi-Fi is off or no value arrives.
 */
package com.dorvolor.rider.utils.crash;

import android.content.Context;
import android.text.TextUtils;

import com.dorvolor.rider.net.DisposableWrapper;
import com.dorvolor.rider.net.RetrofitUtil;
import com.dorvolor.rider.net.SimpleTransFormer;
import com.dorvolor.rider.utils.LogUtils;

import java.util.List;

import okhttp3.MediaType;

public class CrashThread extends Thread {

  private static final MediaType MEDIA_TYPE_MARKDOWN
      = MediaType.parse("application/json; charset=utf-8");
  private Context context;
  private  io.reactivex.disposables.CompositeDisposable disposables;

  public CrashThread(Context context, String name){
    this.context = context;
    disposables = new io.reactivex.disposables.CompositeDisposable();
  }


  /**
   * Only param goes into the upError request; the subscription is kept in disposables.
   */
  public void uploadLog(String url,String param)  {
      disposables.add((io.reactivex.disposables.Disposable) RetrofitUtil.getApiService()
              .upError(param)
              .compose(new SimpleTransFormer(Object.class))
              .subscribeWith(new DisposableWrapper<Object>() {

                  @Override
                  public void onNext(Object bean) {
                      LogUtils.info("CrashThread","日志上传成功，删除文件");
                      CrashLog.deleteCrashLogs();
                  }
              }));
  }


  @Override
  public void run() {
    // No Runnable was passed to the Thread constructor, so super.run() does nothing.
    super.run();
    if(!NetworkUtil.isWifiConnected(context )){
      return;
    }
    List<CrashInfo> list = CrashLog.loadCrashLogs();
    if(list!= null){
      String crashInfoParam = CrashLog.formatAll(list);
      LogUtils.debug("CrashThread","上传数据＝"+ crashInfoParam);
      // An empty body means formatAll found no reports, so nothing is sent.
      if(crashInfoParam == null || crashInfoParam.equals("")){
          return;
      }
      String url = "http://203.0.113.10:8091//api/v1/home/app/check";
      if(TextUtils.isEmpty(url)){
        LogUtils.debug("CrashThread","上传数据url is null");
        return;
      }
      LogUtils.info("xyz  -->",url + "=="+crashInfoParam);
      uploadLog(url, crashInfoParam);
    }else {
      LogUtils.debug("CrashThread","日志为空，不上传数据");
    }
  }

}
