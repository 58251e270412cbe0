/*
 * Defers bitmap backgrounds until after a post. setBackgroundDrawable posts a BackgroundRunnable
 * for any BitmapDrawable. That runnable fits the bitmap to this view's width and height, then
 * calls applyBackgroundDrawable, which sets the background through the superclass. Other drawables
 * are set at once.
 */
package com.online.video.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ScaleBackgroundImageView extends ImageView {

    public ScaleBackgroundImageView(Context context) {
        super(context);
    }

    public ScaleBackgroundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleBackgroundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
    }

    /**
     * Bitmap backgrounds are applied after layout, once the view's size is known.
     */
    @Override
    public void setBackgroundDrawable(Drawable background) {
        if(background instanceof BitmapDrawable){
            // The view itself is both the size source and the image view being fitted. Because the
            // task is posted, the background is not yet set when this call returns.
            post(new BackgroundRunnable(this, this, background));
        }else {
            super.setBackgroundDrawable(background);
        }
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
    }

    /**
     * Sets the background without the deferred bitmap handling.
     */
    void applyBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
    }
}
