/*
 * Centered popup that shows one image. Each showImage call requests the image for the given URL
 * through ImageLoader and then displays the dialog.
 */
package com.dorvolor.rider.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.dorvolor.rider.R;
import com.dorvolor.rider.base.BasePopupWindow;
import com.dorvolor.rider.utils.image.ImageLoader;

public class ImageDialog extends BasePopupWindow {
    private ImageView imageView;

    public ImageDialog(Context context) {
        super(context, R.layout.dialog_image);
        imageView = contentView.findViewById(R.id.iv_image);
    }

    public void showImage(View parent, String imageUrl) {
        // Loading is requested before the window is shown, using the context held by
        // BasePopupWindow.
        ImageLoader.loadImage(context, imageUrl, imageView);
        this.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
