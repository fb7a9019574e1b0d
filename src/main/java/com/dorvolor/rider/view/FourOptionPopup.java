/*
 * Drop-down of up to four options that reports codes 0 to 3 through a CodeCallback. showAt picks a
 * full or reduced layout by type, adjusts the height to match, colors the current option and
 * anchors the window below a view. Each option's own listener reports its fixed code and closes
 * the popup.
 */
package com.dorvolor.rider.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvolor.rider.R;
import com.dorvolor.rider.callback.CodeCallback;

public class FourOptionPopup extends PopupWindow {
    /**
     * Replaced on every showAt, and the click listeners dereference it, so showAt must come before
     * any tap.
     */
    private CodeCallback optionCallback;
    protected View contentView;
    private Context context;

    private TextView option0Text;
    private TextView option1Text;
    private TextView option2Text;
    private TextView option3Text;

    public FourOptionPopup(Context context) {
        this.context = context;
        // The layout is inflated first so that initWindow can install it.
        contentView = View.inflate(this.context, 2131427653, null);
        initWindow();
        option0Text = contentView.findViewById(R.id.four_option0);
        option1Text = contentView.findViewById(R.id.four_option1);
        option2Text = contentView.findViewById(R.id.four_option2);
        option3Text = contentView.findViewById(R.id.four_option3);

        // No dismiss listener is set, so closing the popup after reporting sends nothing further.
        option0Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionCallback.onCode(0);
                dismiss();
            }
        });
        option1Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        option3Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionCallback.onCode(3);
                dismiss();
            }
        });
    }

    private void initWindow() {
        setContentView(contentView);
        // These set the width and a starting height; showAt overrides the height every time it is
        // called.
        setWidth((int) context.getResources().getDimension(2131165858));
        setHeight((int) context.getResources().getDimension(2131167490));
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        setFocusable(true);
    }


    // type 为 0 时显示全部四个选项，否则只显示中间两个
    public void showAt(View v, int currentPosition, int type, CodeCallback callback) {
        // The height is set before showAsDropDown so that the matching size applies to this
        // showing. GONE also removes options 0 and 3 from the layout instead of leaving blank
        // space.
        if(type==0){
            setHeight((int) context.getResources().getDimension(2131167756));
            option0Text.setVisibility(View.VISIBLE);
            option3Text.setVisibility(View.VISIBLE);
        }else{
            setHeight((int) context.getResources().getDimension(2131167512));
            option0Text.setVisibility(View.GONE);
            option3Text.setVisibility(View.GONE);
        }
        // All four colors are reset first, then currentPosition 0 to 3 marks one option; any other
        // value marks none. When type is not 0, a position of 0 or 3 marks an option that is
        // hidden.
        this.optionCallback = callback;
        option0Text.setTextColor(context.getResources().getColor(2131099833));
        option1Text.setTextColor(context.getResources().getColor(2131099833));
        option2Text.setTextColor(context.getResources().getColor(2131099833));
        option3Text.setTextColor(context.getResources().getColor(2131099833));
        if (currentPosition == 0) {
            option0Text.setTextColor(context.getResources().getColor(2131099795));
        } else if (currentPosition == 1) {
            option1Text.setTextColor(context.getResources().getColor(2131099795));
        } else if (currentPosition == 2) {
            option2Text.setTextColor(context.getResources().getColor(2131099795));
        } else if(currentPosition == 3){
            option3Text.setTextColor(context.getResources().getColor(2131099795));
        }
        // Anchored below v using the height chosen above.
        showAsDropDown(v);
    }
}
