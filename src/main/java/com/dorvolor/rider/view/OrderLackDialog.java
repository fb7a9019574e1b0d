/*
 * Centered dialog for reporting missing stock on an order. The user picks one of three radio-style
 * options and, for the second and third, may enter a quantity. onClick tracks the choice in
 * selectedStatus (1 to 3) and repaints the icons through refreshOptions, and confirm passes
 * orderId, status and quantity to the order presenter. onStockLacked, the LackStockView method,
 * forwards the submitted status to the callback given to show and closes the dialog.
 */
package com.dorvolor.rider.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolor.rider.R;
import com.dorvolor.rider.base.BasePopupWindow;
import com.dorvolor.rider.callback.PositionCallback;
import com.dorvolor.rider.modules.clerk.order.center.OrderActionService;
import com.dorvolor.rider.modules.clerk.order.center.OrderPresenter;
import com.dorvolor.rider.modules.clerk.order.view.LackStockView;

import io.reactivex.disposables.CompositeDisposable;

public class OrderLackDialog extends BasePopupWindow implements View.OnClickListener, LackStockView {
    private TextView confirmButton;
    private TextView cancelButton;

    private LinearLayout quantityRow;
    private EditText quantityInput;

    private ImageView radio0Icon;
    private TextView option0Text;
    private ImageView radio1Icon;
    private TextView option1Text;
    private ImageView radio2Icon;
    private TextView option2Text;

    private int orderId;
    /**
     * Starts at 1; show does not reset it, so a reopened dialog keeps the last choice.
     */
    private int selectedStatus =1;
    private PositionCallback statusCallback;
    private OrderActionService presenter;

    public OrderLackDialog(Context context, CompositeDisposable compositeDisposable) {
        super(context, 2131427619);
        // this.context is inherited from BasePopupWindow, and the dialog passes itself to the
        // presenter as its LackStockView.
        presenter = new OrderPresenter(this.context,this,compositeDisposable);
        quantityInput = contentView.findViewById(R.id.lack_input);
        cancelButton = contentView.findViewById(R.id.cancel);
        confirmButton = contentView.findViewById(R.id.confirm);
        quantityRow = contentView.findViewById(R.id.quantity_row);

        radio0Icon = contentView.findViewById(R.id.icon0);
        option0Text = contentView.findViewById(R.id.lack_option0);
        radio1Icon = contentView.findViewById(R.id.icon1);
        option1Text = contentView.findViewById(R.id.lack_option1);
        radio2Icon = contentView.findViewById(R.id.icon2);
        option2Text = contentView.findViewById(R.id.lack_option2);

        radio0Icon.setOnClickListener(this);
        option0Text.setOnClickListener(this);

        radio1Icon.setOnClickListener(this);
        option1Text.setOnClickListener(this);
        option2Text.setOnClickListener(this);
        radio2Icon.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

    }


    public void show(View v, int orderId , PositionCallback callback) {
        this.statusCallback = callback;
        this.orderId=orderId;
        // Clears any quantity typed during an earlier showing; orderId and the callback are
        // replaced on each call.
        quantityInput.setText("");
        showAtLocation(v, Gravity.CENTER, 0, 0);

    }


    // 第一个选项不需要填写数量，其余选项显示数量输入行
    public void refreshOptions() {
        // Statuses 1 to 3 select icons 0 to 2: the selected icon gets one image and the other two
        // get a second image. Any status other than 1 or 2 falls through to the last branch.
        if (selectedStatus == 1) {
            radio0Icon.setImageResource(2131230867);
            radio2Icon.setImageResource(2131230866);
            radio1Icon.setImageResource(2131230866);
            quantityRow.setVisibility(View.GONE);
        } else if (selectedStatus == 2) {
            radio0Icon.setImageResource(2131230866);
            radio2Icon.setImageResource(2131230866);
            radio1Icon.setImageResource(2131230867);
            quantityRow.setVisibility(View.VISIBLE);
        } else {
            radio0Icon.setImageResource(2131230866);
            radio2Icon.setImageResource(2131230867);
            radio1Icon.setImageResource(2131230866);
            quantityRow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.icon0:
            case R.id.lack_option0:
                // Tapping the option that is already selected returns early and skips the repaint.
                if (selectedStatus == 1) {
                    return;
                }
                selectedStatus = 1;
                refreshOptions();
                break;
            case R.id.icon1:
            case R.id.lack_option1:
                if (selectedStatus == 2) {
                    return;
                }
                selectedStatus = 2;
                refreshOptions();
                break;
            case R.id.icon2:
            case R.id.lack_option2:
                if (selectedStatus == 3) {
                    return;
                }
                selectedStatus = 3;
                refreshOptions();
                break;
            case R.id.confirm:
                // Status 1 never sends a quantity. For 2 and 3, an empty field becomes null and
                // any other text goes through Integer.valueOf, so "12" sends 12. The dialog stays
                // open until onStockLacked runs.
                if(selectedStatus ==1){
                    presenter.lackStock(orderId,selectedStatus,null);
                }else {
                    presenter.lackStock(orderId, selectedStatus, TextUtils.isEmpty(quantityInput.getText().toString()) ? null : Integer.valueOf(quantityInput.getText().toString()));
                }
                break;
        }
    }

    @Override
    public void onStockLacked() {
        // Reports the status that was submitted, then closes the dialog.
        statusCallback.onPositionChanged(selectedStatus);
        dismiss();
    }
}
