/*
 * Search screen for orders. initData builds the presenter (with the "orderNo" extra if present)
 * and subscribes it, and the presenter reports back through the OrderListView methods here:
 * showOrders fills the list and setRefreshing drives the loading dialog. Clicks on the search box,
 * the two sort tabs and each row's buttons become presenter calls; several row buttons choose
 * their action from the label they currently show. A merchant refund goes from the goods popup
 * through startRefundConfirm to a delayed RefundConfirmTask, whose RefundConfirmAction reads this
 * activity's presenter field to apply the refund.
 */
package com.dorvolor.rider.modules.clerk.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.OrderListAdapter2;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.base.ViewCallback;
import com.dorvolor.rider.callback.ActionCallback;
import com.dorvolor.rider.callback.KeywordCallback;
import com.dorvolor.rider.callback.RefreshCallback;
import com.dorvolor.rider.callback.RefundCallback;
import com.dorvolor.rider.data.CanRefundGoodBean;
import com.dorvolor.rider.data.OrderBean;
import com.dorvolor.rider.data.OrderCenterSearchBean;
import com.dorvolor.rider.data.RefundEntity;
import com.dorvolor.rider.data._enum.StatusParam;
import com.dorvolor.rider.modules.clerk.order.center.OrderListPresenter;
import com.dorvolor.rider.modules.clerk.order.center.OrderListPresenterImpl;
import com.dorvolor.rider.modules.clerk.order.center.OrderListView;
import com.dorvolor.rider.modules.clerk.tostore.order.ToStoreOrderDetailsActivity;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.utils.ClipboardUtils;
import com.dorvolor.rider.utils.PermissionUtils;
import com.dorvolor.rider.utils.PhoneUtils;
import com.dorvolor.rider.utils.ToastUtils;
import com.dorvolor.rider.view.ConfirmDialog2;
import com.dorvolor.rider.view.InputDialog;
import com.dorvolor.rider.view.RefundGoodsPopup;
import com.dorvolor.rider.view.WorkOrderDialog;

import java.util.List;

/**
 * 文件名：OrderCenterSearchActivity
 */
public class OrderCenterSearchActivity extends BaseActivity implements OrderListView {

	/**
	 * Created on the first showRefundGoods call and reused after that.
	 */
	private RefundGoodsPopup refundDialog;
	/**
	 * Created in initData, but approving a refund in showRefundAuditDialog replaces it with a new
	 * instance, and later row-button dialogs use that replacement.
	 */
	private ConfirmDialog2 confirmDialog;
	/**
	 * Taken from LoadingDialog.getInstance in initData; setRefreshing does nothing while it is
	 * still null.
	 */
	private LoadingDialog loadingDialog;
	/**
	 * Set by handleBackExit, which inflates it again on each call.
	 */
	private View headerView;
	/**
	 * Package-visible so RefundConfirmAction can reach it through RefundConfirmTask's activity. It
	 * is set in initData and may be replaced by onSuccess.
	 */
	OrderListPresenter presenter;
	private WorkOrderDialog serviceDialog;
	/**
	 * Null until the first showOrders call, which builds it from that call's list; later calls
	 * only notify it and never hand it a new list.
	 */
	private OrderListAdapter2 adapter;
	/**
	 * These view fields are filled by OrderCenterSearchActivity_ViewBinding and set back to null
	 * by its unbind.
	 */
	@BindView(R.id.toolbarTitle) TextView toolbarTitle;
	@BindView(R.id.toolbar) Toolbar toolbar;
	@BindView(R.id.ed_contact) EditText edContact;
	@BindView(R.id.recycler) RecyclerView recycler;
	@BindView(R.id.swipe) SwipeRefreshLayout swipe;
	@BindView(R.id.tv_forwadr_order) TextView tvForwadrOrder;
	@BindView(R.id.tv_refund_order) TextView tvRefundOrder;

	@Override protected int getLayoutId(){
		return R.layout.activity_order_search;
	}

	@Override protected String getTitleText(){
		return "订单搜索";
	}

	@Override protected void initView(){

	}

	/**
	 * Cancel only clears the text box and does not repeat the search. Search passes the raw text,
	 * which may be empty, to setPhoneFilter. The tabs map to sort values 1 and 2 and restyle
	 * themselves through highlightTab.
	 */
	@OnClick({ R.id.cancel, R.id.search, R.id.tv_refund_order, R.id.tv_forwadr_order })
	public void onClick(View view){
		switch(view.getId()){
			case R.id.cancel:
				edContact.setText("");
				break;
			case R.id.search:
				String contact = edContact.getText().toString();
				presenter.setPhoneFilter(contact);
				break;
			case R.id.tv_forwadr_order:
				presenter.setSort(1);
				highlightTab(tvForwadrOrder);
				break;
			case R.id.tv_refund_order:
				presenter.setSort(2);
				highlightTab(tvRefundOrder);
				break;
		}
	}

	@Override protected void onResume(){
		super.onResume();
	}

	/**
	 * The presenter is subscribed only in initData, and onResume does not subscribe it again.
	 */
	@Override protected void onStop(){
		super.onStop();
		presenter.unsubscribe();
	}

	public View handleBackExit(){
		// Passing recycler with false gives the view its layout params without attaching it; the
		// adapter uses it as its empty view.
		headerView = LayoutInflater.from(this).inflate(R.layout.header, recycler, false);
		ImageView imageView = (ImageView) headerView.findViewById(R.id.iv);
		imageView.setBackgroundResource(R.drawable.amoy);
		return headerView;
	}

	/**
	 * Two-step audit. Reject opens an InputDialog, and the text typed there goes to auditRefund
	 * with 0. Approve opens a second confirmation, and only that calls auditRefund with 1 and no
	 * text.
	 */
	public void showRefundAuditDialog(final int position){
		confirmDialog.display(toolbar, "请对退款申请进行审核", "拒绝退款", "同意退款", new RefreshCallback(){
			@Override public void onRefresh(){
				new InputDialog(OrderCenterSearchActivity.this)
						.display(toolbar, "确认要拒绝该退款申请吗？", new KeywordCallback(){
							@Override public void onKeyword(String keyword){
								//审核 拒绝退款
								presenter.auditRefund(position, 0, keyword);
							}
						});
			}
		}, new RefreshCallback(){
			@Override public void onRefresh(){
				// Replaces the shared confirmDialog field, not just a local dialog.
				confirmDialog = new ConfirmDialog2(OrderCenterSearchActivity.this);
				confirmDialog.display(toolbar, "确认要同意该退款申请吗？", new RefreshCallback(){
					@Override public void onRefresh(){
						presenter.auditRefund(position, 1, null);
					}
				});
			}
		});
	}

	@Override public void refreshOrder(String orderNo){
		Intent intent = new Intent();
		intent.setClass(this, OrderPickingActivity.class);
		intent.putExtra("orderNo", orderNo);
		ActivityStack.getInstance().startActivity(intent);
	}

	/**
	 * An "orderNo" extra is shown in the search box and passed to the presenter. Both constructors
	 * get -1. The presenter must exist here before any click handler or onStop uses it.
	 */
	@Override protected void initData(Bundle savedInstanceState){
		confirmDialog = new ConfirmDialog2(this);
		loadingDialog = LoadingDialog.getInstance(this, "加载中...");
		if(getIntent().getStringExtra("orderNo") != null){
			edContact.setText(getIntent().getStringExtra("orderNo"));
			presenter = new OrderListPresenterImpl(this, -1, getIntent().getStringExtra("orderNo"));
		} else{
			presenter = new OrderListPresenterImpl(this, -1);
		}
		presenter.subscribe();
	}

	/**
	 * Resets both tabs to the unselected style before styling the chosen one, so only one tab
	 * appears selected.
	 */
	public void highlightTab(TextView view){
		tvForwadrOrder.setBackgroundResource(R.drawable.bright_button_shape);
		tvForwadrOrder.setTextColor(getResources().getColor(R.color.Amaranth));
		tvRefundOrder.setBackgroundResource(R.drawable.bright_button_shape);
		tvRefundOrder.setTextColor(getResources().getColor(R.color.Amaranth));
		view.setBackgroundResource(R.drawable.button_shape_22);
		view.setTextColor(getResources().getColor(R.color.White));
	}

	@Override public void onPermissionsDenied(int requestCode, List<String> perms){
		ToastUtils.show("未获得拨打电话权限，无法拨号");
	}

	/**
	 * Replaces the presenter built in initData; a callback that is not an OrderListPresenter fails
	 * the cast with ClassCastException.
	 */
	@Override public void onSuccess(ViewCallback presenter){
		this.presenter = (OrderListPresenter) presenter;
	}


	/**
	 * The swipe spinner is stopped whichever way refresh goes, but only when it is spinning; the
	 * loading dialog replaces it as the progress indicator.
	 */
	@Override public void setRefreshing(boolean refresh){
		if(loadingDialog == null){
			return;
		}
		if(refresh){
			loadingDialog.show();
		} else{
			loadingDialog.dismiss();
		}
		if(swipe != null && swipe.isRefreshing()){
			swipe.setRefreshing(false);
		}
	}

	/**
	 * The count is ignored on this screen.
	 */
	@Override public void showPrintableCount(int count){
	}

	/**
	 * isDelivery 0 opens the to-store details, and any other value opens a to-home screen. The
	 * refund variant is used when the status string equals REFUNDED or REFUNDING, or when
	 * refundStatus is non-null; it sends refundId in place of orderNo. For example, isDelivery 0
	 * with status REFUNDING sends type 2 with the refund id.
	 */
	@Override public void showOrderWithStatus(OrderBean.ContentBean bean, String status){
		Intent intent = new Intent();
		if(bean.getIsDelivery() == 0){
			intent.setClass(this, ToStoreOrderDetailsActivity.class);
			if(TextUtils.equals(status, StatusParam.REFUNDED.toString()) || TextUtils.equals(status, StatusParam.REFUNDING.toString()) || bean.getRefundStatus() != null){
				intent.putExtra("type", 2);
				intent.putExtra("orderNo", bean.getRefundId());
			} else{
				intent.putExtra("type", 1);
				intent.putExtra("orderNo", bean.getOrderNo());
			}
		} else{
			if(TextUtils.equals(status, StatusParam.REFUNDED.toString()) || TextUtils.equals(status, StatusParam.REFUNDING.toString()) || bean.getRefundStatus() != null){
				intent.setClass(this, ToHomeOrderRefundDetailsActivity.class);
				intent.putExtra("isRefund", 1);
				intent.putExtra("orderNo", bean.getRefundId());
			} else{
				intent.setClass(this, ToHomeOrderDetailsActivity.class);
				intent.putExtra("orderNo", bean.getOrderNo());
				intent.putExtra("isRefund", 0);
			}
		}
		ActivityStack.getInstance().startActivity(intent);
	}

	/**
	 * The position is not used; the popup's result goes on to startRefundConfirm.
	 */
	@Override public void showRefundGoods(CanRefundGoodBean bean, int position){
		if(refundDialog == null){
			refundDialog = new RefundGoodsPopup(this);
		}
		refundDialog.show(toolbar, bean, new RefundCallback(){
			@Override public void onRefundLoaded(String reason, List<RefundEntity> refunds){
				startRefundConfirm(reason, refunds);
			}
		});
	}

	/**
	 * The task is posted on a Handler bound to the calling thread's looper, so it runs 100 ms
	 * later and outside the popup's callback.
	 */
	public void startRefundConfirm(String reason, List<RefundEntity> refunds){
		Handler handler = new Handler();
		Runnable runnable = new RefundConfirmTask(this, refunds, reason);
		handler.postDelayed(runnable, 100);
	}

	/**
	 * The whole bean is passed to LookLogisticsActivity under the "pic" key.
	 */
	@Override public void showOrderDetail(OrderBean.ContentBean bean){
		Intent intent = new Intent();
		intent.setClass(this, LookLogisticsActivity.class);
		intent.putExtra("pic", bean);
		ActivityStack.getInstance().startActivity(intent);
	}

	/**
	 * A null list marks loading as finished and stops later load-more requests; any other list,
	 * even an empty one, marks only this page as loaded.
	 */
	@Override public void showOrders(List<OrderCenterSearchBean> orderList, int total){
		if(adapter == null){
			initAdapter(orderList);
		}
		adapter.notifyDataSetChanged();
		if(swipe != null){
			if(swipe.isRefreshing()){
				swipe.setRefreshing(false);
			}
		}
		if(orderList == null){
			adapter.loadMoreEnd(false);
		} else{
			adapter.loadMoreComplete();
		}
	}

	@Override public void onError2(String message){
		ToastUtils.show(message);
	}

	/**
	 * Runs once, on the first showOrders call. It wires row clicks, child-button clicks, paging
	 * and pull-to-refresh to the presenter.
	 */
	private void initAdapter(List<OrderCenterSearchBean> orderList){
		adapter = new OrderListAdapter2(orderList);
		recycler.setLayoutManager(new LinearLayoutManager(this));
		recycler.setAdapter(adapter);
		adapter.setEmptyView(handleBackExit());
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){
			@Override public void onItemClick(BaseQuickAdapter adapter, View view, final int position){
				presenter.showDetailWithStatus(position);
			}
		});

		// The adapter's own order-click hook and the row click both open details through
		// showDetailWithStatus.
		adapter.setOnOrderClickListener(new OrderListAdapter2.OnItemClickListener(){
			@Override public void onItemClick(int position){
				presenter.showDetailWithStatus(position);
			}
		});
		adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener(){
			@Override public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position){
				switch(view.getId()){
					// The branches compare the button's current label, so the same id does
					// different things per order state; a label that matches none does nothing.
					case R.id.btn1:
						TextView tvStatus = (TextView) view;
						String status = tvStatus.getText().toString();
						if(status.equals("待分拣")){
							confirmDialog.display(recycler, getString(R.string.tip_order_excerpt), new RefreshCallback(){
								@Override public void onRefresh(){
									presenter.printOrder(position);
								}
							});
						}
						if(status.equals("分拣中")){
							presenter.claimOrder(position);
						}
						if(status.equals("查看物流")){
							presenter.showDetail(position);
						}
						if(status.equals("取消配送")){
							confirmDialog.display(recycler, "你确定取消配送吗?", new RefreshCallback(){
								@Override public void onRefresh(){
									presenter.completeOrder(position);
								}
							});
						}
						break;
					case R.id.btn_verify:
						TextView tvRefund = (TextView) view;
						if(tvRefund.getText().equals("申请客服核销")){
							// Built on each click, since the dialog keeps the order number it is built with.
							serviceDialog = new WorkOrderDialog(OrderCenterSearchActivity.this, loadingHelper, presenter.getOrderNo(position));
							// On success the row is marked as applied and redrawn, so its label
							// can change at once.
							serviceDialog.show(recycler, "申请客服核销", "如：忘记帮客户核销，已经提货", 1, 7, new ActionCallback(){
								@Override public void onAction(){
									presenter.markWriteOffApplied(position);
									OrderCenterSearchActivity.this.adapter.notifyItemChanged(position);
								}
							});
						} else if(tvRefund.getText().equals("核销")){
							confirmDialog.display(toolbar, "确认要帮客户核销该订单吗？（请确保客户已提货）", new RefreshCallback(){
								@Override public void onRefresh(){
									presenter.verifyWriteOff(position);
								}
							});
						}
						break;
					case R.id.tv_contact_tel:
						// The phone number is read before the dialog opens. Dialling happens only
						// if the call-permission check passes.
						final String phone2 = presenter.getReceiverPhone(position);
						confirmDialog.display(recycler, getString(R.string.tip_call_writing) + " " + phone2, new RefreshCallback(){
							@Override public void onRefresh(){
								if(PermissionUtils.checkCallPermission(OrderCenterSearchActivity.this)){
									PhoneUtils.call(OrderCenterSearchActivity.this, phone2);
								}
							}
						});
						break;
					case R.id.btn_check:
						showRefundAuditDialog(position);
						break;
					case R.id.btn_active_refund:
						if(((TextView) view).getText().toString().equals("确认提货")){
							confirmDialog.display(recycler, "你确定用户已经提货吗?", new RefreshCallback(){
								@Override public void onRefresh(){
									presenter.confirmDelivery(position);
								}
							});
						} else if(((TextView) view).getText().toString().equals("主动退款")){
							presenter.loadRefundGoods(position);
						}
						break;
					// This does the same as the "主动退款" label on btn_active_refund.
					case R.id.btn_again_purchase:
						presenter.loadRefundGoods(position);
						break;
					case R.id.tv_idCopy:
						ClipboardUtils.copy(presenter.getOrderNo(position));
						break;
					case R.id.tv_delivery:
						Intent intent = new Intent(OrderCenterSearchActivity.this, ChangeDeliveryActivity.class);
						intent.putExtra("orderNo", presenter.getOrderNo(position));
						intent.putExtra("platFrom", presenter.getPlatform(position));
						ActivityStack.getInstance().startActivity(intent);
						break;
				}
			}
		});

		// The adapter is bound to the RecyclerView before the load-more listener is attached to
		// it.
		adapter.bindToRecyclerView(recycler);
		adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener(){
			@Override public void onLoadMoreRequested(){
				presenter.loadNextPage();
			}
		}, recycler);

		// A pull-to-refresh asks the presenter to reload; setRefreshing and showOrders stop the
		// spinner afterwards.
		swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
			@Override public void onRefresh(){
				presenter.reload();
			}
		});
	}
}
