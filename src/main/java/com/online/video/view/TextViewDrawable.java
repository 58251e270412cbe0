/*
 * Sizes a text view's compound drawables from XML limits while keeping each drawable's aspect
 * ratio. The constructors read a width and height limit for each side plus an align flag.
 * onMeasure measures once, fits each drawable that is present with computeScaledSize, positions it
 * with setDrawableBounds, reapplies the drawables and measures again. The one-argument constructor
 * passes null attributes, so every limit is 0 and drawables keep their intrinsic size.
 */
package com.online.video.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.online.video.R;

public class TextViewDrawable extends TextView {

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
    private boolean enabled = false;

    public TextViewDrawable(Context context) {
        this(context, null);
    }

    public TextViewDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    public TextViewDrawable(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs, defStyle);
    }

    /**
     * Limits default to 0, which both computeScaledSize and setDrawableBounds treat as unset.
     * alignCenter defaults to true.
     */
    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.TextViewDrawable, defStyleAttr, 0);
        leftWidth = a.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableLeftWidth, 0);
        topWidth = a.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableTopWidth, 0);
        rightWidth = a.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableRightWidth, 0);
        bottomWidth = a.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableBottomWidth, 0);

        leftHeight = a
                .getDimensionPixelSize(R.styleable.TextViewDrawable_drawableLeftHeight, 0);
        topHeight = a.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableTopHeight, 0);
        rightHeight = a.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableRightHeight,
                0);
        bottomHeight =a.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableBottomHeight,
                0);
        alignCenter=a.getBoolean(R.styleable.TextViewDrawable_isAliganCenter,true);

        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth=getMeasuredWidth();
        measuredHeight=getMeasuredHeight();
        Drawable[] drawables = getCompoundDrawables();
        Drawable left = drawables[0];
        Drawable top = drawables[1];
        Drawable right = drawables[2];
        Drawable bottom = drawables[3];
        if (left != null) {
            int[] size = computeScaledSize(left, leftWidth, leftHeight);
            setDrawableBounds(left, 0, size[0], size[1]);
        }
        if (top != null) {
            int[] size = computeScaledSize(top, topWidth, topHeight);
            setDrawableBounds(top, 1, size[0], size[1]);
        }
        if (right != null) {
            int[] size = computeScaledSize(right, rightWidth, rightHeight);
            setDrawableBounds(right, 2, size[0], size[1]);
        }
        if (bottom != null) {
            int[] size = computeScaledSize(bottom, bottomWidth, bottomHeight);
            setDrawableBounds(bottom, 3, size[0], size[1]);
        }
        // setCompoundDrawables keeps the bounds just set, and this second measure pass accounts
        // for the resized drawables.
        setCompoundDrawables(left, top, right, bottom);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Returns {width, height}. If any limit or intrinsic size is 0 or negative, the limits are
     * returned unchanged. Otherwise every branch scales to the largest size with the drawable's
     * ratio that fits both limits, enlarging small drawables as well as shrinking large ones. The
     * branches differ only in which axis is tried first, and all the math is integer, so results
     * truncate.
     */
    public static int[] computeScaledSize(Drawable drawable, int widthLimit, int heightLimit) {
        int[] result = {widthLimit, heightLimit};
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        if (w <= 0 || h <= 0 || widthLimit <= 0 || heightLimit <= 0) return result;
        // Intrinsic 20x10 with limits 40x40 gives scaledHeight = 40*10/20 = 20, so the result is 40x20.
        if (h < heightLimit && w < widthLimit) {
            if (heightLimit >= widthLimit) {
                int scaledHeight = widthLimit * h / w;
                if (scaledHeight > heightLimit) {
                    result[0] = w * heightLimit / h;
                    result[1] = heightLimit;
                } else {
                    result[0] = widthLimit;
                    result[1] = scaledHeight;
                }
            } else {
                int scaledWidth = heightLimit * w / h;
                if (scaledWidth > widthLimit) {
                    result[0] = widthLimit;
                    result[1] = widthLimit * h / w;
                } else {
                    result[0] = scaledWidth;
                    result[1] = heightLimit;
                }
            }
        } else {
            // Example: intrinsic 100x50 with limits 30x60 lands here. scaledWidth = 60*100/50 =
            // 120, which exceeds 30, so the result is 30 by 30*50/100 = 15.
            if (heightLimit >= widthLimit) {
                int scaledWidth = heightLimit * w / h;
                if (scaledWidth > widthLimit) {
                    result[0] = widthLimit;
                    result[1] = widthLimit * h / w;
                } else {
                    result[0] = scaledWidth;
                    result[1] = heightLimit;
                }
            } else {
                // Example: intrinsic 10x40 with limits 60x20 lands here. scaledHeight = 60*40/10 =
                // 240, which exceeds 20, so the result is 10*20/40 = 5 by 20.
                int scaledHeight = widthLimit * h / w;
                if (scaledHeight > heightLimit) {
                    result[0] = w * heightLimit / h;
                    result[1] = heightLimit;
                } else {
                    result[0] = widthLimit;
                    result[1] = scaledHeight;
                }
            }
        }
        return result;
    }

    private void setDrawableBounds(Drawable drawable, int position, int width, int height) {

        // A 0 arrives only when computeScaledSize returned an unset limit, and each axis then
        // falls back to its intrinsic value alone. Example: limits 24x0 on a 48x48 icon give
        // 24x48.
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
                // Side drawables move up when alignCenter is false. Example: 2 lines of height 30
                // give top = -30 + 15 = -15.
                top=alignCenter?0:-getLineCount() * getLineHeight() / 2 + getLineHeight() / 2;
                bottom+=top+height;
                break;

            case 1:
            case 3:
                // width becomes the right edge passed to setBounds. Example: measured width 120
                // and icon width 24 give left = -60 + 12 = -48 and right = -24.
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
