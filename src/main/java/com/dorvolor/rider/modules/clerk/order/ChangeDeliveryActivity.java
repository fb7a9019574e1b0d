/*
 * Lets a clerk choose how the order named by the "orderNo" extra is delivered, either by a 自营骑手 or
 * by one of several outside services, and submits that choice. initData builds both grids over the
 * typeNames and riders lists. initView then loads the offered types and the working riders; their
 * callbacks fill those lists and need the adapters to exist. The chosen type is kept as a key in
 * deliveryType and a tapped rider in riderId. Confirming shows a question panel, and its finish
 * button sends both to the server and closes the screen.
 */
package com.dorvolor.rider.modules.clerk.order;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.ChangeDeliveryRiderAdapter;
import com.dorvolor.rider.adapter.SelectableStringAdapter;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.ChangeDeliveryRiderBean;
import com.dorvolor.rider.data.DeliVeryTypeBean;
import com.dorvolor.rider.data._enum.OrderPlatForm;
import com.dorvolor.rider.net.DisposableWrapper;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.net.RetrofitUtil;
import com.dorvolor.rider.net.SimpleTransFormer;
import com.dorvolor.rider.utils.GridItemDecoration;
import com.dorvolor.rider.utils.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 配送方式、骑手选择
 *
 */
public class ChangeDeliveryActivity extends BaseActivity {

    @BindView(R.id.r_rider)
    RelativeLayout rRider;//骑手列表布局
    @BindView(R.id.recycler)
    RecyclerView recycler;//骑手列表
    @BindView(R.id.tv_disanfan)
    TextView tvDisanfan;
    @BindView(R.id.recycler_type)
    RecyclerView recyclerType;
    @BindView(R.id.l_confim)
    LinearLayout lConfim;
    @BindView(R.id.tv_msg)
    TextView tvMsg;

    private List<ChangeDeliveryRiderBean> riders;//骑手列表
    private SelectableStringAdapter typeAdapter;
    private ChangeDeliveryRiderAdapter riderAdapter;
    /**
     * Labels shown in the type grid, in display order; a tapped position indexes straight into
     * this list. Only loadDeliveryTypes fills it, and it appends without ever clearing.
     */
    private List<String> typeNames = new ArrayList<>();
    /**
     * Key of the chosen type: one of "ziying", "meituan", "dianwoda", "dada" or "fenniao". It
     * stays "ziying" if the server offers no type.
     */
    private String deliveryType = "ziying";
    //订单编号
    private String orderNo;
    /**
     * Id of the last rider tapped. It is null until a rider is tapped and is never reset when the
     * type changes.
     */
    private Integer riderId;
    CompositeDisposable disposables ;

    @Override
    protected void initData(Bundle savedInstanceState) {
        disposables = new CompositeDisposable();
        LoadingDialog.getInstance(this);
        orderNo = getIntent().getStringExtra("orderNo");
        riders = new ArrayList<>();
        initLists();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_delivery;
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initData created the container.
        // dispose is used rather than clear, since nothing is added after this.
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {
        loadDeliveryTypes();
        loadRiders();
    }

    @OnClick({R.id.toolbar_back, R.id.tv_queren, R.id.tv_quxiao, R.id.tv_wancheng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                ActivityStack.getInstance().finishActivity(this);
                break;
            case R.id.tv_quxiao:
                // Cancel hides the confirmation panel and brings back the rider layout without
                // touching the selection.
                rRider.setVisibility(View.VISIBLE);
                lConfim.setVisibility(View.GONE);
                break;
            case R.id.tv_wancheng://完成指派
                handleBackExit();
                break;
            case R.id.tv_queren://指派或改派
                // Only the "ziying" type needs a rider; other types pass through with riderId as
                // it stands.
                if (deliveryType.equals("ziying") && riderId == null) {
                    ToastUtils.show("请选择派送骑手");
                    break;
                }
                rRider.setVisibility(View.GONE);
                lConfim.setVisibility(View.VISIBLE);
                // Shows the label for the chosen key. Any key other than the four matched ones
                // reads as 蜂鸟, which is where "fenniao" lands.
                tvMsg.setText("确定订单指派/转单给" + (deliveryType.equals("ziying") ? "自营骑手" :
                        deliveryType.equals("meituan") ? "美团骑手" :
                                deliveryType.equals("dianwoda") ? "点我达" :
                                        deliveryType.equals("dada") ? "达达" : "蜂鸟") + "吗？");
                break;
        }
    }

    /**
     * 完成骑手指派
     */
    public void handleBackExit() {
        // Submits the order with a platform code taken from the key: ziying 0, meituan 1, dianwoda
        // 2, dada 4, and anything else, such as "fenniao", 6. Only a successful emission is
        // handled here; it toasts and closes the screen.
        disposables.add((Disposable) RetrofitUtil.getApiService()
                .changeDelivery(orderNo, deliveryType.equals("ziying") ? 0 : deliveryType.equals("meituan") ? 1 : deliveryType.equals("dianwoda") ? 2 : deliveryType.equals("dada") ? 4 : 6, riderId)
                .compose(new SimpleTransFormer(Object.class))
                .subscribeWith(new DisposableWrapper<Object>() {
                    @Override
                    public void onNext(Object o) {
                        ToastUtils.show("指派成功");
                        ActivityStack.getInstance().finishActivity(ChangeDeliveryActivity.this);
                    }
                }));
    }

    /**
     * 获取运营中的骑手
     */
    public void loadRiders() {
        // Asks for the riders working at the session user's store; the session user must be set.
        disposables.add((Disposable) RetrofitUtil.getApiService().findWorking(UserSession.getInstance().getUserInfo().getStoreNo())
                .compose(new SimpleTransFormer(ArrayList.class))
                .subscribeWith(new DisposableWrapper<List<ChangeDeliveryRiderBean>>() {
                    @Override
                    public void onNext(List<ChangeDeliveryRiderBean> list) {
                        // An empty or null reply leaves the grid as it is.
                        if (list == null || list.size() == 0) {
                            return;
                        }
                        // Appends rather than replaces, so each call adds the returned riders
                        // again.
                        riders.addAll(list);
                        riderAdapter.notifyDataSetChanged();
                    }
                }));
    }

    /**
     * 加载配送类型
     */
    public void loadDeliveryTypes() {
        disposables.add((Disposable) RetrofitUtil.getApiService().findStoreDeliveryType(UserSession.getInstance().getUserInfo().getStoreNo())
                .compose(new SimpleTransFormer(DeliVeryTypeBean.class))
                .subscribeWith(new DisposableWrapper<DeliVeryTypeBean>() {
                    @Override
                    public void onNext(DeliVeryTypeBean deliVeryType) {
                        // Reads the order's platform from the "platFrom" extra, which is 0 when
                        // absent. A JINGDONG order may only go to a 自营骑手.
                        int intExtra = getIntent().getIntExtra("platFrom", 0);
                        if (intExtra == OrderPlatForm.JINGDONG.type) {//指派京东订单
                            if (deliVeryType.isSelf()) {
                                typeNames.add("自营骑手");
                            }
                        } else {
                            // Other orders list each enabled type in this fixed order: 自营骑手, 点我达,
                            // 美团骑手, 蜂鸟, 达达.
                            if (deliVeryType.isSelf()) {
                                typeNames.add("自营骑手");
                            }
                            if (deliVeryType.isDwd()) {
                                typeNames.add("点我达");
                            }
                            if (deliVeryType.isMt()) {
                                typeNames.add("美团骑手");
                            }
                            if (deliVeryType.isFn()) {
                                typeNames.add("蜂鸟");
                            }
                            if (deliVeryType.isDd()) {
                                typeNames.add("达达");
                            }
                        }
                        // The first label becomes the default choice. Example: with only the dwd
                        // and mt flags set, the labels are 点我达 then 美团骑手, so deliveryType becomes
                        // "dianwoda" and the rider grid is hidden.
                        if (!typeNames.isEmpty()) {
                            String first = typeNames.get(0);
                            deliveryType = first.equals("自营骑手") ? "ziying" :
                                    first.equals("美团骑手") ? "meituan" :
                                            first.equals("点我达") ? "dianwoda" :
                                                    first.equals("达达") ? "dada" : "fenniao";
                            setRiderListVisible(deliveryType.equals("ziying"));
                        }
                        // Marks the first cell even when no label was added; in that case
                        // deliveryType stays at "ziying".
                        typeAdapter.setSelectedPosition(0);
                    }
                }));
    }

    /**
     * 初始化列表
     */
    public void initLists() {
        //骑手列表
        riderAdapter = new ChangeDeliveryRiderAdapter(riders);
        // Two-column grid over riders. riderAdapter must be built here before loadRiders replies,
        // since that callback notifies it.
        recycler.setLayoutManager(new GridLayoutManager(this, 2));
        recycler.addItemDecoration(new GridItemDecoration(20));
        recycler.setAdapter(riderAdapter);
        riderAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The position indexes riders directly, so riders must match what the adapter
                // shows.
                riderId = riders.get(position).getId();
                riderAdapter.setSelectedPosition(position);
            }
        });
        typeAdapter = new SelectableStringAdapter(typeNames);
        recyclerType.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerType.addItemDecoration(new GridItemDecoration(20));
        recyclerType.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Maps the tapped label to its key; any label not matched here becomes "fenniao".
                deliveryType = typeNames.get(position).equals("自营骑手") ? "ziying" :
                        typeNames.get(position).equals("美团骑手") ? "meituan" :
                                typeNames.get(position).equals("点我达") ? "dianwoda" :
                                        typeNames.get(position).equals("达达") ? "dada" : "fenniao";
                typeAdapter.setSelectedPosition(position);
                // Switching away from "ziying" hides the rider grid but keeps riderId.
                setRiderListVisible(deliveryType.equals("ziying"));
            }
        });
    }

    /**
     * Shows the rider grid for "ziying" and the tvDisanfan text otherwise; the two are never
     * visible together.
     */
    public void setRiderListVisible(boolean isVisible) {
        if (isVisible) {
            tvDisanfan.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
        } else {
            tvDisanfan.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
        }
    }
}
