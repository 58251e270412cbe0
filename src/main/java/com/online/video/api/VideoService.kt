/*
 * Two form-encoded POSTs answered as a plain HttpResult: the moment upvote toggle and deleting a
 * message.
 */
package com.online.video.api

import com.framework.MyLifecycleCall
import com.online.video.bean.HttpResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface VideoService {
    /**
     * The same toggle as HomeService.upvoteMoment.
     */
    @FormUrlEncoded
    @POST("moment/upvote")
    fun praiseMoment(@Field("user_id") userId: String, @Field("moment_id") momentId: String): MyLifecycleCall<HttpResult>

    /**
     * Takes only the message id, with no user id field.
     */
    @FormUrlEncoded
    @POST("message/delete")
    fun deleteMessage(@Field("id") messageId: String): MyLifecycleCall<HttpResult>
}
