/*
 * Lets a view holder look up a typed child view inside its item view.
 */
package com.online.video.baseview

import android.support.v7.widget.RecyclerView
import android.view.View

fun<T: View> RecyclerView.ViewHolder.findViewById(res: Int): T{
    return itemView.findViewById(res)
}
