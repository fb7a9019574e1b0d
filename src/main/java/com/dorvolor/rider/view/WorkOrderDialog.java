/*
 * Centered input dialog for applying on a work order. show fills in the title, hint and text, and
 * confirm sends the text to the work-order presenter. The presenter is built with this dialog as
 * its RefreshCallback. onAction shows a success toast, closes the dialog and then notifies the
 * ActionCallback given to show.
 */
package com.dorvolor.rider.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvolor.rider.R;
import com.dorvolor.rider.base.BasePopupWindow;
import com.dorvolor.rider.callback.ActionCallback;
import com.dorvolor.rider.modules.clerk.workorder.presenter.WorkOrderPresenter;
import com.dorvolor.rider.modules.clerk.workorder.presenter.WorkOrderPresenterImpl;
import com.dorvolor.rider.modules.clerk.workorder.view.RefreshCallback;
import com.dorvolor.rider.utils.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

public class WorkOrderDialog extends BasePopupWindow implements RefreshCallback {
    private TextView confirmButton;
    private TextView cancelButton;
    private EditText inputField;
    private WorkOrderPresenter presenter;
    private ActionCallback applyCallback;
    private TextView titleText;

    /**
     * Set from taskType in show and read at confirm, where it is unboxed, so show must have
     * supplied a non-null value.
     */
    private Integer type;

    /**
     * reqId is captured by the confirm listener and stays fixed for the life of this dialog.
     */
    public WorkOrderDialog(Context context, CompositeDisposable compositeDisposable, String reqId) {
        super(context, 2131427620);
        presenter = new WorkOrderPresenterImpl(context,compositeDisposable,this);
        inputField = contentView.findViewById(R.id.apply_input);
        cancelButton = contentView.findViewById(R.id.cancel);
        confirmButton = contentView.findViewById(R.id.confirm);
        titleText = contentView.findViewById(R.id.apply_title);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input shows a toast built from a string resource and sends nothing.
                if(TextUtils.isEmpty(inputField.getText().toString())){
                    ToastUtils.show(WorkOrderDialog.this.context.getResources().getString(2131623998));
                    return;
                }
                // 类型 8 走单独的接口
                if(type!=8) {
                    // Other types pass reqId along with the text; the type-8 call takes the text
                    // alone.
                    presenter.applyHandle(type, reqId, inputField.getText().toString());
                }else{
                    presenter.applyStorePhone(inputField.getText().toString());
                }
            }
        });
    }

    public void show(View v, String title, String desc, int type, Integer taskType, ActionCallback callback) {
        this.applyCallback = callback;
        this.type = taskType;
        inputField.setHint(desc);
        // The int type only chooses the prefill, while taskType is what confirm uses. Type 1
        // starts empty with desc as the hint only; any other value puts desc in the field with the
        // cursor after its last character.
        if (type == 1) {
            inputField.setText("");
        } else {
            inputField.setText(desc);
            inputField.setSelection(desc.length());
        }
        titleText.setText(title);
        showAtLocation(v, Gravity.CENTER, 0, 0);

    }

    @Override
    public void onAction() {
        ToastUtils.show("申请成功~");
        dismiss();
        // The callback runs after the dialog has closed.
        applyCallback.onAction();
    }
}
