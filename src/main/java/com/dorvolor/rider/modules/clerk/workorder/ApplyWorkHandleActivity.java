/*
 * Lets a clerk ask customer service to act on one order, given by the intent extras orderNo and
 * isJishida. The tiles offered depend on isJishida; tapping one maps its label to a numeric handle
 * type and asks the presenter to search for that handling. The presenter answers through
 * onHandleResult with that type and a response, which opens the WorkOrderDialog for types 1 to 5
 * or a confirm dialog for type 6 that applies a full refund directly. onAction shows a success
 * toast when the presenter reports a finished action.
 */
package com.dorvolor.rider.modules.clerk.workorder;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.ClerkMainAdapter;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.callback.ActionCallback;
import com.dorvolor.rider.callback.RefreshCallback;
import com.dorvolor.rider.data.ClerkMainBean;
import com.dorvolor.rider.modules.clerk.workorder.presenter.WorkOrderPresenter;
import com.dorvolor.rider.modules.clerk.workorder.presenter.WorkOrderPresenterImpl;
import com.dorvolor.rider.modules.clerk.workorder.view.HandleResultCallback;
import com.dorvolor.rider.net.SimpleResponse;
import com.dorvolor.rider.utils.ToastUtils;
import com.dorvolor.rider.view.ConfirmDialog2;
import com.dorvolor.rider.view.WorkOrderDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity serves as all three callbacks the presenter needs: handle results, refreshes and
 * completed actions.
 */
public class ApplyWorkHandleActivity extends BaseActivity implements HandleResultCallback, com.dorvolor.rider.modules.clerk.workorder.view.RefreshCallback, ActionCallback {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private ClerkMainAdapter handleAdapter;
    private List<ClerkMainBean> handleItems;
    private WorkOrderPresenter workOrderPresenter;
    private WorkOrderDialog confirmPopup;
    /**
     * Stays null if the intent has no orderNo extra; it is passed as is to the dialog and
     * presenter.
     */
    private String orderNo;
    private ConfirmDialog2 popupDialog;
    /**
     * 0 selects the non-instant tile set; any other value, including the default 1, selects the
     * instant set.
     */
    private int jishida;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_work_order;
    }

    @Override
    protected String getTitleText() {
        return "申请客服处理";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The same activity is passed for each callback slot of the presenter.
        workOrderPresenter = new WorkOrderPresenterImpl(this, loadingHelper, this, this);
        handleItems = new ArrayList<>();
        orderNo = getIntent().getStringExtra("orderNo");
        // Built after orderNo is read, since the dialog keeps that order number.
        confirmPopup = new WorkOrderDialog(this, loadingHelper, orderNo);
        jishida = getIntent().getIntExtra("isJishida", 1);
        // Runs last because the tile set depends on jishida.
        handleBackExit();
    }

    @Override
    protected void initView() {
    }

    /**
     * Non-instant orders get 2 tiles (cancel, full refund) and instant orders get 6, laid out 2
     * per row, so 1 or 3 rows.
     */
    private void handleBackExit() {
        handleItems = new ArrayList<>();
        if (jishida==0) {//非即时单
            handleItems.add(new ClerkMainBean(getString(R.string.cancel_order), R.mipmap.quxiaodingdan));
            handleItems.add(new ClerkMainBean(getString(R.string.refund_all), R.mipmap.tuikuan));
        }else {//即时单
            handleItems.add(new ClerkMainBean(getString(R.string.hurry), R.mipmap.cuidan));
            handleItems.add(new ClerkMainBean(getString(R.string.contact_failed), R.mipmap.lianxibushang));
            handleItems.add(new ClerkMainBean(getString(R.string.cancel_order), R.mipmap.quxiaodingdan));
            handleItems.add(new ClerkMainBean(getString(R.string.refund_all), R.mipmap.tuikuan));
            handleItems.add(new ClerkMainBean(getString(R.string.refund_part), R.mipmap.tuidan));
            handleItems.add(new ClerkMainBean(getString(R.string.change_shipping), R.mipmap.xiugaipeisong));
        }

        handleAdapter = new ClerkMainAdapter(handleItems);
        recycler.setLayoutManager(new GridLayoutManager(this, 2));
        recycler.setAdapter(handleAdapter);
        handleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Maps the tapped tile's label, compared with the same string resources used to
                // build it, to a handle type; cancel and full refund both give 6, refund_part
                // gives 5, and a label matching none leaves 0.
                int type = 0;
                if (TextUtils.equals(handleItems.get(position).getName(), getString(R.string.hurry))) {
                    type = 4;
                } else if (TextUtils.equals(handleItems.get(position).getName(), getString(R.string.contact_failed))) {
                    type = 1;
                } else if (TextUtils.equals(handleItems.get(position).getName(), getString(R.string.cancel_order))) {
                    type = 6;
                } else if (TextUtils.equals(handleItems.get(position).getName(), getString(R.string.refund_all))) {
                    type = 6;
                } else if (TextUtils.equals(handleItems.get(position).getName(), getString(R.string.refund_part))) {
                    type = 5;
                } else if (TextUtils.equals(handleItems.get(position).getName(), getString(R.string.change_shipping))) {
                    type = 2;
                }
                // The result comes back asynchronously through onHandleResult.
                workOrderPresenter.searchHandling(type, orderNo);
            }
        });
    }

    @Override
    public void onHandleResult(Integer handle, SimpleResponse response) {
        // A null data field becomes an empty message, which selects the hint text below.
        String msg = response.data != null ? response.data.toString() : "";
        // The switch unboxes handle, so it must not be null.
        switch (handle) {
            case 1:
                // With no message the dialog gets a sample hint and mode 1; with a message it
                // shows it and mode 2. The handle type is passed on so the dialog knows which
                // request it is for.
                confirmPopup.show(toolbar, "无法联系", msg.isEmpty() ? "如：顾客电话打不通、号码是空号……" : msg, (msg.isEmpty() ? 1 : 2), 1, this);
                break;
            case 2:
                confirmPopup.show(toolbar, "修改配送方式", msg.isEmpty() ? "如：改成美团配送" : msg, (msg.isEmpty() ? 1 : 2), 2, this);
                break;
            case 3:
                confirmPopup.show(toolbar, "骑手取错/少货", msg.isEmpty() ? "如：美团骑手拿错了货" : msg, (msg.isEmpty() ? 1 : 2), 3, this);
                break;
            case 4:
                confirmPopup.show(toolbar, "催单", msg.isEmpty() ? "如：顾客要求现在就送" : msg, (msg.isEmpty() ? 1 : 2), 4, this);
                break;
            case 5:
                confirmPopup.show(toolbar, "申请部分退款", msg.isEmpty() ? "如：土豆缺货，退差价2元" : msg, (msg.isEmpty() ? 1 : 2), 5, this);
                break;
            case 6:
                // Created on the first full-refund request and reused afterwards.
                if (null == popupDialog) {
                    popupDialog = new ConfirmDialog2(this);
                }
                popupDialog.display(toolbar, "申请整单退款", "确认申请该订单整单退款吗？", new RefreshCallback() {
                    @Override
                    public void onRefresh() {
                        // A full refund sends no extra content, only type 6 and the order number.
                        workOrderPresenter.applyHandle(6, orderNo, null);
                    }
                });
                break;
        }
    }

    /**
     * Called by the presenter once an application succeeds.
     */
    @Override
    public void onAction() {
        ToastUtils.show("申请成功");
    }
}
