/*
 * Shows the clerk's profile screen: phone, name and role from the session's user info, a one-row
 * settings list with the channel and app version, and the printer's connection state. initViews
 * allocates the settings list, fills it through initSettings, creates the confirm dialog and
 * builds the printer presenter with this fragment as its callback. initData then fills the profile
 * text, rewrites the settings row and asks the presenter to load the printer, whose answer comes
 * back through onPrinted. Taps on logout, settings and printer are routed through onViewClicked,
 * and logout runs only after the confirm dialog calls back.
 */
package com.dorvolor.rider.modules.clerk.user;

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
import com.dorvolor.rider.callback.RefreshCallback;
import com.dorvolor.rider.data.PrinterBean;
import com.dorvolor.rider.data.SettingBean;
import com.dorvolor.rider.data.UserInfoBean;
import com.dorvolor.rider.modules.clerk.ClerkMainActivity;
import com.dorvolor.rider.modules.clerk.printer.PrinterActivity;
import com.dorvolor.rider.modules.clerk.printer.callback.PrinterCallback;
import com.dorvolor.rider.modules.clerk.printer.presenter.PrinterPresenter;
import com.dorvolor.rider.modules.clerk.printer.presenter.PrinterPresenterImpl;
import com.dorvolor.rider.modules.clerk.setting.ClerkSettingActivity;
import com.dorvolor.rider.modules.start.presenter.LoginPresenter;
import com.dorvolor.rider.modules.start.presenter.LoginPresenterImpl;
import com.dorvolor.rider.utils.AppUtils;
import com.dorvolor.rider.view.ConfirmDialog2;

import java.util.ArrayList;
import java.util.List;

//店员个人中心
public class UserFragment extends BaseFragment implements PrinterCallback {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_uesrName)
    TextView tvUesrName;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_printer)
    TextView tvPrinter;
    @BindView(R.id.iv_printer)
    ImageView ivPrinter;

    /**
     * Holds exactly one row: initSettings adds it and refreshSettings replaces it at index 0.
     */
    private List<SettingBean> settingList;
    private SettingAdapter settingAdapter;
    private ConfirmDialog2 confirmDialog;
    /**
     * Created anew on each confirmed logout, not in initViews.
     */
    private LoginPresenter loginPresenter;
    private PrinterPresenter printerPresenter;


    /**
     * Sets the title text as a side effect each time the toolbar is requested.
     */
    @Override
    public Toolbar getToolbar() {
        toolbarTitle.setText(getString(R.string.clerk_home_user));
        return toolbar;
    }

    /**
     * The row's flag is true only when the session holds a non-empty version that differs, as
     * text, from the installed version code; e.g. session "12" and app 11 gives true, an empty
     * session version gives false. The row is then shown in a vertical list with dividers.
     */
    private void initSettings() {
        settingList.add(new SettingBean(3, getString(R.string.app_channel) + "  " + UserSession.getInstance().getChannel(),
                !TextUtils.isEmpty(UserSession.getInstance().getVersion()) && !TextUtils.equals(UserSession.getInstance().getVersion(), String.valueOf(AppUtils.getAppVersion(context))),
                "V " + AppUtils.getAppVersion(context) + (TextUtils.equals("https://api.shop.example/", "https://api.shop.example/") ? "" : "beta")));
        settingAdapter = new SettingAdapter(settingList);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(settingAdapter);
        recycler.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        // Any child click inside a row asks the host to switch to mode 2, so the fragment must be
        // hosted by ClerkMainActivity or the cast throws.
        settingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int i) {
                ((ClerkMainActivity) getActivity()).switchMode(2);
            }
        });
    }

    /**
     * Arguments are an empty bundle; the fragment reads nothing from it.
     */
    public static UserFragment newInstance() {
        Bundle args = new Bundle();
        UserFragment fragment = new UserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clerk_user;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Must be allocated before initSettings, which adds the first row to it.
        settingList = new ArrayList<>();
        initSettings();
        confirmDialog = new ConfirmDialog2(context);
        ((ClerkMainActivity) getActivity()).switchMode(1);
        // This fragment is passed as the PrinterCallback, so loadPrinter results land in
        // onPrinted.
        printerPresenter = new PrinterPresenterImpl(this, context, presenter);
    }

    @Override
    protected void initData() {
        // The session must already hold user info, since its getters are called on the result
        // directly.
        UserInfoBean userInfoBean = UserSession.getInstance().getUserInfo();
        tvPhone.setText(userInfoBean.getTelPhone());
        tvUesrName.setText(userInfoBean.getUserName());
        tvRole.setText(userInfoBean.getRoleDesc());
        // Rebuilds the channel and version row so changes in the session since initViews are
        // shown.
        refreshSettings();
        printerPresenter.loadPrinter();
    }

    /**
     * Calls set(0, ...), which needs the row added by initSettings; on an empty list it throws
     * IndexOutOfBoundsException.
     */
    public void refreshSettings() {
        settingList.set(0, new SettingBean(3, getString(R.string.app_channel) + "  " + UserSession.getInstance().getChannel(),
                !TextUtils.isEmpty(UserSession.getInstance().getVersion()) && !TextUtils.equals(UserSession.getInstance().getVersion(), String.valueOf(AppUtils.getAppVersion(context))),
                "V " + AppUtils.getAppVersion(context) + (TextUtils.equals("https://api.shop.example/", "https://api.shop.example/") ? "" : "beta")));
        settingAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_logout, R.id.view_setting, R.id.view_printer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_logout:
                // The dialog is anchored to the toolbar; onRefresh fires only when the user
                // confirms.
                confirmDialog.display(toolbar, getString(R.string.confirm_logout), new RefreshCallback() {
                    @Override
                    public void onRefresh() {
                        loginPresenter = new LoginPresenterImpl(context, presenter);
                        loginPresenter.logout();
                    }
                });
                break;
            case R.id.view_setting:
                // Both settings and printer screens are started through ActivityStack rather than
                // the fragment's own context.
                ActivityStack.getInstance().startActivity(ClerkSettingActivity.class);
                break;
            case R.id.view_printer:
                ActivityStack.getInstance().startActivity(PrinterActivity.class);
                break;
        }
    }

    /**
     * Three states: no create time hides the icon and shows the not-connected text; a non-empty
     * name with isBreak 0 shows the connected icon; anything else shows the disconnected icon.
     * E.g. a create time set, an empty name and isBreak 0 falls to the disconnected branch.
     */
    @Override
    public void onPrinted(PrinterBean printerBean) {
        if (printerBean.getCreateTime() == null) {
            ivPrinter.setVisibility(View.GONE);
            tvPrinter.setText("未连接");
        } else if (!TextUtils.isEmpty(printerBean.getPrinterName()) && printerBean.getIsBreak() == 0) {
            ivPrinter.setImageResource(R.mipmap.dianyuan);
            ivPrinter.setVisibility(View.VISIBLE);
            tvPrinter.setText("已连接");
        } else {
            ivPrinter.setImageResource(R.mipmap.dianyuanyichu);
            ivPrinter.setVisibility(View.VISIBLE);
            tvPrinter.setText("已断开");
        }
    }
}
