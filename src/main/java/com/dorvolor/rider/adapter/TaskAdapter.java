/*
 * Binds delivery task rows with buyer phone, status, address, distance, buyer name and order
 * number, plus action buttons and a time area that depend on the status. For active statuses, a
 * CountDownTimer counts down from the delivery time minus the server time and rewrites the time
 * text and icon every second. Finished statuses show duration, delivery or cancel time instead.
 * Timers are kept in a SparseArray keyed by the time view's hash code, so rebinding a recycled row
 * cancels its old timer; cancelAllTimers stops every stored timer.
 */
package com.dorvolor.rider.adapter;

import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.TaskBean;
import com.dorvolor.rider.utils.DateUtils;

import java.text.DecimalFormat;
import java.util.List;

public class TaskAdapter extends BaseQuickAdapter<TaskBean.ListBean, BaseViewHolder> {

    /**
     * One decimal place; for example, a distance of 2.36 is shown as 2.4.
     */
    private DecimalFormat distanceFormat = new DecimalFormat("0.0");
    /**
     * Server clock, in the same unit as DateUtils.parseToSeconds, subtracted from the parsed
     * delivery time. It is 0 until setServerTime is called, so before that the whole parsed value
     * counts as remaining time.
     */
    private long serverTime;
    // 使用倒计时工具
    private SparseArray<CountDownTimer> countDownTimers = new SparseArray<>();

    public TaskAdapter(@Nullable List<TaskBean.ListBean> data) {
        super(R.layout.item_new_fragment, data);
    }

    /**
     * Cancels each stored timer without removing it from the array, so later lookups still find
     * the cancelled timer.
     */
    public void cancelAllTimers() {
        if (countDownTimers == null) {
            return;
        }
        int size = countDownTimers.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer countDownTimer = countDownTimers.get(countDownTimers.keyAt(i));
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    /**
     * Looks up the timer under this row's time view and cancels it before deciding whether to
     * start a new one, so an old timer stops writing to this view.
     */
    public void startCountDown(BaseViewHolder holder, TaskBean.ListBean item) {
        //倒计时工具
        CountDownTimer countTimer = countDownTimers.get(holder.getView(R.id.tv_time).hashCode());
        if (countTimer != null) {
            countTimer.cancel();
        }
        String deliveryTime = item.getDeliveryTime();
        Long secondsUntilFinished;
        // An empty delivery time counts as 0, which with a positive serverTime gives a negative
        // remainder and the zero display below.
        if (TextUtils.isEmpty(deliveryTime)) {
            secondsUntilFinished = 0L;
        } else {
            secondsUntilFinished = DateUtils.parseToSeconds(deliveryTime);
        }

        secondsUntilFinished = secondsUntilFinished - serverTime;
        if (secondsUntilFinished > 0) {
            // Example: a remainder of 5400 seconds starts a 5,400,000 ms timer that ticks every
            // 1000 ms. Each tick formats the remaining milliseconds and switches to pink text and
            // the red icon once DateUtils.isWithinOneHour reports true.
            CountDownTimer timer = new CountDownTimer(secondsUntilFinished * 1000,
                    1000) {
                @Override
                public void onFinish() {
                    holder.setText(R.id.tv_time, "剩余 0小时0分钟");
                    holder.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.colorUnSelected));
                    holder.setImageResource(R.id.iv_img, R.drawable.ic_time_grey);
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    String time = DateUtils.formatRemainingTime(millisUntilFinished);
                    holder.setText(R.id.tv_time, "剩余 " + time);
                    boolean oweTime = DateUtils.isWithinOneHour(millisUntilFinished);
                    if (oweTime) {
                        holder.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.colorPink));
                        holder.setImageResource(R.id.iv_img, R.drawable.ic_time_red);
                    } else {
                        holder.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.colorUnSelected));
                        holder.setImageResource(R.id.iv_img, R.drawable.ic_time_grey);
                    }

                }
            };
            timer.start();
            countDownTimers.put(holder.getView(R.id.tv_time).hashCode(), timer);
        } else {
            holder.setText(R.id.tv_time, "剩余 0小时0分钟");
            holder.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.colorUnSelected));
            holder.setImageResource(R.id.iv_img, R.drawable.ic_time_grey);
        }
    }

    /**
     * Rebinds all rows so every active countdown restarts against the new server time.
     */
    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskBean.ListBean item) {

        // Only an 11-character phone is shown. Wrapped as "(" + phone + ")", the span from 1 to 12
        // colors exactly the 11 characters between the parentheses; any other or null value clears
        // the view.
        if (item.getBuyerPhone() != null && item.getBuyerPhone().length() == 11) {
            SpannableStringBuilder style = new SpannableStringBuilder("(" + item.getBuyerPhone() + ")");
            style.setSpan(new ForegroundColorSpan(mContext.getResources().
                    getColor(R.color.colorBlue)), 1, 12, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.setText(R.id.tv_phone, style);
        } else {
            holder.setText(R.id.tv_phone, "");
        }
        holder.setText(R.id.tv_status, item.getDeliveryStatusName());

        holder.setText(R.id.tv_address, item.getDeliveryAddress());
        holder.setText(R.id.tv_distance, item.getDistance() != null ? distanceFormat.format(item.getDistance()) + "公里" : "");

        holder.setText(R.id.tv_user, item.getBuyerName());
        holder.setText(R.id.tv_order_no, item.getOrderNo());

        holder.addOnClickListener(R.id.tv_send);
        holder.addOnClickListener(R.id.iv_phone);

        // All optional views are reset on every bind because holders are recycled; the status
        // branches below turn on only what their status needs.
        holder.setGone(R.id.iv_img, true);

        holder.setGone(R.id.iv_call, false);
        holder.setGone(R.id.ll_time, false);
        holder.setGone(R.id.tv_send, false);
        holder.setGone(R.id.tv_send_time, false);
        holder.setGone(R.id.tv_reason, false);
        // Statuses 0, 1 and 2 run the countdown but keep the time area hidden.
        if (item.getDeliveryStatus() == 0 || item.getDeliveryStatus() == 1 || item.getDeliveryStatus() == 2) {
            startCountDown(holder, item);
        } else if (item.getDeliveryStatus() == 6 || item.getDeliveryStatus() == 7 || item.getDeliveryStatus() == 12) {
            startCountDown(holder, item);
            holder.setGone(R.id.ll_time, true);
            if (item.getDeliveryStatus() == 7) {
                holder.setGone(R.id.iv_call, true);
                holder.setGone(R.id.tv_send, true);
                holder.setText(R.id.tv_send, "确认送达");
                holder.addOnClickListener(R.id.iv_call);
            } else if (item.getDeliveryStatus() == 6) {
                holder.setGone(R.id.tv_send, true);
                holder.setText(R.id.tv_send, "取货");
                holder.addOnClickListener(R.id.iv_call);
            } else if (item.getDeliveryStatus() == 12) {
                holder.setGone(R.id.tv_send, true);
                holder.setText(R.id.tv_send, "确认送达");
                holder.setGone(R.id.tv_reason, true);
                holder.setText(R.id.tv_reason, item.getExceptionDes());
            }

        } else {


            // Any other status hides the clock icon and cancels this view's timer, so a countdown
            // left from the row's previous item cannot overwrite the text set below.
            holder.setGone(R.id.iv_img, false);
            CountDownTimer countTimer = countDownTimers.get(holder.getView(R.id.tv_time).hashCode());
            if (countTimer != null) {
                countTimer.cancel();
            }


            // Statuses 8 and 14 show the transfer time in minutes and the delivery time, 9 and 10
            // show the cancel time, and other statuses set no time text here.
            if (item.getDeliveryStatus() == 8 || item.getDeliveryStatus() == 14) {
                holder.setText(R.id.tv_time, "配送用时：" + item.getTransferTime() + "分钟");
                holder.setGone(R.id.tv_send_time, true);
                holder.setText(R.id.tv_send_time, "送达时间：" + item.getDeliveryTime());
            } else if (item.getDeliveryStatus() == 9 || item.getDeliveryStatus() == 10) {
                holder.setText(R.id.tv_time, "取消时间：" + item.getCancelTime());

            }

        }


    }
}
