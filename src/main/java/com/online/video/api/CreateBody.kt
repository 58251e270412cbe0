package com.online.video.api

import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The multipart "file" part that UploadService.uploadFile sends, read from the file at path.
 */
fun createBody(path: String): MultipartBody.Part {
    val file = File(path)
    return MultipartBody.Part.createFormData("file", file.name, RequestBody.create(MediaType.parse("image/*"), file))
}
