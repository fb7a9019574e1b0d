/*
 * Centered dialog for changing an item's stock amount in a store. show stores the item id, store
 * id and callback. onClick checks that the field is not empty, then submitQuantity parses the
 * amount and calls modifySolitaireProduct, showing a loading dialog while the request runs. On an
 * emitted result, both dialogs close and the callback receives the text as typed.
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
import com.dorvolor.rider.callback.NameCallback;
import com.dorvolor.rider.modules.clerk.api.SolitaireApiImpl;
import com.dorvolor.rider.net.DisposableWrapper;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.utils.ToastUtils;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

public class QuantityDialog extends BasePopupWindow implements View.OnClickListener {
    private TextView confirmButton;
    private TextView cancelButton;
    private TextView titleText;
    private TextView subtitleText;
    private EditText quantityInput;
    private NameCallback inputCallback;
    private CompositeDisposable compositeDisposable;
    private LoadingDialog loadingDialog;//加载动画

    private String storeId;
    private String itemId;

    public QuantityDialog(Context context, CompositeDisposable compositeDisposable) {
        super(context, 2131427628);
        // Each request's subscription is added to this container so its owner can dispose of it.
        this.compositeDisposable = compositeDisposable;
        loadingDialog = LoadingDialog.getInstance(context);
        quantityInput = contentView.findViewById(R.id.input);
        titleText = contentView.findViewById(R.id.title);
        subtitleText = contentView.findViewById(R.id.subtitle);
        cancelButton = contentView.findViewById(R.id.cancel);
        confirmButton = contentView.findViewById(R.id.confirm);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }
    /**
     * itemId and storeId must be decimal integer strings, because Integer.valueOf throws
     * NumberFormatException otherwise, e.g. for an empty id. A typed amount that is not an int
     * is rejected with a toast.
     */
    public void submitQuantity() {
        int quantity;
        try {
            quantity = Integer.parseInt(quantityInput.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtils.show("库存格式不正确");
            return;
        }
        // Shown only after the amount parses, so a rejected amount never leaves the loading dialog
        // on screen.
        loadingDialog.show();
        SolitaireApiImpl solitaireApi = new SolitaireApiImpl();
        Flowable<Object> observable = solitaireApi.modifySolitaireProduct(Integer.valueOf(itemId),
                Integer.valueOf(storeId),
                quantity);
        DisposableWrapper<Object> disposableObserver = new DisposableWrapper<Object>() {
            @Override
            public void onFinish() {
                super.onFinish();
                // The isShowing guard makes this a no-op when onNext has already closed the
                // loading dialog.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onNext(Object o) {
                loadingDialog.dismiss();
                QuantityDialog.this.dismiss();
                // The callback receives the raw text, not the parsed int: typing "007" sends 7 to
                // the API but passes "007" on.
                inputCallback.onName(quantityInput.getText().toString());

            }
        };
        // subscribeWith starts the request, and adding the observer to the composite lets the
        // owner cancel it.
        observable.subscribeWith(disposableObserver);
        compositeDisposable.add(disposableObserver);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.confirm:
                // An empty field is caught here with its own toast; submitQuantity handles text
                // that is present but not an int.
                if (TextUtils.isEmpty(quantityInput.getText().toString())) {
                    ToastUtils.show("库存不能为空");
                    return;
                }
                submitQuantity();
                break;

        }
    }

    /**
     * The ids are stored as strings and are converted to ints only at submit time.
     */
    public void show(View v, String title, String subtitle,String itemId,String storeId, NameCallback callback) {
        this.inputCallback = callback;
        titleText.setText(title);
        subtitleText.setText(subtitle);
        this.itemId=itemId;
        this.storeId=storeId;
        showAtLocation(v, Gravity.CENTER, 0, 0);

    }
}
