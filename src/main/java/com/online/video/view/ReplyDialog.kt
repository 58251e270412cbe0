/*
 * A bottom dialog that sends a reply to a comment. showReply sets the hint, hides the loading
 * view, binds the send button to a ReplyDialogClickListener carrying this dialog and the target
 * ids, and then shows the dialog. onReplySuccess empties the input, drops the keyboard and
 * dismisses.
 */
package com.online.video.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.framework.MyLifecycleCall
import com.online.video.R
import com.online.video.bean.HttpResult

/**
 * Bottom input for answering a comment: "回复 name", a send button and a loading view.
 */
class ReplyDialog(context: Context) : Dialog(context) {

    /** The reply request in flight. */
    var call: MyLifecycleCall<HttpResult>? = null

    init {
        setContentView(R.layout.dialog_reply)
        window?.setGravity(Gravity.BOTTOM)
        // Full screen width and only as tall as its content, pinned to the bottom by the gravity
        // above.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun inputView(): EditText = findViewById(R.id.huifu)

    fun loadingView(): View = findViewById(R.id.loading)

    /** Opens the dialog for an answer to toUserName; sending goes to the given comment. */
    fun showReply(toUserName: String, to: String, momentId: String, commentId: String) {
        inputView().hint = "回复 $toUserName"
        loadingView().visibility = View.GONE
        val listener = ReplyDialogClickListener(this, to, momentId, commentId)
        // A new listener is made on each showReply, so the button always sends to the ids of the
        // latest call, and a tap is passed on as a positive button press.
        findViewById<View>(R.id.replay).setOnClickListener { listener.onClick(this, DialogInterface.BUTTON_POSITIVE) }
        show()
    }

    /** Clears the input and closes; the owner's dismiss listener reloads. */
    fun onReplySuccess() {
        val input = inputView()
        input.setText("")
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Runs before dismiss, while the input still has a window token to hide the keyboard from.
        imm.hideSoftInputFromWindow(input.windowToken, 0)
        dismiss()
    }
}
