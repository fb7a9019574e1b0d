/*
 * Shows the rider's profile and work settings as a six-row list and lets the rider switch between
 * working and resting. Rows are built in a fixed order in initAdapter and later filled by index
 * from user info supplied by UserInfoPresenter, which is asked for fresh data whenever the
 * fragment resumes or becomes visible. Status changes go through SettingPresenter after a
 * confirmation dialog, and on success the rows and the host activity's status icon are refreshed.
 * The host is assumed to be RiderMainActivity, since getActivity() is cast to it.
 */
package com.dorvolor.rider.modules._rider.setting;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.SettingAdapter;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseFragment;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.callback.RefreshCallback;
import com.dorvolor.rider.data.SettingBean;
import com.dorvolor.rider.data.UserInfoBean;
import com.dorvolor.rider.modules._rider.RiderMainActivity;
import com.dorvolor.rider.modules._rider.setting.presenter.SettingPresenter;
import com.dorvolor.rider.modules._rider.setting.presenter.SettingPresenterImpl;
import com.dorvolor.rider.modules._rider.setting.presenter.UserInfoPresenter;
import com.dorvolor.rider.modules._rider.setting.view.SettingView;
import com.dorvolor.rider.modules._rider.setting.view.UserInfoView;
import com.dorvolor.rider.utils.AppUtils;
import com.dorvolor.rider.utils.LogUtils;
import com.dorvolor.rider.view.ConfirmDialog2;

import java.util.ArrayList;
import java.util.List;

public class SettingFragment extends BaseFragment implements UserInfoView, SettingView {

    /**
     * Row order matters, because showUserInfo and refreshVersionItem address rows by index: 0
     * phone, 1 user name, 2 school, 3 work status, 4 store, 5 version.
     */
    private List<SettingBean> settings;
    private SettingAdapter adapter;
    /**
     * Created on the first status button tap and reused afterwards.
     */
    private ConfirmDialog2 confirmDialog;
    private UserInfoPresenter settingLoader;
    private SettingPresenter settingPresenter;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_layout)
    LinearLayout toolbarL;

    public static SettingFragment newInstance() {
        Bundle args = new Bundle();
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Toolbar getToolbar() {
        // Setting the title here means the text is applied each time the toolbar is requested.
        toolbarTitle.setText(getString(R.string.str_security));
        return toolbar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initData() {
        // Requires settings and adapter to exist already, since refreshVersionItem replaces row 5
        // and notifies the adapter.
        refreshVersionItem();
    }

    private void initAdapter() {
        // Six rows are appended in display order, starting with empty text that showUserInfo fills
        // in later.
        settings.add(new SettingBean(1, getString(R.string.str_phone), ""));
        settings.add(new SettingBean(1, getString(R.string.str_username), ""));
        settings.add(new SettingBean(1, getString(R.string.str_school), ""));
        settings.add(new SettingBean(4, getString(R.string.str_work_status), ""));
        settings.add(new SettingBean(1, getString(R.string.str_belong_store), ""));
        // Version row is flagged when the stored version differs from the installed one
        settings.add(new SettingBean(3, getString(R.string.str_solicit_code) + "  " + UserSession.getInstance().getChannel(),
                !TextUtils.isEmpty(UserSession.getInstance().getVersion()) && !TextUtils.equals(UserSession.getInstance().getVersion(), String.valueOf(AppUtils.getAppVersion(context))), "V " + AppUtils.getAppVersion(context)
                + (TextUtils.equals("https://api.example/", "https://api.example/") ? "" : "beta")));
        adapter = new SettingAdapter(settings);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
        recycler.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_order:
                        // Start work (status 1) is offered only when the status is not already 1.
                        // For example, a rider at status 0 sees the dialog and, on confirming,
                        // modifyStatus(1) is sent, while a rider at 1 gets no dialog.
                        if (UserSession.getInstance().getUserInfo().getStatus() != 1) {
                            if (null == confirmDialog)
                                confirmDialog = new ConfirmDialog2(context);
                            confirmDialog.display(recycler, "你确定要开工吗?", new RefreshCallback() {
                                @Override
                                public void onRefresh() {
                                    settingPresenter.modifyStatus(1);
                                }
                            });
                        }
                        break;
                    case R.id.btn_delvery:
                        // Mirror of the case above: resting (status 0) is offered only when the
                        // status is not 0.
                        if (UserSession.getInstance().getUserInfo().getStatus() != 0) {
                            if (null == confirmDialog)
                                confirmDialog = new ConfirmDialog2(context);
                            confirmDialog.display(recycler, "你确定要休息吗?", new RefreshCallback() {
                                @Override
                                public void onRefresh() {
                                    settingPresenter.modifyStatus(0);
                                }
                            });
                        }
                        break;
                    // Passes 2 to the host's onPollingStateChanged; initViews passes 1 when the
                    // screen is set up.
                    case R.id.btn_7_1:
                        ((RiderMainActivity) getActivity()).onPollingStateChanged(2);
                        break;
                }
            }
        });
    }

    /**
     * Rebuilds the version row at index 5 and flags it only when a stored version exists and
     * differs from the installed version code. For example, a stored "12" with installed 13 is
     * flagged, and an empty stored version never is. Needs the six rows from initAdapter, or
     * set(5) fails.
     */
    public void refreshVersionItem() {
        settings.set(5, new SettingBean(3, getString(R.string.str_solicit_code) + "  " + UserSession.getInstance().getChannel(), !TextUtils.isEmpty(UserSession.getInstance().getVersion()) && !TextUtils.equals(UserSession.getInstance().getVersion(), String.valueOf(AppUtils.getAppVersion(context))), "V " + AppUtils.getAppVersion(context)
                + (TextUtils.equals("https://api.example/", "https://api.example/") ? "" : "beta")));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Together with setUserVisibleHint, this makes a visible fragment reload user info on each
        // resume and each time it becomes visible.
        if (getUserVisibleHint()) {
            settingLoader.loadUserInfo();
        }
    }

    @OnClick(R.id.img_modify)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_modify:
                ActivityStack.getInstance().startActivity(ModifySettingActivity.class);
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            settingLoader.loadUserInfo();
        }
    }

    @Override
    public void onUpdateSuccess() {
        // Redraws the rows from the user info currently in UserSession instead of fetching again,
        // then asks the host activity to update its status icon.
        LogUtils.debug("xyz  -->", "token present: " + !TextUtils.isEmpty(UserSession.getInstance().getUserInfo().getAccessToken()));
        showUserInfo(UserSession.getInstance().getUserInfo());
        LogUtils.debug("xyz  -->", "token present: " + !TextUtils.isEmpty(UserSession.getInstance().getUserInfo().getAccessToken()));
        ((RiderMainActivity) getActivity()).updateStatusIcon();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // settings must exist before initAdapter appends to it, and both presenters are created
        // here, before any tap can reach them. The base fragment's presenter object is handed to
        // both.
        settings = new ArrayList<>();
        settingLoader = new UserInfoPresenter(context, this, presenter);
        settingPresenter = new SettingPresenterImpl(context, this, presenter);
        initAdapter();
        ((RiderMainActivity) getActivity()).onPollingStateChanged(1);
    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {

        // The null checks let this run before the list or adapter exists. Otherwise each row is
        // updated in place by index, and the school row always shows the str_developing text.
        if (null != settings) {

            settings.get(0).setRight(userInfoBean.getTelPhone());
            settings.get(1).setRight(userInfoBean.getUserName());
            settings.get(2).setRight(getString(R.string.str_developing));
            // Status 1 shows str_work; any other value shows str_off_delivery.
            settings.get(3).setWorkStatusName(getString(userInfoBean.getStatus() == 1 ? R.string.str_work : R.string.str_off_delivery));
            settings.get(4).setRight(userInfoBean.getStoreName());

        }
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }
}
