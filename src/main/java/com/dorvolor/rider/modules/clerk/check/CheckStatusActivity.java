/*
 * Shows the outcome of a verification attempt read from the launching intent: the int extra
 * "status" selects success when non-zero and failure when zero. On failure, the serializable
 * "error" extra supplies the message shown. The return button unwinds the verification screens
 * below this one on the ActivityStack before closing it, while the ok button only closes this
 * screen.
 */
package com.dorvolor.rider.modules.clerk.check;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvolor.rider.R;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.net.ResponseError;

public class CheckStatusActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_return)
    TextView tvReturn;
    @BindView(R.id.tv_check_time)
    TextView tvCheckTime;
    /**
     * This is 0 when the intent has no "status" extra, so a missing extra selects the failure
     * branch.
     */
    private int statusType;
    /**
     * Starts as the success title ("verification succeeded"); initData swaps it for the failure
     * text, and getTitleText returns whatever it holds when called.
     */
    private String statusText = "核销成功";
    private ResponseError errorInfo;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        statusType = getIntent().getIntExtra("status", 0);
        // The fallback below applies only when reading or casting the extra throws; an absent
        // extra leaves errorInfo null.
        try {
            errorInfo = (ResponseError) getIntent().getSerializableExtra("error");
        } catch (Exception e) {
            errorInfo = new ResponseError("10000", "未知错误");
        }
        if (statusType == 0) {
            //核销失败
            ivStatus.setImageResource(R.drawable.fail);
            statusText = "核销失败";
            toolbarTitle.setText(statusText);
            tvReturn.setText("重新核销");
            // Code "128" messages carry parts joined by '&'. The text before the first '&' becomes
            // the status and the text after the last '&' becomes the check time, so "a&b&c" gives
            // status "a" and time "c".
            if(errorInfo.getErrorCode().equals("128")) {
                tvCheckTime.setVisibility(View.VISIBLE);
                tvCheckTime.setText("核销时间：" + errorInfo.getMessage().substring(errorInfo.getMessage().lastIndexOf("&") + 1));
                tvStatus.setText(errorInfo.getMessage().substring(0, errorInfo.getMessage().indexOf("&")));
            } else {
                tvStatus.setText(errorInfo.getMessage());
            }
        } else {
            //核销成功
            ivStatus.setImageResource(R.drawable.success);
            tvStatus.setText("订单已核销！");
            tvReturn.setText("返回首页");
        }
    }

    @Override
    protected String getTitleText() {
        return statusText;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_status;
    }


    @OnClick({R.id.tv_return, R.id.ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_return:
                // Close the verification screens still on the stack, then this one
                ActivityStack activityStack = ActivityStack.getInstance();
                // Each pass checks the activity below this one. While it is one of the five scan,
                // input or confirm screens, everything but the root is finished and the check
                // repeats. The first other activity ends the loop after finishing only this
                // screen.
                while (true) {
                    Activity activity = activityStack.getPreviousActivity();
                    if (activity instanceof ScanCodeCheckActivity
                            || activity instanceof InputCheckActivity
                            || activity instanceof InputCheckElmActivity
                            || activity instanceof SureCheckActivity
                            || activity instanceof SureCheckElmActivity
                    ) {
                        ActivityStack.getInstance().finishAllExceptRoot();
                    } else {
                        ActivityStack.getInstance().finishActivity(this);
                        break;
                    }
                }
                break;
            case R.id.ok:
                ActivityStack.getInstance().finishActivity(this);
                break;
        }
    }
}
