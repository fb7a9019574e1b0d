/*
 * Centred popup with one text field whose confirm button sends the typed text to a goods stock
 * presenter. Which request it sends depends on which display overload ran last. The first overload
 * stores goods id, quantity, unit and position and clears the barcode, so confirm calls
 * addStockRecord. The second stores a barcode, so confirm calls clearStockEntry with the typed
 * text and that barcode. Confirm does not close the popup; it closes only when the presenter
 * reports back through onGoodChanged.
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
import com.dorvolor.rider.callback.GoodClickCallback;
import com.dorvolor.rider.data.SearchGoodList;
import com.dorvolor.rider.modules.clerk.good.manage.GoodsStockPresenter;
import com.dorvolor.rider.modules.clerk.good.manage.GoodsStockPresenterImpl;
import com.dorvolor.rider.modules.clerk.good.view.GoodItemListener;

import io.reactivex.disposables.CompositeDisposable;

public class GoodSearchDialog extends BasePopupWindow implements GoodItemListener {

    private EditText inputField;
    private TextView cancelButton;
    private TextView confirmButton;

    private GoodClickCallback callback;
    /**
     * Quantity, goodsId, unitName and position are used only by the addStockRecord request.
     */
    private int quantity;
    private String barcode;
    // presenters
    private GoodsStockPresenter presenter;
    private String goodsId;
    private String unitName;
    private int position;


    public GoodSearchDialog(Context context, CompositeDisposable parentPresenter) {
        super(context, R.layout.popup_good_search);
        // The presenter receives this dialog as its GoodItemListener, which is how its results
        // reach onGoodChanged.
        presenter = new GoodsStockPresenterImpl(context, this, parentPresenter);

        inputField = contentView.findViewById(R.id.edit_barcode);
        cancelButton = contentView.findViewById(R.id.tv_cancel);
        confirmButton = contentView.findViewById(R.id.tv_confirm);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty is true for both null and "", so an empty barcode also sends
                // addStockRecord.
                if (TextUtils.isEmpty(barcode)){
                    presenter.addStockRecord(goodsId, quantity, unitName, position, inputField.getText().toString());
                }else {
                    presenter.clearStockEntry(inputField.getText().toString(), barcode);
                }
            }
        });

    }

    /**
     * Nulls the barcode so that confirm takes the addStockRecord branch; the input field is
     * cleared on every showing.
     */
    public void display(View anchor, String goodsId,int quantity,String unitName,int position, GoodClickCallback callback){
        this.callback = callback;
        this.quantity = quantity;
        this.barcode = null;
        this.goodsId = goodsId;
        this.unitName = unitName;
        this.position = position;
        inputField.setText("");
        showAtLocation(anchor, Gravity.CENTER,0,0);
    }

    /**
     * Leaves goodsId, quantity, unitName and position as the previous call set them. If the
     * barcode given here is null or empty, confirm sends addStockRecord using those earlier
     * values.
     */
    public void display(View anchor, String barcode, GoodClickCallback callback){
        this.barcode = barcode;
        this.callback = callback;
        inputField.setText("");
        showAtLocation(anchor, Gravity.CENTER,0,0);
    }

    @Override
    public void onGoodChanged(SearchGoodList.ListBean good) {
        // The callback receives a null good and 0, not the good reported by the presenter; the
        // popup then closes.
        callback.onGoodClick(null,0);
        dismiss();
    }

    @Override
    public void onGoodSelected(SearchGoodList.ListBean good) {

    }

}
