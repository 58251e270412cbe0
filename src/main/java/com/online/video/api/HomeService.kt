/*
 * Retrofit declarations for the home, discovery, community, message, study and order screens.
 * Every call is a form-encoded POST whose fields are all strings. Each returns a MyLifecycleCall
 * typed with the bean Gson fills from the answer: course and discovery beans, SheQu pages, moment
 * details, or a bare HttpResult for actions such as upvote, follow, publish, comment and reply.
 */
package com.online.video.api

import com.framework.MyLifecycleCall
import com.online.video.bean.CourseBean
import com.online.video.bean.FaxianBean
import com.online.video.bean.HttpResult
import com.online.video.bean.MsgBean
import com.online.video.bean.MyStudy
import com.online.video.bean.Order
import com.online.video.bean.PinglunContent
import com.online.video.bean.SheQu
import com.online.video.bean.SheQuDetail
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface HomeService {
    @FormUrlEncoded
    @POST("course/home")
    fun getCourseData(@Field("user_id") userId: String): MyLifecycleCall<CourseBean>

    @FormUrlEncoded
    @POST("course/discovery")
    fun getDiscoveryData(@Field("user_id") userId: String): MyLifecycleCall<FaxianBean>

    /**
     * One page of the community feed; page starts at "1". Type "1" is everyone's moments, "2" those
     * of the people the user follows.
     */
    @FormUrlEncoded
    @POST("moment/list")
    fun getMoments(@Field("user_id") userId: String, @Field("type") type: String, @Field("page") page: String): MyLifecycleCall<SheQu>

    /**
     * The moments of targetUserId as seen by userId. Unlike getMoments, this call takes no page
     * field.
     */
    @FormUrlEncoded
    @POST("moment/person")
    fun getPersonMoments(@Field("user_id") userId: String, @Field("target_user_id") targetUserId: String): MyLifecycleCall<SheQu>

    /**
     * This call and momentCall below send the same two fields but are parsed into different beans,
     * PinglunContent here and SheQuDetail there. The field names, not the parameter order, decide
     * the request.
     */
    @FormUrlEncoded
    @POST("moment/detail")
    fun getMomentDetail(@Field("moment_id") momentId: String, @Field("user_id") userId: String): MyLifecycleCall<PinglunContent>

    @FormUrlEncoded
    @POST("moment/get")
    fun momentCall(@Field("moment_id") momentId: String, @Field("user_id") userId: String): MyLifecycleCall<SheQuDetail>

    /**
     * Upvotes the moment, or takes the upvote back when it is already there.
     */
    @FormUrlEncoded
    @POST("moment/upvote")
    fun upvoteMoment(@Field("user_id") userId: String, @Field("moment_id") momentId: String): MyLifecycleCall<HttpResult>

    /**
     * Follows the user, or unfollows when already following.
     */
    @FormUrlEncoded
    @POST("user/follow")
    fun followUser(@Field("user_id") userId: String, @Field("follow_user_id") targetUserId: String): MyLifecycleCall<HttpResult>

    /**
     * Publishes a topic with pictures: uploaded file URLs joined by ';'.
     */
    @FormUrlEncoded
    @POST("moment/publish")
    fun postComment(@Field("user_id") userId: String, @Field("message") content: String, @Field("pictures") pictures: String): MyLifecycleCall<HttpResult>

    /**
     * Same endpoint and fields as postComment, so either one publishes a moment.
     */
    @FormUrlEncoded
    @POST("moment/publish")
    fun publishTopic(@Field("user_id") userId: String, @Field("message") content: String, @Field("pictures") pictures: String): MyLifecycleCall<HttpResult>

    @FormUrlEncoded
    @POST("moment/comment")
    fun sendComment(@Field("user_id") userId: String, @Field("content") content: String, @Field("moment_id") momentId: String,
                    @Field("to_user") toUserId: String?): MyLifecycleCall<HttpResult>

    /**
     * Replies to a comment (parent_id) of a moment, addressed to to_user.
     */
    @FormUrlEncoded
    @POST("moment/reply")
    fun reply(@Field("user_id") userId: String, @Field("content") content: String, @Field("to_user") replyToId: String,
              @Field("moment_id") momentId: String, @Field("parent_id") parentId: String): MyLifecycleCall<HttpResult>

    /**
     * The message, study and order lists below are fetched whole for the user, with no paging
     * field.
     */
    @FormUrlEncoded
    @POST("message/list")
    fun getMessages(@Field("user_id") userId: String): MyLifecycleCall<MsgBean>

    @FormUrlEncoded
    @POST("user/study")
    fun getMyStudy(@Field("user_id") userId: String): MyLifecycleCall<MyStudy>

    @FormUrlEncoded
    @POST("user/orders")
    fun getMyOrder(@Field("user_id") userId: String): MyLifecycleCall<Order>
}
