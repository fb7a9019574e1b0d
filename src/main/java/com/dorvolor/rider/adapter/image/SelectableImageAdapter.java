/*
 * Shows a grid of image URLs, optionally with a selection marker. The selected position is stored
 * in the adapter, and only the row at that position shows the selected drawable. In "no_select"
 * mode the marker is not set and the add-image view stays hidden.
 */
package com.dorvolor.rider.adapter.image;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.utils.image.ImageLoader;

import java.util.List;

public class SelectableImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 matches no adapter position, so no row shows as selected until a position is set.
     */
    private int selectedPosition = -1;//默认为-1
    private String selectMode;

    public SelectableImageAdapter(@Nullable List<String> data, String selectMode) {
        super(R.layout.item_selectable_img, data);
        this.selectMode = selectMode;
    }

    /**
     * 设置选中的position
     *
     * @param position
     */
    public void setSelectedPosition(int position) {
        // Only stores the value and does not notify the adapter. The caller must refresh the
        // affected rows for the marker to move.
        this.selectedPosition = position;
    }

    /**
     * 获取选中position
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // Hidden first, so rows in "no_select" mode keep it hidden even when they reuse a view
        // from a selectable row.
        helper.setGone(R.id.tv_add_image, false);

        ImageLoader.loadImage(mContext,
                item, (ImageView) helper.getView(R.id.img_selectable_item));

        if (!TextUtils.equals("no_select", selectMode)) {

            // Compared against the live adapter position, so the marker follows the row's current
            // position, not its data.
            helper.setBackgroundRes(R.id.img_select_status,
                    selectedPosition == helper.getAdapterPosition() ? R.drawable.selected : R.drawable.unselected);

            helper.setGone(R.id.tv_add_image, true);

            helper.addOnClickListener(R.id.tv_add_image);
        }

    }
}
