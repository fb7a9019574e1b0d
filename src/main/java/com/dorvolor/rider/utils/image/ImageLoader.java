/*
 * Static helpers that load images into an ImageView through Glide, using a drawable resource as
 * the fallback. A null or empty URL loads the placeholder drawable itself instead of a remote
 * image, so the view always gets a new request.
 */
package com.dorvolor.rider.utils.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.dorvolor.rider.R;

public class ImageLoader {

  /**
   * 加载普通图片
   *
   * @param context
   * @param url
   * @param imageView
   */
  public static void loadImage(Context context, String url, ImageView imageView) {
    if (!TextUtils.isEmpty(url)) {
      RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url);
      // The placeholder shows while the URL is loading.
      RequestOptions options = new RequestOptions().placeholder(R.drawable.img_placeholder);
      requestBuilder.apply(options);
      requestBuilder.into(imageView);
    } else {
      // Integer.valueOf selects Glide's resource-id overload of load, so the int is treated as a
      // drawable resource.
      Glide.with(context).load(Integer.valueOf(R.drawable.img_placeholder)).into(imageView);
    }
  }

  /**
   * 加载普通图片
   *
   * @param context
   * @param url
   * @param imageView
   * @param placeholderId 占位图片
   */
  public static void loadImageWithPlaceholder(Context context, String url, ImageView imageView, @DrawableRes int placeholderId) {
    // Follows the same flow as loadImage, using the caller's drawable as both the placeholder and
    // the empty-URL fallback.
    if (!TextUtils.isEmpty(url)) {
      RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url);
      RequestOptions options = new RequestOptions().placeholder(placeholderId);
      requestBuilder.apply(options);
      requestBuilder.into(imageView);
    } else {
      Glide.with(context).load(Integer.valueOf(placeholderId)).into(imageView);
    }
  }

  /**
   * Loads a local drawable by resource id, with no placeholder.
   */
  public static void loadResourceImage(Context context, @DrawableRes int resId, ImageView iv_img) {
    Glide.with(context)
        .load(Integer.valueOf(resId))
        .into(iv_img);
  }
}
