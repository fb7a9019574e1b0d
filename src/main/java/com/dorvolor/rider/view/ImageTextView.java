/*
 * A FrameLayout that inflates an icon and a caption from its own layout and fills them from custom
 * XML attributes for the image, the text and the image width and height. The constructors that
 * take attributes read them before building the views, because initView applies the stored values.
 * The one-argument constructor skips reading, which leaves null text, resource 0 and the layout's
 * own image size.
 */
package com.dorvolor.rider.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvolor.rider.R;

public class ImageTextView extends FrameLayout {
    private TextView textView;
    private String text;
    private int imageHeight;
    private int imageWidth;
    private int imageResId;
    private ImageView imageView;
    private Context context;

    public ImageTextView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ImageTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initView(context);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ImageTextView);
        imageResId = attributes.getResourceId(R.styleable.ImageTextView_itvImage, 0);
        text = attributes.getString(R.styleable.ImageTextView_itvText);
        // Pixel offsets truncate, so 24.5 px becomes 24; a size that is not given reads as 0.
        imageWidth = attributes.getDimensionPixelOffset(R.styleable.ImageTextView_itvImageWidth, 0);
        imageHeight = attributes.getDimensionPixelOffset(R.styleable.ImageTextView_itvImageHeight, 0);
        attributes.recycle();
    }

    public void setBg(int res) {
        imageView.setImageResource(res);
    }

    public void setTe(String te) {
        textView.setText(te);
    }

    public ImageTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initView(context);
    }

    public void initView(Context context) {
        this.context = context;
        // Inflating with this as the root attaches the layout inside this view, so findViewById
        // finds its children.
        LayoutInflater.from(context).inflate(R.layout.image_text_view, this);
        textView = (TextView) findViewById(R.id.tv_te);
        textView.setText(text);
        imageView = (ImageView) findViewById(R.id.iv_icon);
        // Both sizes must be non-zero to override the layout; setting only one keeps the layout's
        // size.
        if (imageHeight != 0 && imageWidth != 0) {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = imageWidth;
            layoutParams.height = imageHeight;
            imageView.setLayoutParams(layoutParams);
        }
        imageView.setImageResource(imageResId);
    }

    /**
     * Takes a resolved color value, whereas setTvColor takes a color resource id and resolves it
     * through the stored context.
     */
    public void setTextColor(int mColor) {
        textView.setTextColor(mColor);
    }

    public void setTvColor(int mColor) {
        textView.setTextColor(context.getResources().getColor(mColor));
    }
}
