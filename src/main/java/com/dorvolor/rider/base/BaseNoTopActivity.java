/*
 * Base activity that draws under a translucent status bar and exposes an optional status-bar
 * spacer view. onCreate follows the same order as the other base activity: disposable container,
 * layout, view binding, portrait lock, ActivityStack push, a login check against
 * MyApplication.loginUserId, initData, and then toolbar setup. Here ActivityMonitor is attached
 * before initView, and the spacer is looked up only when a toolbar exists. Back and up presses pop
 * fragments first, and the last activity needs two presses within 2000 ms to exit.
 */
package com.dorvolor.rider.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorvolor.rider.R;
import com.dorvolor.rider.utils.ActivityMonitor;
import com.dorvolor.rider.utils.FragmentBackUtil;
import com.dorvolor.rider.utils.LogUtils;
import com.dorvolor.rider.utils.ReleaseHelper;
import com.dorvolor.rider.utils.ToastUtils;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseNoTopActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks,FragmentHost {

    protected Toolbar toolbar;
    protected TextView titleView;
    protected Unbinder unbinder;

    /**
     * Activity销毁时释放
     */
    protected CompositeDisposable loadingHelper;

    public BaseNoTopActivity() {
        getClass().getSimpleName();
    }

    @IdRes
    public int getToolbarId() {
        // Subclasses whose toolbar has another id override this. If no view has the id, both the
        // toolbar setup and the spacer lookup are skipped.
        return R.id.toolbar;
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initData(Bundle savedInstanceState);

    protected String getTitleText() {
        // The default title is a single space.
        return " ";
    }

    protected abstract void initView();

    /**
     * When non-null, this is released in onDestroy after this activity leaves ActivityStack.
     */
    ReleaseHelper helper;
    private BaseFragment permissionCallbacks;
    /**
     * 用于适配沉浸式状态栏
     *
     */
    protected View statusBarView;

    @Override
    public void onFragmentAttached(BaseFragment fragment) {
        // Only the latest attached fragment is kept; onBackPressed and onSupportNavigateUp check
        // it.
        this.permissionCallbacks = fragment;
    }

    @Override
    public Resources getResources() {
        //禁止字体缩放
        Resources resources = super.getResources();

        // A default Configuration is applied on every getResources call, so the default font scale
        // is forced and text ignores the system font size setting.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //Fragment返回相关
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to every non-null fragment in the support manager's list.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (int index = 0; index < fragments.size(); index++) {
                Fragment fragment = fragments.get(index);
                if (fragment != null) {
                    fragments.get(index).onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While the attached fragment reports lazy loading enabled, back presses are consumed and
        // nothing else runs.
        if (permissionCallbacks != null && permissionCallbacks.isLazyLoadEnabled()) {
            return;
        }
        //Fragment返回相关
        if (FragmentBackUtil.popBackStack(getSupportFragmentManager())) {
            // Running pending transactions makes the pop finish before the title reads the new
            // back stack count.
            getSupportFragmentManager().executePendingTransactions();
            updateTitleFromBackStack();
            return;
        }
        // With one activity left, exiting needs a double press. Otherwise this activity is removed
        // through ActivityStack.
        if (ActivityStack.getInstance().getActivityCount() == 1) {
            handleBackExit();
        } else {
            ActivityStack.getInstance().finishActivity(this);
        }
    }

    /**
     * Starts at 0, so the first back press always shows the toast.
     */
    long lastBackPressTime;

    private void handleBackExit() {
        long now = System.currentTimeMillis();
        // For example, presses 1500 ms apart exit the app. Presses 2500 ms apart show the toast
        // again and restart the window.
        if (now - lastBackPressTime > 2000) {
            ToastUtils.show("再按一次退出程序");
            lastBackPressTime = now;
        } else {
            ActivityStack.getInstance().exitApp();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            // From KitKat on, the status bar is made translucent before setContentView, so the
            // layout draws beneath it.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // Created before any subclass hook, so initData and initView can add subscriptions.
        loadingHelper = new CompositeDisposable();

        setContentView(getLayoutId());

        // 初始化 黄油刀控件绑定框架
        unbinder = ButterKnife.bind(this);

        //私有化栈对象，便于对栈操作
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Pushed before the login check, so toStart can act on a stack that includes this
        // activity.
        ActivityStack.getInstance().push(this);

        if(MyApplication.loginUserId==-1){//仍为初始值-1时回到起始流程
            LogUtils.debug("dev  --> 呗杀死了");
            // Execution continues after toStart, so initData and the rest of setup still run.
            ActivityStack.getInstance().toStart();
        }

        // Runs before the toolbar lookup, so toolbar, titleView and statusBarView are still unset
        // inside initData.
        initData(savedInstanceState);

        toolbar = findViewById(getToolbarId());

        // 如果toolbar存在,则进入初始化
        if (toolbar != null) {
            titleView = findViewById(R.id.toolbar_title);
            // After setSupportActionBar the support action bar exists, so the next call can use it
            // directly.
            setSupportActionBar(toolbar);
            //        去掉Toolbar标题
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            if (titleView != null) {
                titleView.setText(getTitleText());
            }

            //检查版本是否大于4.4版本
            statusBarView = findViewById(R.id.status_bar_view);
            // The spacer is hidden only below KitKat, where the status bar was not made
            // translucent. From KitKat on it stays as the layout declares it.
            if (statusBarView != null &&
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                statusBarView.setVisibility(View.GONE);
            }
        }

        // Attached before initView, under a fixed label.
        ActivityMonitor.getInstance().attach(this,"Fantasy BlogDemo");

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // 避免内存泄漏
        if (unbinder != null) {
            // Unbinding releases the ButterKnife view references held by this activity.
            unbinder.unbind();
        }
        // Subscriptions are disposed and the activity leaves ActivityStack before helper is
        // released.
        loadingHelper.clear();
        ActivityStack.getInstance().finishActivity(this);
        //清空就错
        if(helper != null){
            helper.release();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions dispatches to onPermissionsGranted or onPermissionsDenied below. Both
        // are empty, so subclasses override them.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public boolean onSupportNavigateUp() {
        // In the lazy-loading state, up falls back to the default behavior without popping
        // fragments or touching ActivityStack.
        if (permissionCallbacks != null && permissionCallbacks.isLazyLoadEnabled()) {
            return super.onSupportNavigateUp();
        }
        // Returns true to consume the up press after popping one back stack entry.
        if (FragmentBackUtil.popBackStack(getSupportFragmentManager())) {
            return true;
        }
        ActivityStack.getInstance().finishActivity(this);
        return super.onSupportNavigateUp();
    }

    protected void updateTitleFromBackStack() {
        if (titleView == null) {
            return;
        }
        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        // With more than one entry, the top entry's name becomes the title; otherwise getTitleText
        // is used. For example, with 2 entries the entry at index 1 supplies the title.
        if (backStackEntryCount > 1) {
            FragmentManager.BackStackEntry backStackEntryAt = getSupportFragmentManager().getBackStackEntryAt(backStackEntryCount - 1);
            titleView.setText(backStackEntryAt.getName());
        } else {
            titleView.setText(getTitleText());
        }
    }
}
