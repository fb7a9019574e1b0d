/*
 * Drop-down with three options that reports the tapped index, 0 to 2, through a CountCallback and
 * then closes. showWithSelection stores the listener, resets all three labels, highlights the
 * current selection and shows the popup below the anchor. No dismiss listener is set, so closing
 * without a tap reports nothing.
 */
package com.dorvolor.rider.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvolor.rider.R;
import com.dorvolor.rider.callback.CountCallback;

public class ThreeOptionPopup2 extends PopupWindow implements View.OnClickListener {

    private Context context;
    protected View contentView;

    private TextView firstView, secondView, thirdView;
    private CountCallback listener;
    /**
     * Holds the last tapped index, which persists across showings.
     */
    private int selectedIndex;

    public ThreeOptionPopup2(Context context) {
        this.context = context;
        contentView = View.inflate(this.context, R.layout.popup_three_options2, null);
        setupPopup();
        firstView = contentView.findViewById(R.id.tv_option_first);
        secondView = contentView.findViewById(R.id.tv_option_second);
        thirdView = contentView.findViewById(R.id.tv_option_third);
        firstView.setOnClickListener(this);
        secondView.setOnClickListener(this);
        thirdView.setOnClickListener(this);
    }


    private void setupPopup() {
        setContentView(contentView);
        setWidth((int) context.getResources().getDimension(R.dimen.x282));
        setHeight((int) context.getResources().getDimension(R.dimen.y77));
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_option_first:
                selectedIndex = 0;
                break;
            case R.id.tv_option_second:
                selectedIndex = 1;
                break;
            case R.id.tv_option_third:
                selectedIndex = 2;
                break;

        }
        // Reported after the switch sets the index. The listener must come from showWithSelection.
        listener.onCountChanged(selectedIndex);
        dismiss();
    }

    public void showWithSelection(View parent, int selection, CountCallback listener) {
        this.listener = listener;
        // All labels are reset first because the views keep their colours between showings. A
        // selection outside 0 to 2 leaves no label highlighted.
        firstView.setTextColor(context.getResources().getColor(R.color.color_edittext));
        secondView.setTextColor(context.getResources().getColor(R.color.color_edittext));
        thirdView.setTextColor(context.getResources().getColor(R.color.color_edittext));

        if(selection==0){
            firstView.setTextColor(context.getResources().getColor(R.color.color_theme));
        }else if(selection==1){
            secondView.setTextColor(context.getResources().getColor(R.color.color_theme));
        }else if(selection==2){
            thirdView.setTextColor(context.getResources().getColor(R.color.color_theme));
        }
        showAsDropDown(parent);
    }

}
