/*
 * Shows the details of one refund request for a to-home order and lets the user approve or reject
 * it, copy the order or refund number, and call the receiver. initData builds the dialogs, the two
 * backing lists and their recycler views. It then creates an OrderDetailPresenterImpl from the
 * "orderNo" and "isRefund" intent extras, and onResume and onStop subscribe and unsubscribe that
 * presenter. As the OrderDetailView passed to the presenter, the activity receives results through
 * callbacks: showRefundDetail refills the lists and text views, setRefreshing drives the loading
 * dialog, and onError2 shows a toast. The order-detail, refund-goods and print callbacks are empty
 * here.
 */
package com.dorvolor.rider.modules.clerk.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.ToHomeOrderAdapter;
import com.dorvolor.rider.adapter.SinglePhotoAdapter;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.ViewCallback;
import com.dorvolor.rider.callback.RefreshCallback;
import com.dorvolor.rider.callback.KeywordCallback;
import com.dorvolor.rider.data.CanRefundGoodBean;
import com.dorvolor.rider.data.OrderCenterDetailsBean;
import com.dorvolor.rider.data.OrderCenterRefundDetailsBean;
import com.dorvolor.rider.data.ToHomeOrderDetailsItemBean;
import com.dorvolor.rider.modules.clerk.order.center.OrderDetailPresenter;
import com.dorvolor.rider.modules.clerk.order.center.OrderDetailView;
import com.dorvolor.rider.modules.clerk.order.center.OrderDetailPresenterImpl;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.utils.ToastUtils;
import com.dorvolor.rider.utils.ClipboardUtils;
import com.dorvolor.rider.utils.PermissionUtils;
import com.dorvolor.rider.utils.PhoneUtils;
import com.dorvolor.rider.view.ConfirmDialog2;
import com.dorvolor.rider.view.InputDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ToHomeOrderRefundDetailsActivity extends BaseActivity implements OrderDetailView {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_refund_status)
    TextView tvRefundStatus;
    @BindView(R.id.tv_refund_no)
    TextView tvRefundNo;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_hope_time)
    TextView tvHopeTime;
    @BindView(R.id.tv_real_price)
    TextView tvRealPrice;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @BindView(R.id.tv_deal_with_time)
    TextView tvDealWithTime;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.tv_refund_msg)
    TextView tvRefundMsg;
    @BindView(R.id.recycler_pic)
    RecyclerView recyclerPic;
    @BindView(R.id.l_refund_reason)
    LinearLayout lRefundReason;
    @BindView(R.id.tv_num_good_count)
    TextView tvNumGoodCount;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_left_btn)
    TextView tvLeftBtn;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.l_bottom)
    RelativeLayout lBottom;

    /**
     * detailsAdapter and picAdapter display detailItems and imageUrls. showRefundDetail refills
     * those same list objects and then notifies the matching adapter.
     */
    private ToHomeOrderAdapter detailsAdapter;
    private List<ToHomeOrderDetailsItemBean> detailItems;
    private LoadingDialog loadingDialog;
    /**
     * Created in initData and possibly replaced through onSuccess. The click handlers and
     * lifecycle methods read it, so they assume initData has already run.
     */
    private OrderDetailPresenter presenter;
    private List<String> imageUrls;
    private SinglePhotoAdapter picAdapter;
    private ConfirmDialog2 confirmPopup;
    /**
     * Holds the number chosen on the last phone tap, so the confirm callback, which runs later,
     * dials that value.
     */
    private String phone;

    /**
     * Sets up both recycler views once, before any data arrives. The item list becomes a vertical
     * list inside the page, and the voucher images become a three-column grid whose taps open
     * LookPicActivity with the tapped image's address as the "img" extra.
     */
    private void handleBackExit() {

        detailsAdapter = new ToHomeOrderAdapter(detailItems);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        recycler.setLayoutManager(manager);
        recycler.setHasFixedSize(true);
        // With nested scrolling off, the item list does not scroll on its own and moves with the
        // enclosing page instead.
        recycler.setNestedScrollingEnabled(false);
        recycler.setAdapter(detailsAdapter);


        picAdapter = new SinglePhotoAdapter(imageUrls);
        // Three columns match the cap of three voucher images applied in showRefundDetail, so the
        // images fit one row.
        GridLayoutManager manager2 = new GridLayoutManager(this, 3);
        recyclerPic.setLayoutManager(manager2);
        recyclerPic.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActivityStack.getInstance().startActivity(new Intent(ToHomeOrderRefundDetailsActivity.this, LookPicActivity.class)
                        .putExtra("img", imageUrls.get(position)));
            }
        });

    }

    /**
     * The presenter subscribes each time the screen becomes visible and unsubscribes in onStop, so
     * each return to the screen starts a fresh subscription.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.subscribe();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.unsubscribe();
    }


    @OnClick({R.id.tv_phone, R.id.tv_refund_id_copy, R.id.tv_copy, R.id.tv_left_btn, R.id.tv_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left_btn:
                // Approving asks for confirmation first and then calls auditRefund with 1 and no
                // reason text.
                confirmPopup.display(toolbar, "确认要同意该退款申请吗？", new RefreshCallback() {
                    @Override
                    public void onRefresh() {
                        presenter.auditRefund(-1, 1, null);
                    }
                });
                break;
            case R.id.tv_right_btn:
                // Rejecting uses an input dialog, so the text the user types is sent to
                // auditRefund together with 0.
                new InputDialog(this).display(toolbar, "确认要拒绝该退款申请吗？", new KeywordCallback() {
                    @Override
                    public void onKeyword(String keyword) {
                        presenter.auditRefund(-1, 0, keyword);
                    }
                });
                break;
            case R.id.tv_copy:
                // Both copy actions take their value from the presenter rather than from the text
                // views.
                ClipboardUtils.copy(presenter.getOrderNo());
                break;
            case R.id.tv_refund_id_copy:
                ClipboardUtils.copy(presenter.getRefundId());
                break;
            case R.id.tv_phone:
                String receiverPhone = presenter.getReceiverPhone();
                // With no receiver phone the tap does nothing and no dialog appears.
                if (TextUtils.isEmpty(receiverPhone)) {
                    return;
                }
                // At most the first 11 characters are dialled. The dialog still shows the whole
                // string, including anything after them.
                phone = receiverPhone.substring(0, Math.min(11, receiverPhone.length()));
                confirmPopup.display(recycler, getString(R.string.str_call_phone) + " " + receiverPhone,
                        new RefreshCallback() {
                            @Override
                            public void onRefresh() {
                                if (PermissionUtils.checkCallPermission(ToHomeOrderRefundDetailsActivity.this)) {
                                    PhoneUtils.call(ToHomeOrderRefundDetailsActivity.this, phone);
                                }
                            }
                        });
                break;
            default:
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        // The toast always speaks of the call permission, whatever perms holds.
        ToastUtils.show("未获得拨打电话权限，无法拨号");
    }

    @Override
    public void onPrinted() {

    }

    /**
     * The order matters here. The lists exist before handleBackExit hands them to the adapters,
     * and the presenter is built last, after the views it will update are ready.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        confirmPopup = new ConfirmDialog2(this);
        detailItems = new ArrayList<>();
        imageUrls = new ArrayList<>();
        // The dialog is kept so that setRefreshing can show and hide the same instance.
        loadingDialog = LoadingDialog.getInstance(this, "加载中...");
        handleBackExit();
        // isRefund defaults to 0 when the intent lacks it; a missing orderNo gives null.
        presenter = new OrderDetailPresenterImpl(this, getIntent().getStringExtra("orderNo"), getIntent().getIntExtra("isRefund", 0));
    }

    /**
     * Replaces the presenter created in initData with the callback object passed in, which must be
     * an OrderDetailPresenter or the cast fails.
     */
    @Override
    public void onSuccess(ViewCallback presenter) {
        this.presenter = (OrderDetailPresenter) presenter;
    }

    @Override
    public void setRefreshing(boolean active) {
        // Covers calls that arrive before initData has created the dialog.
        if (loadingDialog == null) {
            return;
        }
        if (active) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }

    }

    @Override
    public void onError2(String msg) {
        ToastUtils.show(msg);

    }


    @Override
    public void showOrderDetail(OrderCenterDetailsBean bean) {

    }

    /**
     * Fills every refund field from the bean. With no refund order, the screen stays as it was.
     */
    @Override
    public void showRefundDetail(OrderCenterRefundDetailsBean bean) {
        OrderCenterRefundDetailsBean.RefundOrderBean refundOrder = bean.getRefundOrder();
        if (refundOrder == null) {
            return;
        }
        if (refundOrder != null) {
            // Old rows are cleared first, so a repeated callback replaces the list instead of
            // appending to it. Each detail is wrapped with the constant 1.
            detailItems.clear();
            int size = refundOrder.getDetails().size();
            for (int i = 0; i < size; i++) {
                detailItems.add(new ToHomeOrderDetailsItemBean(1, refundOrder.getDetails().get(i)));
            }
            detailsAdapter.notifyDataSetChanged();
        }
        tvRefundStatus.setText(refundOrder.getRefundStatusName());
        tvRefundNo.setText(refundOrder.getRefundId());
        tvOrderNo.setText(refundOrder.getOrderNo());
        // The order part supplies status, receiver, times and pay type, while refundOrder supplies
        // the refund figures.
        OrderCenterRefundDetailsBean.OrderBean order = bean.getOrder();

        tvOrderStatus.setText(order.getStatusName());
        tvReceiverName.setText(order.getReceiverName());

        String phone = order.getReceiverPhone();
        // Underscores and commas in the phone are replaced by the same separator character for
        // display, e.g. "13800000000_123" becomes "13800000000转123". The number dialled is read
        // from the presenter, not from this text.
        if (phone != null && (phone.contains("_") || phone.contains(","))) {
            phone = phone.replaceAll("_|,", "转");
        }
        tvPhone.setText(phone);
        tvHopeTime.setText(order.getDeliveryEndTime());
        // Shows the refund fee as returned, without priceFormat, unlike the total below.
        tvRealPrice.setText("￥" + (refundOrder.getRefundFee()));
        tvPayType.setText(order.getPayTypeName());
        tvOrderTime.setText(order.getPlaceOrderTime());
        tvApplyTime.setText(refundOrder.getApplyTime());
        tvDealWithTime.setText(refundOrder.getDealTime());
        tvRefundReason.setText(refundOrder.getReasonMsg());
        tvRefundMsg.setText(refundOrder.getDescs());


        // "件,商品合计￥" is seven characters, and the span offsets below rely on that. For num 12 and
        // total 35.5 the text is "共12件,商品合计￥35.5", 14 characters long.
        String string = "共" + refundOrder.getNum() + "件,商品合计￥" + priceFormat.format(refundOrder.getTotalFee());
        SpannableStringBuilder s = new SpannableStringBuilder(string);
        // The first red span covers the count digits, from index 1 up to 1 plus their length. For
        // num 12 that is indices 1 to 3, i.e. "12".
        s.setSpan(new ForegroundColorSpan(getResources()
                        .getColor(R.color.order_strong_red)),
                1, String.valueOf(refundOrder.getNum()).length() + 1,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The second red span starts after "共", the count and the seven fixed characters, so it
        // covers only the formatted total. For num 12 it starts at index 10 and runs to the end,
        // colouring "35.5". Changing the fixed text would shift both colours.
        s.setSpan(new ForegroundColorSpan(getResources()
                        .getColor(R.color.order_strong_red)),
                (1 + 7 + String.valueOf(refundOrder.getNum()).length()), string.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvNumGoodCount.setText(s);

        // Audit buttons show only for refund status 3 when the server allows checking
        if (refundOrder.getRefundStatus() == 3 && bean.getShowCheckBtn()) {
            lBottom.setVisibility(View.VISIBLE);
        } else {
            lBottom.setVisibility(View.GONE);
        }

        // Splits the comma-separated voucher string into at most three image addresses. "a,b,c,d"
        // gives a, b and c; "a,b" gives a and b; a trailing comma adds nothing more; an empty or
        // null string gives none.
        String imagesVoucher = refundOrder.getImagesVoucher();
        imageUrls.clear();
        while (!TextUtils.isEmpty(imagesVoucher)) {
            int i = imagesVoucher.indexOf(",");
            if (i == -1) {
                imageUrls.add(imagesVoucher);
                break;
            } else {
                imageUrls.add(imagesVoucher.substring(0, i));
                imagesVoucher = imagesVoucher.substring(i + 1, imagesVoucher.length());
                // The cap is checked only after a comma split. The last piece without a comma is
                // added in the other branch, which also ends the loop, so the list still never
                // exceeds three.
                if (imageUrls.size() == 3) {
                    break;
                }
            }
        }
        picAdapter.notifyDataSetChanged();

    }

    @Override
    public void showRefundGoods(CanRefundGoodBean bean) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_detail_to_home;
    }

    @Override
    protected String getTitleText() {
        return "退款详情";
    }

    @Override
    protected void initView() {

    }

    /**
     * "#.###" prints at most three decimals and no trailing zeros, e.g. 35.50 as "35.5" and 20.0
     * as "20". As an instance field it is set up before initData, so it is ready when
     * showRefundDetail runs.
     */
    DecimalFormat priceFormat = new DecimalFormat("#.###");
}
