package com.dorvolor.rider.net;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;

public class DownImageModel {

    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    public void clearCompositeDisposable() {
        compositeDisposable.clear();
    }

    /**
     * Each call starts a new chain from RetrofitUtil.getApiService() for url and ends by passing
     * callback to subscribe(...).
     */
    public  void downloadFile(String url, Observer callback) {
              RetrofitUtil.getApiService()
             .downloadPicFromNet(url)
             .subscribeOn(io.reactivex.schedulers.Schedulers.io())
             .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
             .subscribe(callback);
    }
}
