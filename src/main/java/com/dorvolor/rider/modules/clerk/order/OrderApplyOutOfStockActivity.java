/*
 * Screen where a clerk reports one order line as out of stock or short, picks one of three options
 * and submits the report through OrderPresenter. initData reads the order bean and detail index
 * from the intent, then showOrderInfo fills the receiver, order and item views and caches orderNo
 * and phone for the copy and call taps. onViewClicked handles every tap: option taps update
 * stockOption and redraw through handleBackExit, and submit asks for confirmation before calling
 * lackStock. onStockLacked returns result code 100 and closes the screen.
 */
package com.dorvolor.rider.modules.clerk.order;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvolor.rider.R;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.callback.RefreshCallback;
import com.dorvolor.rider.data.OrderGoodsBean;
import com.dorvolor.rider.modules.clerk.order.center.OrderActionService;
import com.dorvolor.rider.modules.clerk.order.center.OrderPresenter;
import com.dorvolor.rider.modules.clerk.order.view.LackStockView;
import com.dorvolor.rider.utils.ClipboardUtils;
import com.dorvolor.rider.utils.PermissionUtils;
import com.dorvolor.rider.utils.PhoneUtils;
import com.dorvolor.rider.utils.image.ImageLoader;
import com.dorvolor.rider.view.ConfirmDialog2;

public class OrderApplyOutOfStockActivity extends BaseActivity implements LackStockView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_receiver_address)
    TextView tvReceiverAddress;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_down_time)
    TextView tvDownTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.iv_goods_pic)
    ImageView ivGoodsPic;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.iv_no)
    ImageView ivNo;
    @BindView(R.id.iv_change)
    ImageView ivChange;
    @BindView(R.id.iv_refund)
    ImageView ivRefund;
    @BindView(R.id.ed_stock_number)
    EditText edStockNumber;
    @BindView(R.id.l_stock)
    LinearLayout lStock;


    /**
     * 1：ivNo；2：ivChange；3：ivRefund
     */
    private int stockOption = 1;
    /**
     * orderNo and phone stay null until showOrderInfo runs, and the copy and call handlers read
     * these cached values rather than the label text.
     */
    private String orderNo;
    private String phone;
    private OrderGoodsBean goodsBean;
    /**
     * Index into goodsBean's details list that picks the line being reported; it is 0 when the
     * intent has no "position" extra.
     */
    private int position;
    private OrderActionService presenter;
    private ConfirmDialog2 dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_apply_out_of_stock;
    }

    @Override
    protected String getTitleText() {
        return "缺货/少货";
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new OrderPresenter(this, this, loadingHelper);
        dialog = new ConfirmDialog2(this);
        // The bean and position must be read before showOrderInfo, which indexes the details list
        // with position; a missing "bean" extra leaves goodsBean null, and showOrderInfo then
        // fails on it.
        goodsBean = (OrderGoodsBean) getIntent().getSerializableExtra("bean");
        position = getIntent().getIntExtra("position", 0);
        showOrderInfo();
    }

    @OnClick({R.id.tv_phone, R.id.tv_order_no_e, R.id.tv_stock,
            R.id.iv_no, R.id.tv_no, R.id.iv_change, R.id.tv_change, R.id.iv_refund, R.id.tv_refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_phone:
                // With no phone number the tap does nothing; otherwise the dialog shows the
                // number, and the call is placed only after confirmation and only if the call
                // permission check passes.
                if (TextUtils.isEmpty(phone))
                    return;
                dialog.display(toolbar, getString(R.string.attach) + " " + phone,
                        new RefreshCallback() {
                            @Override
                            public void onRefresh() {
                                if (PermissionUtils.checkCallPermission(OrderApplyOutOfStockActivity.this)) {
                                    PhoneUtils.callPhone(OrderApplyOutOfStockActivity.this, phone);
                                }
                            }
                        });
                break;

            case R.id.tv_order_no_e:    //复制
                // Copies the bare order number, not the label text, which carries a prefix.
                ClipboardUtils.copy(orderNo);
                break;
            case R.id.tv_stock:         //提交
                dialog.display(toolbar, "你确定提交吗？", new RefreshCallback() {
                    @Override
                    public void onRefresh() {
                        // Option 1 sends no quantity. Options 2 and 3 send the typed number, or
                        // null if the field is empty. Text that is not an int, e.g. "3000000000",
                        // sends nothing.
                        if (stockOption == 1) {
                            // Option 1 ignores the quantity field even if it still holds text from
                            // an earlier option.
                            presenter.lackStock(goodsBean.getDetails().get(position).getId(), stockOption, null);
                        } else {
                            Integer count;
                            try {
                                count = TextUtils.isEmpty(edStockNumber.getText().toString()) ? null : Integer.valueOf(edStockNumber.getText().toString());
                            } catch (NumberFormatException e) {
                                return;
                            }
                            // With option 3 and "5" typed, this calls lackStock(detailId, 3, 5);
                            // the id comes from the detail row shown on screen.
                            presenter.lackStock(goodsBean.getDetails().get(position).getId(), stockOption, count);
                        }
                    }
                });

                break;
            case R.id.tv_no:
            case R.id.iv_no:
                // Tapping the option that is already chosen returns early and skips the redraw;
                // the icon and its label both select the same option.
                if (stockOption == 1)
                    return;
                stockOption = 1;
                handleBackExit();
                break;
            case R.id.tv_change:
            case R.id.iv_change:
                if (stockOption == 2)
                    return;
                stockOption = 2;
                handleBackExit();
                break;
            case R.id.tv_refund:
            case R.id.iv_refund:
                if (stockOption == 3)
                    return;
                stockOption = 3;
                handleBackExit();
                break;
            default:
        }
    }

    /**
     * Redraws the option icons from stockOption: the chosen one gets ig_list_gou and the others
     * ig_list_gou_early. The quantity panel lStock is hidden for option 1 and shown otherwise, and
     * any value other than 1 or 2 is drawn as option 3.
     */
    public void handleBackExit() {

        if (stockOption == 1) {
            ivNo.setImageResource(R.drawable.ig_list_gou);
            ivRefund.setImageResource(R.drawable.ig_list_gou_early);
            ivChange.setImageResource(R.drawable.ig_list_gou_early);
            lStock.setVisibility(View.GONE);
        } else if (stockOption == 2) {
            ivNo.setImageResource(R.drawable.ig_list_gou_early);
            ivRefund.setImageResource(R.drawable.ig_list_gou_early);
            ivChange.setImageResource(R.drawable.ig_list_gou);
            lStock.setVisibility(View.VISIBLE);
        } else {    //退款
            ivNo.setImageResource(R.drawable.ig_list_gou_early);
            ivRefund.setImageResource(R.drawable.ig_list_gou);
            ivChange.setImageResource(R.drawable.ig_list_gou_early);
            lStock.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStockLacked() {
        // Result code 100 with no data tells the caller the report went through; the activity is
        // closed through ActivityStack.
        setResult(100, null);
        ActivityStack.getInstance().finishActivity(this);
    }

    /**
     * Fills the header from the whole order and the item row from the detail at position, and
     * caches orderNo and phone for the click handlers.
     */
    public void showOrderInfo() {
        tvReceiverName.setText(goodsBean.getReciverName());
        tvPhone.setText(goodsBean.getReciverPhone());
        tvReceiverAddress.setText(goodsBean.getReciverAddress());
        tvOrderNo.setText("订单号: " + goodsBean.getOrderNo());
        tvDownTime.setText("下单时间: " + goodsBean.getOrderTime());
        // A null pay time shows as an empty value after the label instead of the text "null".
        String payTime = goodsBean.getPayTime() == null ? "" : goodsBean.getPayTime();
        tvPayTime.setText("付款时间: " + payTime);
        orderNo = goodsBean.getOrderNo();
        phone = goodsBean.getReciverPhone();

        OrderGoodsBean.DetailsBean bean = goodsBean.getDetails().get(position);
        ImageLoader.loadImage(this, bean.getProductImage(), ivGoodsPic);
        tvGoodName.setText(bean.getProductName());
        tvPrice.setText("\uffe5 " + bean.getProductUnitPrice());
        tvNumber.setText("X " + bean.getProductSaleCount());
    }
}
