/*
 * A TimerTask that adds the disk size of the video proxy cache to that of the image loader's disk
 * cache, formats the total and shows it in the settings screen's cache-size view.
 */
package com.online.video.activity

import com.nostra13.universalimageloader.core.ImageLoader
import com.h.extension.isFinishingOrDestroyed
import com.online.video.ResourceIds
import com.online.video.VideoApp
import com.online.video.baseview.FileUtils
import com.online.video.view.TextViewDrawable
import java.util.TimerTask

class CacheSizeTimerTask(val activity: WoSettingActivity) : TimerTask() {
    override fun run() {
        val videoCacheSize = FileUtils.getFileSize(VideoApp.videoProxy.cacheRoot.absolutePath)
        val imageCacheSize = FileUtils.getFileSize(ImageLoader.getInstance().diskCache.directory.absolutePath)
        val formatFileSize = FileUtils.formatFileSize(videoCacheSize + imageCacheSize)
        // The view write is posted to the UI thread and skipped once the activity is finishing or
        // destroyed.
        if (!activity.isFinishingOrDestroyed()) {
            activity.runOnUiThread {
                activity.findViewById<TextViewDrawable>(ResourceIds.Id.cacheFileSize).text = formatFileSize
            }
        }
    }
}
