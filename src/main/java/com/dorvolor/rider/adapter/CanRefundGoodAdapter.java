/*
 * Binds refundable goods rows where the user selects items and sets either a return quantity or a
 * refund amount, depending on the mode given to setRefundMode. Each bind fills the amount field
 * from the item's kept edit or its limit fee, then swaps in a fresh watcher from
 * createPriceWatcher, which is kept in the field's tag. The watcher trims typed text to a valid
 * amount no larger than the limit fee, stores it on the item and reports it to the
 * ValueChangeCallback. Selection and refund status decide which controls show and in which colour.
 */
package com.dorvolor.rider.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.callback.SimpleTextWatcher;
import com.dorvolor.rider.callback.ValueChangeCallback;
import com.dorvolor.rider.data.CanRefundGoodBean;
import com.dorvolor.rider.utils.image.ImageLoader;

import java.util.List;

//通过setRefundMode方法切换模式退货数量和退款金额
public class CanRefundGoodAdapter extends BaseQuickAdapter<CanRefundGoodBean.ListBean, BaseViewHolder> {

    //1退货 2退款
    private int refundMode = 1;

    /**
     * Told of every amount edit, with the position from getParentPosition and the item's stored
     * amount string.
     */
    private ValueChangeCallback callback;

    public CanRefundGoodAdapter(@Nullable List<CanRefundGoodBean.ListBean> data, ValueChangeCallback callback) {
        super(R.layout._item_refund_goods, data);
        this.callback = callback;
    }

    /**
     * @param mode 1设置退货数量 2设置退款金额
     */
    public void setRefundMode(int mode) {
        // A mode switch only changes what convert shows, so every row is rebound and item data is
        // left as it is.
        this.refundMode = mode;
        notifyDataSetChanged();
    }


    /**
     * Rows are recycled, so each bind must reset every view it touches in every branch; this is
     * why the unselected branches still set colours and visibility explicitly.
     */
    @Override
    protected void convert(BaseViewHolder helper, CanRefundGoodBean.ListBean item) {
        ImageView ivSelect = (ImageView) helper.getView(R.id.cb_check);//选中按钮
        ImageView ivMinus = (ImageView) helper.getView(R.id.iv_minus);//减小按钮
        ImageView ivPlus = (ImageView) helper.getView(R.id.iv_plus);//增大按钮
        EditText edRefundPrice = (EditText) helper.getView(R.id.ed_refund_price);//改变价格

        //未选中时禁止输入
        edRefundPrice.setEnabled(item.isSelect());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            edRefundPrice.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        // The field is reused across items. Without removing the watcher from the last bind, edits
        // here would still write into the previously bound item and report its position.
        if (edRefundPrice.getTag() instanceof TextWatcher) {
            edRefundPrice.removeTextChangedListener((TextWatcher) edRefundPrice.getTag());
        }

        TextWatcher watcher = createPriceWatcher(helper, item, edRefundPrice);

        // The text is set before the new watcher is attached, so this fill does not fire the
        // callback. On every bind the field shows the typed amount, or the limit fee when none is
        // kept.
        String price = TextUtils.isEmpty(item.getEdPrice()) ? String.valueOf(item.getLimitRefundFee()) : item.getEdPrice();
        edRefundPrice.setText(price);
        helper.setText(R.id.ed_refund_price_text, price);
        // The caret goes to the end so further typing appends; for example, 12.5 leaves the cursor
        // at index 4.
        edRefundPrice.setSelection(price.length());
        // Kept in the tag so the next bind of this view can find this watcher and remove it.
        edRefundPrice.setTag(watcher);
        edRefundPrice.addTextChangedListener(watcher);


        if (item.isSelect()) {//选中状态
            ivSelect.setImageResource(R.drawable.ic_refund_select);
            // Quantity mode: a selected row shows plus and minus and a highlighted count, while
            // the refund amount keeps the plain colour.
            if (refundMode == 1) {

                ivPlus.setVisibility(View.VISIBLE);
                ivMinus.setVisibility(View.VISIBLE);
                helper.setTextColor(R.id.tv_count, mContext.getResources().getColor(R.color.subject_main_color));

                helper.setGone(R.id.iv_price, false);
                helper.setGone(R.id.tv_count_text, false);
                helper.setGone(R.id.tv_price, true);
                helper.setTextColor(R.id.tv_refund_price, mContext.getResources().getColor(R.color.text_3));
                helper.setTextColor(R.id.ed_refund_price, mContext.getResources().getColor(R.color.text_3));
            } else {

                // Amount mode: the count controls are hidden, and tv_price is shown in place of
                // the price icon and count label. The amount is highlighted because the row is
                // selected.
                ivPlus.setVisibility(View.INVISIBLE);
                ivMinus.setVisibility(View.INVISIBLE);
                helper.setTextColor(R.id.tv_count, mContext.getResources().getColor(R.color.text_3));

                helper.setGone(R.id.iv_price, true);
                helper.setGone(R.id.tv_count_text, true);
                helper.setGone(R.id.tv_price, false);
                helper.setTextColor(R.id.ed_refund_price, mContext.getResources().getColor(R.color.subject_main_color));
                helper.setTextColor(R.id.tv_refund_price, mContext.getResources().getColor(R.color.subject_main_color));

            }
        } else {
            ivSelect.setImageResource(R.drawable.ic_refund_unselect);
            // Unselected rows never show plus or minus and use the plain colour throughout; only
            // the layout for the current mode differs.
            if (refundMode == 1) {

                ivPlus.setVisibility(View.INVISIBLE);
                ivMinus.setVisibility(View.INVISIBLE);
                helper.setTextColor(R.id.tv_count, mContext.getResources().getColor(R.color.text_3));

                helper.setGone(R.id.iv_price, false);
                helper.setGone(R.id.tv_count_text, false);
                helper.setGone(R.id.tv_price, true);
                helper.setTextColor(R.id.tv_refund_price, mContext.getResources().getColor(R.color.text_3));
                helper.setTextColor(R.id.ed_refund_price, mContext.getResources().getColor(R.color.text_3));
            } else {

                ivPlus.setVisibility(View.INVISIBLE);
                ivMinus.setVisibility(View.INVISIBLE);
                helper.setTextColor(R.id.tv_count, mContext.getResources().getColor(R.color.text_3));

                helper.setGone(R.id.iv_price, true);
                helper.setGone(R.id.tv_count_text, true);
                helper.setGone(R.id.tv_price, false);
                helper.setTextColor(R.id.ed_refund_price, mContext.getResources().getColor(R.color.text_3));
                helper.setTextColor(R.id.tv_refund_price, mContext.getResources().getColor(R.color.text_3));

            }
        }

        RelativeLayout rlRefundPrice = (RelativeLayout) helper.getView(R.id.view_refund_price);
        // In-refund is tested first, so an item flagged both ways shows 退款中. Either status hides
        // the checkbox and the amount area, leaving nothing to edit.
        if (item.isInRefund()) {
            ivSelect.setVisibility(View.INVISIBLE);
            rlRefundPrice.setVisibility(View.INVISIBLE);
            helper.setText(R.id.btn_status, "退款中")
                    .setGone(R.id.btn_status, true)
                    .setGone(R.id.cb_select, false);
        } else if (item.isFullRefunded()) {

            ivSelect.setVisibility(View.INVISIBLE);
            rlRefundPrice.setVisibility(View.INVISIBLE);

            helper.setText(R.id.btn_status, "退款完成")
                    .setGone(R.id.btn_status, true)
                    .setGone(R.id.cb_select, false);

        } else {
            ivSelect.setVisibility(View.VISIBLE);
            rlRefundPrice.setVisibility(View.VISIBLE);
            helper.setGone(R.id.btn_status, false)
                    .setGone(R.id.cb_select, true);
        }

        // tv_price always shows the limit fee, not the typed amount. Clicks on check, plus and
        // minus are only registered here and reach whatever item child click listener the owner
        // sets.
        helper.setText(R.id.tv_product_name, item.getProductName())
                .setText(R.id.tv_price, "￥ " + item.getLimitRefundFee())
                .setText(R.id.tv_count, String.valueOf(item.getPutNum()))
                .addOnClickListener(R.id.cb_check)
                .addOnClickListener(R.id.iv_plus)
                .addOnClickListener(R.id.iv_minus);
        ImageLoader.loadImage(mContext, item.getImg(), (ImageView) helper.getView(R.id.iv_pic));
    }

    /**
     * Builds a watcher that corrects each edit in place and then saves and reports the result. A
     * second dot is dropped, decimals are cut to two, a lone dot becomes 0., a leading zero not
     * followed by a dot collapses to 0, and a value above the limit fee loses its last character.
     * Each setText here re-enters the watcher with the corrected text.
     */
    public TextWatcher createPriceWatcher(BaseViewHolder helper, CanRefundGoodBean.ListBean item, EditText edRefundPrice) {
        return new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // With two dots, the last character is removed; for example, 1.2. becomes 1.2.
                    if (s.toString().indexOf(".") != s.toString().lastIndexOf(".")) {
                        s = s.toString().substring(0, s.toString().length() - 1);
                        edRefundPrice.setText(s);
                        edRefundPrice.setSelection(s.length());
                    }
                    // Digits after the dot are counted as length minus one minus the dot index.
                    // For example, 3.456 gives 5 - 1 - 1 = 3, which is over 2, so it is cut to
                    // index 1 + 3 and becomes 3.45.
                    if ((s.length() - 1 - s.toString().indexOf(".")) > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        edRefundPrice.setText(s);
                        edRefundPrice.setSelection(s.length());
                    }
                }

                // A bare dot is completed to 0. with the caret after both characters.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    edRefundPrice.setText(s);
                    edRefundPrice.setSelection(2);
                }

                // For example, 05 becomes 0, while 0.5 is kept because its second character is the
                // dot.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        edRefundPrice.setText(s.subSequence(0, 1));
                        edRefundPrice.setSelection(1);
                    }
                }

                // Over the limit, the last character is removed; for example, with a limit of 10,
                // typing 105 gives 10.
                if (!TextUtils.isEmpty(s.toString()) && Double.valueOf(s.toString()) > item.getLimitRefundFee()) {
                    s = s.toString().substring(0, s.toString().length() - 1);
                    edRefundPrice.setText(s);
                    edRefundPrice.setSelection(s.length());
                }
                // Reads the field back rather than s, because the nested calls above may have
                // changed it further. An empty field is stored as 0.
                item.setEdPrice(!TextUtils.isEmpty(edRefundPrice.getText().toString()) ? edRefundPrice.getText().toString() : "0");
                helper.setText(R.id.ed_refund_price_text, edRefundPrice.getText());
                // Reported on every change, including the nested ones set off by the corrections
                // above.
                callback.onValueChanged(CanRefundGoodAdapter.this.getParentPosition(item), item.getEdPrice());
            }
        };
    }


}
