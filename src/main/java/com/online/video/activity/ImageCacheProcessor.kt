package com.online.video.activity

import android.graphics.Bitmap
import com.nostra13.universalimageloader.core.ImageLoader
import com.online.video.activity.BitmapProcessor

class ImageCacheProcessor(private val item: PingLunHuati.ImageSate):BitmapProcessor{
    override fun process(bitmap: Bitmap?): Bitmap?{
        // Passes the bitmap, keyed by item.uploadUri, to the loader and returns it unchanged.
        ImageLoader.getInstance().b().a(item.uploadUri,bitmap)
        return bitmap
    }
}
