/*
 * Renders delivery task rows with buyer and rider details, and for statuses 0, 1, 2, 6, 7 and 12 a
 * live countdown to the delivery deadline. Each countdown is a CountDownTimer measured against
 * serverTime, which setServerTime sets before rebinding every row. Timers are stored in a
 * SparseArray keyed by the hash code of the row's tv_time view, so a recycled row cancels its old
 * timer before starting a new one. clearTimers cancels every stored timer, and only the host can
 * call it because the adapter never does.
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

/**
 * Description: 任务列表
 */
public class TaskAdapter2 extends BaseQuickAdapter<TaskBean.ListBean, BaseViewHolder> {

    /**
     * The pattern gives one decimal place: 3 shows as "3.0" and 0.47 as "0.5".
     */
    private DecimalFormat distanceFormat = new DecimalFormat("0.0");
    /**
     * Holds one timer per tv_time view. Rebinding the same view cancels the old timer and replaces
     * its entry.
     */
    private SparseArray<CountDownTimer> countDownTimers = new SparseArray<>();
    /**
     * Uses the same unit as DateUtils.parseToSeconds, since the difference is multiplied by 1000
     * to get milliseconds. It stays 0 until setServerTime is called.
     */
    private long serverTime;

    public TaskAdapter2(@Nullable List<TaskBean.ListBean> data) {
        super(R.layout.item_task2, data);
    }

    /**
     * Cancels each stored timer; the entries stay in the map until their views are bound again.
     */
    public void clearTimers() {
        if (countDownTimers == null) return;
        int s = countDownTimers.size();
        for (int i = 0; i < s; i++) {
            CountDownTimer countDownTimer = countDownTimers.get(countDownTimers.keyAt(i));
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    // 显示倒计时
    public void startCountdown(BaseViewHolder helper, TaskBean.ListBean item) {
        // The lookup is by the tv_time view, so the timer belongs to the view and not to the item.
        // A recycled row therefore stops the previous item's countdown before it shows the new
        // one.
        CountDownTimer corresponding = countDownTimers.get(helper.getView(R.id.tv_time).hashCode());
        if (corresponding != null) {
            corresponding.cancel();
        }

        String deadLine = item.getDeliveryTime();

        // A null or empty deadline gives 0, so with a non-negative serverTime the difference is
        // never positive and the row shows zero time left.
        long deliveryTimeTemp = TextUtils.isEmpty(deadLine) ? 0 : DateUtils.parseToSeconds(deadLine);

        long currentTime = deliveryTimeTemp;
        // Example: deadline 1000 and serverTime 400 give 600, so the timer runs 600000 ms and
        // ticks every 1000 ms.
        long result = (currentTime - serverTime);

        if (result > 0) {
            CountDownTimer countDownTimer = new CountDownTimer(result * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // helper is captured by the timer, so each tick writes into the views held for
                    // that row. Within the last hour the text turns orange with the hongse icon;
                    // before that it is red with the clock icon.
                    helper.setText(R.id.tv_time, "剩余 " + DateUtils.formatRemainingTime(millisUntilFinished));
                    if (DateUtils.isWithinOneHour(millisUntilFinished)) {
                        helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.tw_orange));
                        helper.setImageResource(R.id.iv_image, R.drawable.hongse);
                    } else {
                        helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.red));
                        helper.setImageResource(R.id.iv_image, R.drawable.clock);
                    }
                }

                @Override
                public void onFinish() {
                    // When the timer ends, the row shows the same zero-time red text and clock
                    // icon as a deadline that had already passed.
                    helper.setText(R.id.tv_time, "剩余 0小时0分钟");
                    helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.red));
                    helper.setImageResource(R.id.iv_image, R.drawable.clock);
                }
            }.start();
            // The timer is stored only after it starts, so the next bind of this view can find it
            // and cancel it.
            countDownTimers.put(helper.getView(R.id.tv_time).hashCode(), countDownTimer);
        } else {
            // Reached when the deadline is not after serverTime, or is missing; no timer is
            // created.
            helper.setText(R.id.tv_time, "剩余 0小时0分钟");
            helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.red));
            helper.setImageResource(R.id.iv_image, R.drawable.clock);
        }
    }

    public void setServerTime(long time) {
        this.serverTime = time;
        // Rebinding every row restarts each countdown from the new server time.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskBean.ListBean item) {
        // 买家
        if (item.getBuyerPhone() != null && item.getBuyerPhone().length() == 11) {
            // Reached only when the buyer phone is non-null and exactly 11 characters long; null
            // or any other length shows empty text.
            SpannableStringBuilder builder = new SpannableStringBuilder("(" + item.getBuyerPhone() + ")");
            // Indices 1 to 12 cover exactly the 11 digits: "(" sits at 0, the digits at 1 to 11,
            // and ")" at 12 falls outside the span.
            builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.deep_red)), 1, 12, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            helper.setText(R.id.tv_buyer_phone, builder);
        } else {
            helper.setText(R.id.tv_buyer_phone, "");
        }
        helper.setText(R.id.tv_order_status, item.getDeliveryStatusName());
        helper.setText(R.id.tv_task_address, item.getDeliveryAddress());
        // A null distance shows empty text; otherwise the formatted value is followed by the
        // kilometre unit.
        helper.setText(R.id.tv_distance, item.getDistance() != null ? distanceFormat.format(item.getDistance()) + "公里" : "");
        helper.setText(R.id.tv_buyer_name, item.getBuyerName());
        helper.setText(R.id.tv_order_num, item.getOrderNo());


        // 加载点击事件
        helper.addOnClickListener(R.id.tv_look_logistics);// 查看物流
        // These views report through the child-click listener along with the logistics view.
        helper.addOnClickListener(R.id.tv_call_customer);// 买家电话
        helper.addOnClickListener(R.id.tv_rider_phone);// 骑手电话

        // 默认显示时钟图标
        helper.setGone(R.id.iv_image, true);

        // 异常原因
        helper.setGone(R.id.tv_bug, false);

        // 状态 0、1、2 显示倒计时
        if (item.getDeliveryStatus() == 0 || item.getDeliveryStatus() == 1 || item.getDeliveryStatus() == 2) {
            // 不显示骑手
            helper.setGone(R.id.layout_countdown, false);
            // 开始倒计时
            startCountdown(helper, item);
        } else {
            // 骑手电话
            if (item.getHorsemanPhone() != null && item.getHorsemanPhone().length() == 11) {
                // Reached for every status other than 0, 1 and 2, which instead hide
                // layout_countdown and go straight to the countdown. The same 11-character rule
                // and span as for the buyer phone apply.
                SpannableStringBuilder builder = new SpannableStringBuilder("(" + item.getHorsemanPhone() + ")");
                builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.deep_red)), 1, 12, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                helper.setText(R.id.tv_horseman_phone, builder);
            } else {
                helper.setText(R.id.tv_horseman_phone, "");
            }
            // 显示骑手
            helper.setGone(R.id.layout_countdown, true);
            // For statuses other than 0, 1 and 2, layout_countdown is shown together with the
            // rider's name.
            helper.setText(R.id.tv_horseman_name, item.getHorseman());

            // 状态 6、7、12 显示倒计时
            if (item.getDeliveryStatus() == 6 || item.getDeliveryStatus() == 7 || item.getDeliveryStatus() == 12) {
                // 开始倒计时
                startCountdown(helper, item);
                // 配送异常原因
                if (item.getDeliveryStatus() == 12) {
                    // The exception text shows only for status 12. Every bind first hides tv_bug,
                    // so a recycled row loses any earlier exception text.
                    helper.setGone(R.id.tv_bug, true);
                    helper.setText(R.id.tv_bug, item.getExceptionDes());
                }
            } else {
                // 其他状态不显示倒计时
                CountDownTimer corresponding = countDownTimers.get(helper.getView(R.id.tv_time).hashCode());
                if (corresponding != null) {
                    corresponding.cancel();
                }
                // Hides the clock icon that every bind shows first, so only countdown statuses
                // keep it.
                helper.setGone(R.id.iv_image, false);
                if (item.getDeliveryStatus() == 8 || item.getDeliveryStatus() == 14) {
                    // Statuses 8 and 14 show the delivery time in minutes instead of a countdown.
                    helper.setText(R.id.tv_time, "配送用时：" + item.getTransferTime() + "分钟");
                    // 已超时
                    if (item.getDeliveryStatus() == 14) {
                        // Status 14 replaces the status name with the overtime; Math.abs makes an
                        // overTime of -5 show as "5min".
                        helper.setText(R.id.tv_order_status, "已超时" + Math.abs(item.getOverTime()) + "min");
                    }
                } else if (item.getDeliveryStatus() == 9 || item.getDeliveryStatus() == 10) {
                    // Statuses 9 and 10 show the cancel time instead.
                    helper.setText(R.id.tv_time, "取消时间：" + item.getCancelTime());
                }

            }



        }
    }
}
