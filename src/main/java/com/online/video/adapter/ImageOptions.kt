package com.online.video.adapter

import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer
import com.online.video.R
import com.online.video.VideoApp

/**
 * 图片配置
 */
val option = DisplayImageOptions.Builder()
        .showImageOnLoading(VideoApp.loadingImage)
        .displayer(RoundedBitmapDisplayer(VideoApp.instance.resources.getDimensionPixelOffset(R.dimen.dimen_8_dip), 3))
        .build()
