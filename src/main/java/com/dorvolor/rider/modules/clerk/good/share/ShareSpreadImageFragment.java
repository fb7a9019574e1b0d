/*
 * Shows a goods record's promotional images in a three-column grid and can share them or save them
 * all to the gallery. initRecycler splits the comma-separated image list into imageUrls. The grid,
 * the photo viewer, the share screen and the download sequence all read that list. Saving starts
 * at currentIndex 1 and downloads one image at a time. After each download it writes and scans the
 * file, then waits one second before moving to the next, and the last image resets the index.
 * onDestroy cancels a pending timer and the download model's subscriptions.
 */
package com.dorvolor.rider.modules.clerk.good.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.image.SelectableImageAdapter;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseFragment;
import com.dorvolor.rider.data.ShoppingGroupGoodsBean;
import com.dorvolor.rider.net.DownImageModel;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.utils.ToastUtils;
import com.dorvolor.rider.utils.PhotoUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

public class ShareSpreadImageFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private SelectableImageAdapter adapter;

    private ShoppingGroupGoodsBean.PageBean.ContentBean goodsBean;

    /**
     * Performs the downloads. onDestroy clears its subscriptions.
     */
    DownImageModel downModel = new DownImageModel();

    /**
     * Filled by initRecycler in the order the images appear in the comma-separated string.
     */
    List<String> imageUrls = new ArrayList<>();

    private LoadingDialog loadingDialog;

    public static ShareSpreadImageFragment newInstance(String bean) {
        Bundle args = new Bundle();
        args.putString("bean", bean);
        ShareSpreadImageFragment fragment = new ShareSpreadImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Splits on each comma and adds the remainder after the loop. For "a,b,c" the loop adds a and
     * b, and the final add takes c. A string with no comma gives one entry, and "a," gives a
     * followed by an empty last entry.
     */
    public void initRecycler() {
        String popularizeImgs = goodsBean.getPopularizeImgs();

        while (popularizeImgs.contains(",")) {
            String url = popularizeImgs.substring(0, popularizeImgs.indexOf(","));
            imageUrls.add(url);
            popularizeImgs = popularizeImgs.substring(popularizeImgs.indexOf(",") + 1);
        }
        imageUrls.add(popularizeImgs);

        adapter = new SelectableImageAdapter(imageUrls, "no_select");
        recycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recycler.setAdapter(adapter);
        // Tapping an item opens the photo viewer on the full list at that position.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActivityStack.getInstance().openPhotoView(imageUrls, position);
            }
        });
    }

    /**
     * 1-based index of the image being downloaded; get(currentIndex - 1) turns it into a list
     * position. It returns to 1 after the last image or after any download error.
     */
    private int currentIndex = 1;

    /**
     * Holds the one-second pause before the next download, so onDestroy can cancel it.
     */
    private Disposable nextImageTimer;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (nextImageTimer != null) {
            nextImageTimer.dispose();
        }
        if (downModel != null) {
            downModel.clearCompositeDisposable();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clerk_share_spread_image;
    }

    /**
     * Created anew on each save click. The download callbacks and the timer use whichever instance
     * is current.
     */
    private PhotoUtils imageSaver;

    @OnClick({R.id.btn_share_timeline, R.id.btn_share_session, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_share_timeline://分享朋友圈
                // Both share buttons open the same share screen with the full URL list.
                ActivityStack.getInstance().openShareImage(imageUrls);
                break;
            case R.id.btn_share_session://分享会话
                ActivityStack.getInstance().openShareImage(imageUrls);
                break;
            case R.id.btn_save://保存到相册
                imageSaver = new PhotoUtils();
                //下载图片
                loadingDialog.setMessage("正在下载第" + currentIndex + "张,总共" + imageUrls.size() + "张");
                loadingDialog.show();

                // The download starts at currentIndex, which is 1 unless an earlier save is still
                // in progress. The dialog message above reflects that index, for example image 1
                // of 3.
                downloadImage(imageUrls.get(currentIndex - 1), imageSaver.cameraDirectory, imageSaver.newPhotoFileName());
                break;
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The loading dialog must exist before a save click, because the click sets its message
        // and shows it.
        loadingDialog = LoadingDialog.getInstance(getActivity());
        goodsBean = new Gson().fromJson(getArguments().getString("bean"), ShoppingGroupGoodsBean.PageBean.ContentBean.class);
        initRecycler();
    }

    @Override
    protected void initData() {

    }


    /**
     * Downloads one URL and, on success, chains itself for the next index. The saveDir and
     * filename passed here apply only to this image.
     */
    public void downloadImage(String productPopularizeImg, String saveDir, String filename) {
        downModel.downloadFile(productPopularizeImg, new DisposableObserver<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                // A failed download stops the sequence and closes the dialog. It also resets the
                // index, so the next save restarts from the first image.
                currentIndex = 1;
                loadingDialog.dismiss();
            }

            @Override
            public void onComplete() {

            }


            @Override
            public void onNext(ResponseBody body) {
                Bitmap bitmap = null;
                try {
                    // Reads the whole response body into memory and decodes it. If writing fails,
                    // the IOException is only logged and the sequence continues.
                    byte[] array = body.bytes();
                    bitmap = BitmapFactory.decodeByteArray(array, 0, array.length);
                    imageSaver.scanMediaFile(imageSaver.saveBitmap(bitmap, saveDir, filename), getActivity());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The bitmap is released once the save attempt is over, since only the file is
                // needed.
                if (bitmap != null) {
                    bitmap.recycle();
                }

                // With 3 images, a timer schedules the next download after images 1 and 2. When
                // currentIndex equals 3, the else branch resets it to 1 and reports completion.
                if (currentIndex != imageUrls.size()) {
                    // wait a second before downloading the next image
                    nextImageTimer = Flowable.timer(1000L, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) {
                                    // The index rises only when the timer fires on the main
                                    // thread, so the message and the next URL both use the new
                                    // value.
                                    currentIndex++;
                                    loadingDialog.setMessage("正在下载第" + currentIndex + "张,总共" + imageUrls.size() + "张");
                                    downloadImage(imageUrls.get(currentIndex - 1), imageSaver.cameraDirectory, imageSaver.newPhotoFileName());
                                }
                            });
                } else {
                    currentIndex = 1;
                    ToastUtils.show("下载完成~");
                    loadingDialog.dismiss();
                }
            }
        });
    }
}
