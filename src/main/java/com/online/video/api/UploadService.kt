/*
 * Multipart upload of one file part, such as the one createBody builds. The answer is a raw
 * JsonObject read by key.
 */
package com.online.video.api

import com.framework.MyLifecycleCall
import com.google.gson.JsonObject
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface UploadService {
    /**
     * Answers {"code": 0, "file": the URL the file is served back at}.
     */
    @Multipart
    @POST("upload")
    fun uploadFile(@Part file: MultipartBody.Part): MyLifecycleCall<JsonObject>
}
