/*
 * Lets a clerk search orders by the text typed into edContact and act on each result. Tapping
 * search, swiping to refresh, returning with request code 100, or a successful refund, order
 * action or check all run initView. InitView clears the list and asks ClerkPresenter for page 1.
 * Results arrive in onOrder, which fills the shared orders list. The load-more listener then
 * fetches further pages of 20 while the last page came back full. Item buttons start a whole-order
 * or per-item refund, copy the order number, call the receiver, or check the order through
 * OrderPresenter. InitData must run before any search, since it creates the list, adapter and
 * presenters.
 */
package com.dorvolor.rider.modules.clerk.tostore.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.OrderListAdapter;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.callback.RefreshCallback;
import com.dorvolor.rider.data.CanRefundGoodBean;
import com.dorvolor.rider.data.OrderBean;
import com.dorvolor.rider.modules.clerk.callback.RefundableGoodCallback;
import com.dorvolor.rider.net.GsonUtil;
import com.dorvolor.rider.view.RefundGoodsPopup;
import com.dorvolor.rider.modules.clerk.check.presenter.OrderPresenter;
import com.dorvolor.rider.modules.clerk.check.presenter.OrderPresenterImpl;
import com.dorvolor.rider.modules.clerk.check.view.CheckResultView;
import com.dorvolor.rider.modules.clerk.presenter.ClerkPresenter;
import com.dorvolor.rider.modules.clerk.presenter.ClerkPresenterImpl;
import com.dorvolor.rider.modules.clerk.callback.OrderCallback;
import com.dorvolor.rider.modules.clerk.order.OrderDetailsActivity;
import com.dorvolor.rider.utils.ClipboardUtils;
import com.dorvolor.rider.utils.PermissionUtils;
import com.dorvolor.rider.utils.PhoneUtils;
import com.dorvolor.rider.utils.ToastUtils;
import com.dorvolor.rider.view.ConfirmDialog2;
import com.dorvolor.rider.view.ConfirmPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements three callback interfaces so the same instance can be handed to both presenters
 * created in initData.
 */
public class ToStoreOrderSearchActivity extends BaseActivity implements OrderCallback, CheckResultView, RefundableGoodCallback {

  @BindView(R.id.toolbar_title) TextView toolbarTitle;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.order_search_contact) EditText edContact;
  @BindView(R.id.order_datail_recyclerview) RecyclerView recycler;
  @BindView(R.id.swipe) SwipeRefreshLayout swipe;

  private View emptyView;
  private OrderListAdapter adapter;
  /**
   * Backing list for the adapter, created once in initData and afterwards only cleared or appended
   * to. Click handlers index it with the adapter position.
   */
  private List<OrderBean.ContentBean> orders;
  /**
   * Page of the last request, counting from 1. The load-more check compares orders.size() with
   * page * pageSize.
   */
  private int page = 1;
  private int pageSize = 20;
  private ClerkPresenter orderPresenter;
  private OrderPresenter checkPresenter;
  /**
   * Shared confirmation dialog used for whole-order refunds, phone calls and order checks; it is
   * created in initData.
   */
  private ConfirmDialog2 confirmPopup;
  private ConfirmPopup refundPopup;
  /**
   * Holds the number between the item click and the confirmation callback that dials it.
   */
  private String contactPhone;
  /**
   * Order chosen for a per-item refund. It is stored when the refundable goods are requested and
   * read again in onRefundableGood, where the item position is no longer at hand.
   */
  private String refundOrderNo;

  // 清空列表并从第一页重新搜索
  @Override
  protected void initView() {
    // Clearing before the request keeps old results off screen while page 1 loads. onOrder also
    // clears on page 1 before adding.
    if (orders != null && orders.size() != 0) {
      orders.clear();
      adapter.setNewData(orders);
      adapter.notifyDataSetChanged();
    }
    page = 1;
    pageSize = 20;
    // Only the typed text is passed as a filter; the other four arguments are null.
    orderPresenter.loadOrderList(edContact.getText().toString(), null, null, null, null,
        pageSize, page);
  }

  /**
   * Builds the adapter over orders and wires item taps, item-button taps, load-more and swipe
   * refresh. The listeners read orderPresenter, checkPresenter and confirmPopup only when they
   * fire, so initData can create those after this runs.
   */
  private void initList() {
    adapter = new OrderListAdapter(orders);
    recycler.setLayoutManager(new LinearLayoutManager(this));
    recycler.setAdapter(adapter);
    adapter.setEmptyView(handleBackExit());
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        intent.setClass(ToStoreOrderSearchActivity.this, OrderDetailsActivity.class);
        // Opens OrderDetailsActivity for the tapped order through ActivityStack rather than this
        // activity's own startActivity.
        intent.putExtra("orderNo", orders.get(position).getOrderNo());
        ActivityStack.getInstance().startActivity(intent);
      }
    });
    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
          case R.id.order_item_btn_revise://退款
            if (refundPopup == null) {
              refundPopup = new ConfirmPopup(ToStoreOrderSearchActivity.this);
            }
            // The first callback offers a whole-order refund behind a second confirmation. The
            // second starts a per-item refund by first fetching the refundable goods.
            refundPopup.show(toolbar, new RefreshCallback() {
              @Override
              public void onRefresh() {
                confirmPopup.display(toolbar, "确定要整单退款吗？", new RefreshCallback() {
                  @Override
                  public void onRefresh() {
                    // true marks a whole-order refund, so no mode or goods JSON is sent.
                    orderPresenter.applyRefund(orders.get(position).getOrderNo(), true, null, null);
                  }
                });
              }
            }, new RefreshCallback() {
              @Override
              public void onRefresh() {
                // Saved before the request because onRefundableGood receives only the goods bean
                // and needs to know which order to refund.
                refundOrderNo = orders.get(position).getOrderNo();
                orderPresenter.getCanRefundGoodList(refundOrderNo);
              }
            });
            break;
          case R.id.order_item_btn_copy_no:
            ClipboardUtils.copy(orders.get(position).getOrderNo());
            break;
          case R.id.order_make_phone:
            contactPhone = orders.get(position).getReceiverPhone();
            // Shows the receiver's number in the confirmation text. When confirmed, the call is
            // placed only if the call-permission check passes.
            confirmPopup.display(recycler, getString(2131624066) + " " + contactPhone, new RefreshCallback() {
              @Override
              public void onRefresh() {
                if (PermissionUtils.checkCallPermission(ToStoreOrderSearchActivity.this)) {
                  PhoneUtils.callPhone(ToStoreOrderSearchActivity.this, contactPhone);
                }
              }
            });
            break;
          case R.id.order_item_btn_confirm_check_goods:
            confirmPopup.display(toolbar, "确认要帮客户核销该订单吗？（请确保客户已提货）", new RefreshCallback() {
              @Override
              public void onRefresh() {
                checkPresenter.checkOrder(orders.get(position).getOrderNo());
              }
            });
            break;
          default:
        }
      }
    });
    // Attaches the adapter to the recycler so load-more can follow its scrolling.
    adapter.bindToRecyclerView(recycler);
    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        // A full last page means more may exist. With 20 per page, 40 orders after page 2 asks for
        // page 3, while 35 ends loading.
        if (orders.size() == page * pageSize) {
          page++;
          orderPresenter.loadOrderList(edContact.getText().toString(), null, null, null, null,
              pageSize, page);
        } else {
          // Marks the list as fully loaded so no further load-more requests fire.
          adapter.loadMoreEnd(false);
        }

      }
    }, recycler);
    // Pull to refresh reruns the search from page 1.
    swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        initView();
      }
    });
  }

  @Override
  public void onOrder(OrderBean orderBean) {
    // A page-1 result replaces the list instead of appending to it.
    if (page == 1) {
      if (orders.size() != 0) {
        orders.clear();
      }
    }

    if (orderBean.getContent() == null || orderBean.getContent().size() == 0) {
    } else {
      orders.addAll(orderBean.getContent());
    }
    adapter.notifyDataSetChanged();
    // Stops the pull-to-refresh spinner when this load came from a swipe.
    if (swipe.isRefreshing()) {
      swipe.setRefreshing(false);
    }
    // A null or empty page ends load-more. Otherwise the adapter is told the page finished, so the
    // next scroll to the end can request more.
    if (orderBean.getContent() == null || orderBean.getContent().size() == 0) {
      adapter.loadMoreEnd(false);
    } else {
      adapter.loadMoreComplete();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 100 reruns the search; other codes are ignored.
    switch (requestCode) {
      case 100:
        initView();
        break;
      default:
    }
  }

  @Override
  public void onRefundableGood(CanRefundGoodBean bean) {
    // Applies a partial refund for refundOrderNo. The mode and goods picked in the popup are
    // passed along, with the goods sent as JSON.
    new RefundGoodsPopup(this).show(toolbar, bean, (mode, refunds) ->
        orderPresenter.applyRefund(refundOrderNo, false, mode, GsonUtil.toJson(refunds)));
  }

  /**
   * Each successful refund, order action or check reruns the search from page 1, so the list shows
   * the new state.
   */
  @Override
  public void onRefundDone() {
    ToastUtils.show("申请退款成功");
    initView();
  }

  @Override
  public void onOrderDone() {
    ToastUtils.show("审核成功");
    initView();
  }

  @Override
  public void showError(Throwable error) {
    ToastUtils.show(error.getMessage());
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    UserSession.getInstance().getUserInfo().getId();
    UserSession.getInstance().getUserInfo().getStoreNo();
    // orders must exist before initList, because the adapter is built over it.
    orders = new ArrayList<>();
    initList();
    // This activity serves as the callback for both presenters, which also share the inherited
    // loadingHelper.
    orderPresenter = new ClerkPresenterImpl(this, this, this, loadingHelper);
    checkPresenter = new OrderPresenterImpl(this, this, loadingHelper);
    confirmPopup = new ConfirmDialog2(this);
    // An orderNo extra only prefills the search box; initData itself does not start the search.
    if (getIntent().getStringExtra("orderNo") != null) {
      edContact.setText(getIntent().getStringExtra("orderNo"));
    }
  }

  /**
   * Clear only empties the text box without searching; the search button reruns initView.
   */
  @OnClick({R.id.order_search_clear, R.id.order_search_btn})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.order_search_clear:
        edContact.setText("");
        break;
      case R.id.order_search_btn:
        initView();
        break;
    }
  }

  @Override
  protected int getLayoutId() {
    return 2131427441;
  }

  @Override
  protected String getTitleText() {
    return "订单搜索";
  }

  // 列表为空时显示的视图
  public View handleBackExit() {
    emptyView = LayoutInflater.from(this).inflate(2131427584, recycler, false);
    ((ImageView) emptyView.findViewById(R.id.view_empty_bg)).setBackgroundResource(2131231027);
    return emptyView;
  }

  /**
   * Reports a successful check and reloads from page 1.
   */
  @Override
  public void showSuccess() {
    ToastUtils.show("核销成功");
    initView();
  }
}
