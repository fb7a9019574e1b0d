/*
 * Shows one delivery task's detail and lets the rider call the receiver or confirm picking.
 * initData reads the order number and builds the presenter, and initView wires the views and then
 * asks the presenter for the task. The presenter answers through showTaskDetails, which fills the
 * views and the shared details list the adapter draws from, and through onTaskChanged, which sets
 * the result and closes the screen. receiverPhone stays null until the first answer, which gates
 * the call action.
 */
package com.dorvolor.rider.modules._rider.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.TaskDetailsAdapter;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.callback.RefreshCallback;
import com.dorvolor.rider.data.TaskDetailsBean;
import com.dorvolor.rider.modules._rider.task.presenter.TaskActions;
import com.dorvolor.rider.modules._rider.task.presenter.TaskPresenter;
import com.dorvolor.rider.modules._rider.task.view.TaskDetailsView;
import com.dorvolor.rider.utils.PermissionUtils;
import com.dorvolor.rider.utils.PhoneUtils;
import com.dorvolor.rider.view.ConfirmDialog2;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务详情: loads the task for the intent's "orderNo" and shows the receiver, the goods and the
 * totals. "statu" is the label of the list that opened it and becomes the title. With "pick" == 1
 * the rider can confirm picking; a finished action returns to the list's request 101 with an
 * Intent, so the list reloads.
 */
public class TaskDetailsActivity extends BaseActivity implements TaskDetailsView {

    private TextView tvOrder;
    private TextView tvState;
    private TextView tvReceiverUser;
    private TextView tvPhone;
    private TextView tvReceiverAddress;
    private TextView tvReceiverTime;
    private TextView tvBuyerMsg;
    private TextView tvTotalCount;
    private TextView tvTotalPrice;
    private TextView tvSubmit;
    private RecyclerView recycler;

    private String orderNo;
    private String receiverPhone;
    /**
     * The one list the adapter holds; it is refilled in place and never replaced, so the adapter
     * keeps seeing its rows.
     */
    private List<TaskDetailsBean.DetailsBean> details;
    private TaskDetailsAdapter adapter;
    private TaskActions presenter;
    private ConfirmDialog2 confirmDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_details;
    }

    @Override
    protected String getTitleText() {
        // getStringExtra gives null when the opener sent no "statu".
        return getIntent().getStringExtra("statu");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        orderNo = getIntent().getStringExtra("orderNo");
        details = new ArrayList<>();
        confirmDialog = new ConfirmDialog2(this);
        // Presenter answers arrive at showTaskDetails and onTaskChanged below.
        presenter = new TaskPresenter(this, this, loadingHelper);
    }

    @Override
    protected void initView() {
        tvOrder = findViewById(R.id.tv_order);
        tvState = findViewById(R.id.tv_state);
        tvReceiverUser = findViewById(R.id.tv_receiver_user);
        tvPhone = findViewById(R.id.tv_phone);
        tvReceiverAddress = findViewById(R.id.tv_receiver_address);
        tvReceiverTime = findViewById(R.id.tv_receiver_time);
        tvBuyerMsg = findViewById(R.id.tv_buyer_msg);
        tvTotalCount = findViewById(R.id.tv_total_count);
        tvTotalPrice = findViewById(R.id.tv_total_price);
        tvSubmit = findViewById(R.id.tv_submit);
        recycler = findViewById(R.id.recycler);

        // Mode 1 shows each item's price.
        adapter = new TaskDetailsAdapter(details, 1);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);

        // The order number is shown at once from the extra, before any details load.
        tvOrder.setText(orderNo);
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing to call until the details have loaded.
                if (receiverPhone == null) {
                    return;
                }
                // Dialling needs the user's confirmation and then checkCallPermission; if that
                // returns false, no call is placed from this tap.
                confirmDialog.display(recycler, getString(R.string.call) + " " + receiverPhone, new RefreshCallback() {
                    @Override
                    public void onRefresh() {
                        if (PermissionUtils.checkCallPermission(TaskDetailsActivity.this)) {
                            PhoneUtils.callPhone(TaskDetailsActivity.this, receiverPhone);
                        }
                    }
                });
            }
        });
        // Only a task opened for picking offers the confirm-picking action.
        tvSubmit.setVisibility(getIntent().getIntExtra("pick", 0) == 1 ? View.VISIBLE : View.GONE);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.display(recycler, "确认完成取货吗?", new RefreshCallback() {
                    @Override
                    public void onRefresh() {
                        // On success the presenter reports through onTaskChanged, which closes
                        // this screen.
                        presenter.completePicking(orderNo);
                    }
                });
            }
        });

        // Loading starts last, once the adapter and every view exist for showTaskDetails to fill.
        presenter.getTaskDetails(orderNo);
    }

    @Override
    public void showTaskDetails(TaskDetailsBean bean) {
        tvState.setText(bean.getDeliveryStatusName());
        tvReceiverUser.setText(bean.getReceiverName());
        // Kept in the field so the phone tap handler can dial it; a null here makes taps do
        // nothing again.
        receiverPhone = bean.getReceiverPhone();
        tvPhone.setText(receiverPhone);
        tvReceiverAddress.setText(bean.getReceiverAddress());
        tvReceiverTime.setText(bean.getDeliveryEndTime());
        tvBuyerMsg.setText(bean.getRemark());
        tvTotalCount.setText(String.valueOf(bean.getNum()));
        tvTotalPrice.setText(String.valueOf(bean.getTotalFee()));
        // Clearing first replaces the rows rather than appending to them; a null details list
        // leaves the screen with no rows.
        details.clear();
        if (bean.getDetails() != null) {
            details.addAll(bean.getDetails());
        }
        // The list was changed in place, so the adapter must be told to redraw.
        adapter.notifyDataSetChanged();
    }

    /**
     * The presenter reports a finished action here with the order number.
     */
    @Override
    public void onTaskChanged(String orderNo) {
        // orderNo here is the presenter's argument, which hides the field of the same name; the
        // list that opened this screen gets it in the result Intent.
        setResult(Activity.RESULT_OK, new Intent().putExtra("orderNo", orderNo));
        ActivityStack.getInstance().finishActivity(this);
    }
}
