/*
 * Logs the download, install and download-progress callbacks of a TbsListener at info level under
 * the "VideoApp" tag, taking no other action.
 */
package com.online.video

import android.util.Log
import com.tencent.smtt.sdk.TbsListener

class TbsLogListener : TbsListener {
    override fun onDownloadFinish(code: Int) {
        Log.i("VideoApp", " onDownloadFinish ${code}")
    }

    override fun onInstallFinish(code: Int) {
        Log.i("VideoApp", " onInstallFinish ${code}")
    }

    override fun onDownloadProgress(progress: Int) {
        Log.i("VideoApp", " onDownloadProgress ${progress}")
    }
}
