/*
 * Shows one store-pickup order (type 1) or one refund request (type 2), both read from the
 * launching intent, and lets the clerk act on it. initData builds the two lists, their adapters,
 * the two presenters and the type-2 relabelling, and it must run before initView, which clears the
 * rows and asks refundPresenter for details by type and orderNo. The results come back through
 * onStoreOrderDetails or onStoreRefundDetails, which append rows to itemList, fill the labels and
 * choose which bottom buttons show. Button clicks go through onViewClicked to confirmation dialogs
 * and presenter calls, and the success callbacks call initView again to reload.
 */
package com.dorvolor.rider.modules.clerk.tostore.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.SinglePhotoAdapter;
import com.dorvolor.rider.adapter.ToStoreOrderDetailsAdapter;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.callback.ActionCallback;
import com.dorvolor.rider.callback.DoneCallback;
import com.dorvolor.rider.callback.KeywordCallback;
import com.dorvolor.rider.callback.RefreshCallback;
import com.dorvolor.rider.callback.RefundCallback;
import com.dorvolor.rider.data.CanRefundGoodBean;
import com.dorvolor.rider.data.OrderBean;
import com.dorvolor.rider.data.RefundEntity;
import com.dorvolor.rider.data.ToStoreGroupBuyQ;
import com.dorvolor.rider.data.ToStoreOrderDetailsBean;
import com.dorvolor.rider.data.ToStoreOrderDetailsItemBean;
import com.dorvolor.rider.data.ToStoreRefundDetailsBean;
import com.dorvolor.rider.modules.clerk.check.presenter.OrderPresenter;
import com.dorvolor.rider.modules.clerk.check.presenter.OrderPresenterImpl;
import com.dorvolor.rider.modules.clerk.check.view.CheckResultView;
import com.dorvolor.rider.modules.clerk.callback.OrderCallback;
import com.dorvolor.rider.modules.clerk.callback.RefundableGoodCallback;
import com.dorvolor.rider.modules.clerk.callback.StoreOrderCallback;
import com.dorvolor.rider.modules.clerk.presenter.ClerkPresenterImpl;
import com.dorvolor.rider.modules.clerk.order.LookPicActivity;
import com.dorvolor.rider.net.GsonUtil;
import com.dorvolor.rider.utils.ClipboardUtils;
import com.dorvolor.rider.utils.DateUtils;
import com.dorvolor.rider.utils.LogUtils;
import com.dorvolor.rider.utils.PermissionUtils;
import com.dorvolor.rider.utils.PhoneUtils;
import com.dorvolor.rider.utils.ToastUtils;
import com.dorvolor.rider.view.ConfirmDialog;
import com.dorvolor.rider.view.ConfirmDialog2;
import com.dorvolor.rider.view.InputDialog;
import com.dorvolor.rider.view.RefundGoodsPopup;
import com.dorvolor.rider.view.WorkOrderDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ToStoreOrderDetailsActivity extends BaseActivity implements RefundableGoodCallback, OrderCallback, CheckResultView, StoreOrderCallback {

    @BindView(R.id._tv_order_status)
    TextView _tvOrderStatus;
    @BindView(R.id.lRefundNo)
    LinearLayout lRefundNo;
    @BindView(R.id._tv_order_no)
    TextView _tvOrderNo;
    @BindView(R.id.lOrderStatus)
    LinearLayout lOrderStatus;
    @BindView(R.id.TvTakeName)
    TextView TvTakeName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.lBuyerMsg)
    LinearLayout lBuyerMsg;
    @BindView(R.id.tv_buyer_msg)
    TextView tvBuyerMsg;
    @BindView(R.id.tv_order_goods_info)
    TextView _tvOrderGoodsInfo;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_num_good_count)
    TextView tvNumGoodCount;
    @BindView(R.id.lGoodOffer)
    LinearLayout lGoodOffer;
    @BindView(R.id.tv_good_offer)
    TextView tvGoodOffer;
    @BindView(R.id.lCoupunOffer)
    LinearLayout lCoupunOffer;
    @BindView(R.id.tv_coupon_offer)
    TextView tvCouponOffer;
    @BindView(R.id.lActionOffer)
    LinearLayout lActionOffer;
    @BindView(R.id.tv_action_offer)
    TextView tvActionOffer;
    @BindView(R.id.tv_voucher_offer)
    TextView tvVoucherOffer;
    @BindView(R.id.lVoucherOffer)
    LinearLayout lVoucherOffer;
    @BindView(R.id._tv_real_price)
    TextView _tvRealPrice;
    @BindView(R.id.tv_real_price)
    TextView tvRealPrice;
    @BindView(R.id.tv_payType)
    TextView tvPayType;
    @BindView(R.id.lDealWithTime)
    LinearLayout lDealWithTime;
    @BindView(R.id.tv_dealWithTime)
    TextView tvDealWithTime;
    @BindView(R.id._tv_apply_check_time)
    TextView _tvApplyCheckTime;
    @BindView(R.id.lRefundReason)
    LinearLayout lRefundReason;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.tv_MSG)
    TextView tvRefundMsg;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_apply_check_time)
    TextView tvApplyCheckTime;
    @BindView(R.id.tvLeftBtn)
    TextView tvLeftBtn;
    @BindView(R.id.tvRightBtn)
    TextView tvRightBtn;
    @BindView(R.id.lBottom)
    LinearLayout lBottom;
    @BindView(R.id.recyclerPic)
    RecyclerView recyclerPic;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tvPrinter)
    TextView tvPrinter;
    @BindView(R.id.tv_takeTime)
    TextView tvTakeTime;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_orderStatus)
    TextView tvOrderStatus_;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_refund_no)
    TextView tvRefundNo;
    @BindView(R.id.tv_take_name)
    TextView tvTakeName;
    /**
     * Does all the loading, printing, refund and refund-review calls; it was built with this
     * activity for all four callback roles.
     */
    ClerkPresenterImpl refundPresenter;

    /**
     * Read once from the "type" extra. getTitleText and onViewClicked test for 1, initData tests
     * for 2, so only 1 and 2 give a matching title, layout and button behaviour.
     */
    private int type;
    private ToStoreOrderDetailsAdapter orderAdapter;
    /**
     * Rows of orderAdapter, changed in place and then notified: kind 1 for goods, 2 for free items
     * listed under a goods row, and 3 for refund rows inserted when a goods row is expanded.
     */
    private List<ToStoreOrderDetailsItemBean> itemList;
    private SinglePhotoAdapter imageAdapter;
    /**
     * Image URLs shown by imageAdapter, refilled in place by onStoreRefundDetails.
     */
    private List<String> refundImages;
    private RefundGoodsPopup refundGoodsDialog;
    private ConfirmDialog2 loadingDialog;
    /**
     * Order number from the intent; every click action sends this value to the presenters.
     */
    String orderNo;
    /**
     * Set from the latest order details, and they decide whether the right and left bottom buttons
     * are shown.
     */
    private boolean showVerifyBtn;
    private boolean showCheckBtn;
    private String buyerPhone;
    private boolean showRefundBtn;
    private OrderPresenter checkPresenter;
    /**
     * Created on the first request for a write-off and reused afterwards.
     */
    private WorkOrderDialog writeOffDialog;
    /**
     * Prints at most three decimals and drops trailing zeros, so 25.0 prints as 25 and 12.3456
     * prints as 12.346.
     */
    DecimalFormat priceFormat = new DecimalFormat("#.###");

    /**
     * Sets up both lists despite its name: a vertical list of order rows over itemList and a
     * three-column grid of refund images over refundImages. It must run after those lists exist
     * and before any data arrives.
     */
    private void handleBackExit() {

        orderAdapter = new ToStoreOrderDetailsAdapter(itemList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(orderAdapter);
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                switch (view.getId()) {
                    case R.id.iv_edt_7_1:
                        // The copy icon only works on refund rows, which carry a refund item, and
                        // it copies that refund's id.
                        if (itemList.get(i).getRefundItem() != null) {
                            ClipboardUtils.copy(itemList.get(i).getRefundItem().getRefundId());
                        }
                        break;
                    case R.id.ll_container:
                        // A row without a goods bean has nothing to expand or collapse.
                        if (itemList.get(i).getBean() == null)
                            return;
                        if (itemList.get(i).getBean().isShowRefundItem()) {

                            // collapse: drop the refund rows that follow the goods row
                            for (int j = i + 1; j < itemList.size(); j++) {
                                if (itemList.get(j).getRefundItem() != null) {
                                    itemList.remove(j);
                                    // remove shifts the next row down into index j, so j is
                                    // stepped back to test that row as well.
                                    j--;
                                } else {
                                    break;
                                }
                            }
                            itemList.get(i).getBean().setShowRefundItem(false);
                            // Rows were removed in the middle of the list, so the whole adapter is
                            // refreshed.
                            orderAdapter.notifyDataSetChanged();
                        } else {
                            // Inserts the bean's refund details in order right below the row. For
                            // example, [A, B] with A holding refunds r1 and r2 becomes [A, r1, r2,
                            // B], and a second tap on A removes r1 and r2 again.
                            for (int j = 0; j < itemList.get(i).getBean().getOrderRefundDetailList().size(); j++) {
                                itemList.add(i + j + 1, new ToStoreOrderDetailsItemBean(3, itemList.get(i).getBean().getOrderRefundDetailList().get(j)));
                            }
                            itemList.get(i).getBean().setShowRefundItem(true);
                            orderAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });
        // The image adapter reads the same refundImages list that onStoreRefundDetails clears and
        // refills.
        imageAdapter = new SinglePhotoAdapter(refundImages);
        GridLayoutManager layoutManager2 = new GridLayoutManager(this, 3);
        recyclerPic.setLayoutManager(layoutManager2);
        recyclerPic.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Opens the tapped voucher image in LookPicActivity through the "img" extra.
                ActivityStack.getInstance().startActivity(new Intent(ToStoreOrderDetailsActivity.this, LookPicActivity.class).putExtra("img", refundImages.get(i)));
            }
        });
    }

    @Override
    public void onOrderDone() {
        // Called after a refund review succeeds; shows a toast and then reloads the screen through
        // initView.
        ToastUtils.show("审核退款成功");
        initView();
    }

    @Override
    public void onRefundDone() {
        ToastUtils.show("申请退款成功");
        initView();
    }

    @OnClick({R.id.order_detail_btn_copy, R.id.order_detail_btn_copy_no, R.id.order_make_phone, R.id.order_detail_btn_refuse, R.id.order_detail_btn_refund, R.id.order_id_printer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_detail_btn_copy:
                // Copies whatever text the label shows at that moment, so it copies nothing useful
                // before details have loaded.
                ClipboardUtils.copy(tvOrderNo.getText().toString());
                break;
            case R.id.order_detail_btn_copy_no:
                ClipboardUtils.copy(tvRefundNo.getText().toString());
                break;
            case R.id.order_detail_btn_refuse:
                // In order mode this button starts a merchant refund: it asks for the refundable
                // goods, and the answer arrives in onRefundableGood.
                if (type == 1) {
                    refundPresenter.getCanRefundGoodList(orderNo);
                } else {
                    // In refund mode it agrees to the request once the clerk confirms, sending 1
                    // and no reason to checkRefund.
                    loadingDialog.display(toolbar, "确认要同意该退款申请吗？", new RefreshCallback() {
                        @Override
                        public void onRefresh() {
                            refundPresenter.checkRefund(orderNo, 1, null);
                        }
                    });
                }
                break;
            case R.id.order_detail_btn_refund:
                if (type == 1) {
                    TextView btn = (TextView) view;
                    // The action depends on the label that onStoreOrderDetails set. When the label
                    // says a write-off was already applied for, neither branch matches and the
                    // click does nothing.
                    if (btn.getText().equals("申请客服核销")) {
                        if (writeOffDialog == null) {
                            // The dialog is kept once made, so later taps reuse it with the same
                            // orderNo.
                            writeOffDialog = new WorkOrderDialog(ToStoreOrderDetailsActivity.this, loadingHelper,orderNo);
                        }
                        writeOffDialog.show(recycler, "申请客服核销", "如：忘记帮客户核销，已经提货",1,7, new ActionCallback() {
                            @Override
                            public void onAction() {
                                // After the request is sent, the button shows the applied label
                                // and style, so further taps fall through both text checks.
                                tvRightBtn.setText("已申请客服核销");
                                tvRightBtn.setBackgroundResource(R.drawable.bg_input_light);
                                tvRightBtn.setTextColor(getResources().getColor(R.color.blue_45aaf2));
                            }
                        });

                    } else if (btn.getText().equals("核销")) {
                        // Direct write-off after confirmation; success comes back through
                        // showSuccess.
                        loadingDialog.display(toolbar, "确认要帮客户核销该订单吗？（请确保客户已提货）", new RefreshCallback() {
                            @Override
                            public void onRefresh() {
                                checkPresenter.checkOrder(orderNo);
                            }
                        });
                    }
                } else {
                    // In refund mode this button rejects the request. The reason typed into the
                    // input dialog is sent with 0 to checkRefund.
                    InputDialog inputDialog = new InputDialog(this);
                    inputDialog.display(toolbar, "确认要拒绝该退款申请吗？", new KeywordCallback() {
                        @Override
                        public void onKeyword(String keyword) {
                            refundPresenter.checkRefund(orderNo, 0, keyword);
                        }
                    });
                }
                break;
            case R.id.order_id_printer:
                // Asks the presenter to print this order.
                refundPresenter.printOrder(orderNo);
                break;
            case R.id.order_make_phone:
                // Shows the buyer's number and dials only after the clerk confirms.
                loadingDialog.display(recycler, getString(R.string.call_phone) + " " + buyerPhone, new RefreshCallback() {
                    @Override
                    public void onRefresh() {
                        // Dials only when the call permission check passes; otherwise nothing is
                        // dialled here, and onPermissionsDenied shows a toast when permission is
                        // refused.
                        if (PermissionUtils.checkCallPermission(ToStoreOrderDetailsActivity.this)) {
                            PhoneUtils.callPhone(ToStoreOrderDetailsActivity.this, buyerPhone);
                        }
                    }
                });

                break;
        }
    }

    @Override
    public void showSuccess() {
        // Write-off succeeded, so the screen reloads to show the new status and buttons.
        ToastUtils.show("核销成功");
        initView();
    }

    @Override
    protected String getTitleText() {
        // Reads the extra directly instead of the type field, so it does not depend on initData
        // having run. Any value other than 1, including the missing-extra default of 0, gets the
        // refund title.
        return getIntent().getIntExtra("type", 0) == 1 ? "订单详情" : "退款详情";
    }

    @Override
    protected void initView() {
        // The detail callbacks append to itemList, so the old rows are cleared first; without this
        // a reload would show every row twice.
        if (itemList.size() != 0) {
            itemList.clear();
            orderAdapter.notifyDataSetChanged();
        }
        // Loads by type, and the answer fills the screen through onStoreOrderDetails or
        // onStoreRefundDetails.
        refundPresenter.loadOrderOrRefundDetails(type, getIntent().getStringExtra("orderNo"));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run before initView, which uses itemList, orderAdapter and refundPresenter created
        // here.
        type = getIntent().getIntExtra("type", 0);
        orderNo= getIntent().getStringExtra("orderNo");
        itemList = new ArrayList<>();
        refundImages = new ArrayList<>();
        // The lists must exist before the adapters are built over them.
        handleBackExit();
        refundPresenter = new ClerkPresenterImpl(this, this, this, this, loadingHelper);
        checkPresenter = new OrderPresenterImpl(this, this, loadingHelper);
        // The layout is built for orders; refund mode renames labels, shows the refund number,
        // status, handling time and reason rows, hides the discount rows, message and printer, and
        // turns the two bottom buttons into agree and reject.
        if (type == 2) {
            _tvOrderStatus.setText("退款状态");
            lRefundNo.setVisibility(View.VISIBLE);
            _tvOrderNo.setText("原订单号:");
            lOrderStatus.setVisibility(View.VISIBLE);
            lBuyerMsg.setVisibility(View.GONE);
            _tvOrderGoodsInfo.setText("退款商品:");
            lActionOffer.setVisibility(View.GONE);
            lCoupunOffer.setVisibility(View.GONE);
            lGoodOffer.setVisibility(View.GONE);
            _tvRealPrice.setText("实退金额:");
            _tvApplyCheckTime.setText("申请时间:");
            lDealWithTime.setVisibility(View.VISIBLE);
            lRefundReason.setVisibility(View.VISIBLE);
            tvLeftBtn.setText("同意退款");
            tvRightBtn.setText("拒绝退款");
            lVoucherOffer.setVisibility(View.GONE);
            tvPrinter.setVisibility(View.INVISIBLE);
        }
        // Confirmation dialog used by onViewClicked for agree, write-off and phone calls; its
        // callback runs only when the clerk confirms.
        loadingDialog = new ConfirmDialog2(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.atcitvity_to_tostore_order_details;
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtils.show("未获得拨打电话权限，无法拨号");
    }

    @Override
    public void showError(Throwable e) {
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onRefundableGood(CanRefundGoodBean bean) {
        // The goods popup is created once and reused; it hands back the chosen reason and refund
        // entries.
        if (refundGoodsDialog == null) {
            refundGoodsDialog = new RefundGoodsPopup(this);
        }
        refundGoodsDialog.show(toolbar, bean, new RefundCallback() {
            @Override
            public void onRefundLoaded(String reason, List<RefundEntity> refunds) {
                showRefundConfirm(reason, refunds);
            }
        });
    }

    public void showRefundConfirm(String reason, List<RefundEntity> refunds) {
        // Opens the confirmation 100 ms later, off the popup's own callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delay can outlast the activity, so nothing is shown once it is finishing.
                if ( !isFinishing()) {
                    //是否有商品退款中，有不能退款
                    boolean isRefund = false;
                    // Any single entry already in refund blocks the whole request. A null or empty
                    // list blocks nothing and goes on to the confirm step.
                    if (refunds != null && refunds.size() > 0) {
                        for (RefundEntity refundEntity : refunds) {
                            if (refundEntity.isInRefund()) {
                                isRefund = true;
                            }
                        }
                    }
                    if (isRefund) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(ToStoreOrderDetailsActivity.this);
                        confirmDialog.setProgressVisible(true);
                        confirmDialog.setBackgroundAlpha(0.4f);
                        // This branch has no callback, so it only informs the clerk and sends no
                        // request.
                        confirmDialog.showConfirm(toolbar, "商家主动退款", "有商品正在退款中，请先处理完退款订单再申请", null);
                    } else {
                        ConfirmDialog confirmDialog = new ConfirmDialog(ToStoreOrderDetailsActivity.this);
                        LogUtils.d("dev  -->", new Gson().toJson(refunds));
                        confirmDialog.showConfirm(toolbar, "商家主动退款", "确定主动退款给用户吗？", new DoneCallback() {
                            @Override
                            public void onDone() {
                                // Sends the entries as JSON together with the chosen reason;
                                // success comes back through onRefundDone.
                                refundPresenter.applyRefund(orderNo, false, reason, GsonUtil.toJson(refunds));
                            }
                        });
                    }
                }
            }
        }, 100);
    }

    @Override
    public void onStoreOrderDetails(ToStoreOrderDetailsBean bean) {

        bean.getOrderTypeNew();
        // Stored for the button visibility set below.
        showVerifyBtn = bean.getShowVerifyBtn();
        showRefundBtn = bean.getShowRefundBtn();
        tvOrderStatus.setText(bean.getStatusName());
        tvOrderNo.setText(bean.getOrderNo());
        tvTakeName.setText(bean.getReciverName());
        buyerPhone = bean.getReciverPhone();
        tvPhone.setText("(" + bean.getReciverPhone() + ")");
        tvTakeTime.setText(bean.getDeliveryEndTime());
        tvBuyerMsg.setText(bean.getBuyerRemark());
        double price = 0;
        int num = 0;
        // Each goods line adds price times count to the total and its count to num. For example,
        // 12.5 × 2 plus a free item at 0 × 1 gives num 3 and price 25.
        for (int i = 0; i < bean.getDetails().size(); i++) {
            price += bean.getDetails().get(i).getPlatformPrice() * bean.getDetails().get(i).getProductSaleCount();
            num += bean.getDetails().get(i).getProductSaleCount();
            ToStoreGroupBuyQ.PageBean.ContentBean contentBean = new ToStoreGroupBuyQ.PageBean.ContentBean();
            contentBean.setImg(bean.getDetails().get(i).getProductImage());
            contentBean.setProductName(bean.getDetails().get(i).getProductName());
            contentBean.setPrice((float) bean.getDetails().get(i).getPlatformPrice());
            contentBean.setSaleNum(bean.getDetails().get(i).getProductSaleCount());
            contentBean.setRefundStatus(bean.getDetails().get(i).getRefundStatus());
            contentBean.setRefundStatusName(bean.getDetails().get(i).getRefundStatusName());
            // Only goods rows get the refund detail list, which is what expanding a row in
            // handleBackExit inserts.
            contentBean.setOrderRefundDetailList(bean.getDetails().get(i).getOrderRefundDetailList());
            ToStoreOrderDetailsItemBean itemBean = new ToStoreOrderDetailsItemBean(1, contentBean);
            itemList.add(itemBean);
            // Free items become kind-2 rows right after their goods row.
            if (bean.getDetails().get(i).getPresentList() != null && bean.getDetails().get(i).getPresentList().size() != 0) {
                for (int j = 0; j < bean.getDetails().get(i).getPresentList().size(); j++) {
                    ToStoreGroupBuyQ.PageBean.ContentBean cB = new ToStoreGroupBuyQ.PageBean.ContentBean();
                    cB.setImg(bean.getDetails().get(i).getPresentList().get(j).getProductImage());
                    cB.setProductName(bean.getDetails().get(i).getPresentList().get(j).getProductName());
                    cB.setPrice((float) bean.getDetails().get(i).getPresentList().get(j).getPlatformPrice());
                    cB.setSaleNum(bean.getDetails().get(i).getPresentList().get(j).getProductSaleCount());
                    cB.setRefundStatus(bean.getDetails().get(i).getPresentList().get(j).getRefundStatus());
                    cB.setRefundStatusName(bean.getDetails().get(i).getPresentList().get(j).getRefundStatusName());
                    ToStoreOrderDetailsItemBean ib = new ToStoreOrderDetailsItemBean(2, cB);
                    itemList.add(ib);

                    // Free items count toward both the item total and the price total.
                    price += bean.getDetails().get(i).getPresentList().get(j).getPlatformPrice() * bean.getDetails().get(i).getPresentList().get(j).getProductSaleCount();
                    num += bean.getDetails().get(i).getPresentList().get(j).getProductSaleCount();
                }
            }
        }
        // Rows were only appended, and one refresh covers the whole batch.
        orderAdapter.notifyDataSetChanged();

        // For num 3 and price 25 this gives "共3件,商品合计￥25".
        String text = "共" + num + "件" + ",商品合计￥" + priceFormat.format(price);
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(text);
        // Colours the count: from index 1 up to its length plus 1, so for num 3 it covers [1,2).
        spannableBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.weight)),
                1, String.valueOf(num).length() + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        );
        // Colours the amount after the ￥ sign: the count's length plus the seven fixed characters
        // from "件" to "￥" plus 1 gives the start, so for num 3 it starts at index 9. Changing the
        // literal text moves these offsets.
        spannableBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.weight)),
                (String.valueOf(num).length() + 8), text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        );
        tvNumGoodCount.setText(spannableBuilder);
        tvGoodOffer.setText("￥ " + bean.getProductDiscount());
        tvCouponOffer.setText("￥ " + bean.getCouponDiscount());
        tvActionOffer.setText("￥ " + bean.getActivityDiscount());
        tvVoucherOffer.setText("￥ " + bean.getThirdPayDiscount());
        tvRealPrice.setText("￥" + String.valueOf(bean.getPayment()));
        tvPayType.setText(bean.getPayTypeName());
        tvOrderTime.setText(bean.getOrderTime());
        tvApplyCheckTime.setText(bean.getSuccessTime());

        // INVISIBLE keeps the remaining buttons in place, and the whole bar is removed only when
        // all three are invisible.
        tvLeftBtn.setVisibility(showRefundBtn ? View.VISIBLE : View.INVISIBLE);
        tvRightBtn.setVisibility(showVerifyBtn ? View.VISIBLE : View.INVISIBLE);
        tvPrinter.setVisibility(bean.isShowPrintBtn() ? View.VISIBLE : View.INVISIBLE);
        if (tvLeftBtn.getVisibility()== View.INVISIBLE&&tvRightBtn.getVisibility()==View.INVISIBLE&&tvPrinter.getVisibility()==View.INVISIBLE){
            lBottom.setVisibility(View.GONE);
        }
        // The right button's label depends on whether the pickup deadline in getDeliveryEndTime
        // has passed, and onViewClicked later branches on that label.
        boolean isExpired = DateUtils.isExpired(DateUtils.parseDate(bean.getDeliveryEndTime()));
        if (!isExpired) {

            // Before the deadline the button offers a customer-service write-off, or shows the
            // applied style when getIsApplyWriteOff() is non-zero.
            if (bean.getIsApplyWriteOff() == 0) {
                tvRightBtn.setText("申请客服核销");
                tvRightBtn.setBackgroundResource(R.drawable.bg_solid_white_blue);
                tvRightBtn.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                tvRightBtn.setText("已申请客服核销");
                tvRightBtn.setBackgroundResource(R.drawable.bg_input_light);
                tvRightBtn.setTextColor(getResources().getColor(R.color.blue_45aaf2));
            }

        } else {
            // After the deadline the label is set to a direct write-off, and background and colour
            // keep whatever they had before.
            tvRightBtn.setText("核销");
        }

    }

    @Override
    public void onStoreRefundDetails(ToStoreRefundDetailsBean bean) {
        // Controls both review buttons below together with the refund status.
        showCheckBtn = bean.getShowCheckBtn();
        tvOrderStatus.setText(bean.getRefundOrder().getRefundStatusName());
        tvOrderNo.setText(bean.getRefundOrder().getOrderNo());
        tvRefundNo.setText(bean.getRefundOrder().getRefundId());
        tvTakeName.setText(bean.getOrder().getReceiverName());
        tvOrderStatus_.setText(bean.getOrder().getStatusName());
        buyerPhone = bean.getOrder().getReceiverPhone();
        tvPhone.setText("(" + bean.getOrder().getReceiverPhone() + ")");
        tvTakeTime.setText(bean.getOrder().getDeliveryEndTime());
        tvDealWithTime.setText(bean.getRefundOrder().getDealTime());
        tvRealPrice.setText("￥" + String.valueOf(bean.getRefundOrder().getRefundFee()));
        tvPayType.setText(bean.getOrder().getPayTypeName());
        // Each refunded goods line becomes a kind-1 row with picture, title, price and count; no
        // refund detail list is attached here.
        for (int i = 0; i < bean.getRefundOrder().getDetails().size(); i++) {
            ToStoreGroupBuyQ.PageBean.ContentBean contentBean = new ToStoreGroupBuyQ.PageBean.ContentBean();
            contentBean.setImg(bean.getRefundOrder().getDetails().get(i).getPicPath());
            contentBean.setProductName(bean.getRefundOrder().getDetails().get(i).getTitle());
            contentBean.setPrice((float) bean.getRefundOrder().getDetails().get(i).getPlatformPrice());
            contentBean.setSaleNum(bean.getRefundOrder().getDetails().get(i).getNum());
            ToStoreOrderDetailsItemBean itemBean = new ToStoreOrderDetailsItemBean(1, contentBean);
            itemList.add(itemBean);
        }
        orderAdapter.notifyDataSetChanged();
        int num = bean.getRefundOrder().getNum();
        // Unlike order mode, the total is the refund order's getTotalFee as it comes, not passed
        // through priceFormat. The span offsets below follow the same rule as in
        // onStoreOrderDetails.
        String text = "共" + bean.getRefundOrder().getNum() + "件" + ",商品合计￥" + bean.getRefundOrder().getTotalFee();
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(text);
        spannableBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.weight)),
                1, String.valueOf(num).length() + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        );
        spannableBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.weight)),
                (String.valueOf(num).length() + 8), text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        );
        tvNumGoodCount.setText(spannableBuilder);
        // A count of 0 hides the summary line entirely.
        if (bean.getRefundOrder().getNum() == 0) {
            tvNumGoodCount.setVisibility(View.GONE);
        }

        tvOrderTime.setText(bean.getOrder().getPlaceOrderTime());
        tvApplyCheckTime.setText(bean.getRefundOrder().getApplyTime());
        tvRefundReason.setText(bean.getRefundOrder().getReasonMsg());
        tvRefundMsg.setText(bean.getRefundOrder().getDescs());
        // The agree and reject buttons show only when showCheckBtn is set and the refund status
        // code is 3.
        tvLeftBtn.setVisibility(showCheckBtn && bean.getRefundOrder().getRefundStatus() == 3 ? View.VISIBLE : View.INVISIBLE);
        tvRightBtn.setVisibility(showCheckBtn && bean.getRefundOrder().getRefundStatus() == 3 ? View.VISIBLE : View.INVISIBLE);
        if (tvLeftBtn.getVisibility() == View.INVISIBLE && tvRightBtn.getVisibility() == View.INVISIBLE && tvPrinter.getVisibility() == View.INVISIBLE) {
            lBottom.setVisibility(View.GONE);
        }

        // comma-separated voucher images, at most three are shown
        String str = bean.getRefundOrder().getImagesVoucher();
        // Cleared first so a reload does not add the images again.
        refundImages.clear();
        // "a,b,c,d" yields a, b, c and stops at three; "a,b," yields a and b, after which the
        // leftover empty string ends the loop; null or "" yields nothing.
        while (!TextUtils.isEmpty(str)) {
            int index = str.indexOf(",");
            if (index == -1) {
                refundImages.add(str);
                break;
            }
            String temp = str.substring(0, index);
            refundImages.add(temp);
            str = str.substring(index + 1, str.length());
            if (refundImages.size() == 3) {
                break;
            }
        }
        // One refresh after parsing shows the new image set.
        imageAdapter.notifyDataSetChanged();

    }

    @Override
    public void onOrder(OrderBean bean) {

    }


}
