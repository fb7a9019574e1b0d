/*
 * Shows a list of image paths as swipeable, zoomable pages. One PhotoView is built per page when
 * the pager asks for it, and the image is loaded into it through ImageLoader. Each page view is
 * also the key object the pager tracks, so removal and the identity check work on it directly.
 */
package com.dorvolor.rider.utils.photoView;

import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.github.chrisbanes.photoview.PhotoView;
import com.dorvolor.rider.utils.image.ImageLoader;

import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {

    private List<String> photoPaths;

    private AppCompatActivity activity;

    public PhotoPagerAdapter(List<String> photoPaths, AppCompatActivity activity) {
        this.photoPaths = photoPaths;
        this.activity = activity;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return photoPaths != null ? photoPaths.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String photo = photoPaths.get(position);
        PhotoView photoView = new PhotoView(activity);
        ImageLoader.loadImage(activity, photo, photoView);
        container.addView(photoView);
        // Tapping any page closes the host activity.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        return photoView;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as stale on notifyDataSetChanged, so all
        // pages are rebuilt from the current list.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
