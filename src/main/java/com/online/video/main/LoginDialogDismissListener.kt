/*
 * Each dismissal only writes an info log under the tag MainActivity, naming the activity's class;
 * nothing else changes.
 */
package com.online.video.main

import android.content.DialogInterface
import android.util.Log

/**
 * Keeps loginDialog: the dialog is built once and shown again on the next prompt.
 */
class LoginDialogDismissListener(private val activity: MainActivity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        Log.i("MainActivity", "login prompt dismissed in " + activity.localClassName)
    }
}
