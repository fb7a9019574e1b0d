/*
 * Shows one promotion's header and item list, lets the user change item counts, and submits the
 * order. The activity id comes in as the "id" extra from the manage and history lists. initData
 * creates the presenter with that id and subscribes at once, so the details load once per creation
 * rather than on every resume. The presenter answers through showPromotion for the header and buy
 * button, showDetails for the rows and onError2 for messages. The add, minus and confirm buttons
 * call back into the presenter.
 */
package com.dorvolor.rider.modules.clerk.subscribe;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.SubscribePromotionAdapter;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.data.SubscribePromotionBean;
import com.dorvolor.rider.modules.clerk.subscribe.api.SubscribeApiImpl;
import com.dorvolor.rider.modules.clerk.subscribe.manage.PromotionDetailPresenter;
import com.dorvolor.rider.modules.clerk.subscribe.manage.PromotionDetailPresenterImpl;
import com.dorvolor.rider.modules.clerk.subscribe.manage.PromotionDetailView;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.utils.ToastUtils;

import java.util.List;

/**
 * 促销详情
 * 由订购管理、历史活动列表跳转进入
 */
public class SubscribePromotionActivity extends BaseActivity implements PromotionDetailView {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_arrive_store_date)
    TextView tvArriveStoreDate;
    @BindView(R.id.tv_action_name)
    TextView tvActionName;
    @BindView(R.id.tv_subscribe_date)
    TextView tvSubscribeDate;
    @BindView(R.id.tv_subscribe_num)
    TextView tvSubscribeNum;
    @BindView(R.id.tv_gift_num)
    TextView tvGiftNum;
    @BindView(R.id.tv_subscribe_price)
    TextView tvSubscribePrice;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.l_sure_subscribe)
    LinearLayout lSureSubscribe;
    @BindView(R.id.tv_sure_subsctibe)
    TextView tvSureSubsctibe;

    private SubscribePromotionAdapter adapter;
    private PromotionDetailPresenterImpl presenter;
    //加载
    private LoadingDialog loadingDialog;

    @Override
    protected String getTitleText() {
        return "订购促销";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subscribe_promotion;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // If the extra is missing, the presenter receives id 0.
        presenter = new PromotionDetailPresenterImpl(this, new SubscribeApiImpl(), getIntent().getIntExtra("id", 0));
        loadingDialog = LoadingDialog.getInstance(this);
        presenter.subscribe();
    }

    @Override
    protected void initView() {

    }

    /**
     * Each call builds a new adapter. btnType becomes a boolean that is true for any nonzero type,
     * matching showPromotion, where type 0 hides the confirm row.
     */
    public void setupAdapter(List<SubscribePromotionBean.DetailVOSBean> detailBeans, int btnType) {
        adapter = new SubscribePromotionAdapter(detailBeans, btnType != 0);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        ((SimpleItemAnimator) recycler.getItemAnimator()).setSupportsChangeAnimations(false);
        //按钮加减点击事件处理
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_add_cart://点击加法按钮
                        // The presenter owns the counts; the adapter only redraws what the
                        // presenter changed in the shared list.
                        presenter.changeCount(position, "add");
                        break;
                    case R.id.iv_minus://点击减法按钮
                        presenter.changeCount(position, "less");
                        break;
                }
                // Runs after any child click, including ids not handled above, so the row always
                // reflects the presenter's current count.
                SubscribePromotionActivity.this.adapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
    }

    @OnClick(R.id.tv_sure_subsctibe)
    public void onViewClicked() {
        presenter.submit();
    }

    @Override
    public void showDetails(List<SubscribePromotionBean.DetailVOSBean> detailVOS, int buyBtnType) {
        setupAdapter(detailVOS, buyBtnType);
    }

    @Override
    public void onSuccess(PromotionDetailPresenter presenter) {
        // The cast throws if the presenter given is not a PromotionDetailPresenterImpl.
        this.presenter = (PromotionDetailPresenterImpl) presenter;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Does nothing until initData creates loadingDialog. This screen has no swipe spinner to
        // stop.
        if (loadingDialog != null) {
            if (refreshing) {
                loadingDialog.show();
            } else {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onError2(String error) {
        // Any error text from the presenter is shown as a toast.
        ToastUtils.show(error);
    }

    @Override
    public void showPromotion(SubscribePromotionBean promotionBean) {
        //设置按钮
        if (promotionBean.getBuyBtnType() == 0) {//不显示
            lSureSubscribe.setVisibility(View.GONE);
        } else if (promotionBean.getBuyBtnType() == 1) {
            tvSureSubsctibe.setText("确认订购");
        } else {
            tvSureSubsctibe.setText("确认修改");
        }
        tvArriveStoreDate.setText(promotionBean.getDeliveryDate());
        tvActionName.setText(promotionBean.getActivityName());
        // Joins the booking date and time window as "D S ~ E", where D is the book date, S the
        // start time and E the end time.
        tvSubscribeDate.setText(promotionBean.getBookDate() + " " + promotionBean.getBookStartTime() + " ~ " + promotionBean.getBookEndTime());
        // String.valueOf is required because setText(int) would treat the number as a string
        // resource id.
        tvSubscribeNum.setText(String.valueOf(promotionBean.getBookNum()));
        tvGiftNum.setText(String.valueOf(promotionBean.getGiveNum()));
        // Puts the yuan sign before the amount exactly as the bean returns it, with no number
        // formatting.
        tvSubscribePrice.setText("¥" + promotionBean.getBookAmount());
    }
}
