/*
 * Hosts the clerk's home screen: a two-page ViewPager switched by tab views, plus a hook for
 * version checks. initData first restores or creates the two page fragments. It then registers the
 * tab views in page order, and only after that calls setupViewPager, whose adapter and page
 * listener both read the fragments and tabViews lists. Clicks on the task and setting tabs move
 * the pager, while the scan tab calls startScan on the first page. Permission denials reach the
 * first page before the base class, and switchMode routes to the version presenter, whose result
 * opens CheckVersionActivity.
 */
package com.dorvolor.rider.modules.clerk;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.SimplePageChangeListener;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseNoTopActivity;
import com.dorvolor.rider.data.VersionBean;
import com.dorvolor.rider.modules.clerk.mian.ClerkMainFragmentTwo;
import com.dorvolor.rider.modules.clerk.user.UserFragment;
import com.dorvolor.rider.modules.start.CheckVersionActivity;
import com.dorvolor.rider.modules.start.presenter.VersionPresenter;
import com.dorvolor.rider.modules.start.presenter.VersionPresenterImpl;
import com.dorvolor.rider.modules.start.view.VersionView;
import com.dorvolor.rider.view.ImageTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 店員的主界面
 */

public class ClerkMainActivity extends BaseNoTopActivity implements
        VersionView {
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.itv_task)
    ImageTextView itvTask;
    @BindView(R.id.itv_scan)
    ImageTextView itvScan;

    @BindView(R.id.itv_setting)
    ImageTextView itvSetting;
    /**
     * Pages in display order; index 0 always holds the ClerkMainFragmentTwo that the scan click
     * and onPermissionsDenied reach into.
     */
    private List<Fragment> fragments;
    /**
     * Tab views in the same order as fragments, so index i in the page listener refers to page i;
     * itvScan is never added because it has no page of its own.
     */
    private List<ImageTextView> tabViews = new ArrayList<>();
    /**
     * Indexed by the page listener with a value that maps the task tab to 0 and the setting tab to
     * 2; the selected and unselected arrays must stay the same length and order.
     */
    private int[] selectedBgRes = {2131231182, 2131230948, 2131231185};
    private int[] unselectedBgRes = {2131231181, 2131230947, 2131231184};
    private VersionPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clerk_main;
    }

    @Override
    protected void initView() {
    }


    @OnClick({R.id.itv_task, R.id.itv_setting, R.id.itv_scan})
    public void onViewClicked(View view) {
        // The task and setting tabs select pages 0 and 1; the scan tab changes no page.
        switch (view.getId()) {
            case R.id.itv_task:
                vp.setCurrentItem(0);
                break;
            case R.id.itv_setting:
                vp.setCurrentItem(1);
                break;
            // The guard makes a click that arrives before initData has filled fragments, or with
            // another page type at index 0, do nothing instead of throwing.
            case R.id.itv_scan:
                // scanning is handled by the task page
                if (fragments != null && fragments.size() != 0
                        && fragments.get(0) instanceof ClerkMainFragmentTwo) {
                    ((ClerkMainFragmentTwo) fragments.get(0)).startScan();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Must run after fragments and tabViews are filled, since getCount, getItem and the listener
     * read them directly; an earlier call would hit the null fragments list.
     */
    public void setupViewPager() {
        vp.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        vp.addOnPageChangeListener(new SimplePageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Resets every tab on each page change: the chosen page's tab gets its
                // selectedBgRes entry and every other tab its unselectedBgRes entry.
                for (int i = 0; i < fragments.size(); i++) {
                    // Example: with tabViews [itvTask, itvSetting], i = 0 gives res 0 and i = 1
                    // matches itvSetting and gives res 2, so selecting page 1 sets
                    // unselectedBgRes[0] on the task tab and selectedBgRes[2] on the setting tab.
                    int res = tabViews.get(i) == itvSetting ? 2 : i;
                    if (i == position) {
                        tabViews.get(i).setBg(selectedBgRes[res]);
                    } else {
                        tabViews.get(i).setBg(unselectedBgRes[res]);
                    }
                }
            }
        });
        // With two pages this keeps both fragments alive, so switching tabs does not rebuild
        // either page's view.
        vp.setOffscreenPageLimit(fragments.size());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The starting look is set by hand because onPageSelected does not fire for the initial
        // page 0.
        itvTask.setBg(selectedBgRes[0]);
        itvSetting.setBg(unselectedBgRes[2]);
        presenter = new VersionPresenterImpl(this,this, loadingHelper);
        fragments = new ArrayList<>();
        ClerkMainFragmentTwo taskFragment = null;
        UserFragment userFragment = null;
        // After a restore, the fragment manager already holds re-created fragments; reusing them
        // keeps the pager from adding fresh copies beside the restored ones.
        if (savedInstanceState != null && getSupportFragmentManager().getFragments() != null) {
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f instanceof ClerkMainFragmentTwo) {
                    taskFragment = (ClerkMainFragmentTwo) f;
                } else if (f instanceof UserFragment) {
                    userFragment = (UserFragment) f;
                }
            }
        }
        // The order fixes page positions: task page at 0, user page at 1.
        fragments.add(taskFragment != null ? taskFragment : ClerkMainFragmentTwo.newInstance());
        fragments.add(userFragment != null ? userFragment : UserFragment.newInstance());

        tabViews.add(itvTask);
        tabViews.add(itvSetting);

        setupViewPager();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The cast relies on initData placing ClerkMainFragmentTwo at index 0; the fragment sees
        // the denial before the base class handles it.
        ClerkMainFragmentTwo fragment = (ClerkMainFragmentTwo) fragments.get(0);
        fragment.onPermissionsDenied(requestCode,perms);
        super.onPermissionsDenied(requestCode, perms);
    }

    public void switchMode(int type) {
        // Type 1 asks the presenter to check for an update; any other value loads the version info
        // instead.
        switch (type){
            case 1:
                presenter.checkUpdate();
                break;
            default:
                presenter.loadVersion();
                break;
        }
    }

    @Override
    public void onVersionLoaded(VersionBean bean) {
        Intent intent = new Intent(this, CheckVersionActivity.class);
        // The bean travels under the key "versionBean", which CheckVersionActivity has to read
        // with the same key.
        intent.putExtra("versionBean",bean);
        ActivityStack.getInstance().startActivity(intent);
    }
}
