/*
 * A TimerTask that deletes the video proxy cache directory and clears the image loader's disk
 * cache, then sets the cache-size view of the holder's activity to "0M".
 */
package com.online.video.activity

import com.nostra13.universalimageloader.core.ImageLoader
import com.h.extension.isFinishingOrDestroyed
import com.online.video.ResourceIds
import com.online.video.VideoApp
import com.online.video.baseview.FileUtils
import com.online.video.view.TextViewDrawable
import java.util.TimerTask

class ClearCacheTimerTask(val holder: ClearCacheHolder) : TimerTask() {
    override fun run() {
        FileUtils.deleteRecursively(VideoApp.videoProxy.cacheRoot)
        ImageLoader.getInstance().diskCache.clear()
        // The size is set to a fixed value rather than measured again, and only while the activity
        // is alive.
        if (!holder.activity.isFinishingOrDestroyed()) {
            holder.activity.runOnUiThread {
                holder.activity.findViewById<TextViewDrawable>(ResourceIds.Id.cacheFileSize).text = "0M"
            }
        }
    }
}
