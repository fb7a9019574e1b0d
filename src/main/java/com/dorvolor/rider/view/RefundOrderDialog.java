/*
 * Centred popup that lists TaskRefundOrderBean rows and offers a confirm button whose behaviour is
 * fixed by the type passed to the constructor. For type 1, confirm asks the TaskPresenter to take
 * the task for the stored order number at the position set by setLocation. The presenter's result
 * then arrives in onLoadMore, which closes the popup and fires the refresh callback. For any other
 * type, confirm closes the popup and fires the callback directly. The orders list is the adapter's
 * own list, so display changes it in place and then notifies the adapter.
 */
package com.dorvolor.rider.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.TaskRefundOrderAdapter;
import com.dorvolor.rider.base.BasePopupWindow;
import com.dorvolor.rider.callback.RefreshCallback;
import com.dorvolor.rider.data.TaskRefundOrderBean;
import com.dorvolor.rider.modules._rider.task.presenter.TaskActions;
import com.dorvolor.rider.modules._rider.task.presenter.TaskPresenter;
import com.dorvolor.rider.modules._rider.task.view.TaskLoadMoreListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class RefundOrderDialog extends BasePopupWindow implements TaskLoadMoreListener {

    private TextView confirmButton;
    private RecyclerView orderList;
    private TextView cancelButton;

    private RefreshCallback callback;
    private List<TaskRefundOrderBean> orders;
    private TaskRefundOrderAdapter adapter;
    private TaskActions presenter;
    private String orderNo;
    /**
     * Both stay 0 until setLocation is called, and that value is sent to takeTask.
     */
    private double latitude = 0;
    private double longitude = 0;

    public RefundOrderDialog(Context context, final int type, CompositeDisposable parentPresenter) {
        super(context, R.layout.popup_refund_order);
        // Looked up but never written to, so the title keeps whatever text the layout gives it.
        TextView titleText = contentView.findViewById(R.id.tv_title);
        confirmButton = contentView.findViewById(R.id.tv_confirm);
        orderList = contentView.findViewById(R.id.recycler_view);
        cancelButton = contentView.findViewById(R.id.tv_cancel);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        presenter = new TaskPresenter(context, this, parentPresenter);
        orders = new ArrayList<>();
        adapter = new TaskRefundOrderAdapter(orders);
        orderList.setLayoutManager(new LinearLayoutManager(context));
        orderList.setAdapter(adapter);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 1){
                    presenter.takeTask(orderNo,latitude,longitude);
                }else {
                    dismiss();
                    callback.onRefresh();
                }
            }
        });
    }

    public void display(View anchor,String confirmButtonText, List<TaskRefundOrderBean> refundOrderBeans, RefreshCallback confirmCallback){

        // Empties the shared list and tells the adapter before the new rows are added.
        if (orders.size()!=0){
            orders.clear();
            adapter.notifyDataSetChanged();
        }

        orders.addAll(refundOrderBeans);
        adapter.notifyDataSetChanged();
        // The value passed as confirmButtonText is kept as the order number for takeTask, not
        // shown on the button.
        this.orderNo = confirmButtonText;
        this.callback = confirmCallback;

        // With more than 6 rows, for example 7, the list gets the fixed height g388 and side
        // margins g65. These params are not undone, so later showings with fewer rows keep that
        // height.
        if (orders.size()>6){
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.g388));
            layoutParams.setMargins((int) context.getResources().getDimension(R.dimen.g65),0, (int) context.getResources().getDimension(R.dimen.g65),0);
            orderList.setLayoutParams(layoutParams);
        }

        showAtLocation(anchor, Gravity.CENTER,0,0);
    }

    public void setLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Called through TaskLoadMoreListener, the interface this dialog passed to the presenter;
     * callback must already be set by display.
     */
    @Override
    public void onLoadMore() {
        dismiss();
        callback.onRefresh();
    }
}
