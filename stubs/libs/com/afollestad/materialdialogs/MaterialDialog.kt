// Stand-in for material-dialogs 2.x (com.afollestad.materialdialogs; its builds need AndroidX, which cannot sit
// beside the support libraries here): the members the app calls, on the support library's AlertDialog.
package com.afollestad.materialdialogs

import android.content.Context
import android.support.v7.app.AlertDialog

class MaterialDialog(windowContext: Context) : AlertDialog(windowContext) {

    /** A list choice waiting for the positive button; run when it is clicked. */
    internal var pendingSelection: (() -> Unit)? = null

    fun message(res: Int? = null, text: CharSequence? = null): MaterialDialog {
        // With neither res nor text this clears the message, where the library throws.
        setMessage(text ?: res?.let { context.getString(it) })
        return this
    }

    /** The click closes the dialog, after the callback has run. */
    fun positiveButton(res: Int? = null, text: CharSequence? = null, click: ((MaterialDialog) -> Unit)? = null): MaterialDialog {
        setButton(BUTTON_POSITIVE, text ?: context.getString(res ?: android.R.string.ok)) { _, _ ->
            pendingSelection?.invoke()
            click?.invoke(this)
        }
        return this
    }
}
