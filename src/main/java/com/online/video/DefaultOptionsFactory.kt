/*
 * Produces the app's default image display options; the single instance doubles as a function, so
 * VideoApp passes it to lazy and builds these once, on first use of options.
 */
package com.online.video

import android.graphics.Bitmap
import com.nostra13.universalimageloader.core.DisplayImageOptions

/**
 * 默认显示配置
 */
internal class DefaultOptionsFactory private constructor() : () -> DisplayImageOptions {
    override fun invoke(): DisplayImageOptions {
        return createOptions()
    }

    companion object {
        val instance = DefaultOptionsFactory()
    }

    /**
     * 内存、磁盘缓存，RGB_565
     */
    fun createOptions(): DisplayImageOptions {
        // RGB_565 stores two bytes per pixel and drops alpha.
        return DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build()
    }
}
