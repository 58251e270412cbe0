/*
 * Matisse calls this as the selection changes. Because it holds nothing, one object can serve
 * every launch of the picker.
 */
package com.online.video.activity

import android.net.Uri
import android.util.Log
import com.zhihu.matisse.listener.OnSelectedListener

/**
 * Keeps no state and only logs; the chosen pictures arrive in PingLunHuati.onActivityResult.
 */
object ImageSelectedListener : OnSelectedListener {
    override fun onSelected(uriList: List<Uri>, pathList: List<String>) {
        Log.e("onSelected", "onSelected: pathList=$pathList")
    }
}
