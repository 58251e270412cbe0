/*
 * Launches the camera with a FileProvider content URI to write to, since newer Android versions
 * refuse to hand a file URI to another app.
 */
package com.online.video.activity

import android.content.Intent
import android.provider.MediaStore
import android.support.v4.content.FileProvider
import android.view.View
import java.io.File

/**
 * Takes a picture with the camera into activity.filepath (header.jpg in the cache); the result
 * comes back to EditUserInfo.onActivityResult as request 10004.
 */
class AvatarClickListener(private val activity: EditUserInfo) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The authority must match a provider declared in the manifest, or getUriForFile throws
        // IllegalArgumentException.
        val uri = FileProvider.getUriForFile(activity, "com.online.video.fileprovider", File(activity.filepath))
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        // Lets the camera app write to and read the URI it is given.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivityForResult(intent, 10004)
    }
}
