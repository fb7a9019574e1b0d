/*
 * Shows a paged, pull-to-refresh list of activities that a presenter supplies, with filters for
 * status and for paid or free, and with row buttons that open detail, edit or data screens, share
 * a mini-program card, or switch an activity online or offline after a confirm dialog. initData
 * reads the two permission extras from the launching intent, builds the presenter and the tabs,
 * and initView then calls presenter.subscribe. The presenter pushes rows back through showActions,
 * which builds the adapter on its first call. onPause calls unsubscribe. A separate path fetches
 * an image address and downloads the image into the public DCIM/Camera folder on a background
 * task.
 */
package com.dorvolor.rider.modules.clerk.solitaire.action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.SolitaireActionAdapter;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.callback.CodeCallback;
import com.dorvolor.rider.callback.PageCallback;
import com.dorvolor.rider.callback.RefreshCallback;
import com.dorvolor.rider.data.SolitaireActionBean;
import com.dorvolor.rider.data.TabEntity;
import com.dorvolor.rider.data.UserInfoBean;
import com.dorvolor.rider.data._enum.SolitaireActionStatusEnum;
import com.dorvolor.rider.modules.clerk.good.GoodsCenterActivity;
import com.dorvolor.rider.modules.clerk.solitaire.SolitaireActionListPresenter;
import com.dorvolor.rider.modules.clerk.solitaire.SolitaireActionListView;
import com.dorvolor.rider.modules.clerk.solitaire.SolitaireActionView;
import com.dorvolor.rider.modules.clerk.api.SolitaireApiImpl;
import com.dorvolor.rider.net.DisposableWrapper;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.utils.PermissionUtils;
import com.dorvolor.rider.utils.ToastUtils;
import com.dorvolor.rider.utils.share.WeChatShare;
import com.dorvolor.rider.view.ConfirmDialog2;
import com.dorvolor.rider.view.FourOptionPopup;
import com.dorvolor.rider.view.OptionMenuPopup;
import com.dorvolor.rider.view.SingleActionPopup;
import com.dorvolor.rider.view.ThreeOptionPopup;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 接龙活动页面
 */
public class SolitaireActionActivity extends BaseActivity implements SolitaireActionListView {
    @BindView(R.id.L_select_pay_or_free)
    LinearLayout LSelectPayOrFree;
    @BindView(R.id.L_select_status)
    LinearLayout LSelectStatus;
    @BindView(R.id.iv_select_pay_or_free)
    ImageView ivSelectPayOrFree;
    @BindView(R.id.iv_select_status)
    ImageView ivSelectStatus;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tvSelectPayOrFree)
    TextView tvSelectPayOrFree;
    @BindView(R.id.tvSelectStatus)
    TextView tvSelectStatus;
    @BindView(R.id.lNewAction)
    LinearLayout lNewAction;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tvSearchHint)
    TextView tvSearchHint;

    private SolitaireActionView presenter;
    private FourOptionPopup statusPopup;
    private SolitaireActionAdapter adapter;
    private ThreeOptionPopup payOrFreePopup;

    @BindView(R.id.tabLayout)
    CommonTabLayout tab;
    /**
     * Both permission fields come from intent extras with a default of 0, and 0 means the
     * permission is absent. They are set in initData before initTabs unboxes them, so they are
     * never null there.
     */
    private Integer storePermission;
    private Integer platformPermission;
    /**
     * tabEntities and tabTitles are filled in step by step in initTabs, so index i of one matches
     * index i of the other and the tab position.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<CustomTabEntity>();
    private List<String> tabTitles = new ArrayList<>();

    /**
     * Shared by the list loading in setRefreshing and by the image download. handleBackExit swaps
     * in a new instance with its own text, so later calls to setRefreshing use that instance.
     */
    private LoadingDialog loadingDialog;
    /**
     * 二维码下载地址
     */
    private String downloadUrl;

    /**
     * 设置 TabLayout
     */
    private void initTabs() {

        // The store tab is added first. When both permissions are held, position 0 is the store
        // tab and position 1 is the company tab. With only the platform permission, the single tab
        // at position 0 is the company tab. The toolbar's right button, which opens the goods
        // center, is shown only with the store permission.
        if (storePermission != 0) {
            tabTitles.add("门店活动");
            toolbarRight.setVisibility(View.VISIBLE);
        } else {
            toolbarRight.setVisibility(View.GONE);
        }
        if (platformPermission != 0) {
            tabTitles.add("公司活动");
        }

        // Builds one TabEntity per title in the same order, so the tab positions match tabTitles.
        for (int i = 0; i < tabTitles.size(); i++) {
            tabEntities.add(new TabEntity(tabTitles.get(i)));
        }
        tab.setTabData(tabEntities);
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // With a single tab there is nothing to switch to, so position 0 is never taken as
                // the store tab when only the company tab exists.
                if (tabTitles.size() == 1) {
                    return;
                }
                // Passes the tab position itself (0 or 1) to the presenter before the UI is
                // adjusted.
                presenter.setStatusFilter(position);
                if (position == 0) {
                    LSelectPayOrFree.setVisibility(View.VISIBLE);
                    lNewAction.setVisibility(View.VISIBLE);
                    tvHint.setText(getString(R.string.text_solitaire_action_list_hint_1));
                } else {
                    // The company tab resets both filter labels to the ongoing status and to
                    // "all". The paid/free selector is made INVISIBLE rather than GONE, so it
                    // keeps its place in the layout, and the new-activity button is hidden. This
                    // repeats the platform-only branch in initData.
                    tvSelectStatus.setText(SolitaireActionStatusEnum.DOING.getName());
                    tvSelectPayOrFree.setText("全部");
                    LSelectPayOrFree.setVisibility(View.INVISIBLE);
                    lNewAction.setVisibility(View.GONE);
                    tvHint.setText(getString(R.string.text_solitaire_action_list_hint_2));
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * Called once, from the first showActions. The adapter keeps the list passed here, so later
     * changes must be made to that same list object, because showActions then only calls
     * notifyDataSetChanged.
     */
    public void initAdapter(List<SolitaireActionBean.ContentBean> lists) {
        // The page callback and the row click below both open the read-only detail screen ("look")
        // for the presenter's id at that position.
        adapter = new SolitaireActionAdapter(lists, new PageCallback() {
            @Override
            public void onPage(int position) {
                ActivityStack.getInstance().startActivity(
                        new Intent(SolitaireActionActivity.this, SolitaireActionDetailsLookActivity.class)
                                .putExtra("id", presenter.getIdAt(position))
                                .putExtra("type", "look"));
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        // The empty view is set before bindToRecyclerView, and it shows whenever the adapter's
        // list is empty.
        adapter.setEmptyView(createEmptyView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActivityStack.getInstance().startActivity(
                        new Intent(SolitaireActionActivity.this, SolitaireActionDetailsLookActivity.class)
                                .putExtra("id", presenter.getIdAt(position))
                                .putExtra("type", "look"));
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Row buttons are told apart by their visible label, not by view id. Every
                // child-click view must be a TextView, and renaming a label in the adapter's
                // layout silently drops its case here.
                String text = ((TextView) view).getText().toString();
                switch (text) {
                    case "一键分享":
                        // The share popup is created on first use and reused for every row. The
                        // callback reads the row through the position captured at click time.
                        if (sharePopup == null) {
                            sharePopup = new SingleActionPopup(SolitaireActionActivity.this);
                        }
                        sharePopup.show(toolbar, new RefreshCallback() {
                            @Override
                            public void onRefresh() {
                                SolitaireActionBean.ContentBean action = presenter.getActionAt(position);

                                // The mini-program path carries the logged-in user's store number
                                // and the activity id, in the form
                                // pages/mainPages/actDetail/main?storeNo=S&id=I. The activity's
                                // own share title and image fill the card.
                                WeChatShare.getInstance().shareMiniProgram(SolitaireActionActivity.this,
                                        "https://hao123.com", action.getShareTitle(), "鲜邻小铺"
                                        , "pages/mainPages/actDetail/main?storeNo=" + UserSession.getInstance().getUserInfo().getStoreNo()
                                                + "&id=" + presenter.getIdAt(position),action.getImg(),R.mipmap.share_icon,null);
                            }
                        });
                        break;
                    case "活动数据":
                        // The "type" extra is chosen from the row. A socialType of 1 gives "pay".
                        // Otherwise an activityLevel of "STORE" gives "registration", and any
                        // other level gives "pay". For example, socialType 2 with level STORE
                        // gives "registration". The presenter's getKeyword() result is sent as
                        // "status".
                        ActivityStack.getInstance().startActivity(
                                new Intent(SolitaireActionActivity.this, SolitaireActionDataActivity.class)
                                        .putExtra("id", presenter.getIdAt(position))
                                        .putExtra("type", presenter.getActionAt(position).getSocialType() == 1 ? "pay" :
                                                presenter.getActionAt(position).getActivityLevel().equals("STORE") ?
                                                        "registration" : "pay")
                                        .putExtra("status", presenter.getKeyword()));
                        break;
                    case "编辑":
                        ActivityStack.getInstance().startActivity(
                                new Intent(SolitaireActionActivity.this, SolitaireActionDetailsActivity.class)
                                        .putExtra("id", presenter.getIdAt(position))
                                        .putExtra("type", "edit"));
                        break;
                    case "查看":
                        ActivityStack.getInstance().startActivity(
                                new Intent(SolitaireActionActivity.this, SolitaireActionDetailsLookActivity.class)
                                        .putExtra("id", presenter.getIdAt(position))
                                        .putExtra("type", "look"));
                        break;
                    case "下线":
                        // Both the offline and online buttons go through the shared confirm
                        // dialog. Only confirming calls presenter.updateAction with the target
                        // state string for that position.
                        confirmPopup.display(toolbar, "您确定下线该活动吗?", new RefreshCallback() {
                            @Override
                            public void onRefresh() {
                                presenter.updateAction(position, "OFFLINE");
                            }
                        });
                        break;
                    case "上线":
                        confirmPopup.display(toolbar, "您确定上线该活动吗?", new RefreshCallback() {
                            @Override
                            public void onRefresh() {
                                presenter.updateAction(position, "ONLINE");
                            }
                        });
                        break;
                }

            }
        });
        adapter.bindToRecyclerView(recycler);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadMore();
            }
        }, recycler);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }
        });
    }

    /**
     * Calls presenter.unsubscribe on every pause. In this class only initView calls subscribe.
     */
    @Override
    public void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }

    @OnClick({R.id.toolbar_right, R.id.lNewAction, R.id.tvSearch, R.id.ivShareStore, R.id.L_select_status, R.id.L_select_pay_or_free})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the goods center in "solitaire" mode and forwards the store permission. The
            // second startActivity argument is true here, unlike the other launches.
            case R.id.toolbar_right:
                ActivityStack.getInstance().startActivity(
                        new Intent(this, GoodsCenterActivity.class)
                                .putExtra("type", "solitaire")
                                .putExtra("storePermission", storePermission),true);
                break;
            case R.id.lNewAction:
                ActivityStack.getInstance().startActivity(
                        new Intent(this, SolitaireActionDetailsActivity.class)
                                .putExtra("type", "new"));
                break;
            case R.id.ivShareStore:
                // The menu popup offers two actions. The first shares the store's activity list as
                // a mini-program card titled with the store name. The second fetches and saves the
                // image through handleBackExit.
                if (menuPopup == null) {
                    menuPopup = new OptionMenuPopup(this);
                }
                menuPopup.showTwoOptions(toolbar, new RefreshCallback() {
                    @Override
                    public void onRefresh() {
                        UserInfoBean userInfo = UserSession.getInstance().getUserInfo();
                        WeChatShare.getInstance().shareMiniProgram(SolitaireActionActivity.this,
                                "https://hao123.com",
                                userInfo.getStoreName() + "接龙活动，街坊快来",
                                "鲜邻小铺",
                                "pages/mainPages/actList/main?storeNo=" + UserSession.getInstance().getUserInfo().getStoreNo(),
                                null,R.mipmap.share_icon,null);

                    }
                }, new RefreshCallback() {
                    @Override
                    public void onRefresh() {
                        handleBackExit();
                    }
                });
                break;

            case R.id.tvSearch:
                ActivityStack.getInstance().startActivity(
                        new Intent(this, SolitaireActionSearchActivity.class));
                break;
            case R.id.L_select_status:
                if (statusPopup == null) {
                    statusPopup = new FourOptionPopup(this);
                }
                // The status popup receives the presenter's page number and the current tab index.
                // It returns -1 when nothing was chosen, or 0 to 3 for NOT_START, DOING, FINISH
                // and OFFLINE.
                statusPopup.showAt(LSelectStatus, presenter.getPageNum(), tab.getCurrentTab(), new CodeCallback() {
                    @Override
                    public void onCode(int code) {
                        switch (code) {
                            case -1:
                                break;
                            case 0:
                                tvSelectStatus.setText(SolitaireActionStatusEnum.NOT_START.getName());
                                break;
                            case 1:
                                tvSelectStatus.setText(SolitaireActionStatusEnum.DOING.getName());
                                break;
                            case 2:
                                tvSelectStatus.setText(SolitaireActionStatusEnum.FINISH.getName());
                                break;
                            case 3:
                                tvSelectStatus.setText(SolitaireActionStatusEnum.OFFLINE.getName());
                                break;
                        }
                        // Called for every code, including -1, after the label may have changed. A
                        // cancel (-1) still reaches presenter.removeAction.
                        presenter.removeAction(code);
                    }
                });
                break;
            case R.id.L_select_pay_or_free:
                // The paid/free popup is created lazily and is given the presenter's current
                // permission state so that it can mark the current choice.
                if (payOrFreePopup == null) {
                    payOrFreePopup = new ThreeOptionPopup(this);
                }
                payOrFreePopup.showAt(LSelectPayOrFree, presenter.getPermissionState(), new CodeCallback() {
                    @Override
                    public void onCode(int code) {
                        // Code -1 changes nothing. Code 0 clears the filter by passing null. Code
                        // 1 means paid. Every other code falls to default and means free, and that
                        // code is passed to the presenter unchanged (for example 2).
                        switch (code) {
                            case -1:
                                break;
                            case 0:
                                // 全部
                                presenter.showPermission(null);
                                tvSelectPayOrFree.setText("全部");
                                break;
                            case 1:
                                // 付费
                                presenter.showPermission(code);
                                tvSelectPayOrFree.setText("付费");
                                break;
                            default:
                                // 免费
                                presenter.showPermission(code);
                                tvSelectPayOrFree.setText("免费");
                                break;
                        }
                    }
                });
                break;
        }
    }

    /**
     * Relies on presenter already being set. Only initData and onSuccess assign it, so initData
     * must run first.
     */
    @Override
    protected void initView() {
        presenter.subscribe();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // 确认操作的自定义弹窗
        confirmPopup = new ConfirmDialog2(this);
        //loading窗
        loadingDialog = LoadingDialog.getInstance(this);
        // A missing extra reads as 0, which hides the store tab, the toolbar button and the
        // store-only controls.
        storePermission = getIntent().getIntExtra("storePermission", 0);
        platformPermission = getIntent().getIntExtra("platformPermission", 0);

        // The presenter starts on the ongoing status with a level chosen from the permissions. The
        // store permission gives "STORE", and otherwise the platform permission gives "PLATFORM".
        // For example, store 0 and platform 1 gives "PLATFORM". With neither permission the level
        // is an empty string.
        presenter = new SolitaireActionListPresenter(this, new SolitaireApiImpl(), SolitaireActionStatusEnum.DOING.getValue(), storePermission != 0 ? "STORE" : platformPermission != 0 ? "PLATFORM" : "");

        tvSearchHint.setText("请输入活动期数,标题");

        // initTabs must come after the permission fields are read, because it unboxes them and
        // builds the titles from them.
        initTabs();
        // Sets the first visible layout to match tab 0. The store layout takes priority whenever
        // the store permission is held. The platform-only branch repeats the company-tab settings
        // from the tab listener. With neither permission, the layout's defaults stay.
        if (storePermission != 0) {

            LSelectPayOrFree.setVisibility(View.VISIBLE);
            lNewAction.setVisibility(View.VISIBLE);
            tvHint.setText(getString(R.string.text_solitaire_action_list_hint_1));
        } else if (storePermission == 0 && platformPermission != 0) {
            // 总部权限 && 没有门店权限时
            tvSelectStatus.setText(SolitaireActionStatusEnum.DOING.getName());
            tvSelectPayOrFree.setText("全部");
            LSelectPayOrFree.setVisibility(View.INVISIBLE);
            lNewAction.setVisibility(View.GONE);
            tvHint.setText(getString(R.string.text_solitaire_action_list_hint_2));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_solitaire_action_list;
    }

    @Override
    protected String getTitleText() {
        return "接龙活动";
    }

    /**
     * sharePopup and menuPopup are created on first use. confirmPopup is created in initData and
     * reused for every confirm.
     */
    private SingleActionPopup sharePopup;
    private OptionMenuPopup menuPopup;
    private ConfirmDialog2 confirmPopup;

    // 保存到本地
    public void handleBackExit() {
        // Replaces the shared loading dialog with one that shows the wait text, before the request
        // for the address is started.
        loadingDialog = LoadingDialog.getInstance(this, "稍等...");
        // The request's subscription is added to loadingHelper. onNext stores the returned string
        // in downloadUrl, which SaveImageTask later reads from its background thread.
        loadingHelper.add(new SolitaireApiImpl().getErCode(1)
                .subscribeWith(new DisposableWrapper<String>() {

                    @Override
                    public void onNext(String s) {
                        downloadUrl = s;
                        // The download only starts here when permission is already held. Otherwise
                        // it is started from onPermissionsGranted for request code 1.
                        if (PermissionUtils.checkStoragePermission(SolitaireActionActivity.this)) {
                            loadingDialog.show();
                            new SaveImageTask().execute("");
                        }

                    }
                }));
    }

    /**
     * 异步下载图片
     */
    class SaveImageTask extends AsyncTask<String, Integer, File> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected File doInBackground(String... params) {
            publishProgress(0);
            // The file name is the current time in whole seconds plus ".jpg". For example,
            // 12345678 ms gives 12345.jpg. Two downloads within the same second write to the same
            // file.
            String filename = System.currentTimeMillis() / 1000 + ".jpg";
            // The target is the public DCIM folder plus /Camera/. mkdir creates only that last
            // level.
            String dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath()
                    + "/Camera" + File.separator;

            File dirFile = new File(dirPath);//目录转化成文件夹
            if (!dirFile.exists()) {//如果不存在，那就建立这个文件夹
                dirFile.mkdir();
            }
            File file = new File(dirPath, filename);

            URL url;
            try {
                // downloadUrl passes through ApiConstants.redirect before it is parsed.
                url = new URL(com.dorvolor.rider.net.ApiConstants.redirect(downloadUrl));
                Log.i("dev  -->", downloadUrl);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                // A malformed URL hands null to onPostExecute, as a failed download does.
                return null;
            }
            try {
                // The content length is kept as a double so that the progress division below is
                // done in floating point.
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                double contentLength = connection.getContentLength();
                double downLength = 0;
                InputStream is;
                is = connection.getInputStream();

                FileOutputStream fos = new FileOutputStream(file);

                // Copies the body in chunks of up to 2048 bytes until read returns -1. A read of 0
                // closes the stream and stops early.
                byte[] bs = new byte[2048];
                int len;
                connection.connect();

                // On an error status the file has already been created empty; it is deleted and
                // null is returned below.
                if (connection.getResponseCode() >= 400) {
                    // Toast 只能在主线程显示
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(SolitaireActionActivity.this, "连接超时", Toast.LENGTH_SHORT).show();
                        }
                    });
                    file.delete();
                    file = null;

                } else {
                    while ((len = is.read(bs)) != -1) {
                        if (is != null) {
                            if (len > 0) {
                                fos.write(bs, 0, len);
                                downLength = downLength + len;
                                // Progress is the bytes so far as a percentage of the reported
                                // length. For example, 1024 of 4096 bytes gives 25.
                                int progress = (int) (downLength * 100d / (contentLength * 1d));
                                publishProgress(progress);
                            } else {
                                is.close();
                                break;
                            }
                        }
                    }
                }

                connection.disconnect();
                fos.close();
                return file;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }


        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);

        }

        /**
         * Runs on the main thread. It closes the loading dialog and reports success or failure
         * based only on whether a file came back.
         */
        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);
            loadingDialog.dismiss();

            Observable.timer(3000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) {
                        }
                    });
            ToastUtils.show(file != null ? "已下载到相册" : "下载失败");

            // Only a saved file is broadcast to the media scanner, so that it shows up in the
            // gallery.
            if (file != null) {
                notifyMediaScanner(file, SolitaireActionActivity.this);
            }
        }

        /*通知相册更新*/
        private void notifyMediaScanner(File file, Context context) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
    }

    /**
     * Request code 1 starts the download that onNext skipped when storage permission was missing.
     * It uses the downloadUrl stored earlier.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 1) {
            loadingDialog.show();
            new SaveImageTask().execute("");
        }
    }

    public View createEmptyView() {
        // Inflates with the RecyclerView as parent so the root gets the right layout params, but
        // without attaching it. The adapter adds it itself.
        View view = LayoutInflater.from(this).inflate(R.layout.widget_empty_activity, recycler, false);
        TextView t = (TextView) view.findViewById(R.id.tvEmpty);
        t.setText("暂时没有接龙活动");
        return view;
    }


    /**
     * Replaces the presenter, so every later click, filter and paging call goes to the instance
     * passed in.
     */
    @Override
    public void onSuccess(SolitaireActionView presenter) {
        this.presenter = presenter;
    }

    /**
     * Shows the loading dialog rather than the swipe indicator. That indicator is cleared in
     * showActions.
     */
    @Override
    public void setRefreshing(boolean isOpen) {
        if (isOpen) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    /**
     * Stops the swipe indicator if it is spinning, then builds the adapter the first time or
     * refreshes it afterwards.
     */
    @Override
    public void showActions(List<SolitaireActionBean.ContentBean> list) {
        if (swipe != null && swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
        if (adapter == null) {
            initAdapter(list);
        } else {
            adapter.notifyDataSetChanged();
        }
        // A null or empty page turns load-more off, as the end of the data. A page with rows
        // completes the current load-more, so that the next scroll to the bottom can request
        // another.
        if (list == null || list.size() == 0) {
            adapter.setEnableLoadMore(false);
        } else {
            adapter.loadMoreComplete();
        }
    }
}
