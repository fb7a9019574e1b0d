/*
 * Shows a rider leader's home dashboard: the current store, six order counts and the newest
 * message. Taps on it open order pages, the message's order, or store selection. initViews creates
 * two presenters, and initData then uses them to request data, which arrives through
 * showRiderManager and onMessageLoaded. Choosing a store starts the selection screen with request
 * code 100; the matching onActivityResult calls initData again, which reloads the store text, the
 * counts and the message. Results may arrive after the views are unbound, so both callbacks return
 * early when a bound view is null.
 */
package com.dorvolor.rider.modules._rider_leader.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvolor.rider.R;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseFragment;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.ClerkMessageBean;
import com.dorvolor.rider.data.RiderManagerBean;
import com.dorvolor.rider.data.UserInfoBean;
import com.dorvolor.rider.modules._rider_leader.RiderLeaderMainActivity;
import com.dorvolor.rider.modules._rider_leader.main.presenter.RiderManagerPresenter;
import com.dorvolor.rider.modules._rider_leader.main.presenter.RiderManagerPresenterImpl;
import com.dorvolor.rider.modules._rider_leader.main.view.RiderManagerView;
import com.dorvolor.rider.modules._rider_leader.store.RiderLeaderSelectStoreActivity;
import com.dorvolor.rider.modules.clerk.message.presenter.MessagePresenter;
import com.dorvolor.rider.modules.clerk.message.presenter.MessagePresenterImpl;
import com.dorvolor.rider.modules.clerk.message.view.ClerkMessageCallback;
import com.dorvolor.rider.modules.clerk.order.OrderCenterSearchActivity;

public class RiderLeaderMainFragment extends BaseFragment implements RiderManagerView, ClerkMessageCallback {

    @BindView(R.id.tv_total_order)
    TextView tvTotalOrder;
    @BindView(R.id.tv_wait_picking)
    TextView tvWaitPicking;
    @BindView(R.id.tv_wait_take)
    TextView tvWaitTake;
    @BindView(R.id.tv_sending)
    TextView tvSending;
    @BindView(R.id.tv_completed)
    TextView tvCompleted;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.l_message)
    LinearLayout lMessage;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_top)
    View toolbarTop;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.iv_change)
    ImageView ivChange;
    /**
     * Created in initViews and dereferenced in initData, so initData throws a NullPointerException
     * if it runs first.
     */
    private RiderManagerPresenter riderPresenter;
    private MessagePresenter messagePresenter;
    /**
     * The last message passed to onMessageLoaded; it stays null until one arrives, and while it is
     * null the message tap does nothing.
     */
    private ClerkMessageBean latestMessage;

    public static RiderLeaderMainFragment newInstance() {

        Bundle args = new Bundle();

        RiderLeaderMainFragment fragment = new RiderLeaderMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_rider_leader;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Both presenters receive this fragment, which implements RiderManagerView and
        // ClerkMessageCallback, the interfaces whose methods display the results.
        riderPresenter = new RiderManagerPresenterImpl(context, this, presenter);
        messagePresenter = new MessagePresenterImpl(context, this, presenter);
    }

    @Override
    public void showRiderManager(RiderManagerBean data) {
        // A null tvTotalOrder means unbind has run; one check covers all six count views because
        // unbind nulls them together.
        if(tvTotalOrder==null){return;}
        // Each count is shown as its decimal text; for example, a total of 12 shows as "12".
        tvTotalOrder.setText(String.valueOf(data.getTotal()));
        tvWaitPicking.setText(String.valueOf(data.getUnpick()));
        tvWaitTake.setText(String.valueOf(data.getUntake()));
        tvSending.setText(String.valueOf(data.getDelivering()));
        tvCompleted.setText(String.valueOf(data.getSuccess()));
        tvCancel.setText(String.valueOf(data.getCancel()));
    }

    @Override
    public Toolbar getToolbar() {
        // Each call sets the title text and the colors of the toolbar again before returning it.
        toolbarTitle.setText("首页");
        toolbarTop.setBackgroundResource(R.color.colorPrimary);
        toolbar.setBackgroundResource(R.color.background);
        toolbarTitle.setTextColor(getResources().getColor(R.color.text_black));
        return toolbar;
    }

    @Override
    protected void initData() {
        UserInfoBean userInfo = UserSession.getInstance().getUserInfo();
        // Shows the store name and number separated by one space; for example, the name "East" and
        // the number "03" give "East 03". getUserInfo() must not return null here.
        tvStore.setText(userInfo.getStoreName() + " " + userInfo.getStoreNo());
        riderPresenter.loadRiderManager();
        messagePresenter.load();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code that onViewClicked passes when starting store selection; any
        // result for it, whatever the resultCode, reloads the dashboard.
        if (requestCode == 100) {
            initData();
        }
    }

    @OnClick({R.id.l_message, R.id.l_wait_pick, R.id.l_wait_take, R.id.l_delivered, R.id.l_completed, R.id.l_cancel})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.l_message:
                // Opens the order search screen only once a message with an order number has
                // loaded, passing that number under the "orderNo" extra.
                if (latestMessage != null && latestMessage.getOrderNo() != null) {
                    Intent intent = new Intent(context, OrderCenterSearchActivity.class);
                    intent.putExtra("orderNo", latestMessage.getOrderNo());
                    ActivityStack.getInstance().startActivity(intent);
                }
                break;
            // The five status rows map to order pages 0 to 4 in this order: wait pick, wait take,
            // delivered, completed, cancel. The cast throws a ClassCastException if the host
            // activity is not a RiderLeaderMainActivity.
            case R.id.l_wait_pick:
                ((RiderLeaderMainActivity) getActivity()).showOrderPage(0);
                break;
            case R.id.l_wait_take:
                ((RiderLeaderMainActivity) getActivity()).showOrderPage(1);
                break;
            case R.id.l_delivered:
                ((RiderLeaderMainActivity) getActivity()).showOrderPage(2);
                break;
            case R.id.l_completed:
                ((RiderLeaderMainActivity) getActivity()).showOrderPage(3);
                break;
            case R.id.l_cancel:
                ((RiderLeaderMainActivity) getActivity()).showOrderPage(4);
                break;
        }
    }

    @Override
    public void onMessageLoaded(ClerkMessageBean bean) {
        // Uses a null toolbar as the sign that the views are unbound, since unbind nulls it along
        // with tvMessage; the message is stored only while the views are bound.
        if(toolbar==null){return;}
        latestMessage = bean;
        tvMessage.setText(bean.getMsgContent());
    }

    @OnClick({R.id.tv_store,R.id.iv_change,R.id.l_store_switch})
    public void onViewClicked(View view) {
        // All three store controls open store selection in the same way, with type 1, so the
        // clicked view is not consulted.
        Intent intent = new Intent(context, RiderLeaderSelectStoreActivity.class);
        intent.putExtra("type",1);
        ActivityStack.getInstance().startActivityForResult2(intent,100);
    }
}
