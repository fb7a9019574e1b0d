/*
 * A share tab that shows the goods' promotional text and lets the user edit, copy or share it. The
 * goods JSON arrives in the "bean" argument and is parsed in initViews. A TextView shows the text
 * while an EditText holds the working copy, and one button switches between the two, with its
 * label deciding which way it goes. Copy and share always read the EditText.
 */
package com.dorvolor.rider.modules.clerk.good.share;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dorvolor.rider.R;
import com.dorvolor.rider.base.BaseFragment;
import com.dorvolor.rider.data.ShoppingGroupGoodsBean;
import com.dorvolor.rider.utils.ClipboardUtils;
import com.dorvolor.rider.utils.share.WeChatShare;

public class ShareEdittextFragment extends BaseFragment {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.tv_edit_save)
    TextView tvEditSave;
    private ShoppingGroupGoodsBean.PageBean.ContentBean goodsBean;

    /**
     * The argument, whatever its name, is stored under "bean" and later parsed as goods JSON.
     */
    public static ShareEdittextFragment newInstance(String currentType) {
        Bundle args = new Bundle();
        args.putString("bean", currentType);
        ShareEdittextFragment fragment = new ShareEdittextFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share_edittext;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Both views start with the same promotional message, so copying before any edit gives the
        // original text.
        goodsBean = new Gson().fromJson(getArguments().getString("bean"), ShoppingGroupGoodsBean.PageBean.ContentBean.class);
        tvContent.setText(goodsBean.getPopularizeMessage());
        edContent.setText(goodsBean.getPopularizeMessage());

        tvContent.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the edit box's space in the layout while the TextView
        // is shown.
        edContent.setVisibility(View.INVISIBLE);
        // Puts the cursor after the last character, so typing in edit mode appends to the text.
        edContent.setSelection(edContent.getText().toString().length());


    }

    @OnClick({R.id.tv_edit_save, R.id.tv_copy, 2131297270})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit_save:
                // The button's label is the mode: "编辑" switches to the edit box and relabels the
                // button "保存", and any other label saves and switches back.
                if (TextUtils.equals("编辑", tvEditSave.getText().toString())) {
                    tvContent.setVisibility(View.GONE);
                    edContent.setVisibility(View.VISIBLE);
                    tvEditSave.setText("保存");
                } else {
                    // Only on save does the shown text take the edited content; until then
                    // tvContent keeps the old text.
                    tvContent.setText(edContent.getText().toString());
                    tvContent.setVisibility(View.VISIBLE);
                    edContent.setVisibility(View.INVISIBLE);
                    tvEditSave.setText("编辑");
                }

                break;
            case R.id.tv_copy:
                // Reads the edit box, not the shown text, so text typed but not yet saved is
                // copied too; the share case below does the same.
                ClipboardUtils.copy(edContent.getText().toString());
                break;
            case 2131297270:
                WeChatShare.getInstance().shareText(edContent.getText().toString(), 0);
                break;
        }
    }
}
