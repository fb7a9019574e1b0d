/*
 * Renders a goods card from a JSON goods record passed in the fragment arguments, then shares a
 * screenshot of that card to WeChat as a mini-program message. newInstance stores the JSON under
 * the "bean" key. initViews parses it with Gson and fills the bound views with the store name from
 * the user session and the goods fields. On the share click, onViewClicked captures the rBg layout
 * as a bitmap and builds a mini-program page path whose route and query depend on the product
 * type. initViews must run before any click, because the click handler reads goodsBean.
 */
package com.dorvolor.rider.modules.clerk.good.share;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dorvolor.rider.R;
import com.dorvolor.rider.base.BaseFragment;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.ShoppingGroupGoodsBean;
import com.dorvolor.rider.utils.ViewShot;
import com.dorvolor.rider.utils.share.WeChatShare;
import com.dorvolor.rider.utils.image.ImageLoader;

public class ShareMiniProgramCardFragment extends BaseFragment {
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.iv_goods_img)
    ImageView ivGoodsImg;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_new_price)
    TextView tvNewPrice;
    @BindView(R.id.tv_price_line)
    TextView tvPriceLine;
    @BindView(R.id.r_bg)
    RelativeLayout rBg;

    /**
     * Parsed goods record. It is null until initViews runs, and both the card text and the share
     * path read from it.
     */
    private ShoppingGroupGoodsBean.PageBean.ContentBean goodsBean;

    /**
     * Takes the goods record already serialized to JSON. It is kept in the arguments as a string
     * so it survives fragment re-creation, and initViews parses it back.
     */
    public static ShareMiniProgramCardFragment newInstance(String bean) {
        Bundle args = new Bundle();
        args.putString("bean", bean);
        ShareMiniProgramCardFragment fragment = new ShareMiniProgramCardFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clerk_share_mini_program_card;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Reads the same "bean" key that newInstance writes, so the two keys must stay equal.
        goodsBean = new Gson().fromJson(getArguments().getString("bean"), ShoppingGroupGoodsBean.PageBean.ContentBean.class);
        tvStoreName.setText(UserSession.getInstance().getUserInfo().getStoreName());
        tvGoodsName.setText(goodsBean.getProductName());
        // The new-gift price is a nullable object. When it is null, tvNewPrice keeps whatever its
        // layout shows.
        if (goodsBean.getAmtNewGift() != null) {
            Spannable priceString = new SpannableString("¥" + goodsBean.getAmtNewGift());
            // The second AbsoluteSizeSpan argument is true, so both sizes are in dp. The currency
            // sign at index 0 is drawn at 12dp and everything after it at 16dp. For example,
            // "¥9.9" gets 12dp on the sign and 16dp on "9.9".
            priceString.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceString.setSpan(new AbsoluteSizeSpan(16, true), 1, priceString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvNewPrice.setText(priceString);
        }

        ImageLoader.loadImage(getActivity(), goodsBean.getImg(), ivGoodsImg);
        tvPrice.setText(String.valueOf(goodsBean.getPrice()));
        // Only a positive underline price is shown, and it is struck through. setFlags replaces
        // every paint flag, so anti-aliasing has to be set again alongside strike-through.
        if (goodsBean.getUnderlinePrice() > 0) {
            tvPriceLine.setText(String.valueOf(goodsBean.getUnderlinePrice()));
            tvPriceLine.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }

    @Override
    protected void initData() {

    }


    /**
     * Bound to the share button by the view binding class, which ignores repeat taps until the
     * previous tap has been handled.
     */
    @OnClick(R.id.btn_share_session)
    public void onViewClicked() {

        // Product type 3 opens a different mini-program page, adds activityType to the query and
        // uses a title that includes the price. Every other type uses only the product name as the
        // title. In both paths a null activity id becomes an empty activityId value rather than
        // the text "null".
        if (goodsBean.getProductType() == 3) {

            //分享微信小程序
            WeChatShare.getInstance().shareMiniProgramWithBitmap(getActivity(),
                    "https://hao123.com",
                    "就等你了！仅需" + goodsBean.getPrice() + "元就可以抢到" + goodsBean.getProductName(),
                    "示例优选",
                    "pages/groupbuy/productdetail/main?storeNo=" + UserSession.getInstance().getUserInfo().getStoreNo()
                            + "&activityId=" + (goodsBean.getActivityId() != null ? goodsBean.getActivityId() : "")
                            + "&productType=" + goodsBean.getProductType() + "&productNo=" + goodsBean.getProductNo() + "&activityType=" + goodsBean.getActivityType(),
                    new ViewShot().capture(rBg),
                    null);


        } else {

            //分享微信小程序
            WeChatShare.getInstance().shareMiniProgramWithBitmap(getActivity(),
                    "https://hao123.com",
                    goodsBean.getProductName(),
                    "示例优选",
                    "pages/mainPages/groupProduct/main?storeNo=" + UserSession.getInstance().getUserInfo().getStoreNo()
                            + "&activityId=" + (goodsBean.getActivityId() != null ? goodsBean.getActivityId() : "")
                            + "&productType=" + goodsBean.getProductType() + "&productNo=" + goodsBean.getProductNo(),
                    new ViewShot().capture(rBg),
                    null);
        }


    }

}
