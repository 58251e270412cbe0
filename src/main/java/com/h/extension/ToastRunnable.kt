/*
 * Wraps a toast as a Runnable that shows it through showToastNow when run.
 */
package com.h.extension

import android.content.Context

internal class ToastRunnable(val context: Context,val sequence:CharSequence, val duration:Int): Runnable{
    override fun run() {
        showToastNow(context, sequence, duration)
    }

}
