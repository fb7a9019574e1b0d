/*
 * Binds the goods rows of an action detail screen, where each row has editable price and stock
 * fields. Each bind removes the TextWatchers left in the fields' tags by the previous bind, sets
 * the text, then attaches new watchers for the current position. This order keeps bind-time text
 * from being reported and keeps edits in a recycled row from updating the old position. The
 * watchers normalise the typed number and pass it to the activity's updateGoodsItem with type
 * "price" or "num". Mode "edit" shows a validity toggle; any other mode shows a state label.
 */
package com.dorvolor.rider.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.callback.SimpleTextWatcher;
import com.dorvolor.rider.data.SolitaireActionDetailsBean;
import com.dorvolor.rider.modules.clerk.solitaire.action.SolitaireActionDetailsActivity;

import java.util.List;

public class SolitaireDetailsAdapter extends BaseQuickAdapter<SolitaireActionDetailsBean.ListBean, BaseViewHolder> {

    /**
     * Receives every price and stock edit through updateGoodsItem.
     */
    SolitaireActionDetailsActivity activity;
    /**
     * Compared with "edit" on every bind, so it must be non-null.
     */
    String mode;

    public SolitaireDetailsAdapter(SolitaireActionDetailsActivity activity, String mode, @Nullable List<SolitaireActionDetailsBean.ListBean> data) {
        super(R.layout.item_solitaire_detail_goods, data);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, SolitaireActionDetailsBean.ListBean item) {

        EditText editText = helper.getView(R.id.editText_price);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            editText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        EditText editText2 = helper.getView(R.id.editText_repertory);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            editText2.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }

        // The old watchers must come off before setText below, or the bind-time text would be
        // reported as an edit for the position the view showed before.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        if (editText2.getTag() instanceof TextWatcher) {
            editText2.removeTextChangedListener((TextWatcher) editText2.getTag());
        }

        //组件
        helper.addOnClickListener(R.id.tv_valid_state);
        helper.addOnClickListener(R.id.iv_setting_product_status);
        helper.setText(R.id.tv_name, item.getProductName());

        //价格
        helper.setText(R.id.editText_price, String.valueOf(item.getPrice() == 0 ? "" : item.getPrice()));
        //库存
        helper.setText(R.id.editText_repertory, String.valueOf(item.getStock()));
        //规格
        String itemSpecTypeText = "";
        // A specType of 1 shows "标品". Any other value shows "散称" plus the weight in kg when one is
        // set, e.g. weight "0.5" gives "散称    0.5kg".
        if (item.getSpecType() == 1) {// 规格 标品,散称
            itemSpecTypeText = "标品";
        } else {
            itemSpecTypeText = ("散称" + "    " + (TextUtils.isEmpty(item.getWeight()) ? "" : item.getWeight() + "kg"));
        }
        helper.setText(R.id.tv_specifications, itemSpecTypeText);

        //价格
        TextWatcher priceTextWatcher = createTextWatcher(helper.getAdapterPosition(), editText, "price");
        // The tag holds the watcher so the next bind of this view can remove it. The position is
        // captured now, so the watcher keeps reporting to the row this view was bound to.
        editText.setTag(priceTextWatcher);
        editText.addTextChangedListener(priceTextWatcher);

        //库存
        TextWatcher stockTextWatcher = createTextWatcher(helper.getAdapterPosition(), editText2, "num");
        editText2.setTag(stockTextWatcher);
        editText2.addTextChangedListener(stockTextWatcher);

        //设置开关.
        if (mode.equals("edit")) {
            // In edit mode the toggle's image is bt_on for any non-zero isValid and bt_off for 0.
            helper.setGone(R.id.iv_setting_product_status, true);
            helper.setGone(R.id.tv_valid_state, false);
            helper.setBackgroundRes(R.id.iv_setting_product_status, item.getIsValid() != 0 ? R.drawable.bt_on : R.drawable.bt_off);
        } else {
            helper.setGone(R.id.iv_setting_product_status, false);
            helper.setGone(R.id.tv_valid_state, true);
        }

    }


    /**
     * Builds a watcher that corrects the typed number and reports it. The corrections are: a
     * second dot drops the last character ("1.2." gives "1.2"), and more than two decimals
     * truncate to two ("1.234" gives "1.23"). A lone "." becomes "0.", and a leading zero not
     * followed by a dot collapses to "0" ("05" gives "0"). Empty text is reported as "0". Each
     * setText re-enters this same watcher, so the corrected text is reported as well.
     */
    public TextWatcher createTextWatcher(int position, EditText editText, String type) {
        TextWatcher textWatcher = new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    if (s.toString().indexOf(".") != s.toString().lastIndexOf(".")) {
                        s = s.toString().substring(0, s.toString().length() - 1);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                    // The count of characters after the dot: for "1.234" it is 5 - 1 - 1 = 3,
                    // which exceeds 2, so the text is cut at dot + 3, giving "1.23".
                    if ((s.length() - 1 - s.toString().indexOf(".")) > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }

                // The whole trimmed text is compared, so only a lone dot matches. The cursor is
                // placed after "0.".
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    // Only the second character is checked, so "0.5" passes unchanged while "05"
                    // is cut to "0".
                    if (!s.toString().substring(1, 2).equals(".")) {
                        s = s.subSequence(0, 1);
                        editText.setText(s);
                        editText.setSelection(1);
                    }
                }
                String more = "0";
                if (!TextUtils.isEmpty(s.toString())) {
                    more = s.toString();
                }
                // The same rules apply to both price and stock, so a stock field also accepts up
                // to two decimals.
                activity.updateGoodsItem(position, type, more);
            }
        };
        return textWatcher;
    }
}
