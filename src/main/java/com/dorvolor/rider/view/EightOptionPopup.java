/*
 * Drop-down list of eight options that reports the tapped index, 0 to 7, through a SelectCallback,
 * and -2 whenever it closes. The constructor inflates the layout, sizes the window and routes all
 * eight views to onClick. showAt installs the callback, colors the current option and anchors the
 * window below a view. onClick turns the tapped view into an index, reports it and dismisses,
 * which then fires the dismiss listener.
 */
package com.dorvolor.rider.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvolor.rider.R;
import com.dorvolor.rider.callback.SelectCallback;

public class EightOptionPopup extends PopupWindow implements View.OnClickListener {
    /**
     * Replaced by each showAt call and read by both onClick and the dismiss listener, so showAt
     * must run before either of them fires.
     */
    private SelectCallback optionCallback;

    private TextView option0Text;
    private TextView option1Text;
    private TextView option2Text;
    private TextView option3Text;
    private TextView option4Text;
    private TextView option5Text;
    private TextView option6Text;
    private TextView option7Text;
    protected View contentView;
    private Context context;
    /**
     * Index of the last tapped option, 0 to 7, kept between clicks; it is only read right after
     * onClick assigns it.
     */
    private int selectedIndex;
    public EightOptionPopup(Context context) {
        this.context = context;
        // The layout is inflated before initWindow runs, because initWindow hands contentView to
        // setContentView.
        contentView = View.inflate(this.context, 2131427637, null);
        initWindow();
        option7Text = contentView.findViewById(R.id.option7);
        option0Text = contentView.findViewById(R.id.option0);
        option1Text = contentView.findViewById(R.id.option1);
        option2Text = contentView.findViewById(R.id.option2);
        option3Text = contentView.findViewById(R.id.option3);
        option4Text = contentView.findViewById(R.id.option4);
        option5Text = contentView.findViewById(R.id.option5);
        option6Text = contentView.findViewById(R.id.option6);
        option7Text.setOnClickListener(this);
        option0Text.setOnClickListener(this);
        option1Text.setOnClickListener(this);
        option2Text.setOnClickListener(this);
        option3Text.setOnClickListener(this);
        option4Text.setOnClickListener(this);
        option5Text.setOnClickListener(this);
        option6Text.setOnClickListener(this);
        // 关闭弹窗时回调 -2
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, including the one onClick triggers. A tap therefore
                // yields onSelect(index) followed by onSelect(-2), while an outside tap or a back
                // press yields only -2.
                optionCallback.onSelect(-2);
            }
        });
    }

    /**
     * Width and height come from dimension resources, truncated to int pixels. The transparent
     * background together with outside-touchable lets a tap outside the window close it, and
     * focusable lets the window take key input such as back.
     */
    private void initWindow() {
        setContentView(contentView);
        setWidth((int) context.getResources().getDimension(2131167534));
        setHeight((int) context.getResources().getDimension(2131167912));
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        setFocusable(true);
    }


    /**
     * Each call replaces the callback and recolors all eight options from scratch, so the marking
     * from an earlier showing never lingers.
     */
    public void showAt(View v, int currentPosition, SelectCallback callback) {
        this.optionCallback = callback;
        option7Text.setTextColor(context.getResources().getColor(2131099833));
        option0Text.setTextColor(context.getResources().getColor(2131099833));
        option1Text.setTextColor(context.getResources().getColor(2131099833));
        option2Text.setTextColor(context.getResources().getColor(2131099833));
        option3Text.setTextColor(context.getResources().getColor(2131099833));
        option4Text.setTextColor(context.getResources().getColor(2131099833));
        option5Text.setTextColor(context.getResources().getColor(2131099833));
        option6Text.setTextColor(context.getResources().getColor(2131099833));

        // Only the option at currentPosition gets the second color: 3 marks option3, while -1 or 8
        // leaves all eight in the first color.
        if (currentPosition == 0) {
            option0Text.setTextColor(context.getResources().getColor(2131099795));
        } else if (currentPosition == 1) {
            option1Text.setTextColor(context.getResources().getColor(2131099795));
        } else if (currentPosition == 2) {
            option2Text.setTextColor(context.getResources().getColor(2131099795));
        } else if (currentPosition == 3) {
            option3Text.setTextColor(context.getResources().getColor(2131099795));
        } else if (currentPosition == 4) {
            option4Text.setTextColor(context.getResources().getColor(2131099795));
        } else if (currentPosition == 5) {
            option5Text.setTextColor(context.getResources().getColor(2131099795));
        } else if (currentPosition == 6) {
            option6Text.setTextColor(context.getResources().getColor(2131099795));
        }else if (currentPosition == 7) {
            option7Text.setTextColor(context.getResources().getColor(2131099795));
        }
        // Anchored below v at its left edge, at the fixed size set in initWindow.
        showAsDropDown(v);
    }

    @Override
    public void onClick(View view) {

        // Each of the eight views registered in the constructor maps to its own index, so option5
        // gives 5.
        switch (view.getId()) {
            case R.id.option0:
                selectedIndex = 0;
                break;
            case R.id.option1:
                selectedIndex = 1;
                break;
            case R.id.option2:
                selectedIndex = 2;
                break;
            case R.id.option3:
                selectedIndex = 3;
                break;
            case R.id.option4:
                selectedIndex = 4;
                break;
            case R.id.option5:
                selectedIndex = 5;
                break;
            case R.id.option6:
                selectedIndex = 6;
                break;
            case R.id.option7:
                selectedIndex = 7;
                break;
        }
        // The index is reported before dismiss, so callers see the selection ahead of the -2 sent
        // by the dismiss listener.
        optionCallback.onSelect(selectedIndex);
        dismiss();
    }
}
