/*
 * Scans an order code with a zxing CaptureFragment placed in R.id.cl, looks the order up through
 * OrderPresenter, and opens SureCheckActivity with the found bean. On a lookup error the message
 * is toasted, and the scanner is paused and resumed one second later. At most one such restart is
 * pending, and none outlives onDestroy. Two buttons switch to the typed-entry screens.
 */
package com.dorvolor.rider.modules.clerk.check;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvolor.rider.R;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.data.CheckOrderInfoBean;
import com.dorvolor.rider.modules.clerk.check.presenter.OrderPresenter;
import com.dorvolor.rider.modules.clerk.check.presenter.OrderPresenterImpl;
import com.dorvolor.rider.modules.clerk.check.view.OrderInfoView;
import com.dorvolor.rider.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ScanCodeCheckActivity extends BaseActivity implements OrderInfoView {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private OrderPresenter presenter;
    /**
     * Created in initData; the delayed restart calls into it, so it must be set before any error
     * arrives.
     */
    com.uuzuche.lib_zxing.activity.CaptureFragment scanFragment = null;
    /**
     * The pending restart timer, kept so a newer error or onDestroy can cancel it.
     */
    private Disposable restartDisposable;


    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new OrderPresenterImpl(this, this,loadingHelper);

        scanFragment = new com.uuzuche.lib_zxing.activity.CaptureFragment();
        com.uuzuche.lib_zxing.activity.CodeUtils.AnalyzeCallback analyzeCallback = new com.uuzuche.lib_zxing.activity.CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap bitmap, String result) {
                // Keep only the part after '='
                try{
                    // Keeps the text after the first '=', so "no=123" gives "123". A result
                    // without '=' stays whole, because indexOf returns -1 and substring then
                    // starts at 0.
                    result = result.substring(result.indexOf("=")+1,result.length());
                }catch (Exception ignored){
                }

                // This screen passes 1 as the first argument; the PhoneCode screen passes 2.
                presenter.loadOrderInfo(1, result);
            }
            @Override
            public void onAnalyzeFailed() {
                Intent resultIntent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("result_type",2);
                bundle.putString("result_string","");
                resultIntent.putExtras(bundle);
            }
        };
        // Done before the transaction below, so the fragment already carries the camera layout id
        // when it is added.
        com.uuzuche.lib_zxing.activity.CodeUtils.setFragmentArgs(scanFragment, R.layout.module_clerk_view_scan_camera);
        scanFragment.setAnalyzeCallback(analyzeCallback);

        getSupportFragmentManager().beginTransaction().replace(R.id.cl,scanFragment).commit();
    }

    @Override
    protected String getTitleText() {
        return "扫码核销";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_scan;
    }

    @Override
    public void showError(Throwable e) {
        ToastUtils.show(e.getMessage());

        // Restart the scanner after a short delay
        if (restartDisposable != null) {
            // Cancelling the earlier timer means errors arriving close together leave only the
            // newest one-second restart pending.
            restartDisposable.dispose();
        }
        // The timer emits once after 1000 ms, and observeOn delivers that emission on the main
        // thread, where the fragment may be touched.
        restartDisposable = io.reactivex.Flowable.timer(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        scanFragment.onPause();
                        scanFragment.onResume();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancels a restart still waiting, so it cannot call into the fragment after destruction.
        if (restartDisposable != null) {
            restartDisposable.dispose();
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_hand,R.id.tv_check})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_hand:
                // tv_hand opens the PhoneCode entry screen, and tv_check opens the order-number
                // screen.
                ActivityStack.getInstance().startActivity(InputCheckActivity.class,true);
                break;
            case R.id.tv_check:
                ActivityStack.getInstance().startActivity(InputCheckElmActivity.class,true);
                break;
            default:break;
        }
    }

    @Override
    public void showOrderInfo(CheckOrderInfoBean bean) {
        ActivityStack.getInstance().startActivity(new Intent(this, SureCheckActivity.class)
        .putExtra("bean",bean));
    }
}
