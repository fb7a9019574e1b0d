/*
 * Centred popup for editing one item's stock and, for role 14, also its price. Role is read from
 * UserSession once, in the constructor, and role 14 makes the price and role sections visible.
 * display fills the fields and stores the item id and goods code, and confirm sends the edited
 * values to presenter.modifyStock without closing the popup. Presenter results arrive through
 * GoodItemListener. onGoodSelected refills the inputs from the returned good, and onGoodChanged
 * closes the popup and passes the good to the callback with -1.
 */
package com.dorvolor.rider.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolor.rider.R;
import com.dorvolor.rider.base.BasePopupWindow;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.callback.GoodClickCallback;
import com.dorvolor.rider.data.SearchGoodList;
import com.dorvolor.rider.modules.clerk.good.manage.GoodsStockPresenter;
import com.dorvolor.rider.modules.clerk.good.manage.GoodsStockPresenterImpl;
import com.dorvolor.rider.modules.clerk.good.view.GoodItemListener;

import io.reactivex.disposables.CompositeDisposable;

public class StockEditDialog extends BasePopupWindow implements View.OnClickListener, GoodItemListener {

    private EditText stockInput;
    private EditText priceInput;
    private LinearLayout priceLayout;
    private TextView nameText;
    private TextView cancelButton;
    private TextView confirmButton;
    private TextView subtitleText;
    private TextView historyButton;
    private LinearLayout roleLayout;

    private GoodsStockPresenter presenter;

    private GoodClickCallback callback;
    /**
     * Sent to modifyStock to identify the item being changed.
     */
    private int itemId;
    /**
     * Sent to loadGoodsDetail when the history button is tapped.
     */
    private String goodsCode;
    /**
     * Working values rebuilt on each confirm tap; null means the field was left out.
     */
    private String priceText;
    private String stockText;
    private int role;

    public StockEditDialog(Context context, CompositeDisposable parentPresenter) {
        super(context, R.layout.popup_stock_edit);
        presenter = new GoodsStockPresenterImpl(context, this, parentPresenter);
        stockInput = contentView.findViewById(R.id.edit_barcode);
        priceInput = contentView.findViewById(R.id.edit_price);
        priceLayout = contentView.findViewById(R.id.layout_price);
        nameText = contentView.findViewById(R.id.stock_name_text);
        cancelButton = contentView.findViewById(R.id.tv_cancel);
        confirmButton = contentView.findViewById(R.id.tv_confirm);
        TextView delButton = contentView.findViewById(R.id.stock_del_button);
        TextView warningText = contentView.findViewById(R.id.stock_waring_text);
        subtitleText = contentView.findViewById(R.id.stock_sub_text);
        historyButton = contentView.findViewById(R.id.stock_his_button);
        roleLayout = contentView.findViewById(R.id.layout_role);

        historyButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // Read once at construction, so a later role change in the session does not affect this
        // dialog; getUserInfo must not return null here.
        role = UserSession.getInstance().getUserInfo().getRole();
        if (role == 14){
            priceLayout.setVisibility(View.VISIBLE);
            roleLayout.setVisibility(View.VISIBLE);
        }

    }


    public void display(View anchor, String itemName, double price, String stockText, String subtitle, int itemId, String goodsCode, GoodClickCallback callback){

        this.subtitleText.setText(subtitle);
        this.callback = callback;
        this.itemId = itemId;
        this.goodsCode = goodsCode;
        // Clears leftovers from an earlier showing; both values are worked out again on confirm.
        this.priceText = null;
        this.stockText = null;
        //商品名
        nameText.setText(itemName);
        //库存数量
        stockInput.setText(stockText);
        // Moves the cursor to the end of the stock text; stockText must not be null because its
        // length is read.
        stockInput.setSelection(stockText.length());
        //价格
        priceInput.setText(String.valueOf(price));
        showAtLocation(anchor, Gravity.CENTER,0,0);
    }

    @Override
    public void onGoodChanged(SearchGoodList.ListBean good) {
        dismiss();
        callback.onGoodClick(good, -1);
    }

    @Override
    public void onGoodSelected(SearchGoodList.ListBean good) {

            // The int cast drops the fraction of the returned stock, so 3.9 shows as 3.
            stockInput.setText(String.valueOf((int) good.getStock()));
            stockInput.setSelection(String.valueOf((int) good.getStock()).length());
            //价格
            if (role == 14) {
                priceInput.setText(String.valueOf(good.getPrice()));
                priceInput.setSelection(String.valueOf(good.getPrice()).length());
            }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;

            case R.id.stock_his_button:
                presenter.loadGoodsDetail(goodsCode);
                break;

            case R.id.tv_confirm:
                //库存
                if (!TextUtils.isEmpty(stockInput.getText().toString())){
                    stockText = stockInput.getText().toString();
                }else {
                    stockText = null;
                }
                //价格
                if (!TextUtils.isEmpty(priceInput.getText().toString()) && role == 14){
                    priceText = priceInput.getText().toString();
                }else {
                    priceText = null;
                }
                // The popup stays open after this call and closes only when onGoodChanged arrives.
                presenter.modifyStock(itemId,stockText,priceText);
        }
    }
}
