/*
 * Shows the rider leader's profile as a six-row settings list: phone, name, role, status, home
 * store and version. The rows are filled from the session user info or, when none is cached, from
 * a presenter request. setupList creates the rows once, so the other methods read and replace
 * entries by index and rely on that order. Taps on row child views either call toggleService on
 * the host activity or open a store list dialog, and the profile view opens the settings editor.
 * User info is reloaded whenever the fragment resumes while visible or becomes visible.
 */
package com.dorvolor.rider.modules._rider_leader.user;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.SettingAdapter;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseFragment;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.SettingBean;
import com.dorvolor.rider.data.UserInfoBean;
import com.dorvolor.rider.modules._rider.setting.ModifySettingActivity;
import com.dorvolor.rider.modules._rider.setting.presenter.UserInfoPresenter;
import com.dorvolor.rider.modules._rider.setting.view.UserInfoView;
import com.dorvolor.rider.modules._rider_leader.RiderLeaderMainActivity;
import com.dorvolor.rider.utils.AppUtils;
import com.dorvolor.rider.view.StoreListDialog;

import java.util.ArrayList;
import java.util.List;

public class RiderLeaderUserFragment extends BaseFragment implements UserInfoView {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_right)
    ImageView toolbarRight;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Row order is fixed by setupList: 0 phone, 1 name, 2 role, 3 status, 4 home store, 5 version.
     */
    private List<SettingBean> settingList;
    private SettingAdapter settingAdapter;
    private UserInfoPresenter settingPresenter;
    /**
     * Created on the first tap on the home store row and reused afterwards.
     */
    private StoreListDialog popup;

    public static RiderLeaderUserFragment newInstance() {
        Bundle args = new Bundle();
        RiderLeaderUserFragment fragment = new RiderLeaderUserFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rider_leader_user;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        settingList = new ArrayList<>();
        // The base class's presenter object is passed on here and to the store dialog.
        settingPresenter = new UserInfoPresenter(context, this, presenter);
        setupList();
        ((RiderLeaderMainActivity) getActivity()).toggleService(1);
    }

    @Override
    public Toolbar getToolbar() {
        // Sets the title as a side effect of handing back the toolbar.
        toolbarTitle.setText(getString(R.string.User_my));
        return toolbar;
    }

    @Override
    protected void initData() {
        refreshVersion();
    }


    public void refreshVersion() {

        // Replaces the version row with a freshly built one, and needs the six rows from setupList
        // or index 5 throws. The third argument is true only when the session holds a version that
        // differs from the installed one. For example, session "12" against app 11 gives true, and
        // an empty session version gives false.
        settingList.set(5, new SettingBean(3, getString(R.string.Setting_version) + "  " + UserSession.getInstance().getChannel(), !TextUtils.isEmpty(UserSession.getInstance().getVersion()) && !TextUtils.equals(UserSession.getInstance().getVersion(), String.valueOf(AppUtils.getAppVersion(context))), "V " + AppUtils.getAppVersion(context) + (TextUtils.equals("https://adminapi.delivery.example/", "https://adminapi.delivery.example/") ? "" : "beta")
        ));
        settingAdapter.notifyDataSetChanged();
    }

    public void loadUserInfo() {
        // Cached session info is shown without a request. The presenter is asked only when no info
        // exists and the presenter has been created.
        if (UserSession.getInstance().getUserInfo() != null) {
            showUserInfo(UserSession.getInstance().getUserInfo());
        } else if (settingPresenter != null) {
            settingPresenter.loadUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips loading when a page that is not visible resumes.
        if (getUserVisibleHint()) loadUserInfo();
    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
        // These guards let the method run before initViews has built the list or adapter.
        if (settingList != null) {
            settingList.get(0).setRight(userInfoBean.getTelPhone());
            settingList.get(1).setRight(userInfoBean.getUserName());
            settingList.get(2).setRight(getString(R.string.User_rider_leader));
            // Status 1 shows the on text; any other value shows off.
            settingList.get(3).setRight(getString(userInfoBean.getStatus() == 1 ? R.string.User_statue_on : R.string.User_statue_off));
            // The home store row shows a fixed label on a gray background rather than the store
            // name. Its right-hand view is what opens the store dialog.
            settingList.get(4).setRight("归属门店");
            settingList.get(4).setRightBg(R.drawable.bg_gray3);
        }
        if (settingAdapter != null) settingAdapter.notifyDataSetChanged();
    }


    private void setupList() {
        settingList.add(new SettingBean(1, getString(R.string.User_phone), ""));
        settingList.add(new SettingBean(1, getString(R.string.User_name), ""));
        settingList.add(new SettingBean(1, getString(R.string.User_role), ""));
        settingList.add(new SettingBean(1, getString(R.string.User_status), ""));
        settingList.add(new SettingBean(1, getString(R.string.User_belong_store), ""));
        // Type 3 marks the version row, unlike the type 1 info rows above.
        settingList.add(new SettingBean(3, getString(R.string.Setting_version) + "  " + UserSession.getInstance().getChannel(), !TextUtils.isEmpty(UserSession.getInstance().getVersion()) && !TextUtils.equals(UserSession.getInstance().getVersion(), String.valueOf(AppUtils.getAppVersion(context))), "V " + AppUtils.getAppVersion(context) + (!TextUtils.equals("https://adminapi.delivery.example/", "https://adminapi.delivery.example/") ? "beta" : "")
        ));
        settingAdapter = new SettingAdapter(settingList);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(settingAdapter);
        recycler.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        settingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // A tap on a row's button calls toggleService with 2 on the host activity.
                    case R.id.btn_7_1:
                        ((RiderLeaderMainActivity) getActivity()).toggleService(2);

                        break;
                    case R.id.tv_right_7_1:
                        // Only the home store row opens the dialog; the same child id in other
                        // rows is ignored.
                        if (position == 4) {
                            if (popup == null)
                                popup = new StoreListDialog(context, presenter);
                            // The dialog is anchored to the list view.
                            popup.display(recycler);
                        }
                        break;
                }
            }
        });
    }

    @OnClick({R.id.profile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.profile:
                ActivityStack.getInstance().startActivity(ModifySettingActivity.class);
                break;
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes can arrive before the views exist, which loadUserInfo tolerates
        // through its null checks.
        if (isVisibleToUser)
            loadUserInfo();
    }

}
