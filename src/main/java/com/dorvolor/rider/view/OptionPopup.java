/*
 * Full-width popup shown at the bottom of the screen with four options, reported to a TabCallback
 * as indexes 0 to 3. Tapping an option reports its index but does not close the popup; it closes
 * on an outside tap or an external dismiss. On dismiss it calls setBackgroundAlpha(1.0f).
 */
package com.dorvolor.rider.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvolor.rider.R;
import com.dorvolor.rider.base.BasePopupWindow;
import com.dorvolor.rider.callback.TabCallback;

public class OptionPopup extends BasePopupWindow implements View.OnClickListener {

    private TextView firstOption;
    private TextView secondOption;
    private TextView thirdOption;
    private TextView fourthOption;
    private TabCallback callback;

    public OptionPopup(Context context){
        super(context,R.layout.popup_options);
        initView();
        firstOption = contentView.findViewById(R.id.option_1);
        secondOption = contentView.findViewById(R.id.option_2);
        thirdOption = contentView.findViewById(R.id.option_3);
        // The fourth option is the tv_all view and reports index 3.
        fourthOption = contentView.findViewById(R.id.tv_all);

        firstOption.setOnClickListener(this);
        secondOption.setOnClickListener(this);
        thirdOption.setOnClickListener(this);
        fourthOption.setOnClickListener(this);

    }


    private void initView() {
        // 设置视图
        this.setContentView(this.contentView);
        // 设置弹出窗体的宽度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Enter and exit use the PopupWindowAnim style; outside touch plus focus let a tap outside
        // close the popup.
        this.setAnimationStyle(R.style.PopupWindowAnim);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        // 监听
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                // Runs on every dismiss, whichever way the popup closed.
                setBackgroundAlpha(1.0f);
            }
        });
    }

    /**
     * The callback must be set here before the popup is shown, because onClick calls it without a
     * null check.
     */
    public void showAtBottom(View anchor, TabCallback adapter) {

        this.callback = adapter;
        showAtLocation(anchor, Gravity.BOTTOM,0,0);
    }

    @Override
    public void onClick(View v) {
        // Each option id maps to a fixed index: option_1 to 0, option_2 to 1, option_3 to 2,
        // tv_all to 3.
        switch (v.getId()) {
            case R.id.option_1:
                callback.onTabSelected(0);
                break;
            case R.id.option_2:
                callback.onTabSelected(1);
                break;
            case R.id.option_3:
                callback.onTabSelected(2);
                break;
            case R.id.tv_all:
                callback.onTabSelected(3);
                break;
        }
    }
}
