/*
 * A click reruns the view's own getCode with the phone number the view already holds, so no input
 * field is read here.
 */
package com.online.video.view

import android.view.View

/**
 * Asks again for the SMS code of the phone that the view last asked for.
 */
class GetCodeClickListener(private val view: GetCodeView) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.getCode(view.phone)
    }
}
