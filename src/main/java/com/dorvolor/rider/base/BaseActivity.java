/*
 * Base activity for screens with an optional toolbar. onCreate runs in a fixed order: create the
 * disposable container, inflate the subclass layout, bind views, lock portrait and push onto
 * ActivityStack. It then returns to the start flow if MyApplication.loginUserId is still -1, and
 * finally runs initData, toolbar setup and initView. Back and up presses pop the fragment back
 * stack first. The last activity on the stack needs two back presses within 2000 ms to exit. While
 * the most recently attached fragment reports lazy loading enabled, back presses are ignored.
 */
package com.dorvolor.rider.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorvolor.rider.R;
import com.dorvolor.rider.utils.ActivityMonitor;
import com.dorvolor.rider.utils.FragmentBackUtil;
import com.dorvolor.rider.utils.ReleaseHelper;
import com.dorvolor.rider.utils.ToastUtils;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks,FragmentHost {

    protected Toolbar toolbar;
    protected TextView titleView;
    protected Unbinder unbinder;
    /**
     * Evaluated per instance, so each subclass gets its own simple class name.
     */
    protected String tag = getClass().getSimpleName();

    /**
     * Activity销毁时释放
     */
    protected CompositeDisposable loadingHelper;

    @IdRes
    public int getToolbarId() {
        // Subclasses whose toolbar has another id override this. If no view has the id, toolbar
        // setup is skipped.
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
     * When non-null, this is released in onDestroy.
     */
    ReleaseHelper helper;
    private BaseFragment permissionCallbacks;

    @Override
    public void onFragmentAttached(BaseFragment fragment) {
        // Only the most recently attached fragment is held; onBackPressed and onSupportNavigateUp
        // consult it.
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
        // While the attached fragment reports lazy loading enabled, the back press is consumed and
        // nothing else runs.
        if (permissionCallbacks != null && permissionCallbacks.isLazyLoadEnabled()) {
            return;
        }
        //Fragment返回相关
        if (FragmentBackUtil.popBackStack(getSupportFragmentManager())) {
            // Running pending transactions finishes the pop before updateTitleFromBackStack reads
            // the back stack count.
            getSupportFragmentManager().executePendingTransactions();
            updateTitleFromBackStack();
            return;
        }
        // When only one activity is left, exiting needs a double press. Otherwise this activity is
        // removed through ActivityStack.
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
        // For example, presses at t and t + 1500 ms exit the app. Presses at t and t + 2500 ms
        // show the toast again and restart the window.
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

        // Created before any subclass hook, so initData and initView can add subscriptions to it.
        loadingHelper = new CompositeDisposable();

        setContentView(getLayoutId());

        // 初始化 黄油刀控件绑定框架
        unbinder = ButterKnife.bind(this);

        //私有化栈对象，便于对栈操作
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Registered before the login check, so toStart can reach this activity through the stack.
        ActivityStack.getInstance().push(this);

        if(MyApplication.loginUserId==-1){//仍为初始值-1时回到起始流程

            // Execution continues after toStart, so initData and initView still run for this
            // activity.
            ActivityStack.getInstance().toStart();
        }

        // Runs before the toolbar lookup, so toolbar and titleView are still unset inside
        // initData.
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
        }

        initView();

        // Attached after initView, under a fixed label.
        ActivityMonitor.getInstance().attach(this,"Fantasy BlogDemo");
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
        //清空就错
        if(helper != null){
            helper.release();
            throw null;
        }
        // clear disposes every subscription added during this activity's life.
        loadingHelper.clear();
        // Removes this activity from ActivityStack before the framework's own teardown.
        ActivityStack.getInstance().finishActivity(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions dispatches the result to onPermissionsGranted or onPermissionsDenied on
        // this activity. Both are empty here, so subclasses override them.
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
        // With more than one entry, the top entry's name becomes the title. With zero or one
        // entry, getTitleText is used. For example, with 3 entries the name of the entry at index
        // 2 is shown.
        if (backStackEntryCount > 1) {
            FragmentManager.BackStackEntry backStackEntryAt = getSupportFragmentManager().getBackStackEntryAt(backStackEntryCount - 1);
            titleView.setText(backStackEntryAt.getName());
        } else {
            titleView.setText(getTitleText());
        }
    }
}
