package com.dorvolor.rider.net;

import d.a.k;
import d.a.p.a_2;

public class DownImageModel {

    private a_2 compositeDisposable = new a_2();
    public void clearCompositeDisposable() {
        compositeDisposable.a();
    }

    /**
     * Each call starts a new chain from RetrofitUtil.getApiService() for url and ends by passing
     * callback to a(...).
     */
    public  void downloadFile(String url, k callback) {
              RetrofitUtil.getApiService()
             .downloadPicFromNet(url)
             .b(d.a.v.a_2.b())
             .a(d.a.o.b.a_2.a())
             .a(callback);
    }
}
