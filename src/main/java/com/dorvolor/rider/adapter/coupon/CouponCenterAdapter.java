/*
 * Renders a coupon center list that mixes three row kinds, chosen per item by getItemType: 1 is a
 * title row, 2 a coupon card and 3 an activity footer. The constructor maps each code to a layout,
 * and convert switches on the same codes. Title and footer rows read activity data from
 * getContentBean, while coupon rows read from getCouponItemBean. The activity status picks the
 * title badge and decides whether the footer's goods link is shown. That link is the only child
 * view whose clicks are forwarded.
 */
package com.dorvolor.rider.adapter.coupon;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.CouponCenterBean;

import java.util.List;

public class CouponCenterAdapter extends BaseMultiItemQuickAdapter<CouponCenterBean, BaseViewHolder> {

    /**
     * Each item's getItemType must return 1, 2 or 3, because only these codes are mapped to
     * layouts and handled in convert.
     */
    public CouponCenterAdapter(List data) {
        super(data);

        addItemType(1, R.layout.item_coupon_center_title);
        addItemType(2, R.layout.item_coupon_center_bg);
        addItemType(3, R.layout.item_coupon_center_goods);

    }

    @Override
    protected void convert(BaseViewHolder helper, CouponCenterBean item) {

        switch (item.getItemType()) {

            //名称栏
            case 1:
                helper.setText(R.id.tv_couponCenter_name, item.getContentBean().getActivityName());

                // NOT_STARTED and ONGOING each get their own badge. Any other status, including
                // null, falls through to the ended badge.
                if (TextUtils.equals("NOT_STARTED",
                        item.getContentBean().getActivityStatus())) {

                    helper.setBackgroundRes(R.id.img_title_status, R.drawable.icon_coupon_not_start);

                } else if (TextUtils.equals("ONGOING",
                        item.getContentBean().getActivityStatus())) {

                    helper.setBackgroundRes(R.id.img_title_status, R.drawable.icon_coupon_start);

                } else {

                    helper.setBackgroundRes(R.id.img_title_status, R.drawable.icon_coupon_end);
                }

                break;

            case 3:

                helper.setText(R.id.tv_activity_time,
                        "活动时间：" + item.getContentBean().getStartTime() + " ~ " + item.getContentBean().getEndTime());

                // The goods link is hidden only when the status is COMPLETE. setGone takes
                // visibility, so the ternary yields the opposite of that equality.
                helper.setGone(R.id.tv_go_goods_look,
                        TextUtils.equals("COMPLETE", item.getContentBean().getActivityStatus()) ? false : true);
                helper.addOnClickListener(R.id.tv_go_goods_look);

                break;

            case 2:

                String serviceType;

                //判断商品使用类型(服务类型)
                if (TextUtils.equals("HOME",
                        item.getCouponItemBean().getServiceType())) {

                    // HOME and NEXT_DAY each get their own label. Any other service type,
                    // including null, gets the third label. The chosen label is bracketed before
                    // the coupon name and also starts the usable-goods line.
                    serviceType = "一小时达";

                } else if (TextUtils.equals("NEXT_DAY",
                        item.getCouponItemBean().getServiceType())) {

                    serviceType = "次日达";

                } else {
                    serviceType = "团购";

                }

                //商品类别
                helper.setText(R.id.tv_coupon_name,
                        "【" + serviceType + "】" + item.getCouponItemBean().getActivityName());

                helper.setText(R.id.tv_position,
                        serviceType + "商品可用");

                helper.setText(R.id.tv_price,
                        String.valueOf((item.getCouponItemBean().getDiscountValue())));

                String value;

                // A threshold of "", "0" or "0.0" counts as none and shows the no-threshold text.
                // Any other string goes between the prefix and suffix, so "50" gives "满50可用", and
                // "0.00" is still shown as a threshold. getThreshold must not be null, since
                // equals is called on its result.
                if (!(item.getCouponItemBean().getThreshold().equals("")) &&
                        !(item.getCouponItemBean().getThreshold().equals("0")) &&
                        !(item.getCouponItemBean().getThreshold().equals("0.0"))) {

                    value = "满" + item.getCouponItemBean().getThreshold() + "可用";

                } else {

                    value = "无门槛";
                }

                helper.setText(R.id.tv_couponCenter_full, value);

                // The remaining stock is inserted as the format argument of the couponCenter_less
                // string resource.
                helper.setText(R.id.tv_cueuCenter_less,
                        mContext.getResources().getString(R.string.couponCenter_less,
                                item.getCouponItemBean().getRemainingStock()));

                TextView textView= helper.getView(R.id.tv_useful_times);

                // An empty or null start time means relative validity: the date-range view is
                // hidden and the period reads as a count of days after claiming. A valid interval
                // of 7, for example, is inserted as 7.
                if (TextUtils.isEmpty(item.getCouponItemBean().getStartTime())) {

                    textView.setVisibility(View.GONE);

                    helper.setText(R.id.tv_times_name,
                            "有效期: 领券后" + item.getCouponItemBean().getValidInterval() + "天可用");

                } else {

                    // Visibility is set back to VISIBLE explicitly, because the view may come from
                    // a recycled row where it was hidden.
                    textView.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_times_name,"有效期: ");

                    helper.setText(R.id.tv_useful_times,
                            item.getCouponItemBean().getStartTime() + "~" + item.getCouponItemBean().getEndTime());
                }

                break;
        }
    }
}
