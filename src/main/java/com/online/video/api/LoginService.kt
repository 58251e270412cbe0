/*
 * Retrofit declarations for sign-in, registration, password reset, the login check and profile
 * update, all form-encoded POSTs. Login, code login, registration and the login check answer a
 * UserInfo, whose user may arrive under either data or user. The reset, the code request and the
 * update answer only HttpResult's code and msg.
 */
package com.online.video.api

import com.framework.MyLifecycleCall
import com.online.video.bean.HttpResult
import com.online.video.bean.UserInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LoginService {
    @FormUrlEncoded
    @POST("user/login")
    fun login(@Field("phone") phone: String, @Field("passwd") password: String): MyLifecycleCall<UserInfo>

    @FormUrlEncoded
    @POST("user/loginByCode")
    fun loginByCode(@Field("phone") phone: String, @Field("code") code: String): MyLifecycleCall<UserInfo>

    /**
     * Registration needs the phone, a password and a code together, all sent as form fields.
     */
    @FormUrlEncoded
    @POST("user/register")
    fun register(@Field("phone") phone: String, @Field("passwd") password: String, @Field("code") code: String): MyLifecycleCall<UserInfo>

    @FormUrlEncoded
    @POST("user/resetPassword")
    fun resetPassword(@Field("phone") phone: String, @Field("passwd") newPassword: String, @Field("code") code: String): MyLifecycleCall<HttpResult>

    @FormUrlEncoded
    @POST("user/getCode")
    fun getCode(@Field("phone") phone: String): MyLifecycleCall<HttpResult>

    @FormUrlEncoded
    @POST("user/checkLogin")
    fun checkLogin(@Field("phone") phone: String, @Field("user_id") userId: String): MyLifecycleCall<UserInfo>

    /**
     * Nullable fields are left out of the form when null, so only the values given are sent.
     * gender is always sent, as a string.
     */
    @FormUrlEncoded
    @POST("user/update")
    fun updateUserInfo(@Field("user_id") userId: String, @Field("nick_name") nickName: String?, @Field("gender") gender: String,
                       @Field("introduction") introduction: String?, @Field("avatar") avatar: String?,
                       @Field("birthday") birthday: String?): MyLifecycleCall<HttpResult>
}
