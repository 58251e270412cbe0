/*
 * Sets an ImageView's layout params so that a bitmap fits inside a maximum width and height while
 * keeping its aspect ratio.
 */
package com.online.video.baseview;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Helper class for ImageView when loading a bitmap and try to resize
 */
public class ImageSizer {
	public static void fitToBounds(final ImageView imageView, Bitmap bitmap, int maxWidth, int maxHeight) {
		int imageWidth = bitmap.getWidth();
		int imageHeight = bitmap.getHeight();
		// An empty bitmap leaves the params unchanged; the view must already have layout params.
		if (imageWidth <= 0 || imageHeight <= 0) {
			return ;
		}

		// Both branches fill one side to its maximum and scale the other side, and fall back to
		// the other side when the first try overflows; they differ only in which side is tried
		// first.
		if (imageHeight < maxHeight && imageWidth < maxWidth) {
			if (maxHeight >= maxWidth) {
				int h = imageHeight * maxWidth / imageWidth;
				if (h > maxHeight) {
					imageView.getLayoutParams().width = imageWidth * maxHeight / imageHeight;
					imageView.getLayoutParams().height = maxHeight;
				} else {
					imageView.getLayoutParams().width = maxWidth;
					imageView.getLayoutParams().height = h;
				}
			} else {
				// Example: a 200x100 bitmap with limits 400x300 gives w = 600, which is too wide,
				// so the view becomes 400x200; integer division drops fractions.
				int w = imageWidth * maxHeight / imageHeight;
				if (w > maxWidth) {
					imageView.getLayoutParams().width = maxWidth;
					imageView.getLayoutParams().height = maxWidth * imageHeight / imageWidth;
				} else {
					imageView.getLayoutParams().width = w;
					imageView.getLayoutParams().height = maxHeight;
				}
			}
		} else {
			if (maxHeight >= maxWidth) {
				int w = imageWidth * maxHeight / imageHeight;
				if (w > maxWidth) {
					imageView.getLayoutParams().width = maxWidth;
					imageView.getLayoutParams().height = maxWidth * imageHeight / imageWidth;
				} else {
					imageView.getLayoutParams().width = w;
					imageView.getLayoutParams().height = maxHeight;
				}
			} else {
				int h = imageHeight * maxWidth / imageWidth;
				if (h > maxHeight) {
					imageView.getLayoutParams().width = imageWidth * maxHeight / imageHeight;
					imageView.getLayoutParams().height = maxHeight;
				} else {
					imageView.getLayoutParams().width = maxWidth;
					imageView.getLayoutParams().height = h;
				}
			}
		}
	}
}
