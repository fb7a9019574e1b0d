/*
 * Drop-down of three options that reports codes 0 to 2 through a CodeCallback, and -1 whenever it
 * closes. showAt installs the callback, colors the current option and anchors the window below a
 * view. Each option's listener reports its code and dismisses the popup, which then fires the
 * dismiss listener.
 */
package com.dorvolor.rider.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvolor.rider.R;
import com.dorvolor.rider.callback.CodeCallback;

public class ThreeOptionPopup extends PopupWindow {
    private CodeCallback optionCallback;

    private TextView option0Text;
    private TextView option1Text;
    private TextView option2Text;
    protected View contentView;
    private Context context;

    public ThreeOptionPopup(Context context) {
        this.context = context;
        contentView = View.inflate(this.context, 2131427644, null);
        initWindow();
        option0Text = contentView.findViewById(R.id.three_option0);
        option1Text = contentView.findViewById(R.id.option6);
        option2Text = contentView.findViewById(R.id.three_option2);

        option1Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing after onCode fires the dismiss listener, so a tap sends its code
                // followed by -1.
                optionCallback.onCode(1);
                dismiss();
            }
        });

        option2Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionCallback.onCode(2);
                dismiss();
            }
        });
        option0Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionCallback.onCode(0);
                dismiss();
            }
        });

        // 关闭弹窗时回调 -1
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Also fires on outside taps and back presses, which send only -1; optionCallback
                // must already have been set by showAt.
                optionCallback.onCode(-1);
            }
        });
    }

    private void initWindow() {
        setContentView(contentView);
        setWidth((int) context.getResources().getDimension(2131165858));
        // Both dimensions come from resources and stay fixed; showAt does not resize the window.
        setHeight((int) context.getResources().getDimension(2131167612));
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        setFocusable(true);
    }


    public void showAt(View v, int currentPosition, CodeCallback callback) {
        this.optionCallback = callback;
        option0Text.setTextColor(context.getResources().getColor(2131099833));
        option1Text.setTextColor(context.getResources().getColor(2131099833));
        option2Text.setTextColor(context.getResources().getColor(2131099833));

        // Every position marks some option: 1 and 2 mark their own option, and any other value,
        // such as 0, -1 or 7, marks option0.
        if (currentPosition == 1) {
            option1Text.setTextColor(context.getResources().getColor(2131099795));
        } else if (currentPosition == 2) {
            option2Text.setTextColor(context.getResources().getColor(2131099795));
        } else {
            option0Text.setTextColor(context.getResources().getColor(2131099795));
        }
        showAsDropDown(v);
    }
}
