/*
 * Whatever button index the dialog passes, the click only calls finish() on the MainActivity given
 * at construction.
 */
package com.online.video.main

import android.content.DialogInterface

/**
 * "确定" on the exit prompt closes the main screen.
 */
class ExitClickListener(private val activity: MainActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.finish()
    }
}
