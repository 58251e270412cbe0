/*
 * Applies a bitmap background to a ScaleBackgroundImageView after a post delay. It fits the target
 * image view to the view's current width and height, then sets the drawable through
 * applyBackgroundDrawable. The cast is safe here only because the view posts this task for
 * BitmapDrawable backgrounds alone.
 */
package com.online.video.view;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import com.online.video.baseview.ImageSizer;

class BackgroundRunnable implements Runnable {

    final ScaleBackgroundImageView scaleBackgroundView;
    final ImageView imageView;
    final Drawable drawable;

    BackgroundRunnable(ScaleBackgroundImageView scaleBackgroundView, ImageView imageView, Drawable drawable){
        this.scaleBackgroundView = scaleBackgroundView;
        this.imageView = imageView;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        ImageSizer.fitToBounds(imageView,((BitmapDrawable)drawable).getBitmap(),scaleBackgroundView.getWidth(),scaleBackgroundView.getHeight());
        scaleBackgroundView.applyBackgroundDrawable(drawable);
    }
}
