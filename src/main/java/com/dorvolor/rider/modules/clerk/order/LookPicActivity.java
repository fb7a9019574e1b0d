/*
 * Shows one image full screen with pinch zoom. The "img" extra is loaded into photoView, a
 * PhotoViewAttacher is attached to it, and the back icon finishes the screen through
 * ActivityStack.
 */
package com.dorvolor.rider.modules.clerk.order;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.dorvolor.rider.R;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.utils.image.ImageLoader;

/**
 * 查看大图
 *
 */
public class LookPicActivity extends BaseActivity {

    @BindView(R.id.photoView)
    PhotoView photoView;
    private PhotoViewAttacher attacher;

    @Override
    protected void initData(Bundle savedInstanceState) {
        //全屏，隐藏手机信号、电池栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ImageLoader.loadImage(this, getIntent().getStringExtra("img"), photoView);
        attacher = new PhotoViewAttacher(photoView);
        // update makes the attacher recompute its scaling from the drawable photoView currently
        // holds.
        attacher.update();
    }

    @OnClick(R.id.iv_back)
    public void onClickView(View view) {
        ActivityStack.getInstance().finishActivity(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_big_pic;
    }
}
