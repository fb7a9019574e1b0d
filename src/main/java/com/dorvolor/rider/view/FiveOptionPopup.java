/*
 * Drop-down list of five choices that reports the tapped choice's index, 0 to 4, through a
 * SelectCallback. showWithSelection stores the listener, resets every label to the normal colour,
 * highlights the current selection and shows the popup below the anchor. Dismissal always reports
 * -1, so a tap delivers its index followed by -1, and closing without a tap delivers only -1.
 */
package com.dorvolor.rider.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvolor.rider.R;
import com.dorvolor.rider.callback.SelectCallback;

public class FiveOptionPopup extends PopupWindow implements View.OnClickListener {

    private Context context;
    protected View contentView;

    private TextView firstView, secondView, thirdView, fourthView, fifthView;
    private SelectCallback listener;

    public FiveOptionPopup(Context context) {
        this.context = context;
        contentView = View.inflate(this.context, R.layout.popup_five_options, null);
        setupPopup();
        firstView = contentView.findViewById(R.id.tv_first);
        secondView = contentView.findViewById(R.id.tv_second);
        thirdView = contentView.findViewById(R.id.tv_third);
        fourthView = contentView.findViewById(R.id.tv_fourth);
        // The fifth option uses the tv_all id and reports index 4.
        fifthView = contentView.findViewById(R.id.tv_all);
        firstView.setOnClickListener(this);
        secondView.setOnClickListener(this);
        thirdView.setOnClickListener(this);
        fourthView.setOnClickListener(this);
        fifthView.setOnClickListener(this);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs after every dismiss, including the one in onClick. showWithSelection must
                // have set the listener before this runs.
                listener.onSelect(-1);
            }
        });
    }


    private void setupPopup() {
        setContentView(contentView);
        setWidth((int) context.getResources().getDimension(R.dimen.x316));
        setHeight((int) context.getResources().getDimension(R.dimen.y228));
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_first:
                listener.onSelect(0);
                break;
            case R.id.tv_second:
                listener.onSelect(1);
                break;
            case R.id.tv_third:
                listener.onSelect(2);
                break;
            case R.id.tv_fourth:
                listener.onSelect(3);
                break;
            case R.id.tv_all:
                listener.onSelect(4);
                break;
        }
        // Every click dismisses, so the dismiss listener's -1 follows the index that was just
        // sent.
        dismiss();
    }

    public void showWithSelection(View parent, int selection, SelectCallback listener) {
        this.listener = listener;
        // Clears the previous highlight first, because the views keep their colours between
        // showings.
        resetColors();

        // A value outside 0 to 4 leaves all five labels unhighlighted.
        if (selection == 0) {
            firstView.setTextColor(context.getResources().getColor(R.color.color_theme));
        } else if (selection == 1) {
            secondView.setTextColor(context.getResources().getColor(R.color.color_theme));
        } else if (selection == 2) {
            thirdView.setTextColor(context.getResources().getColor(R.color.color_theme));
        } else if (selection == 3) {
            fourthView.setTextColor(context.getResources().getColor(R.color.color_theme));
        } else if (selection == 4) {
            fifthView.setTextColor(context.getResources().getColor(R.color.color_theme));
        }
        showAsDropDown(parent);
    }

    /**
     * Public, so callers can also clear the highlight without showing the popup.
     */
    public void resetColors() {
        firstView.setTextColor(context.getResources().getColor(R.color.color_edittext));
        secondView.setTextColor(context.getResources().getColor(R.color.color_edittext));
        thirdView.setTextColor(context.getResources().getColor(R.color.color_edittext));
        fourthView.setTextColor(context.getResources().getColor(R.color.color_edittext));
        fifthView.setTextColor(context.getResources().getColor(R.color.color_edittext));
    }

}
