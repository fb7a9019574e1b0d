/*
 * Runs the clerk home screen for a store. It shows the newest message, order counts, a sales
 * summary for one of two tabs, delivery errors and a printer prompt card, and it sends taps to
 * other screens. initViews creates the presenters, and initData starts their first loads. Results
 * come back through the callback methods this class implements, such as onOrderCount,
 * onBusinessDailyCount, onMessageLoaded and onPrinted. The saleTab field is shared between the tab
 * switch, the refresh tap and the hint tap. shareUrl must be set before ImageDownloadTask runs,
 * because the task saves that image into the DCIM Camera folder and then asks the media scanner to
 * index it.
 */
package com.dorvolor.rider.modules.clerk.mian;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.DeliveryErrorAdapter;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseFragment;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.base.ViewCallback;
import com.dorvolor.rider.callback.RefreshCallback;
import com.dorvolor.rider.data.BusinessDaliyCountBean;
import com.dorvolor.rider.data.ClerkHomeStudyBean;
import com.dorvolor.rider.data.ClerkMessageBean;
import com.dorvolor.rider.data.DeliveryErrorBean;
import com.dorvolor.rider.data.OrderCountInfoBean;
import com.dorvolor.rider.data.PrinterBean;
import com.dorvolor.rider.data.SolitairePermissionBean;
import com.dorvolor.rider.data.ToStoreGroupBuyQ;
import com.dorvolor.rider.data.UserInfoBean;
import com.dorvolor.rider.modules.clerk.ClerkMainActivity;
import com.dorvolor.rider.modules.clerk._activity.ActivityAreaActuvity;
import com.dorvolor.rider.modules.clerk._rider.RiderInforActivity;
import com.dorvolor.rider.modules.clerk.api.SolitaireApiImpl;
import com.dorvolor.rider.modules.clerk.check.ScanCodeCheckActivity;
import com.dorvolor.rider.modules.clerk.count.BusinessDaliyActivity;
import com.dorvolor.rider.modules.clerk.count.CountActivity;
import com.dorvolor.rider.modules.clerk.coupon.CouponCenterActivity;
import com.dorvolor.rider.modules.clerk.good.ArrivalConfirmActivity;
import com.dorvolor.rider.modules.clerk.good.GoodsCenterActivity;
import com.dorvolor.rider.modules.clerk.presenter.ClerkPresenter;
import com.dorvolor.rider.modules.clerk.presenter.ClerkPresenterImpl;
import com.dorvolor.rider.modules.clerk.callback.BusinessCountCallback;
import com.dorvolor.rider.modules.clerk.callback.GroupBuyCallback;
import com.dorvolor.rider.modules.clerk.inspection.ScanInspectionActivity;
import com.dorvolor.rider.modules.clerk.logistics.LogisticsDeliveryActivity;
import com.dorvolor.rider.modules.clerk.message.presenter.MessagePresenter;
import com.dorvolor.rider.modules.clerk.message.presenter.MessagePresenterImpl;
import com.dorvolor.rider.modules.clerk.message.view.ClerkMessageCallback;
import com.dorvolor.rider.modules.clerk.mian.model.ClerkModelImpl;
import com.dorvolor.rider.modules.clerk.mian.presenter.ClerkMainPresenter;
import com.dorvolor.rider.modules.clerk.mian.presenter.ClerkMainPresenterImpl;
import com.dorvolor.rider.modules.clerk.mian.presenter.ClerkMainView;
import com.dorvolor.rider.modules.clerk.mian.presenter.UserInfoPresenter;
import com.dorvolor.rider.modules.clerk.mian.presenter.UserInfoPresenterImpl;
import com.dorvolor.rider.modules.clerk.mian.view.UserInfoView;
import com.dorvolor.rider.modules.clerk.order.OrderCenterActivity;
import com.dorvolor.rider.modules.clerk.order.OrderCenterSearchActivity;
import com.dorvolor.rider.modules.clerk.order.ToHomeOrderDetailsActivity;
import com.dorvolor.rider.modules.clerk.printer.PrinterActivity;
import com.dorvolor.rider.modules.clerk.printer.presenter.PrinterPresenter;
import com.dorvolor.rider.modules.clerk.printer.presenter.PrinterPresenterImpl;
import com.dorvolor.rider.modules.clerk.printer.callback.PrinterCallback;
import com.dorvolor.rider.modules.clerk.solitaire.action.SolitaireActionActivity;
import com.dorvolor.rider.modules.clerk.store.SelectStoreActivity;
import com.dorvolor.rider.modules.clerk.store.StoreInforActivity;
import com.dorvolor.rider.modules.clerk.subscribe.SubscribeManageActivity;
import com.dorvolor.rider.modules.clerk.subscribe.api.SubscribeApiImpl;
import com.dorvolor.rider.modules.clerk.tostore.groupbuy.ToStoreGroupBuyActivity;
import com.dorvolor.rider.modules.clerk.tostore.order.ToStoreOrderActivity;
import com.dorvolor.rider.modules.clerk.tostore.order.ToStoreOrderDetailsActivity;
import com.dorvolor.rider.modules.clerk.workorder.WorkHandleActivity;
import com.dorvolor.rider.net.DisposableWrapper;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.utils.PermissionUtils;
import com.dorvolor.rider.utils.StatusBarUtils;
import com.dorvolor.rider.utils.ToastUtils;
import com.dorvolor.rider.utils.share.WeChatShare;
import com.dorvolor.rider.view.ImageDialog;
import com.dorvolor.rider.view.ImageTipPopup;
import com.dorvolor.rider.view.OptionMenuPopup;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ClerkMainFragmentTwo extends BaseFragment implements BusinessCountCallback, ClerkMessageCallback, UserInfoView, GroupBuyCallback, ClerkMainView, PrinterCallback {
    /**
     * Prompt card shown by onPrinted when no usable printer comes back. The close tap hides it,
     * and the next printer load can show it again.
     */
    @BindView(2131296694)
    LinearLayout lCardToPrinter;
    /**
     * Dialog that shows the share picture. onSharePicLoaded creates it, and the download task
     * dismisses it three seconds after it finishes.
     */
    private ImageDialog toolbarTipPopup;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.tvKedanPrice)
    TextView tvKedanPrice;
    @BindView(R.id.tvTotalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.tvTotalOrder)
    TextView tvTotalOrder;
    @BindView(R.id.tvDay)
    TextView tvDay;
    @BindView(R.id.tvNow)
    TextView tvNow;
    @BindView(R.id.ivHint)
    ImageView ivHint;
    /**
     * Tab strip whose background selectSaleTab swaps between two drawables to show which tab is
     * active.
     */
    @BindView(2131296320)
    LinearLayout lTab;
    @BindView(R.id.tvSaleName)
    TextView tvSaleName;
    @BindView(R.id.recyclerDeliveryError)
    RecyclerView recyclerDeliveryError;
    @BindView(R.id.tvWaitPicking)
    TextView tvWaitPicking;
    @BindView(R.id.tvWaitRefund)
    TextView tvWaitRefund;
    @BindView(R.id.tvWaitTake)
    TextView tvWaitTake;
    @BindView(R.id.tvPreCount)
    TextView tvPreCount;
    @BindView(R.id.tvTodayOrderCount)
    TextView tvTodayOrderCount;
    @BindView(R.id.tvRefundTotalPrice)
    TextView tvRefundTotalPrice;
    @BindView(R.id.tvRefundCount)
    TextView tvRefundCount;
    @BindView(2131296414)
    TextView TvTodayOrderCount;
    @BindView(R.id.tvStudyOne)
    TextView tvStudyOne;
    @BindView(R.id.tvStudyTwo)
    TextView tvStudyTwo;
    @BindView(R.id.toolbarChange)
    ImageView toolbarChange;
    @BindView(R.id.toolbar_top)
    View toolbarTop;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * The last message that had a create time. The message tap reads it to open that order. A
     * later message without a create time leaves it unchanged.
     */
    private ClerkMessageBean latestMessage;
    /**
     * Loads the order counts, the sales summary and the share picture, and delivers them to
     * onOrderCount, onBusinessDailyCount and onSharePicLoaded.
     */
    private ClerkPresenter businessPresenter;
    /**
     * Loads user info for the scan flow, and the result arrives in showUserInfo.
     */
    private UserInfoPresenter homePresenter;
    /**
     * Set in initViews and can be replaced later through onSuccess. onDestroy unsubscribes
     * whichever instance is current.
     */
    private ClerkMainPresenter orderCountPresenter;
    /**
     * Loads printer state, and the result arrives in onPrinted.
     */
    private PrinterPresenter printerPresenter;
    /**
     * Loads the newest message for the banner. It is reloaded by initData and by the local
     * broadcast receiver.
     */
    private MessagePresenter messagePresenter;
    /**
     * Created on the first delivery error list, then reused with new data.
     */
    private DeliveryErrorAdapter deliveryErrorAdapter;
    /**
     * Sales tab: 1 is the live tab and any other value is the second tab. It is passed as the
     * first argument of loadBusinessDailyCountDetails, so each summary load follows the tab shown.
     */
    private int saleTab = 1;
    /**
     * URL of the image to download. It is written just before an ImageDownloadTask starts and is
     * read on that task's background thread.
     */
    private String shareUrl;
    /**
     * Options popup, created on the first tap and reused after that.
     */
    private OptionMenuPopup menuPopup;

    /**
     * Reassigned with a different message in onSharePicLoaded and sharePoster. setRefreshing and
     * the download task use whichever instance is current.
     */
    private LoadingDialog loadingDialog;
    /**
     * Hint for the live tab, built once and then reused.
     */
    private ImageTipPopup hintPopup;
    /**
     * Hint for the second tab, rebuilt on every hint tap.
     */
    private ImageTipPopup secondHintPopup;

    private LocalBroadcastManager broadcastManager;
    /**
     * Registered in initViews and unregistered in onDestroy.
     */
    private MyBroadcastReceiver broadcastReceiver;

    /**
     * Creates the fragment with an empty argument bundle. The fragment reads no arguments.
     */
    public static ClerkMainFragmentTwo newInstance() {
        Bundle bundle = new Bundle();
        ClerkMainFragmentTwo fragment = new ClerkMainFragmentTwo();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Layout resource inflated by the base fragment.
     */
    @Override
    protected int getLayoutId() {
        return 2131427461;
    }

    /**
     * Checks group-selling permission, then routes by type. If userSocialAble is 0, only a toast
     * appears. For type "action", the action screen opens when the store or the platform flag is
     * non-zero, and both flags are passed on. For example, store 0 and platform 1 opens it with
     * storePermission 0 and platformPermission 1. Any other type opens the goods center with the
     * store flag.
     */
    public void checkSolitairePermission(String type) {
        presenter.add(new SolitaireApiImpl().checkPermission().subscribeWith(new DisposableWrapper<SolitairePermissionBean>() {

            @Override
            public void onNext(SolitairePermissionBean solitairePermissionBean) {

                if (solitairePermissionBean.getUserSocialAble() == 0) {
                    ToastUtils.show("你未获得接龙权限,请联系管理员");
                } else {
                    if (TextUtils.equals("action", type)) {
                        if (solitairePermissionBean.getSocialGroupStoreAuth() != 0 || solitairePermissionBean.getSocialGroupAuth() != 0) {
                            ActivityStack.getInstance().startActivity(new Intent(getActivity(), SolitaireActionActivity.class)
                                    .putExtra("storePermission", solitairePermissionBean.getSocialGroupStoreAuth())
                                    .putExtra("platformPermission", solitairePermissionBean.getSocialGroupAuth()));
                        } else {
                            ToastUtils.show("未开通团购/接龙业务，请联系平台管理员");
                        }
                    } else {
                        ActivityStack.getInstance().startActivity(new Intent(getActivity(), GoodsCenterActivity.class).putExtra("storePermission", solitairePermissionBean.getSocialGroupStoreAuth()));
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                // Only the goods route survives a failed check, and it opens the goods center with
                // storePermission 0. A failed "action" check opens nothing.
                super.onError(e);
                if (TextUtils.equals("goods", type)) {
                    ActivityStack.getInstance().startActivity(new Intent(getActivity(), GoodsCenterActivity.class).putExtra("storePermission", 0));
                }
            }
        }));
    }

    /**
     * Routes taps by view id. Many cases only start a screen. The ones that do more load data,
     * check permissions or depend on the current state, such as saleTab, latestMessage or the
     * user's role.
     */
    @OnClick({2131296714, 2131296334, 2131296584, 2131296575, 2131296585, 2131296583, 2131296569, 2131296580,
            2131296573, 2131296581, 2131296566, 2131296587, 2131296713, 2131296772, 2131296769, 2131296703, R.id.tvNow,
            R.id.tvDay, 2131296578, 2131296927, 2131296926, 2131296576, 2131296296, 2131296966, R.id.toolbar_title, R.id.toolbarChange,
            2131296693, 2131296695, 2131296694, 2131296708, 2131296730, 2131296764, 2131296567, 2131296571})
    public void onViewClicked(View view) {
        // Shared by the message case and the store switch case, which each fill it differently.
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_now:
                selectSaleTab(1);
                break;
            case R.id.tv_day:
                selectSaleTab(2);
                break;
            // Opens the order center filtered with type "waitPick". The next cases pass
            // "waitTake", and one also adds a goods extra.
            case 2131296769:
                ActivityStack.getInstance().startActivity(new Intent(getActivity(), OrderCenterActivity.class).putExtra("type", "waitPick"));
                break;
            // Both ids open the same daily business screen.
            case 2131296334:
            case 2131296714:
                ActivityStack.getInstance().startActivity(BusinessDaliyActivity.class);
                break;
            case 2131296772:
                ActivityStack.getInstance().startActivity(new Intent(getActivity(), OrderCenterActivity.class).putExtra("type", "waitTake"));
                break;
            case 2131296695:
                ActivityStack.getInstance().startActivity(new Intent(getActivity(), OrderCenterActivity.class).putExtra("type", "waitTake")
                        .putExtra("goods", "goods"));
                break;
            case 2131296585:
                ActivityStack.getInstance().startActivity(OrderCenterActivity.class);
                break;
            case 2131296575:
                // User info loads here only when the permission check passes. Otherwise
                // onPermissionsGranted loads it once the camera is allowed.
                if (PermissionUtils.checkCameraPermission(this)) {
                    homePresenter.loadUserInfo();
                }
                break;
            case 2131296926:
                //接龙列表
                checkSolitairePermission("action");
                break;
            case 2131296569:
                //跳商品列表
                checkSolitairePermission("goods");
                break;
            case 2131296566:
                ActivityStack.getInstance().startActivity(BusinessDaliyActivity.class);
                break;
            case 2131296584:
                ActivityStack.getInstance().startActivity(ToStoreGroupBuyActivity.class);
                break;
            // Unlike the plain group-buy case above, this passes type as the string "1", not an
            // int.
            case 2131296693:
                ActivityStack.getInstance().startActivity(new Intent(context, ToStoreGroupBuyActivity.class).putExtra("type", "1"));
                break;
            case 2131296573:
                ActivityStack.getInstance().startActivity(RiderInforActivity.class);
                break;
            case 2131296576:
                ActivityStack.getInstance().startActivity(ScanInspectionActivity.class);
                break;
            case 2131296764:
                ActivityStack.getInstance().startActivity(ActivityAreaActuvity.class);
                break;
            case 2131296581:
                openSubscribeManage();
                break;
            case 2131296571:
                ActivityStack.getInstance().startActivity(LogisticsDeliveryActivity.class);
                break;
            case 2131296713:
                // Needs a stored message with an order number. Order type 1 opens the order search
                // and type 2 opens the store order details with type 2. Any other type does
                // nothing.
                if (latestMessage != null && latestMessage.getOrderNo() != null) {
                    intent = new Intent();
                    if (latestMessage.getOrderType() == 1) {
                        intent.setClass(context, OrderCenterSearchActivity.class);
                        intent.putExtra("orderNo", latestMessage.getOrderNo());
                        ActivityStack.getInstance().startActivity(intent);
                    } else if (latestMessage.getOrderType() == 2) {
                        intent.setClass(context, ToStoreOrderDetailsActivity.class);
                        intent.putExtra("type", 2);
                        intent.putExtra("orderNo", latestMessage.getOrderNo());
                        ActivityStack.getInstance().startActivity(intent);
                    }

                }
                break;
            case 2131296580:
                ActivityStack.getInstance().startActivity(StoreInforActivity.class);
                break;
            case 2131296694:
                ActivityStack.getInstance().startActivity(PrinterActivity.class);
                break;
            case 2131296730:
                // The refresh tap reloads counts, printer state and the summary for the current
                // saleTab. The message banner is not reloaded here.
                orderCountPresenter.subscribe();
                printerPresenter.loadPrinter();
                businessPresenter.loadOrderCount(1);
                businessPresenter.loadBusinessDailyCountDetails(saleTab, 1, null, null);
                break;
            case R.id.toolbar_change:
            case R.id.toolbar_title:
                // Only role 14 may switch stores. Other roles leave with no action. The result
                // comes back as request 100, and onActivityResult then reruns initData for the new
                // store.
                if (UserSession.getInstance().getUserInfo().getRole() != 14) {
                    return;
                }
                intent = new Intent(context, SelectStoreActivity.class);
                intent.putExtra("type", 1);
                ActivityStack.getInstance().startActivityForResult2(intent, 100);
                break;
            case 2131296966:
                if (menuPopup == null)
                    menuPopup = new OptionMenuPopup(context);
                // The three callbacks run in menu order. The first shares the store's mini program
                // page, the second loads the share picture (handled in onSharePicLoaded), and the
                // third downloads the store code poster.
                menuPopup.show(toolbar, new RefreshCallback() {

                    @Override
                    public void onRefresh() {
                        // Builds the share title from the store name. The brand prefix is added
                        // only when missing, the store suffix only when the name doesn't already
                        // end with it, and then the fixed closing text is always appended. So
                        // "Oak" becomes the prefix plus "Oak", then the suffix, then the closing
                        // text.
                        String storeName = UserSession.getInstance().getUserInfo().getStoreName();
                        if (!storeName.contains("鲜邻坊"))
                            storeName = "鲜邻坊" + storeName;
                        if (!storeName.endsWith("店"))
                            storeName = storeName + "店";
                        storeName += "到店团购";
                        // The store number goes into the page path as its query parameter, so the
                        // shared page opens for this store.
                        WeChatShare.getInstance().shareMiniProgram(context, "https://hao123.com", storeName, "鲜邻坊", "pages/home/main?storeNo=" + UserSession.getInstance().getUserInfo().getStoreNo(), null, 2131231160, null);
                    }
                }, new RefreshCallback() {
                    @Override
                    public void onRefresh() {
                        businessPresenter.loadSharePic();
                    }
                }, new RefreshCallback() {
                    @Override
                    public void onRefresh() {
                        sharePoster();
                    }
                });
                break;
            case 2131296927:
                checkSolitairePermission("goods");
                break;
            case 2131296567://优惠劵
                ActivityStack.getInstance().startActivity(CouponCenterActivity.class);
                break;
            case 2131296578://数据统计
                ActivityStack.getInstance().startActivity(CountActivity.class);
                break;
            case 2131296583://到店订单
                ActivityStack.getInstance().startActivity(ToStoreOrderActivity.class);
                break;
            case 2131296703://到货确认
                ActivityStack.getInstance().startActivity(ArrivalConfirmActivity.class);
                break;
            case 2131296296:
                // The live tab reuses its cached popup. The other tab builds a new popup each tap
                // and shows it with a fixed offset of 25 instead of a dimension resource.
                if (saleTab == 1) {
                    if (hintPopup == null) {
                        hintPopup = new ImageTipPopup(getActivity(), (int) getActivity().getResources().getDimension(2131168077), (int) getActivity().getResources().getDimension(2131167725));
                    }
                    hintPopup.showAtPosition(ivHint, 2131230997, (int) getActivity().getResources().getDimension(2131167522));
                } else {
                    secondHintPopup = new ImageTipPopup(getActivity(), (int) getActivity().getResources().getDimension(2131166735), (int) getActivity().getResources().getDimension(2131168172));
                    secondHintPopup.showAtPosition(ivHint, 2131230998, 25);
                }
                break;
            case 2131296708:
                // Hides the printer prompt only for now. A later onPrinted with no usable printer
                // shows it again.
                lCardToPrinter.setVisibility(View.GONE);
                break;
            case 2131296587:
                ActivityStack.getInstance().startActivity(new Intent(context, WorkHandleActivity.class));
                break;
            default:
                break;
        }
    }


    /**
     * Sizes the top spacer to the status bar height so the toolbar sits below it, then applies the
     * colors. The store switch icon is made visible only for role 14 and is never hidden again
     * here.
     */
    @Override
    public Toolbar getToolbar() {
        toolbarTop.setBackgroundResource(2131099681);
        ViewGroup.LayoutParams layoutParams = toolbarTop.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(getActivity());
        toolbarTop.setLayoutParams(layoutParams);
        toolbar.setBackgroundResource(2131099840);
        toolbarTitle.setTextColor(getResources().getColor(2131099831));
        UserInfoBean info = UserSession.getInstance().getUserInfo();
        if (info.getRole() == 14) {
            toolbarChange.setVisibility(View.VISIBLE);
        }
        return toolbar;
    }

    /**
     * Needs the presenters from initViews. Besides the first load, it reruns after a store switch
     * so the title and all counts follow the newly selected store.
     */
    @Override
    protected void initData() {
        UserInfoBean info = UserSession.getInstance().getUserInfo();
        toolbarTitle.setText(info.getStoreName());
        messagePresenter.load();
        businessPresenter.loadOrderCount(1);
        businessPresenter.loadBusinessDailyCountDetails(saleTab, 1, null, null);
        orderCountPresenter.subscribe();
        printerPresenter.loadPrinter();
    }

    /**
     * The field is set before the load so the refresh and hint taps see the new tab. The first
     * tab's color goes to the selected label and the second to the other, and the summary reloads
     * for the chosen tab.
     */
    public void selectSaleTab(int saleTab) {
        this.saleTab = saleTab;
        if (saleTab == 1) {
            tvNow.setTextColor(context.getResources().getColor(2131099840));
            tvDay.setTextColor(context.getResources().getColor(2131099831));
            tvSaleName.setText("今日实时销售");
            lTab.setBackgroundResource(2131230903);
        } else {
            tvSaleName.setText("线上销售总额");
            tvNow.setTextColor(context.getResources().getColor(2131099831));
            tvDay.setTextColor(context.getResources().getColor(2131099840));
            lTab.setBackgroundResource(2131230941);
        }
        businessPresenter.loadBusinessDailyCountDetails(saleTab, 1, null, null);
    }

    /**
     * Fills at most two study titles. A null or empty list leaves the current text, and entries
     * after the second are ignored.
     */
    @Override
    public void showStudyData(List<ClerkHomeStudyBean> data) {
        if (data != null) {
            if (data.size() != 0)
                tvStudyOne.setText("·" + data.get(0).getTitle());
            if (data.size() > 1)
                tvStudyTwo.setText("·" + data.get(1).getTitle());
        }
    }

    /**
     * The presenters get this fragment as their view, so their results come back through the
     * callback methods. The receiver listens only for "action.type.service" on the local broadcast
     * manager, not system-wide.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        loadingDialog = LoadingDialog.getInstance(context, "加载中...");
        businessPresenter = new ClerkPresenterImpl(this, this, getActivity(), presenter);
        messagePresenter = new MessagePresenterImpl(context, this, presenter);
        orderCountPresenter = new ClerkMainPresenterImpl(ClerkMainFragmentTwo.this, new ClerkModelImpl());
        printerPresenter = new PrinterPresenterImpl(this, context, presenter);
        broadcastManager = LocalBroadcastManager.getInstance(context);
        broadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.type.service");
        broadcastManager.registerReceiver(broadcastReceiver, intentFilter);
        homePresenter = new UserInfoPresenterImpl(getActivity(), this, presenter);
    }

    /**
     * Opens subscription management only when the auth request reaches onNext. onError is not
     * overridden here, so a failed check opens nothing.
     */
    public void openSubscribeManage() {
        presenter.add(new SubscribeApiImpl().getSubscribeAuth().subscribeWith(new DisposableWrapper<Object>() {
            @Override
            public void onNext(Object s) {
                ActivityStack.getInstance().startActivity(SubscribeManageActivity.class);
            }
        }));
    }

    /**
     * Result of the scan flow's user info load. Only writeOffClerk equal to 1 opens the scan check
     * screen. Any other value shows a toast.
     */
    @Override
    public void showUserInfo(UserInfoBean user) {
        if (user.getWriteOffClerk() == 1) {
            //跳转到核销扫描页面
            ActivityStack.getInstance().startActivity(ScanCodeCheckActivity.class);
        } else {
            ToastUtils.show("您暂无核销权限,请联系运营开通!");
        }
    }

    /**
     * Sets a fresh layout manager on every call. The adapter is built once and then given new
     * data. The click listener is set again each time, so item index i always points into the list
     * from the latest call.
     */
    @Override
    public void showDeliveryErrors(List<DeliveryErrorBean> data) {
        recyclerDeliveryError.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (deliveryErrorAdapter == null) {
            deliveryErrorAdapter = new DeliveryErrorAdapter(data);
            recyclerDeliveryError.setAdapter(deliveryErrorAdapter);
        } else {
            deliveryErrorAdapter.setNewData(data);
            deliveryErrorAdapter.notifyDataSetChanged();
        }
        deliveryErrorAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int i) {
                Intent intent = new Intent();
                intent.setClass(context, ToHomeOrderDetailsActivity.class);
                intent.putExtra("orderNo", data.get(i).getOrderNo());
                ActivityStack.getInstance().startActivity(intent);
            }
        });
    }

    /**
     * Group-buy query results are ignored on this screen.
     */
    @Override
    public void onGroupBuyQuery(ToStoreGroupBuyQ bean) {

    }

    /**
     * Shows the picture in a dialog, saves the URL and starts the download right away if storage
     * is allowed. Otherwise onPermissionsGranted starts it once storage is granted.
     */
    @Override
    public void onSharePicLoaded(String shareUrl) {

        toolbarTipPopup = new ImageDialog(context);

        toolbarTipPopup.showImage(toolbar, shareUrl);

        loadingDialog = LoadingDialog.getInstance(context, "稍等...");

        this.shareUrl = shareUrl;

        if (PermissionUtils.checkStoragePermission(this)) {
            loadingDialog.show();
            new ImageDownloadTask().execute("");
        }
    }

    @Override
    public void onOrderCount(OrderCountInfoBean orderCountInfoBean) {
        // Maps the three counts to their labels: deliveryCount to waiting-to-pick, refundingCount
        // to waiting-refund and orderCount to waiting-to-take.
        tvWaitPicking.setText(String.valueOf(orderCountInfoBean.getDeliveryCount()));
        tvWaitRefund.setText(String.valueOf(orderCountInfoBean.getRefundingCount()));
        tvWaitTake.setText(String.valueOf(orderCountInfoBean.getOrderCount()));
    }

    @Override
    public void onBusinessDailyCount(BusinessDaliyCountBean bean) {
        // All five figures come from the summary of whichever tab was requested last.
        tvTotalMoney.setText(String.valueOf(bean.getSummary().getTotalAmount()));
        tvTotalOrder.setText(String.valueOf(bean.getSummary().getOrderCount()));
        tvKedanPrice.setText(String.valueOf(bean.getSummary().getAverageAmount()));
        tvRefundTotalPrice.setText(String.valueOf(bean.getSummary().getRefundAmount()));
        tvRefundCount.setText(String.valueOf(bean.getSummary().getRefundCount()));
    }

    @Override
    public void onMessageLoaded(ClerkMessageBean bean) {
        // A null toolbar means the views aren't bound, so the result is dropped rather than
        // written to missing views.
        if (toolbar == null) {
            return;
        }
        // A message without a create time counts as no message. It shows the empty text and keeps
        // any earlier latestMessage for the tap.
        if (bean.getCreateTime() == null) {
            tvMessage.setText("暂无新消息！");
        } else {
            latestMessage = bean;
            tvMessage.setText(bean.getMsgContent());
        }
    }

    @Override
    public void onSuccess(ViewCallback presenter) {
        // Swaps in the presenter handed back. It must be a ClerkMainPresenter, or the cast throws.
        orderCountPresenter = (ClerkMainPresenter) presenter;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Drives whichever loading dialog instance the field holds at call time.
        if (refreshing)
            loadingDialog.show();
        else
            loadingDialog.dismiss();
    }

    @Override
    public void onPrinted(PrinterBean bean) {
        // The card shows when there is no printer, the name is empty, or isBreak is 1. Otherwise
        // it is hidden.
        if (bean == null || TextUtils.isEmpty(bean.getPrinterName()) || bean.getIsBreak() == 1) {
            lCardToPrinter.setVisibility(View.VISIBLE);
        } else {
            lCardToPrinter.setVisibility(View.GONE);
        }
    }

    /**
     * Same entry as the scan tap: user info loads only when the camera check passes.
     */
    public void startScan() {
        if (PermissionUtils.checkCameraPermission(this)) {
            homePresenter.loadUserInfo();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100, the store switch, triggers a reload. Other results are ignored.
        if (requestCode == 100) {
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The manager is set to null after unregistering, so a second call skips this block.
        if (broadcastManager != null && broadcastReceiver != null) {
            broadcastManager.unregisterReceiver(broadcastReceiver);
            broadcastManager = null;
        }
        if (orderCountPresenter != null) {
            // Stops the order count presenter's subscription when the fragment is destroyed.
            orderCountPresenter.unsubscribe();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial under any code other than storage still loads user info. A storage denial
        // starts nothing, and the loading dialog stays hidden.
        if (requestCode != PermissionUtils.REQUEST_STORAGE) {
            homePresenter.loadUserInfo();
        }
    }

    /**
     * The camera and storage checks share request code 1, so the granted permissions tell the
     * scan (camera) from the download (storage).
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The camera is checked first, so a grant that includes it goes to the scan flow even if
        // storage is also in the list.
        if (perms.contains(Manifest.permission.CAMERA)) {
            homePresenter.loadUserInfo();
        } else if (requestCode == PermissionUtils.REQUEST_STORAGE) {
            loadingDialog.show();
            new ImageDownloadTask().execute("");
        }
    }


    /**
     * Downloads the image at shareUrl on a background thread. It returns the saved file, or null
     * when the URL is malformed or an IOException occurs.
     */
    class ImageDownloadTask extends AsyncTask<String, Integer, File> {

        @Override
        protected File doInBackground(String... strings) {

            // Progress starts at 0. onProgressUpdate does nothing beyond the base call, so the
            // values are not shown.
            publishProgress(0);

            // Named by whole seconds since the epoch, so 12345678 ms gives "12345.jpg". Two
            // downloads in the same second write to the same name.
            String localFileName = System.currentTimeMillis() / 1000 + ".jpg";

            String localPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera" + File.separator;

            File fold = new File(localPath);
            // mkdir creates only the last folder, so Camera is made only when DCIM already exists.
            if (!fold.exists()) {
                fold.mkdir();
            }
            File file = new File(localPath, localFileName);
            URL url;
            try {
                // The URL is passed through ApiConstants.redirect before it is parsed. A malformed
                // result returns null, and onPostExecute then reports failure.
                url = new URL(com.dorvolor.rider.net.ApiConstants.redirect(shareUrl));
                Log.i("wqz  -->", shareUrl);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return null;
            }
            HttpURLConnection conn = null;
            InputStream fileInputStream = null;
            FileOutputStream fos = null;
            try {
                conn = (HttpURLConnection) url.openConnection();
                // Held as a double so the percentage uses floating division. For example, 1024 of
                // 4096 bytes gives publishProgress(25).
                double count = conn.getContentLength();
                fileInputStream = conn.getInputStream();
                fos = new FileOutputStream(file);
                byte[] buffer = new byte[2048];
                conn.connect();
                double sum = 0;
                // For status 400 or above, no bytes are copied into the file.
                if (conn.getResponseCode() >= 400) {
                    Toast.makeText(context, "连接超时", Toast.LENGTH_SHORT).show();
                } else {
                    int numread;
                    // Copies up to 2048 bytes per read until end of stream. A zero-length read
                    // closes the input and stops the copy.
                    while ((numread = fileInputStream.read(buffer)) != -1 && fileInputStream != null) {
                        if (numread > 0) {
                            fos.write(buffer, 0, numread);
                            sum += numread;
                            // 更新进度条
                            publishProgress((int) (100.0 * sum / count));
                        } else {
                            fileInputStream.close();
                            break;
                        }
                    }
                }
                // The finally block closes both streams and disconnects again on every path, so a
                // mid-copy IOException still releases them. Closing twice is harmless.
                conn.disconnect();
                fos.close();
                return file;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                closeQuietly(fileInputStream);
                closeQuietly(fos);
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);
            loadingDialog.dismiss();
            // Waits 3000 ms on the io scheduler, then dismisses the image dialog on the main
            // thread if one exists.
            io.reactivex.Flowable.timer(3000L, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<Long>() {
                @Override
                public void accept(Long aLong) {
                    if (toolbarTipPopup != null) {
                        toolbarTipPopup.dismiss();
                    }
                }
            });
            ToastUtils.show(file != null ? "已下载到相册" : "下载失败");
            // 把文件插入到系统图库
            if (file != null) {
                scanMediaFile(file, context);
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }
    }

    /**
     * A null argument is ignored, and a failing close is only logged, so cleanup in finally never
     * throws.
     */
    private void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the media scanner broadcast with the file's Uri so the gallery indexes the downloaded
     * image.
     */
    private void scanMediaFile(File photo, Context ctx) {
        Intent mediaScanIntent = new Intent();
        mediaScanIntent.setAction("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        Uri contentUri = Uri.fromFile(photo);
        mediaScanIntent.setData(contentUri);
        ctx.sendBroadcast(mediaScanIntent);
    }

    /**
     * Fetches the store code image URL, keeps it in shareUrl, and downloads it only if the storage
     * check passes. Otherwise the download waits for onPermissionsGranted with request code 1.
     */
    public void sharePoster() {
        // Replaced before the request so the dialog shown during the download carries the waiting
        // message.
        loadingDialog = LoadingDialog.getInstance(context, "稍等...");
        presenter.add(new SolitaireApiImpl().getStoreErCode().subscribeWith(new DisposableWrapper<String>() {

            @Override
            public void onNext(String s) {
                // Qualified with the outer class because this code runs inside the anonymous
                // subscriber.
                ClerkMainFragmentTwo.this.shareUrl = s;
                if (PermissionUtils.checkStoragePermission(ClerkMainFragmentTwo.this)) {
                    loadingDialog.show();
                    new ImageDownloadTask().execute("");
                }
            }
        }));
    }

    /**
     * Reloads messages only when the "message" extra is non-zero, the presenter exists and
     * ClerkMainActivity is the top activity. A missing extra reads as 0 and is ignored.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int state = intent.getIntExtra("message", 0);
            if (messagePresenter != null) {
                if (ActivityStack.getInstance().getTopActivity() instanceof ClerkMainActivity) {
                    if (state != 0)
                        messagePresenter.load();
                }
            }
        }
    }

}
