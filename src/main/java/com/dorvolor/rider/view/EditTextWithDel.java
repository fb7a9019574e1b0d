/*
 * An EditText that draws a leading icon and, while focused and non-empty, a clear icon on the
 * right. A tap released on that icon empties the text. Focus and text listeners registered on
 * itself keep the icon's visibility in step, and the touch handler hit-tests the right drawable's
 * area.
 */
package com.dorvolor.rider.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.dorvolor.rider.R;

/**
 * 带清空按钮的输入框
 */
public class EditTextWithDel extends EditText implements View.OnFocusChangeListener, TextWatcher {
    private Drawable clearDrawable;
    private Drawable startDrawable;
    private boolean hasFocus;

    public EditTextWithDel(Context context) {
        this(context, null);
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Icons set in XML win, and defaults are loaded otherwise. The start icon gets fixed 50 by
        // 50 px bounds shifted 5 px down, and the clear icon spans 20 px either side of its origin
        // and 45 px down.
        startDrawable = getCompoundDrawables()[0];
        if (startDrawable == null) {
            startDrawable = getResources().getDrawable(R.mipmap.phone);
        }
        startDrawable.setBounds(0, 5, 50, 55);
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(R.mipmap.input_clear);
        }
        clearDrawable.setBounds(-20, 0, 20, 45);
        setClearIconVisible(false);
        // This view is its own focus listener, so a listener set later from outside replaces it
        // and the clear icon stops following focus.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Stored because onTextChanged shows the icon only while focused.
        this.hasFocus = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     *
     * @param visible visible
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearDrawable : null;
        // The start icon is re-applied and the top and bottom drawables are kept, so only the
        // right slot changes.
        setCompoundDrawables(startDrawable, getCompoundDrawables()[1],
                right, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                Drawable drawable = getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null)
                    break;
                int x = (int) event.getX();
                int y = (int) event.getY();
                //获取到要显示drawable的高度
                int drawableHeight = getCompoundDrawables()[2].getBounds().height();
                //计算当前drawable距离顶部的距离
                int drawableTop = (getHeight() - drawableHeight) / 2;
                //判断是否点到drawable
                boolean isInnerWidth = x > getWidth() - getTotalPaddingRight() && x < getWidth() - getPaddingRight();
                // Horizontally the tap must fall between the total right padding, which includes
                // the drawable, and the plain right padding. Vertically the icon is taken as
                // centred: in a 100 px tall view with a 45 px icon, drawableTop is 27 and y must
                // lie strictly between 27 and 72.
                boolean isInnerHeight = y > drawableTop && y < drawableTop + drawableHeight;
                if (isInnerWidth && isInnerHeight) {
                    // Clearing fires onTextChanged, which hides the icon again.
                    setText("");
                }
                break;
            default:
                break;
        }
        // The event is passed on in every case, so normal EditText touch handling still runs.
        return super.onTouchEvent(event);
    }
}
