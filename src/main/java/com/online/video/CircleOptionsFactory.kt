/*
 * Produces circular image display options on top of the app defaults; the single instance is a
 * function value, so VideoApp passes it straight to lazy for circle_option.
 */
package com.online.video

import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer

/**
 * 圆形图片配置
 */
internal class CircleOptionsFactory private constructor() : () -> DisplayImageOptions {
    override fun invoke(): DisplayImageOptions {
        return createCircleOptions()
    }

    companion object {
        val instance = CircleOptionsFactory()
    }

    /**
     * 在默认配置上使用圆形显示
     */
    fun createCircleOptions(): DisplayImageOptions {
        // Reading VideoApp.options here builds that lazy default first.
        return DisplayImageOptions.Builder()
                .cloneFrom(VideoApp.options)
                .displayer(CircleBitmapDisplayer())
                .build()
    }
}
