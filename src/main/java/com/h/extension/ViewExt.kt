/*
 * Extensions that fill a ViewGroup with a given number of reused child views, read bundle strings
 * with a fallback and inflate layouts. They also keep a single toast on screen. A call from any
 * thread reaches replaceToast on the main thread, and replaceToast cancels the toast held in the
 * shared field before it shows the new one.
 */
package com.h.extension

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

/**
 * @param count     需要显示的item 数量
 * @param newView   获取item view
 * @param entry     对item view 赋值
 */
inline fun ViewGroup.changeChildren(
    count: Int?,
    newView: (Context) -> View,
    entry: (index: Int, item: View) -> Unit
) {
    // Elvis binds tighter than <=, so this reads (count ?: 0) <= 0: a null, zero or negative count
    // hides the group and leaves its children untouched.
    if (count ?: 0 <= 0) {
        visibility = View.GONE
        return
    }
    // Restored on every call, since an earlier call may have hidden the group.
    visibility = View.VISIBLE
    // count cannot be null here because the check above returned on null; the !! only satisfies
    // the compiler. For example, with 2 children and count 5, views are added at 2, 3 and 4; with
    // 7 children and count 5, the views at 5 and 6 are removed.
    if (childCount < count!!) {
        var index = childCount
        while (index < count) {
            // New views are added after the existing children, so those children are reused in
            // place.
            addView(newView(context), index++)
        }
    } else if (childCount > count) {
        // Surplus children are removed from the end.
        removeViews(count, childCount - count)
    }
    // Every child, whether reused or new, is rebound by entry.
    for (index in 0 until childCount) {
        // After the resize childCount equals count, so entry sees indexes 0 to count-1.
        entry.invoke(index, getChildAt(index))
    }
}


/**
 * Returns defValue for a null bundle, a missing key, or a key stored with a null value.
 */
fun Bundle?.optString(key: String, defValue: String): String {
    if (this == null) return defValue
    return getString(key) ?: defValue
}


/**
 * 等同[LayoutInflater.inflate]
 */
fun View.inflateLayout(resId: Int, root: ViewGroup? = null, attachToRoot: Boolean = false): View {
    // attachToRoot only has meaning with a root, so it is false when root is null.
    return LayoutInflater.from(context).inflate(resId, root, if (root == null) false else attachToRoot)
}

/**
 * The toast on screen, shared by every caller and replaced on each show.
 */
internal var toast: Toast? = null
/**
 * Created once on the main looper; it carries toasts requested from background threads.
 */
private val mainHandler =
    Handler(Looper.getMainLooper())

/**
 * Shows on the calling thread straight away, without the thread check showToast makes.
 */
internal fun showToastNow(context: Context, msg: CharSequence, duration: Int) {
    replaceToast(context, msg, duration)
}

/**
 * 替换之前的toast
 */
@JvmOverloads
fun Context.showToast(msg: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
    // An empty message is dropped before any toast is touched, so the toast already on screen
    // stays.
    if (msg.isEmpty()) return
    // Off the main thread, the toast is posted to the main looper instead.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        replaceToast(this, msg, duration)
    } else {
        val runnable = ToastRunnable(this, msg, duration)
        mainHandler.post(runnable)
    }
}

private fun replaceToast(context: Context, msg: CharSequence, duration: Int) {
    // Checked again because showToastNow reaches this point without passing through showToast.
    if (msg.isEmpty()) return
    // Cancelling the previous toast keeps only one on screen.
    toast?.run {
        cancel()
        toast = null
    }
    // The application context keeps the toast from holding the caller's context.
    toast = Toast.makeText(context.applicationContext, msg, duration)
    toast?.show()
}
