package com.online.video

import android.graphics.Bitmap
import com.nostra13.universalimageloader.core.DisplayImageOptions

/**
 * 默认显示配置
 */
internal class CircleOptionsFactory private constructor() : () -> DisplayImageOptions {
    /**
     * Being a function type, instance serves as the lazy initializer of VideoApp.options.
     */
    override fun invoke(): DisplayImageOptions {
        return createCircleOptions()
    }

    companion object {
        val instance = CircleOptionsFactory()
    }

    /**
     * 内存、磁盘缓存，RGB_565
     */
    fun createCircleOptions(): DisplayImageOptions {
        return DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build()
    }
}
