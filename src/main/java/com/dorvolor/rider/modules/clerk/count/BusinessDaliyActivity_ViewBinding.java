/*
 * Connects the views of an inflated layout to the fields of BusinessDaliyActivity and routes their
 * taps to the activity's onViewClicked. The constructor searches source for each required id,
 * casts the view to the field's declared type and writes it into the target. For each tappable
 * view it also keeps the view in a private field and installs a debouncing listener; some tappable
 * views get only a listener and no field on the activity. unbind reverses all of this once: it
 * nulls the activity's fields, removes every installed listener and drops the held views, and a
 * second call throws.
 */
package com.dorvolor.rider.modules.clerk.count;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.dorvolor.rider.R;
import com.dorvolor.rider.view.ImageTextView;
import com.dorvolor.rider.view.SimpleLineChart;

public class BusinessDaliyActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which treats a null value here as proof that it
     * already ran; the listeners do not read this field, since they capture the constructor's
     * parameter instead.
     */
    private BusinessDaliyActivity target;
    /**
     * Each of these fields keeps one tappable view so unbind can later remove the listener it was
     * given; the numeric part of each name is used as it stands.
     */
    private View view2131296295;
    private View view2131296321;
    private View view2131296322;
    private View view2131297102;
    private View view2131297319;
    private View view2131297324;
    private View view2131296579;
    private View view2131296565;
    private View view2131296709;
    private View view2131296315;
    private View view2131296292;
    private View view2131297103;
    private View view2131296313;
    private View view2131296319;
    private View view2131296304;
    private View view2131296323;
    private View view2131296318;

    /**
     * Must run on the main thread, since it reads views and sets listeners. source is the root
     * searched for every id. Any id missing from it, or bound to a view of the wrong class, aborts
     * the constructor with an exception whose message includes the quoted description, leaving the
     * target partly filled.
     */
    @UiThread
    public BusinessDaliyActivity_ViewBinding(final BusinessDaliyActivity target, View source) {
        this.target = target;

        // Reused for each tappable view: it carries the found view from lookup through the typed
        // cast, the stored reference and the listener installation.
        View view;
        // Plain field binding: one lookup and cast, no listener, so the only thing unbind does for
        // it is null the field.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tabTop = Utils.findRequiredViewAsType(source, R.id.tab_top, "field 'tabTop'", CommonTabLayout.class);
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'lineChart'", SimpleLineChart.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CommonTabLayout.class);
        target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        target.LDate = Utils.findRequiredViewAsType(source, R.id.l_date, "field 'LDate'", LinearLayout.class);
        target.tvTotalSale = Utils.findRequiredViewAsType(source, R.id.tv_total_sale, "field 'tvTotalSale'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvTotalAllowance = Utils.findRequiredViewAsType(source, R.id.tv_total_allowance, "field 'tvTotalAllowance'", TextView.class);
        target.tvRefundTotal = Utils.findRequiredViewAsType(source, R.id.tv_refund_total, "field 'tvRefundTotal'", TextView.class);
        target.tvRefundTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_total_price, "field 'tvRefundTotalPrice'", TextView.class);
        target.tvToStoreSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_to_store_sale_price, "field 'tvToStoreSalePrice'", TextView.class);
        target.tvToStoreOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_to_store_order_num, "field 'tvToStoreOrderNum'", TextView.class);
        target.tvToStoreTotalAllowance = Utils.findRequiredViewAsType(source, R.id.tv_to_store_total_allowance, "field 'tvToStoreTotalAllowance'", TextView.class);
        target.tvToHomeSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_to_home_sale_price, "field 'tvToHomeSalePrice'", TextView.class);
        target.tvToHomeOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_to_home_order_num, "field 'tvToHomeOrderNum'", TextView.class);
        target.tvToHomeTotalAllowance = Utils.findRequiredViewAsType(source, R.id.tv_to_home_total_allowance, "field 'tvToHomeTotalAllowance'", TextView.class);
        target.TvSaleName = Utils.findRequiredViewAsType(source, R.id.tv_sale_name, "field 'TvSaleName'", TextView.class);
        // Tappable views with a field are found untyped first and then cast separately with the
        // same id, because the untyped view is what gets stored for unbind and what receives the
        // listener. The description names both the field and the method, so a failure message
        // points at either use.
        view = Utils.findRequiredView(source, R.id.l_gross, "field 'LGross' and method 'onViewClicked'");
        target.LGross = Utils.castView(view, R.id.l_gross, "field 'LGross'", LinearLayout.class);
        // Stored before the listener is attached so unbind can reach this exact view to detach it.
        view2131296295 = view;
        // Each listener forwards the tapped view itself to the one shared onViewClicked, so the
        // activity has to tell the tappable views apart from p0, for example by its id. The
        // debouncing base class drops a tap on any debounced view that arrives while an earlier
        // tap is still being handled, before the main thread has run again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target here is the final constructor parameter, so the listener holds the
                // activity itself; this is why unbind must remove it.
                target.onViewClicked(p0);
            }
        });
        // Same two-step binding as above; the view stored here is the one unbind later detaches
        // through view2131297102.
        view = Utils.findRequiredView(source, R.id.tv_gross, "field 'tvGross' and method 'onViewClicked'");
        target.tvGross = Utils.castView(view, R.id.tv_gross, "field 'tvGross'", TextView.class);
        view2131297102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.TvToStoreSaleName = Utils.findRequiredViewAsType(source, R.id.tv_to_store_sale_name, "field 'TvToStoreSaleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.l_to_store_gross, "field 'LToStoreGross' and method 'onViewClicked'");
        target.LToStoreGross = Utils.castView(view, R.id.l_to_store_gross, "field 'LToStoreGross'", LinearLayout.class);
        view2131296322 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_store_gross, "field 'tvToStoreGross' and method 'onViewClicked'");
        target.tvToStoreGross = Utils.castView(view, R.id.tv_to_store_gross, "field 'tvToStoreGross'", TextView.class);
        view2131297324 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.TvToHomeSaleName = Utils.findRequiredViewAsType(source, R.id.tv_to_home_sale_name, "field 'TvToHomeSaleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.l_to_home_gross, "field 'LToHomeGross' and method 'onViewClicked'");
        target.LToHomeGross = Utils.castView(view, R.id.l_to_home_gross, "field 'LToHomeGross'", LinearLayout.class);
        view2131296321 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_home_gross, "field 'tvToHomeGross' and method 'onViewClicked'");
        target.tvToHomeGross = Utils.castView(view, R.id.tv_to_home_gross, "field 'tvToHomeGross'", TextView.class);
        view2131297319 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivGrossOne = Utils.findRequiredViewAsType(source, R.id.iv_gross_one, "field 'ivGrossOne'", ImageView.class);
        target.ivGrossTwo = Utils.findRequiredViewAsType(source, R.id.iv_gross_two, "field 'ivGrossTwo'", ImageView.class);
        target.ivGrossThree = Utils.findRequiredViewAsType(source, R.id.iv_gross_three, "field 'ivGrossThree'", ImageView.class);
        target.ivToHome = Utils.findRequiredViewAsType(source, R.id.iv_to_home, "field 'ivToHome'", ImageView.class);
        target.ivToStore = Utils.findRequiredViewAsType(source, R.id.iv_to_store, "field 'ivToStore'", ImageView.class);
        // The custom ImageTextView is bound the same way; castView fails if the view under this id
        // is not of that class.
        view = Utils.findRequiredView(source, R.id.itv_bussiness, "field 'itvBussiness' and method 'onViewClicked'");
        target.itvBussiness = Utils.castView(view, R.id.itv_bussiness, "field 'itvBussiness'", ImageTextView.class);
        view2131296565 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.itv_store_daliy, "field 'itvStoreDaliy' and method 'onViewClicked'");
        target.itvStoreDaliy = Utils.castView(view, R.id.itv_store_daliy, "field 'itvStoreDaliy'", ImageTextView.class);
        view2131296579 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvToStoreBear = Utils.findRequiredViewAsType(source, R.id.tv_to_store_bear, "field 'tvToStoreBear'", TextView.class);
        target.ivGrossSolitaire = Utils.findRequiredViewAsType(source, R.id.iv_gross_solitaire, "field 'ivGrossSolitaire'", ImageView.class);
        target.tvSolitaireBear = Utils.findRequiredViewAsType(source, R.id.tv_solitaire_bear, "field 'tvSolitaireBear'", TextView.class);
        target.tvSolitaireAllowance = Utils.findRequiredViewAsType(source, R.id.tv_solitaire_allowance, "field 'tvSolitaireAllowance'", TextView.class);
        target.tvSolitaireSaleOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_solitaire_sale_order_num, "field 'tvSolitaireSaleOrderNum'", TextView.class);
        target.tvSolitaireSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_solitaire_sale_price, "field 'tvSolitaireSalePrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.l_gross_solitaire, "field 'LGrossSolitaire' and method 'onViewClicked'");
        target.LGrossSolitaire = Utils.castView(view, R.id.l_gross_solitaire, "field 'LGrossSolitaire'", LinearLayout.class);
        view2131296709 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivStoreSolitaireBear = Utils.findRequiredViewAsType(source, R.id.iv_store_solitaire_bear, "field 'ivStoreSolitaireBear'", ImageView.class);
        target.ivSolitaireBear = Utils.findRequiredViewAsType(source, R.id.iv_solitaire_bear, "field 'ivSolitaireBear'", ImageView.class);
        target.ivStoreSale = Utils.findRequiredViewAsType(source, R.id.iv_store_sale, "field 'ivStoreSale'", ImageView.class);
        target.ivStoreSaleName = Utils.findRequiredViewAsType(source, R.id.iv_store_sale_name, "field 'ivStoreSaleName'", ImageView.class);
        target.ivStoreSolitaire = Utils.findRequiredViewAsType(source, R.id.iv_store_solitaire, "field 'ivStoreSolitaire'", ImageView.class);
        // From here on the views are bound only for taps. The activity gets no field for them, so
        // the private field is the sole reference kept, and the description mentions only the
        // method.
        view = Utils.findRequiredView(source, R.id.ll_sale, "method 'onViewClicked'");
        view2131296315 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This lookup uses a numeric id literal instead of an R.id constant; it is searched in
        // source exactly like the others and must be present.
        view = Utils.findRequiredView(source, 2131296292, "method 'onViewClicked'");
        view2131296292 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same literal-id lookup as the one above, with the same requirement that source contain
        // it.
        view = Utils.findRequiredView(source, 2131297103, "method 'onViewClicked'");
        view2131297103 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sale_all_money, "method 'onViewClicked'");
        view2131296313 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_allowance_all_money, "method 'onViewClicked'");
        view2131296319 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order_all_money, "method 'onViewClicked'");
        view2131296304 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_to_store_now, "method 'onViewClicked'");
        view2131296323 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last of the seventeen tappable views; unbind detaches each of them in turn.
        view = Utils.findRequiredView(source, R.id.ll_allowance, "method 'onViewClicked'");
        view2131296318 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Must be called once, after the constructor has finished, on the main thread. A subclass that
     * overrides it has to call this version so the listeners are still removed.
     */
    @Override
    @CallSuper
    public void unbind() {
        BusinessDaliyActivity target = this.target;
        // A null target means unbind already ran; the check comes before any clearing, so a
        // repeated call changes nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so even if a later step throws, this object is already marked as unbound.
        this.target = null;

        // Nulling the activity's fields stops it from holding views it no longer uses, and any
        // later access to them surfaces as a NullPointerException.
        target.toolbarTitle = null;
        target.toolbar = null;
        target.tabTop = null;
        target.lineChart = null;
        target.tab = null;
        target.tvStartDate = null;
        target.tvEndDate = null;
        target.LDate = null;
        target.tvTotalSale = null;
        target.tvOrderNum = null;
        target.tvTotalAllowance = null;
        target.tvRefundTotal = null;
        target.tvRefundTotalPrice = null;
        target.tvToStoreSalePrice = null;
        target.tvToStoreOrderNum = null;
        target.tvToStoreTotalAllowance = null;
        target.tvToHomeSalePrice = null;
        target.tvToHomeOrderNum = null;
        target.tvToHomeTotalAllowance = null;
        target.TvSaleName = null;
        target.LGross = null;
        target.tvGross = null;
        target.TvToStoreSaleName = null;
        target.LToStoreGross = null;
        target.tvToStoreGross = null;
        target.TvToHomeSaleName = null;
        target.LToHomeGross = null;
        target.tvToHomeGross = null;
        target.ivGrossOne = null;
        target.ivGrossTwo = null;
        target.ivGrossThree = null;
        target.ivToHome = null;
        target.ivToStore = null;
        target.itvBussiness = null;
        target.itvStoreDaliy = null;
        target.tvToStoreBear = null;
        target.ivGrossSolitaire = null;
        target.tvSolitaireBear = null;
        target.tvSolitaireAllowance = null;
        target.tvSolitaireSaleOrderNum = null;
        target.tvSolitaireSalePrice = null;
        target.LGrossSolitaire = null;
        target.ivStoreSolitaireBear = null;
        target.ivSolitaireBear = null;
        target.ivStoreSale = null;
        target.ivStoreSaleName = null;
        target.ivStoreSolitaire = null;

        // Removing each listener matters because every listener captured the activity; left in
        // place, the view would keep the activity reachable after unbind. Each field is then
        // nulled so this binding drops the view too.
        view2131296295.setOnClickListener(null);
        view2131296295 = null;
        view2131297102.setOnClickListener(null);
        view2131297102 = null;
        view2131296322.setOnClickListener(null);
        view2131296322 = null;
        view2131297324.setOnClickListener(null);
        view2131297324 = null;
        view2131296321.setOnClickListener(null);
        view2131296321 = null;
        view2131297319.setOnClickListener(null);
        view2131297319 = null;
        view2131296565.setOnClickListener(null);
        view2131296565 = null;
        view2131296579.setOnClickListener(null);
        view2131296579 = null;
        view2131296709.setOnClickListener(null);
        view2131296709 = null;
        // The tap-only views are detached the same way, even though the activity never had fields
        // for them.
        view2131296315.setOnClickListener(null);
        view2131296315 = null;
        view2131296292.setOnClickListener(null);
        view2131296292 = null;
        view2131297103.setOnClickListener(null);
        view2131297103 = null;
        view2131296313.setOnClickListener(null);
        view2131296313 = null;
        view2131296319.setOnClickListener(null);
        view2131296319 = null;
        view2131296304.setOnClickListener(null);
        view2131296304 = null;
        view2131296323.setOnClickListener(null);
        view2131296323 = null;
        view2131296318.setOnClickListener(null);
        view2131296318 = null;
    }
}
