/*
 * Base for the app's fragments that turns the lifecycle into a fixed setup sequence for
 * subclasses. onCreateView inflates getLayoutId, binds ButterKnife views, then calls initViews,
 * installs an optional toolbar and finally initData, so initData can use bound views. The host
 * activity is captured in onCreate and told about the fragment in each onStart. Subscriptions
 * gathered in presenter and the view bindings are released in onDestroy.
 */
package com.dorvolor.rider.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.disposables.CompositeDisposable;

import pub.devrel.easypermissions.EasyPermissions;

import java.lang.reflect.Field;
import java.util.List;

public abstract class BaseFragment extends Fragment implements EasyPermissions.PermissionCallbacks {

    /**
     * Collects this fragment's RxJava subscriptions; made in onCreate and disposed in onDestroy,
     * which ends them all together.
     */
    protected CompositeDisposable presenter;
    protected View rootView;
    protected Unbinder unbinder;
    protected Context context;
    protected FragmentHost host;

    private boolean loaded = false;

    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * 获取 Toolbar 对象，如果子类中没有则 return null
     */
    protected Toolbar getToolbar() {
        return null;
    }

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract void initData();

    protected boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The hosting activity must implement FragmentHost or this cast throws ClassCastException;
        // onStart relies on host being set here.
        host = (FragmentHost) getActivity();
        presenter = new CompositeDisposable();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);

        unbinder = ButterKnife.bind(this, rootView);

        initViews(savedInstanceState);

        // A non-null toolbar from the subclass becomes the activity's action bar with its title
        // hidden; this cast needs an AppCompatActivity host.
        AppCompatActivity appActivity = (AppCompatActivity) getActivity();
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            appActivity.setSupportActionBar(toolbar);
            appActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        initData();

        return rootView;
    }

    @Override
    public void onDestroy() {
        // unbinder stays null if onCreateView never ran.
        if (unbinder != null)
            unbinder.unbind();
        presenter.dispose();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Sets the support Fragment's private mChildFragmentManager field to null by
            // reflection; if the field is missing or not accessible the stack trace is printed and
            // detach goes on.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands results to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied below; both are empty here for subclasses to override.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {

    }

    @Override
    public void onStart() {
        host.onFragmentAttached(this);
        super.onStart();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Calls initData again whenever the fragment becomes visible after its view exists, as
        // long as loaded is false.
        if (rootView != null && isVisibleToUser && !loaded)
            initData();
    }
}
