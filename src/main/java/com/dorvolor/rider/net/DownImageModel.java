/*
 * Downloads a file through the shared Retrofit service, making the request on the IO scheduler and
 * delivering to the caller's Observer on the Android main thread; each subscription is tracked so
 * that clearCompositeDisposable can cancel them together.
 */
package com.dorvolor.rider.net;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class DownImageModel {

    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * clear() disposes the tracked downloads but keeps the container usable for later downloadFile
     * calls.
     */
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
             .doOnSubscribe(new Consumer<Disposable>() {
                 @Override
                 public void accept(Disposable disposable) throws Exception {
                     // The disposable is added at subscribe time, so a clear that runs before
                     // results arrive cancels this download.
                     compositeDisposable.add(disposable);
                 }
             })
             .subscribe(callback);
    }
}
