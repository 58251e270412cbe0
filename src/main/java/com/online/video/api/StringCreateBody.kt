package com.online.video.api

import okhttp3.MultipartBody

/**
 * This string as a file path: the upload part of that file.
 */
fun String.createBody(): MultipartBody.Part = createBody(this)
