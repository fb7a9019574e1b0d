/*
 * Turns each barcode read by the embedded scanner into a query to the WMS gateway and shows the
 * goods that come back. initData places the capture fragment and hooks its callback. A read code
 * goes to inspect, which posts it with the session's store and replaces the list in place. After
 * the answer, or after a failed read, restartScan pauses and resumes the fragment a second later
 * so it reads again.
 */
package com.dorvolor.rider.modules.clerk.inspection;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.ScanInspectionAdapter;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.ScanInspectionBean;
import com.dorvolor.rider.net.DisposableWrapper;
import com.dorvolor.rider.net.GsonUtil;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.net.RetrofitUtil;
import com.dorvolor.rider.net.SimpleTransFormer;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 扫码验货: each scanned code is posted to the WMS gateway and the goods it returns are listed
 * with ordered and actual quantities. The scanner starts again once the answer is in.
 */
public class ScanInspectionActivity extends BaseActivity {

    private CaptureFragment scanFragment;
    private TextView tvCode;
    private RecyclerView recycler;
    private ScanInspectionAdapter adapter;
    /**
     * The adapter holds this same list, so it is only cleared and refilled, never replaced.
     */
    private List<ScanInspectionBean> goods = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_inspection;
    }

    @Override
    protected String getTitleText() {
        return "扫码验货";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        scanFragment = new CaptureFragment();
        // Gives the capture fragment this screen's camera layout before it is shown.
        CodeUtils.setFragmentArgs(scanFragment, R.layout.module_clerk_view_scan_camera);
        scanFragment.setAnalyzeCallback(new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap bitmap, String result) {
                inspect(result);
            }

            @Override
            public void onAnalyzeFailed() {
                restartScan();
            }
        });
        // The fragment is placed in initData, before initView builds the list.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_scan, scanFragment).commit();
    }

    @Override
    protected void initView() {
        tvCode = findViewById(R.id.tv_code);
        recycler = findViewById(R.id.recycler);
        adapter = new ScanInspectionAdapter(goods);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
    }

    private void inspect(String code) {
        // The code is shown at once, before the answer arrives.
        tvCode.setText(code);
        Map<String, String> params = new HashMap<>();
        params.put("method", "scanInspection");
        params.put("code", code);
        // The store number is read from the logged-in session, so the screen expects a user there.
        params.put("storeNo", UserSession.getInstance().getUserInfo().getStoreNo());
        // The parameters go as one JSON object body, with method naming the gateway call.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.toJson(params));
        loadingHelper.add(RetrofitUtil.getApiService().scanInspection(body)
                .compose(new SimpleTransFormer<>(ArrayList.class))
                .subscribeWith(new DisposableWrapper<List<ScanInspectionBean>>(LoadingDialog.show(this)) {
                    @Override
                    public void onNext(List<ScanInspectionBean> list) {
                        // Each answer replaces the list, so only the goods of the latest code are
                        // shown.
                        goods.clear();
                        goods.addAll(list);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Restarting here, after super.onFinish, makes the scanner wait until the
                        // answer has been handled before it reads the next code.
                        restartScan();
                    }
                }));
    }

    /**
     * The scanner stops after a result; pausing and resuming it a second later lets it read the
     * next code.
     */
    private void restartScan() {
        // The timer emits off the main thread; observeOn brings the pause and resume back to it.
        loadingHelper.add(Flowable.timer(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        scanFragment.onPause();
                        scanFragment.onResume();
                    }
                }));
    }
}
