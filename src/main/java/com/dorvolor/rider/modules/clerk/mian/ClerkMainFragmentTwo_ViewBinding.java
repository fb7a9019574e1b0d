/*
 * Binds the views of the ClerkMainFragmentTwo layout to the fragment's fields and sends clicks on
 * 34 views to its one onViewClicked method. The constructor looks up each id in source, casts the
 * view when the fragment holds a typed field, and attaches a DebouncingOnClickListener. It also
 * keeps every clickable view in a private field here. unbind runs once after construction: it
 * nulls the fragment's 25 view fields, removes every listener through the kept references, and
 * clears target. A second call to unbind throws.
 */
package com.dorvolor.rider.modules.clerk.mian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolor.rider.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 营业员版本
 */

public class ClerkMainFragmentTwo_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, so a null value marks bindings as already
     * cleared.
     */
    private ClerkMainFragmentTwo target;

    /**
     * These 34 references exist so unbind can remove the click listeners. Five of them point at
     * views also stored in fragment fields; the rest can be reached only from here.
     */
    private View viewToolbarTitle;
    private View viewToolbarChange;
    private View viewTvNow;
    private View viewTvDay;
    private View viewLCardToPrinter;
    private View viewLToDelivery;
    private View viewClearText;
    private View viewLDelivery;
    private View viewLAmount;
    private View viewLDeliveryWeight;
    private View viewLDeliveryPre;
    private View viewLCardAlipay;
    private View viewLCash;
    private View viewLCardWechat;
    private View viewLCardPay;
    private View viewLCard;
    private View viewLCardWaitTake;
    private View viewLThermalPrinting;
    private View viewLToSpotPurchase;
    private View viewLToSpotKedan;
    private View viewLSendMessage;
    private View viewLCardWaitPrint;
    private View viewTvYesterday;
    private View viewTvToday;
    private View viewLCardTrashCigarette;
    private View viewLAllRefund;
    private View viewTvXiaoshoucaozuo;
    private View viewLCardToken;
    private View viewLCreditCard;
    private View viewLMonthlySettlement;
    private View viewLTakeMeals;
    private View viewLDetailedPayment;
    private View viewLCardCompleteCard;
    private View viewLCardPickupDispatch;

    /**
     * Call this on the UI thread. source must contain every id listed below, because
     * Utils.findRequiredView throws IllegalStateException with the description string when an id
     * is missing, so one absent view fails the whole binding.
     */
    @UiThread
    public ClerkMainFragmentTwo_ViewBinding(final ClerkMainFragmentTwo target, View source) {
        this.target = target;

        // Scratch variable that holds the current clickable view through its lookup, cast and
        // listener registration.
        View view;
        // toolbarTop is stored as a plain View, so it needs no cast, and the lookup alone checks
        // that it is present.
        target.toolbarTop = Utils.findRequiredView(source, R.id.toolbar_top, "field 'toolbarTop'");
        // A view that is both a field and a click target is first found untyped and then cast with
        // castView, so the same View object can be kept for listener removal. If the view has the
        // wrong class, castView throws.
        view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle' and method 'onViewClicked'");
        target.toolbarTitle = Utils.castView(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        viewToolbarTitle = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click's
        // re-enable step has run on the main thread, so fast double taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same onViewClicked with the clicked view, so the
                // fragment has only v and its id to tell the 34 sources apart.
                target.onViewClicked(v);
            }
        });
        // Views with no click handler use findRequiredViewAsType, which does the lookup and the
        // type check in one call.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // toolbarChange goes through the same four steps as toolbarTitle: find it, cast it to
        // ImageView, keep it, and attach the listener.
        view = Utils.findRequiredView(source, R.id.toolbar_change, "field 'toolbarChange' and method 'onViewClicked'");
        target.toolbarChange = Utils.castView(view, R.id.toolbar_change, "field 'toolbarChange'", ImageView.class);
        viewToolbarChange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These summary TextViews only display values. Each gets a field but no listener and no
        // kept reference.
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        target.tvTotalOrder = Utils.findRequiredViewAsType(source, R.id.tv_total_order, "field 'tvTotalOrder'", TextView.class);
        target.tvWaitTake = Utils.findRequiredViewAsType(source, R.id.tv_wait_take, "field 'tvWaitTake'", TextView.class);
        target.tvWaitPicking = Utils.findRequiredViewAsType(source, R.id.tv_wait_picking, "field 'tvWaitPicking'", TextView.class);
        target.tvWaitRefund = Utils.findRequiredViewAsType(source, R.id.tv_wait_refund, "field 'tvWaitRefund'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        // tvNow and tvDay are both clickable and stored in fields, so each appears both among the
        // fragment fields and among the kept listener views.
        view = Utils.findRequiredView(source, R.id.tv_now, "field 'tvNow' and method 'onViewClicked'");
        target.tvNow = Utils.castView(view, R.id.tv_now, "field 'tvNow'", TextView.class);
        viewTvNow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_day, "field 'tvDay' and method 'onViewClicked'");
        target.tvDay = Utils.castView(view, R.id.tv_day, "field 'tvDay'", TextView.class);
        viewTvDay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSaleName = Utils.findRequiredViewAsType(source, R.id.tv_sale_name, "field 'tvSaleName'", TextView.class);
        target.tvKedanPrice = Utils.findRequiredViewAsType(source, R.id.tv_kedan_price, "field 'tvKedanPrice'", TextView.class);
        // lTab is a LinearLayout bound only as a field, so clicks on it are not sent to
        // onViewClicked.
        target.lTab = Utils.findRequiredViewAsType(source, R.id.l_tab, "field 'lTab'", LinearLayout.class);
        target.ivHint = Utils.findRequiredViewAsType(source, R.id.iv_hint, "field 'ivHint'", ImageView.class);
        // lCardToPrinter is the last view that is both a typed field and a click target. Clickable
        // views bound after it have no fragment field.
        view = Utils.findRequiredView(source, R.id.l_card_to_printer, "field 'lCardToPrinter' and method 'onViewClicked'");
        target.lCardToPrinter = Utils.castView(view, R.id.l_card_to_printer, "field 'lCardToPrinter'", LinearLayout.class);
        viewLCardToPrinter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvStudyOne and tvStudyTwo are display-only TextViews. A view of a different class at
        // either id makes findRequiredViewAsType throw.
        target.tvStudyOne = Utils.findRequiredViewAsType(source, R.id.tv_study_one, "field 'tvStudyOne'", TextView.class);
        target.tvStudyTwo = Utils.findRequiredViewAsType(source, R.id.tv_study_two, "field 'tvStudyTwo'", TextView.class);
        target.tvTodayOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_today_order_count, "field 'tvTodayOrderCount'", TextView.class);
        // TvTodayOrderCount and tvTodayOrderCount are separate fields bound to separate ids,
        // Tv_today_order_count and tv_today_order_count, which differ only in the case of the
        // first letter.
        target.TvTodayOrderCount = Utils.findRequiredViewAsType(source, R.id.Tv_today_order_count, "field 'TvTodayOrderCount'", TextView.class);
        target.tvPreCount = Utils.findRequiredViewAsType(source, R.id.tv_pre_count, "field 'tvPreCount'", TextView.class);
        target.tvRefundTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_total_price, "field 'tvRefundTotalPrice'", TextView.class);
        target.tvRefundCount = Utils.findRequiredViewAsType(source, R.id.tv_refund_count, "field 'tvRefundCount'", TextView.class);
        // The RecyclerView is only stored here; no adapter or layout manager is set on it in this
        // class.
        target.recyclerDeliveryError = Utils.findRequiredViewAsType(source, R.id.recycler_delivery_error, "field 'recyclerDeliveryError'", RecyclerView.class);
        // From here to the end, each lookup's description is only "method 'onViewClicked'", so the
        // error for a missing id names the click binding, not a field.
        view = Utils.findRequiredView(source, R.id.l_to_delivery, "method 'onViewClicked'");
        // The reference is kept before the listener is set, because with no fragment field this is
        // the only way unbind can reach the view.
        viewLToDelivery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The fragment has no field for clear_text, so its listener can be removed only through
        // viewClearText.
        view = Utils.findRequiredView(source, R.id.clear_text, "method 'onViewClicked'");
        viewClearText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // l_delivery, l_amount, l_delivery_weight and l_delivery_pre follow the same click-only
        // pattern, and each has its own kept reference.
        view = Utils.findRequiredView(source, R.id.l_delivery, "method 'onViewClicked'");
        viewLDelivery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.l_amount, "method 'onViewClicked'");
        viewLAmount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.l_delivery_weight, "method 'onViewClicked'");
        viewLDeliveryWeight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.l_delivery_pre, "method 'onViewClicked'");
        viewLDeliveryPre = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // l_card_alipay, l_cash, l_card_wechat, l_card_pay and l_card get separate listeners that
        // share one handler, so the order of these blocks does not change which method runs.
        view = Utils.findRequiredView(source, R.id.l_card_alipay, "method 'onViewClicked'");
        viewLCardAlipay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.l_cash, "method 'onViewClicked'");
        viewLCash = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.l_card_wechat, "method 'onViewClicked'");
        viewLCardWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.l_card_pay, "method 'onViewClicked'");
        viewLCardPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.l_card, "method 'onViewClicked'");
        viewLCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.l_card_wait_take, "method 'onViewClicked'");
        viewLCardWaitTake = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.l_thermal_printing, "method 'onViewClicked'");
        viewLThermalPrinting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.l_to_spot_purchase, "method 'onViewClicked'");
        viewLToSpotPurchase = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.l_to_spot_kedan, "method 'onViewClicked'");
        viewLToSpotKedan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // l_send_message is click-only. The listener passes the view, so the handler can read its
        // id to choose an action.
        view = Utils.findRequiredView(source, R.id.l_send_message, "method 'onViewClicked'");
        viewLSendMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.l_card_wait_print, "method 'onViewClicked'");
        viewLCardWaitPrint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Unlike tvNow and tvDay, tv_yesterday and tv_today are click-only, so the fragment can
        // reach them only through the v passed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_yesterday, "method 'onViewClicked'");
        viewTvYesterday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_today, "method 'onViewClicked'");
        viewTvToday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.l_card_trash_cigarette, "method 'onViewClicked'");
        viewLCardTrashCigarette = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.l_all_refund, "method 'onViewClicked'");
        viewLAllRefund = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The toolbar_right id is kept in viewTvXiaoshoucaozuo. The field name does not match the
        // id, so search for R.id.toolbar_right when tracing this click.
        view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onViewClicked'");
        viewTvXiaoshoucaozuo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.l_card_token, "method 'onViewClicked'");
        viewLCardToken = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.l_credit_card, "method 'onViewClicked'");
        viewLCreditCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.l_monthly_settlement, "method 'onViewClicked'");
        viewLMonthlySettlement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.l_take_meals, "method 'onViewClicked'");
        viewLTakeMeals = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.l_detailed_payment, "method 'onViewClicked'");
        viewLDetailedPayment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.l_card_complete_card, "method 'onViewClicked'");
        viewLCardCompleteCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This is the last of the 34 click bindings. Each one has a matching field above and a
        // matching clear step in unbind; a block with no clear step would leave its listener
        // attached after unbind.
        view = Utils.findRequiredView(source, R.id.l_card_pickup_dispatch, "method 'onViewClicked'");
        viewLCardPickupDispatch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and nulled before any clearing, so a second unbind
        // reaches the null check and throws instead of clearing again.
        ClerkMainFragmentTwo target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this block the fragment holds none of the 25 views it was given, so it must not
        // use these fields after unbind.
        target.toolbarTop = null;
        target.toolbarTitle = null;
        target.toolbar = null;
        target.toolbarChange = null;
        target.tvTotalMoney = null;
        target.tvTotalOrder = null;
        target.tvWaitTake = null;
        target.tvWaitPicking = null;
        target.tvWaitRefund = null;
        target.tvMessage = null;
        target.tvNow = null;
        target.tvDay = null;
        target.tvSaleName = null;
        target.tvKedanPrice = null;
        target.lTab = null;
        target.ivHint = null;
        target.lCardToPrinter = null;
        target.tvStudyOne = null;
        target.tvStudyTwo = null;
        target.tvTodayOrderCount = null;
        // The field for Tv_today_order_count is cleared separately from tvTodayOrderCount above.
        target.TvTodayOrderCount = null;
        target.tvPreCount = null;
        target.tvRefundTotalPrice = null;
        target.tvRefundCount = null;
        target.recyclerDeliveryError = null;

        // Each listener is removed before its reference is dropped. Each listener captures target,
        // and once the reference is null there is no other way to detach that listener from the
        // view.
        viewToolbarTitle.setOnClickListener(null);
        viewToolbarTitle = null;
        viewToolbarChange.setOnClickListener(null);
        viewToolbarChange = null;
        viewTvNow.setOnClickListener(null);
        viewTvNow = null;
        viewTvDay.setOnClickListener(null);
        viewTvDay = null;
        viewLCardToPrinter.setOnClickListener(null);
        viewLCardToPrinter = null;
        viewLToDelivery.setOnClickListener(null);
        viewLToDelivery = null;
        viewClearText.setOnClickListener(null);
        viewClearText = null;
        viewLDelivery.setOnClickListener(null);
        viewLDelivery = null;
        viewLAmount.setOnClickListener(null);
        viewLAmount = null;
        viewLDeliveryWeight.setOnClickListener(null);
        viewLDeliveryWeight = null;
        viewLDeliveryPre.setOnClickListener(null);
        viewLDeliveryPre = null;
        viewLCardAlipay.setOnClickListener(null);
        viewLCardAlipay = null;
        viewLCash.setOnClickListener(null);
        viewLCash = null;
        viewLCardWechat.setOnClickListener(null);
        viewLCardWechat = null;
        viewLCardPay.setOnClickListener(null);
        viewLCardPay = null;
        viewLCard.setOnClickListener(null);
        viewLCard = null;
        viewLCardWaitTake.setOnClickListener(null);
        viewLCardWaitTake = null;
        viewLThermalPrinting.setOnClickListener(null);
        viewLThermalPrinting = null;
        viewLToSpotPurchase.setOnClickListener(null);
        viewLToSpotPurchase = null;
        viewLToSpotKedan.setOnClickListener(null);
        viewLToSpotKedan = null;
        viewLSendMessage.setOnClickListener(null);
        viewLSendMessage = null;
        viewLCardWaitPrint.setOnClickListener(null);
        viewLCardWaitPrint = null;
        viewTvYesterday.setOnClickListener(null);
        viewTvYesterday = null;
        viewTvToday.setOnClickListener(null);
        viewTvToday = null;
        viewLCardTrashCigarette.setOnClickListener(null);
        viewLCardTrashCigarette = null;
        viewLAllRefund.setOnClickListener(null);
        viewLAllRefund = null;
        // Clears the listener on the toolbar_right view, which is held under the name
        // viewTvXiaoshoucaozuo.
        viewTvXiaoshoucaozuo.setOnClickListener(null);
        viewTvXiaoshoucaozuo = null;
        viewLCardToken.setOnClickListener(null);
        viewLCardToken = null;
        viewLCreditCard.setOnClickListener(null);
        viewLCreditCard = null;
        viewLMonthlySettlement.setOnClickListener(null);
        viewLMonthlySettlement = null;
        viewLTakeMeals.setOnClickListener(null);
        viewLTakeMeals = null;
        viewLDetailedPayment.setOnClickListener(null);
        viewLDetailedPayment = null;
        viewLCardCompleteCard.setOnClickListener(null);
        viewLCardCompleteCard = null;
        viewLCardPickupDispatch.setOnClickListener(null);
        viewLCardPickupDispatch = null;
    }
}
