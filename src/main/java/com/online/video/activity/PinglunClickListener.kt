/*
 * The callback is used only to reach its activity. The moment's id and author id are read from the
 * bound object at the moment of the click.
 */
package com.online.video.activity

import android.view.View
import com.online.video.bean.SheQuContent

/**
 * The write-comment bar opens the comment screen for this moment, addressed to its author.
 */
class PinglunClickListener(private val callback: HuaTiRefreshCallback, private val moment: SheQuContent) : View.OnClickListener {
    override fun onClick(v: View?) {
        PingLunHuati.launchPinglun(callback.activity, moment.momentId, moment.userId)
    }
}
