/*
 * Starts a purchase for the activity's selected item. If no item is selected, nothing happens.
 * Otherwise the loading dialog is shown and an order is created with the user id, item id and
 * price, with PayCallback handling the reply.
 */
package com.online.video.activity

import android.view.View
import com.online.video.VideoApp
import com.online.video.api.Services

class PayClickListener(val activity: MyPiceActivity): View.OnClickListener {

    override fun onClick(v: View?) {
        // While the dialog is showing a request is in flight, so further taps are ignored instead
        // of creating a second order.
        if(activity.loadingDialog.isShowing) return
        activity.selectedItem?.let {
            activity.loadingDialog.show()
        Services.payService
                .createPayOrder(VideoApp.instance.userInfo.data.userId
                        ,activity.selectedItem!!.itemId, activity.selectedItem!!.price)
                .enqueueUntilDestroy(activity.lifecycle)
                .enqueue(PayCallback(this))
        }
    }
}
