/*
 * TextView that paints a solid bar across its bottom and enlarges its bottom padding by the bar
 * height so the text stays clear of it. The color and height come from the UnderlineTextView
 * styleable, defaulting to the text color and 2dp.
 */
package com.dorvolor.rider.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.dorvolor.rider.R;

public class UnderlineTextView extends AppCompatTextView {
    private final Paint underlinePaint = new Paint();
    private int underlineColor;
    private int underlineHeight = 0;

    public UnderlineTextView(Context context) {
        this(context,null);
    }

    public UnderlineTextView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
        // Indices 0 and 1 are the color and height entries of the styleable. With null attrs, the
        // defaults given here are used.
        TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.UnderlineTextView);
        underlineColor =array.getColor(0,getTextColors().getDefaultColor());
        int underlineDefualtHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                2,getResources().getDisplayMetrics());
        underlineHeight =(int) array.getDimension(1,underlineDefualtHeight);
        array.recycle();
        // Reapplies the current padding so that the setPadding override adds underlineHeight to
        // the bottom now that the height is known.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());

    }

    public UnderlineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        underlinePaint.setColor(underlineColor);
        // The bar is drawn after the text, filling the bottom underlineHeight pixels across the
        // full width.
        canvas.drawRect(0,getHeight()-underlineHeight,getWidth(),getHeight(),underlinePaint);

    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // The bottom value is treated as excluding the bar, so passing getPaddingBottom() back in
        // adds underlineHeight again.
        super.setPadding(left, top, right, bottom+underlineHeight);
    }
}
