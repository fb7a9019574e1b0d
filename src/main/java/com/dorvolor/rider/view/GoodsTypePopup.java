/*
 * Drop-down menu of three goods-scope choices that reports a code and label pair through an
 * ItemPairCallback: 0 for all goods, 1 for including store goods, 2 for excluding them.
 * showWithSelection stores the listener, highlights one choice and shows the popup below the
 * anchor. Every dismissal reports -2 with null, so a tap delivers its pair and then -2.
 */
package com.dorvolor.rider.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvolor.rider.R;
import com.dorvolor.rider.callback.ItemPairCallback;

public class GoodsTypePopup extends PopupWindow {

    private Context context;
    protected View contentView;

    private TextView allGoodsView, includeStoreView, excludeStoreView;
    private ItemPairCallback listener;

    public GoodsTypePopup(Context context) {
        this.context = context;
        contentView = View.inflate(this.context, R.layout.popup_goods_type, null);
        setupPopup();
        allGoodsView = contentView.findViewById(R.id.tv_all);
        excludeStoreView = contentView.findViewById(R.id.tv_exclude_store);
        includeStoreView = contentView.findViewById(R.id.tv_include_store);
        excludeStoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The displayed label text is sent along with code 2.
                listener.onItemPair(2, "不含门店商品");
                dismiss();
            }
        });
        includeStoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemPair(1, "含门店商品");
                dismiss();
            }
        });
        allGoodsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemPair(0, "所有商品");
                dismiss();
            }
        });
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismiss, including the ones that follow a tap. It needs the
                // listener set by showWithSelection.
                listener.onItemPair(-2, null);
            }
        });
    }


    private void setupPopup() {
        setContentView(contentView);
        setWidth((int) context.getResources().getDimension(R.dimen.x215));
        setHeight((int) context.getResources().getDimension(R.dimen.y195));
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void showWithSelection(View parent, int selection, ItemPairCallback listener) {
        this.listener = listener;

        // Selection 0 highlights all goods and 2 highlights excluding store goods. Anything else,
        // including 1, highlights including store goods.
        if (selection == 0) {
            allGoodsView.setTextColor(context.getResources().getColor(R.color.color_theme));
            includeStoreView.setTextColor(context.getResources().getColor(R.color.color_edittext));
            excludeStoreView.setTextColor(context.getResources().getColor(R.color.color_edittext));
        } else if (selection == 2) {
            excludeStoreView.setTextColor(context.getResources().getColor(R.color.color_theme));
            includeStoreView.setTextColor(context.getResources().getColor(R.color.color_edittext));
            allGoodsView.setTextColor(context.getResources().getColor(R.color.color_edittext));
        } else {
            includeStoreView.setTextColor(context.getResources().getColor(R.color.color_theme));
            allGoodsView.setTextColor(context.getResources().getColor(R.color.color_edittext));
            excludeStoreView.setTextColor(context.getResources().getColor(R.color.color_edittext));
        }
        showAsDropDown(parent);
    }


}
