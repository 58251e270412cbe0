/*
 * Each click calls PingLunHuati.launchHuati with the fragment's context, which must be non-null
 * when clicked.
 */
package com.online.video.shenghuo

import android.view.View
import com.online.video.activity.PingLunHuati

/**
 * The write button opens PingLunHuati in topic mode.
 */
class WriteTopicClickListener(private val fragment: SheQuFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        PingLunHuati.launchHuati(fragment.context!!)
    }
}
