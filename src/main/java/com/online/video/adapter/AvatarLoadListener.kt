/*
 * Universal Image Loader listener that sets the loaded bitmap as the text view's top compound
 * drawable once loading finishes.
 */
package com.online.video.adapter

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener
import android.widget.TextView

/**
 * Puts a loaded avatar above the user's name.
 */
class AvatarLoadListener(private val textView: TextView) : SimpleImageLoadingListener() {
    override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
        // When there is no bitmap, any drawable already set stays in place.
        if (loadedImage == null) return
        val drawable = BitmapDrawable(textView.resources, loadedImage)
        // setCompoundDrawables needs explicit bounds, or the drawable has no size and does not
        // show. These bounds are the bitmap's pixel size.
        drawable.setBounds(0, 0, loadedImage.width, loadedImage.height)
        textView.setCompoundDrawables(null, drawable, null, null)
    }
}
