/*
 * Receives the adapter index of a message row whose delete view was tapped; MsgDeleteClickListener
 * makes this call.
 */
package com.online.video.adapter

interface NotifyDataChanged {
    fun dataChanged(index: Int)
}
