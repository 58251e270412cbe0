/*
 * Sizes a radio button's compound drawables from XML attributes instead of their intrinsic size.
 * The constructors that take attributes read a width and height for each side plus an align flag.
 * onMeasure then measures once, sets bounds on each drawable that is present, reapplies the
 * drawables and measures again so layout includes the new sizes. The one-argument constructor
 * skips attribute reading, so every size stays 0 and the drawables keep their intrinsic size.
 */
package com.online.video.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.online.video.R;

public class RadioButtonDrawable extends RadioButton {

    private int leftWidth;
    private int topWidth;
    private int rightWidth;
    private int bottomWidth;
    private int leftHeight;
    private int topHeight;
    private int rightHeight;
    private int bottomHeight;
    private int measuredWidth;
    private int measuredHeight;
    private boolean alignCenter = true;
    private boolean enabled = true;
    private boolean flag = false;

    public RadioButtonDrawable(Context context) {
        super(context);
    }

    public RadioButtonDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    public RadioButtonDrawable(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs, defStyle);
    }

    public RadioButtonDrawable(Context context, AttributeSet attrs, int defStyleAttr,
                               int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Every size defaults to 0, which setDrawableBounds reads as "use the intrinsic size".
     * alignCenter defaults to true.
     */
    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.RadioButtonDrawable, defStyleAttr, 0);
        leftWidth = a.getDimensionPixelSize(R.styleable.RadioButtonDrawable_drawableLeftWidth1, 0);
        topWidth = a.getDimensionPixelSize(R.styleable.RadioButtonDrawable_drawableTopWidth1, 0);
        rightWidth = a.getDimensionPixelSize(R.styleable.RadioButtonDrawable_drawableRightWidth1, 0);
        bottomWidth = a.getDimensionPixelSize(R.styleable.RadioButtonDrawable_drawableBottomWidth1, 0);

        leftHeight = a
                .getDimensionPixelSize(R.styleable.RadioButtonDrawable_drawableLeftHeight1, 0);
        topHeight = a.getDimensionPixelSize(R.styleable.RadioButtonDrawable_drawableTopHeight1, 0);
        rightHeight = a.getDimensionPixelSize(R.styleable.RadioButtonDrawable_drawableRightHeight1,
                0);
        bottomHeight =a.getDimensionPixelSize(R.styleable.RadioButtonDrawable_drawableBottomHeight1,
                0);
        alignCenter=a.getBoolean(R.styleable.RadioButtonDrawable_isAliganCenter1,true);

        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The first measure pass supplies the width used to offset top and bottom drawables and
        // the line count used for side drawables.
        measuredWidth=getMeasuredWidth();
        measuredHeight=getMeasuredHeight();
        Drawable[] drawables = getCompoundDrawables();
        Drawable left = drawables[0];
        Drawable top = drawables[1];
        Drawable right = drawables[2];
        Drawable bottom = drawables[3];
        if (left != null) {
            setDrawableBounds(left, 0, leftWidth, leftHeight);
        }
        if (top != null) {
            setDrawableBounds(top, 1, topWidth, topHeight);
        }
        if (right != null) {
            setDrawableBounds(right, 2, rightWidth, rightHeight);
        }
        if (bottom != null) {
            setDrawableBounds(bottom, 3, bottomWidth, bottomHeight);
        }
        // setCompoundDrawables keeps the bounds already set on each drawable, so the sizes set
        // above take effect. The second measure pass then accounts for them.
        setCompoundDrawables(left, top, right, bottom);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void setDrawableBounds(Drawable drawable, int position, int width, int height) {
           // Each axis falls back to its intrinsic value on its own, with no aspect correction.
           // Setting only a width therefore keeps the intrinsic height.
           if (width == 0) {
            width = drawable.getIntrinsicWidth();
        }
        if (height == 0) {
            height = drawable.getIntrinsicHeight();
        }
        int left=0;
        int top=0;
        int bottom=0;
        switch (position) {
            case 0:
            case 2:
                // Side drawables (0 left, 2 right) move up when alignCenter is false. Example: 3
                // lines of height 20 give top = -30 + 10 = -20, and bottom is top plus the height.
                top=alignCenter?0:-getLineCount() * getLineHeight() / 2 + getLineHeight() / 2;
                bottom+=top+height;
                break;

            case 1:
            case 3:
                // Top and bottom drawables (1, 3) shift left by half the measured width when
                // alignCenter is false, and width becomes the right edge. Example: measured width
                // 200 and icon width 40 give left = -100 + 20 = -80 and right = -40.
                left=alignCenter?0:-measuredWidth/2+width/2;
                width+=left;
                bottom+=height;
                break;

            // Any other position gets bounds of 0,0,0,0.
            default:
                width=0;
                break;
        }
        drawable.setBounds(left, top, width, bottom);
    }
}
