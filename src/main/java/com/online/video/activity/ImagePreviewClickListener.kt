/*
 * On click, opens PreviewImgActivity with a one-element list holding item.uri, using the image
 * view's context.
 */
package com.online.video.activity

import android.view.View
import android.widget.ImageView

class ImagePreviewClickListener(private val imageView: ImageView, private val item: PingLunHuati.ImageSate) : View.OnClickListener {
    override fun onClick(v: View?) {
        PreviewImgActivity.launch(imageView.context, arrayListOf(item.uri))
    }
}
