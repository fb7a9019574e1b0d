/*
 * Binds product rows with an image, a name, a price and a "sold/remaining" progress string in
 * which only the remaining part is colored. The status string passed at construction applies to
 * every row and decides whether the end button is shown. Clicks on the end button, the row
 * container and the status label go to the child-click listener.
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.SolitaireProductDataListBean;
import com.dorvolor.rider.data._enum.SolitaireActionStatusEnum;
import com.dorvolor.rider.utils.image.ImageLoader;

import java.util.List;

public class SolitaireProductAdapter extends BaseQuickAdapter<SolitaireProductDataListBean.ContentBean, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime and compared with SolitaireActionStatusEnum.DOING's value
     * on each bind.
     */
    private String productStatus;

    public SolitaireProductAdapter(@Nullable List<SolitaireProductDataListBean.ContentBean> data, String productType) {
        super(R.layout.item_solitaire, data);

        productStatus = productType;
    }

    @Override
    protected void convert(BaseViewHolder helper, SolitaireProductDataListBean.ContentBean item) {

        ImageLoader.loadImage(mContext,item.getImg(),
                (ImageView) helper.getView(R.id.img_icon));

        String solitaireNum=String.valueOf(item.getSellerCount());

        // For example, a seller count of 12 and a remaining stock of 30 give "12/30".
        String  solitaireString = solitaireNum + "/" + item.getRemainStock();

        SpannableString spannableString=new SpannableString(solitaireString);

        ForegroundColorSpan foregroundColorSpan=new ForegroundColorSpan
                (mContext.getResources().getColor(R.color.orderNoColor));

        // The span starts one character past the slash. For "12/30" it covers indices 3 to 5, so
        // only "30" takes the color.
        spannableString.setSpan(foregroundColorSpan,solitaireNum.length()+1, solitaireString.length() , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        helper.addOnClickListener(R.id.img_end)
                .addOnClickListener(R.id.flay_item)
                .addOnClickListener(R.id.tv_status)
                .setText(R.id.tv_product_name, item.getProductName())
                .setText(R.id.tv_price, "¥ "+item.getPrice())
                .setText(R.id.tv_solitaire_progress,spannableString);

        TextView txt_status =helper.getView(R.id.tv_status);
        ImageView img_end =helper.getView(R.id.img_end);

        // TextUtils.equals returns false when productStatus is null, so a null status hides the
        // end button like any non-DOING value.
        if (TextUtils.equals(productStatus, SolitaireActionStatusEnum.DOING.getValue())) {

            img_end.setVisibility(View.VISIBLE);

        }else{

            img_end.setVisibility(View.GONE);

        }


    }
}
