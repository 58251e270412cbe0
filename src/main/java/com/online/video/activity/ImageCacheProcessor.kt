/*
 * A Universal Image Loader bitmap processor that saves each decoded bitmap to the disk cache under
 * item.uploadUri, then returns it unchanged.
 */
package com.online.video.activity

import android.graphics.Bitmap
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.process.BitmapProcessor

class ImageCacheProcessor(private val item: PingLunHuati.ImageSate):BitmapProcessor{
    override fun process(bitmap: Bitmap?): Bitmap?{
        ImageLoader.getInstance().diskCache.save(item.uploadUri,bitmap)
        return bitmap
    }
}
