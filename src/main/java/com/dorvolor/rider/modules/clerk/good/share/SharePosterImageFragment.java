/*
 * Builds a goods poster showing the goods image, prices, store and product names, and a QR code
 * image fetched from the goods repository. initViews parses the JSON argument and fills the views.
 * It then creates the CompositeDisposable and only afterwards starts the QR-code request. Each
 * button captures the lTop layout as a bitmap. The capture is either sent to WeChat with a scene
 * value of 1 or 0, or written to the camera directory and passed to the media scanner. onDestroy
 * clears the pending request held in the shared CompositeDisposable.
 */
package com.dorvolor.rider.modules.clerk.good.share;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dorvolor.rider.R;
import com.dorvolor.rider.base.BaseFragment;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.GoodsShareErCodeBean;
import com.dorvolor.rider.data.ShoppingGroupGoodsBean;
import com.dorvolor.rider.modules.clerk.good.repository.GoodsRepositoryImpl;
import com.dorvolor.rider.net.DisposableWrapper;
import com.dorvolor.rider.utils.ToastUtils;
import com.dorvolor.rider.utils.ViewShot;
import com.dorvolor.rider.utils.PhotoUtils;
import com.dorvolor.rider.utils.share.WeChatShare;
import com.dorvolor.rider.utils.image.ImageLoader;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;

public class SharePosterImageFragment extends BaseFragment {
    @BindView(R.id.iv_ercode)
    ImageView ivErcode;

    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;

    @BindView(R.id.tv_store_name)
    TextView tvStoreName;

    @BindView(R.id.iv_goods_img)
    ImageView ivGoodsImg;
    @BindView(R.id.l_top)
    LinearLayout lTop;


    /**
     * Parsed from the "bean" argument in initViews. The QR-code request reads its activity id,
     * product number and product type.
     */
    private ShoppingGroupGoodsBean.PageBean.ContentBean goodsBean;

    @BindView(R.id.tv_price_line)
    TextView tvPriceLine;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    /**
     * Created in initViews before loadErCode runs. It is passed to the repository and also holds
     * the QR-code subscriber, so onDestroy can cancel both.
     */
    private CompositeDisposable disposables;

    public static SharePosterImageFragment newInstance(String bean) {
        Bundle args = new Bundle();
        args.putString("bean", bean);
        SharePosterImageFragment fragment = new SharePosterImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clerk_share_poster_image;
    }


    //加载二维码
    private void loadErCode() {
        // The request sends the activity id as a string, together with the product number and the
        // product type.
        GoodsRepositoryImpl goodsRepository = new GoodsRepositoryImpl(getActivity(), disposables);
        Flowable<GoodsShareErCodeBean> goodsShareErCodeBeanObservable = goodsRepository.getProductShareCode(
                String.valueOf(this.goodsBean.getActivityId()),
                this.goodsBean.getProductNo(), this.goodsBean.getProductType());

        // Only onNext is overridden here. It loads the URL from the response into ivErcode.
        DisposableWrapper<GoodsShareErCodeBean> errCodeBeanDisposableWrapper = new DisposableWrapper<GoodsShareErCodeBean>() {
            @Override
            public void onNext(GoodsShareErCodeBean goodsShareErCodeBean) {
                ImageLoader.loadImage(getActivity(), goodsShareErCodeBean.getUrl(), ivErcode);
            }
        };
        goodsShareErCodeBeanObservable.subscribeWith(errCodeBeanDisposableWrapper);
        // Adding the subscriber to disposables lets onDestroy cancel a request that is still in
        // flight after the screen closes.
        disposables.add(errCodeBeanDisposableWrapper);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        goodsBean = new Gson().fromJson(getArguments().getString("bean"), ShoppingGroupGoodsBean.PageBean.ContentBean.class);
        ImageLoader.loadImage(getActivity(), goodsBean.getImg(), ivGoodsImg);
        tvPrice.setText(String.valueOf(goodsBean.getPrice()));
        // Same rule as the mini-program card: only a positive underline price is shown, struck
        // through. Anti-aliasing is set again because setFlags replaces all paint flags.
        if (goodsBean.getUnderlinePrice() > 0) {
            tvPriceLine.setText(String.valueOf(goodsBean.getUnderlinePrice()));
            tvPriceLine.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        tvStoreName.setText(UserSession.getInstance().getUserInfo().getStoreName());
        tvGoodsName.setText(goodsBean.getProductName());
        // Must come before loadErCode, which passes disposables to the repository and adds its
        // subscriber to it.
        disposables = new CompositeDisposable();
        loadErCode();
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }

    /**
     * One saver instance serves every save click. Its cameraDirectory and newPhotoFileName supply
     * the target folder and the file name for each save.
     */
    private PhotoUtils imageSaver = new PhotoUtils();

    @OnClick({R.id.btn_share_timeline, R.id.btn_share_session, R.id.btn_save})
    public void onViewClicked(View view) {

        // Every button captures lTop fresh at click time, so the QR code appears in the image only
        // if it has loaded by then.
        switch (view.getId()) {
            case R.id.btn_share_timeline://分享朋友圈
                // The second argument selects the WeChat scene: 1 here for the timeline, 0 below
                // for a chat.
                WeChatShare.getInstance().shareImage(new ViewShot().capture(lTop), 1);
                break;
            case R.id.btn_share_session://分享会话
                WeChatShare.getInstance().shareImage(new ViewShot().capture(lTop), 0);
                break;
            case R.id.btn_save:
                try {
                    // saveBitmap writes the capture and returns what scanMediaFile needs to index
                    // it. An IOException from either step shows the failure toast instead of the
                    // success toast.
                    imageSaver.scanMediaFile(imageSaver.saveBitmap(new ViewShot().capture(lTop),
                            imageSaver.cameraDirectory, imageSaver.newPhotoFileName()), getActivity());
                    ToastUtils.show("已保存到相册~");
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.show("保存失败");
                }
                break;
        }
    }

}
