/*
 * Lets the user choose goods to refund, either by item count or by amount, and hands the choice to
 * a RefundCallback. show loads items into goodsList, the list given to the adapter. It preselects
 * every item not already in refund at its full count and opens the sheet at the bottom. Item
 * checkbox, minus and plus taps, tab switches, select-all and value changes from the adapter all
 * end in updateSummary. That method recomputes the count and total shown in two text views.
 * Tapping the amount text builds RefundEntity records from the selected items and passes them with
 * the mode string "NUMBER" or "AMOUNT".
 */
package com.dorvolor.rider.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.CanRefundGoodAdapter;
import com.dorvolor.rider.base.BasePopupWindow;
import com.dorvolor.rider.callback.RefundCallback;
import com.dorvolor.rider.callback.ValueChangeCallback;
import com.dorvolor.rider.data.CanRefundGoodBean;
import com.dorvolor.rider.data.RefundEntity;
import com.dorvolor.rider.data.TabEntity;
import com.dorvolor.rider.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 退货商品选择弹窗
 */

public class RefundGoodsPopup extends BasePopupWindow implements View.OnClickListener, ValueChangeCallback {
    private RefundCallback callback;
    /**
     * Passed to the adapter's constructor and only ever changed in place (clear, addAll, bean
     * setters) before a notify call, so adapter and popup see the same items.
     */
    private List<CanRefundGoodBean.ListBean> goodsList;
    private CommonTabLayout tabLayout;
    /**
     * submitButtonPlaceholder holds the formatted total; the submit handler reads this text back
     * to detect a zero amount.
     */
    private TextView amountText, countText, submitButtonPlaceholder;
    private RecyclerView recyclerView;
    private CanRefundGoodAdapter goodsAdapter;
    private LinearLayout selectAllLayout, tabFilterLayout;
    private ImageView closeButton, selectAllIcon;

    /**
     * Both totals are reset and rebuilt from goodsList on each updateSummary, never adjusted
     * incrementally.
     */
    private int selectedCount;
    private double totalPrice;
    /**
     * Two fixed decimals, for example 12.5 shows as 12.50 and 0 as 0.00.
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");

    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    public RefundGoodsPopup(Context context) {
        super(context, 2131427642, ViewGroup.LayoutParams.MATCH_PARENT);

        //绑定事件
        tabLayout = contentView.findViewById(R.id.tab_layout);
        amountText = contentView.findViewById(R.id.tv_amount);
        recyclerView = contentView.findViewById(R.id.recycler_view);
        countText = contentView.findViewById(R.id.tv_count);
        submitButtonPlaceholder = contentView.findViewById(R.id.tv_submit_btn_placeholder);
        selectAllLayout = contentView.findViewById(R.id.ll_select_all);
        selectAllIcon = contentView.findViewById(R.id.iv_select_all);
        closeButton = contentView.findViewById(R.id.iv_close_btn);
        tabFilterLayout = contentView.findViewById(R.id.ll_refund_type_filter);

        closeButton.setOnClickListener(this);
        amountText.setOnClickListener(this);
        selectAllLayout.setOnClickListener(this);

        goodsList = new ArrayList<>();
        goodsAdapter = new CanRefundGoodAdapter(goodsList, this);
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cb_check: {
                        // Items already in refund cannot be toggled, so the select-all icon and
                        // totals ignore them.
                        if (goodsList.get(position).isInRefund()){
                            return;
                        }

                        goodsList.get(position).setSelect(!goodsList.get(position).isSelect());
                        goodsAdapter.notifyItemChanged(position);
                        updateSummary();

                        // The select-all icon is refreshed after every toggle so it matches
                        // isAllSelected.
                        if (isAllSelected()) {
                            selectAllIcon.setImageResource(2131231082);
                        } else {
                            selectAllIcon.setImageResource(2131231083);
                        }
                        break;
                    }
                    case R.id.iv_minus: {
                        // Keeps the count at least 1; at 1 a minus tap is ignored instead of
                        // reaching 0.
                        if (goodsList.get(position).getPutNum() - 1 < 1) {
                            return;
                        }
                        // Counts change only for selected items, so unselected items keep their
                        // last count.
                        if (!goodsList.get(position).isSelect()) {
                            return;
                        }
                        goodsList.get(position).setPutNum(goodsList.get(position).getPutNum() - 1);
                        goodsAdapter.notifyItemChanged(position);
                        if (goodsList.get(position).isSelect()) {
                            updateSummary();
                        }
                        break;
                    }
                    case R.id.iv_plus: {
                        // Caps the count at limitCount; with a limit of 3 and a count of 3, a plus
                        // tap is ignored.
                        if (goodsList.get(position).getPutNum() + 1 > goodsList.get(position).getLimitCount()) {
                            return;
                        }
                        if (!goodsList.get(position).isSelect()) {
                            return;
                        }
                        goodsList.get(position).setPutNum(goodsList.get(position).getPutNum() + 1);
                        goodsAdapter.notifyItemChanged(position);
                        if (goodsList.get(position).isSelect()) {
                            updateSummary();
                        }
                        break;
                    }
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(goodsAdapter);

        // Tab 0 refunds by count and tab 1 by amount. The adapter mode is position plus one, so
        // mode 1 means count and mode 2 means amount.
        tabEntities.add(new TabEntity("按件数"));
        tabEntities.add(new TabEntity("按金额"));

        tabLayout.setTabData(tabEntities);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tabFilterLayout.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                goodsAdapter.setRefundMode(position + 1);
                // Entering the count tab clears typed amounts on items not in refund. Returning to
                // the amount tab then falls back to each item's limitRefundFee.
                if (position == 0){
                    for (CanRefundGoodBean.ListBean bean : goodsList){
                        if (!bean.isInRefund()){
                            bean.setEdPrice("");
                        }
                    }
                }

                updateSummary();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        setAnimationStyle(2131689892);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close_btn: {
                dismiss();
                break;
            }
            case R.id.ll_select_all: {
                // Select-all acts as a toggle. setAllSelected skips items in refund, which matches
                // how isAllSelected counts them.
                if (isAllSelected()) {
                    selectAllIcon.setImageResource(2131231083);
                    setAllSelected(false);
                } else {
                    selectAllIcon.setImageResource(2131231082);
                    setAllSelected(true);
                }
                updateSummary();
                break;
            }
            case R.id.tv_amount:{
                List<RefundEntity> refundList = new ArrayList<>();
                int tabPosition = tabLayout.getCurrentTab();

                for (int i=0; i<goodsList.size(); i++){
                    if (goodsList.get(i).isSelect()){

                        RefundEntity refundEntity = new RefundEntity();

                        // Count mode sends putNum. Amount mode sends the typed amount, or
                        // limitRefundFee when the field is empty.
                        if (tabPosition == 0){
                            refundEntity.setNum(goodsList.get(i).getPutNum());
                        } else {
                            refundEntity.setRefundAmount(TextUtils.isEmpty(goodsList.get(i).getEdPrice()) ? goodsList.get(i).getLimitRefundFee() : Double.valueOf(goodsList.get(i).getEdPrice()));
                        }

                        refundEntity.setOrderDetailNo(goodsList.get(i).getDetailNo());
                        refundEntity.setInRefund(goodsList.get(i).isInRefund());

                        refundList.add(refundEntity);
                    }
                }

                // In amount mode a zero total is rejected by comparing the displayed text with
                // 0.00. This check runs before the empty-selection check, so selecting nothing on
                // the amount tab shows the zero-amount message.
                if (tabLayout.getCurrentTab() == 1 && TextUtils.equals(priceFormat.format(0), submitButtonPlaceholder.getText().toString())){
                    ToastUtils.show("退款金额不能为0");
                    return;
                }

                if (refundList.size() == 0){
                    ToastUtils.show("请选择退款商品");
                    return;
                }

                if (refundList.size() != 0) {
                    // callback is set by show and called without a null check; the mode string
                    // follows the current tab.
                    callback.onRefundLoaded(tabLayout.getCurrentTab() == 0 ? "NUMBER" : "AMOUNT", refundList);
                    dismiss();
                }
                break;
            }
        }
    }


    private void setAllSelected(boolean isSelected) {
        for (CanRefundGoodBean.ListBean item : goodsList) {
            if (!item.isInRefund()){
                item.setSelect(isSelected);
            }
        }
        // A full refresh is used because any number of rows may have changed selection.
        goodsAdapter.notifyDataSetChanged();
    }

    /**
     * True only when every item not in refund is selected. An empty list counts as all
     * selected.
     */
    private boolean isAllSelected() {
        boolean allSelected = true;
        for (CanRefundGoodBean.ListBean item : goodsList) {
            if (!item.isInRefund() && !item.isSelect()) {
                allSelected = false;
            }
        }
        return allSelected;
    }

    /**
     * 更新退货商品选择情况，按件或按金额退货件数和金额总数
     */
    public void updateSummary() {
        // Only selected items that are neither fully refunded nor in refund count. In count mode,
        // each item adds min(putNum × realPaymentPrice, limitRefundFee); 3 × 4.00 = 12.00 with a
        // limit of 10.00 adds 10.00. In amount mode, each item adds its typed amount or
        // limitRefundFee, and selectedCount stays 0.
        selectedCount = 0;
        totalPrice = 0;
        for (int i = 0; i < goodsList.size(); i++) {
            if (goodsList.get(i).isFullRefunded() || goodsList.get(i).isInRefund()) {
                continue;
            }
            if (!goodsList.get(i).isSelect()) {
                continue;
            }
            if (tabLayout.getCurrentTab() == 0) {
                selectedCount += goodsList.get(i).getPutNum();
                //价格最多就是限制最高退款金额
                double temPrice = goodsList.get(i).getPutNum() * goodsList.get(i).getRealPaymentPrice();
                if (temPrice > goodsList.get(i).getLimitRefundFee()){
                    temPrice = goodsList.get(i).getLimitRefundFee();
                }
                totalPrice += temPrice;
            } else {
                if (!TextUtils.isEmpty(goodsList.get(i).getEdPrice())) {
                    totalPrice += Double.valueOf(goodsList.get(i).getEdPrice());
                } else {
                    totalPrice += Double.valueOf(goodsList.get(i).getLimitRefundFee());
                }
            }
        }

        countText.setText(String.valueOf(selectedCount));
        submitButtonPlaceholder.setText(priceFormat.format(totalPrice));
    }

    /**
     * A null bean loads nothing and opens no popup, though the list is still cleared, the tab
     * reset and the filter row shown.
     */
    public void show(View parent, CanRefundGoodBean deliveryModeBean, RefundCallback callback) {
        this.callback = callback;

        if (goodsList.size() != 0) {
            goodsList.clear();
        }

        // Every show starts on the count tab, matching the adapter mode 1 set below.
        tabLayout.setCurrentTab(0);

        if (deliveryModeBean != null){
            // The icon is set to all-selected because the loop below selects every item that is
            // not in refund.
            selectAllIcon.setImageResource(2131231082);

            deliveryModeBean.setSelectRefundFreight(true);

            List<CanRefundGoodBean.ListBean> tempList = deliveryModeBean.getList();

            for (int i=0; i<tempList.size(); i++){
                // Each item starts at its full refundable count, limitCount.
                tempList.get(i).setPutNum(tempList.get(i).getLimitCount());
                tempList.get(i).setSelect(!tempList.get(i).isInRefund());
            }
            addGoods(tempList);

            goodsAdapter.setRefundMode(1);

            showAtLocation(parent, Gravity.BOTTOM, 0, 0);

            // Runs after the items are loaded so the count and total reflect the preselection.
            updateSummary();
        }

        tabFilterLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Appends without clearing, so a caller that wants a fresh list must clear it first, as show
     * does.
     */
    public void addGoods(List<CanRefundGoodBean.ListBean> filteredGoodList) {
        goodsList.addAll(filteredGoodList);
        goodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onValueChanged(int position, String value) {
        updateSummary();
    }

}
