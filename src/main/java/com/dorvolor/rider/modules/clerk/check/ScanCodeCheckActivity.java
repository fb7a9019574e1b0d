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

import d.a.r.d_2;

import java.util.concurrent.TimeUnit;

/**
 * Scans a pickup code with the camera. It offers switches to manual code entry and order-number
 * entry.
 */
public class ScanCodeCheckActivity extends BaseActivity implements OrderInfoView {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private OrderPresenter presenter;
    com.uuzuche.lib_zxing.activity.a_2 scanFragment = null;


    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new OrderPresenterImpl(this, this,loadingHelper);

        scanFragment = new com.uuzuche.lib_zxing.activity.a_2();
        com.uuzuche.lib_zxing.activity.b_2.a_2 analyzeCallback = new com.uuzuche.lib_zxing.activity.b_2.a_2() {
            @Override
            public void a(Bitmap bitmap, String result) {
                // Keep only the part after '='
                try{
                    // If there is no '=', indexOf gives -1 and the whole result is kept. For
                    // example, "code=12345" becomes "12345". Any exception leaves the raw result
                    // unchanged.
                    result = result.substring(result.indexOf("=")+1,result.length());
                }catch (Exception ignored){
                }

                // Type 1 marks a scanned code; manual entry passes 2.
                presenter.loadOrderInfo(1, result);
            }
            @Override
            public void a() {
                Intent resultIntent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("result_type",2);
                bundle.putString("result_string","");
                resultIntent.putExtras(bundle);
            }
        };
        // The camera layout is applied before the fragment is committed into the container.
        com.uuzuche.lib_zxing.activity.b_2.a(scanFragment, R.layout.module_clerk_view_scan_camera);
        scanFragment.a(analyzeCallback);

        // The scanner fragment replaces whatever is in R.id.cl.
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
        // After an error the scanner is restarted. Pausing and resuming the fragment after 1000 ms
        // lets it scan again instead of staying on the failed code.
        ToastUtils.show(e.getMessage());

        // Restart the scanner after a short delay
        d.a.d_2.a(1000L, TimeUnit.MILLISECONDS)
                .b(d.a.v.a_2.b())
                .a(d.a.o.b.a_2.a())
                .a(new d_2<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        scanFragment.onPause();
                        scanFragment.onResume();
                    }
                });
    }

    @OnClick({R.id.tv_hand,R.id.tv_check})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_hand:
                ActivityStack.getInstance().startActivity(InputCheckActivity.class,true);
                break;
            case R.id.tv_check:
                ActivityStack.getInstance().startActivity(InputCheckElmActivity.class,true);
                break;
            default:break;
        }
    }

    /**
     * Opens the confirm screen; this scanner stays on the stack beneath it.
     */
    @Override
    public void showOrderInfo(CheckOrderInfoBean bean) {
        ActivityStack.getInstance().startActivity(new Intent(this, SureCheckActivity.class)
        .putExtra("bean",bean));
    }
}
