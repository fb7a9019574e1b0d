/*
 * A three-column grid of image URLs from the "urls" extra, where the user picks one image and
 * shares it with one of two share buttons. Tapping a cell's child view selects that cell; tapping
 * the cell itself opens a photo viewer at that index. A "selectPosition" result coming back
 * updates the selection. The adapter's selected position is the one state every path shares, and
 * -1 means nothing is selected.
 */
package com.dorvolor.rider.modules.clerk.good.share;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.image.SelectableImageAdapter;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.utils.share.ShareCallback;
import com.dorvolor.rider.utils.share.WeChatShare;

import java.util.List;

public class ShareImageActivity extends BaseActivity implements ShareCallback {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Holds the selected index; every selection path reads and writes it through
     * getSelectedPosition and setSelectedPosition.
     */
    private SelectableImageAdapter imageAdapter;
    private List<String> urls;

    @Override
    public void onShareStart() {

    }

    @Override
    public void onComplete() {

    }

    /**
     * Of the three share callbacks only this one acts, by closing the screen.
     */
    @Override
    public void onReset() {
        ActivityStack.getInstance().finishActivity(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return without data, or without "selectPosition", leaves the selection as it was.
        if (data != null) {
            if (data.getIntExtra("selectPosition", -1) != -1) {
                int oldLastPosition = imageAdapter.getSelectedPosition();
                int currentPosition = data.getIntExtra("selectPosition", -1);
                // Choosing the already selected image does nothing; otherwise both the old cell
                // and the new one are redrawn. Example: with 2 selected and 5 returned, cells 2
                // and 5 are refreshed.
                if (currentPosition != oldLastPosition) {
                    imageAdapter.setSelectedPosition(currentPosition);
                    imageAdapter.notifyItemChanged(oldLastPosition);
                    imageAdapter.notifyItemChanged(currentPosition);
                }
            }
        }

    }

    @OnClick({2131297019, 2131297271, 2131297270})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131297019:
                ActivityStack.getInstance().finishActivity(this);
                break;
            case 2131297271:
                // With nothing selected the tap is ignored and no share starts.
                if (imageAdapter.getSelectedPosition() == -1) {
                    return;
                }
                // Shares the URL at the selected index, passing 1 as the second argument and this
                // activity as the callback.
                WeChatShare.getInstance().shareImageFromUrl(urls.get(imageAdapter.getSelectedPosition()), 1, this);

                break;
            case 2131297270:
                if (imageAdapter.getSelectedPosition() == -1) {
                    return;
                }
                // Same as the branch above but passes 0 as the second argument.
                WeChatShare.getInstance().shareImageFromUrl(urls.get(imageAdapter.getSelectedPosition()), 0, this);
                break;
        }
    }

    @Override
    protected void initView() {
        handleBackExit();

    }

    public void handleBackExit() {
        // Built from the list that initData reads; the click handlers below index into the same
        // list.
        imageAdapter = new SelectableImageAdapter(urls,"select");
        // Three cells per row.
        recycler.setLayoutManager(new GridLayoutManager(this, 3));
        recycler.setAdapter(imageAdapter);
        ((SimpleItemAnimator) recycler.getItemAnimator()).setSupportsChangeAnimations(false);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Asks the photo viewer to open at the tapped index with selection turned on; a
                // chosen image comes back through onActivityResult.
                ActivityStack.getInstance().openPhotoViewSelectable(urls, i, true);

            }
        });
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter bqa, View v, int position) {
                // Same update as in onActivityResult: the previous cell is redrawn to clear its
                // mark and the new one to show it.
                int oldLastPosition = imageAdapter.getSelectedPosition();
                if (position != oldLastPosition) {
                    imageAdapter.setSelectedPosition(position);
                    imageAdapter.notifyItemChanged(oldLastPosition);
                    imageAdapter.notifyItemChanged(position);

                }
            }
        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_image;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // The only place urls is set; the grid and both share buttons depend on it.
        urls = (List<String>) getIntent().getSerializableExtra("urls");

    }


}
