/*
 * Shows the image URLs passed in the intent as a full-screen swipeable pager with a
 * "current/total" page counter. It opens at the page given by "currentPosition". When "haveSelect"
 * is true a select button appears; tapping it finishes the activity with RESULT_OK and the shown
 * page as "selectPosition". The back button closes it without setting a result.
 */
package com.dorvolor.rider.modules.clerk.good.share;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvolor.rider.R;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.utils.photoView.PhotoPagerAdapter;
import com.dorvolor.rider.utils.photoView.PhotoViewPager;

import java.util.List;

public class PhotoViewActivity extends BaseActivity {
    @BindView(R.id.mViewPager)
    PhotoViewPager mViewPager;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    /**
     * Read from the "urls" extra in initView; the pager and the counter both take their size from
     * this list.
     */
    private List<String> urls;
    /**
     * 0-based index of the page now shown, kept current by the page listener so the select button
     * returns the visible page.
     */
    private int currentPosition;
    private PhotoPagerAdapter photoAdapter;
    /**
     * Stays false unless the caller passes "haveSelect" as true, and then the select button
     * remains hidden.
     */
    private Boolean haveSelect;

    @Override
    protected void initView() {
        haveSelect = getIntent().getBooleanExtra("haveSelect", false);
        currentPosition = getIntent().getIntExtra("currentPosition", 0);
        urls = (List<String>) getIntent().getSerializableExtra("urls");
        handleBackExit();
        // The counter is 1-based: page index 2 of five URLs shows "3/5".
        tvPage.setText((currentPosition + 1) + "/" + urls.size());
        if(haveSelect){
            tvSelect.setVisibility(View.VISIBLE);
        }
    }

    public void handleBackExit() {
        photoAdapter = new PhotoPagerAdapter(urls, this);
        mViewPager.setAdapter(photoAdapter);
        // false jumps straight to the starting page without a scroll animation.
        mViewPager.setCurrentItem(currentPosition, false);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Updates the shared index before redrawing the counter, so the counter and a
                // later tap on select both use the new page.
                currentPosition = position;
                tvPage.setText((currentPosition + 1) + "/" + urls.size());

            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Adds the window flag that hides the status bar for this screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_view;
    }

    @OnClick({R.id.iv_return,R.id.tv_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                ActivityStack.getInstance().finishActivity(this);
                break;
            case R.id.tv_select:
                // This Intent is only passed to setResult and never started; it carries
                // "selectPosition" back to whoever opened this screen for a result.
                Intent intent = new Intent(this, ShareImageActivity.class);
                intent.putExtra("selectPosition", currentPosition);
                setResult(RESULT_OK, intent);
                ActivityStack.getInstance().finishActivity(this);
                break;
        }
    }


}
