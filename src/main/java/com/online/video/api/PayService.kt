/*
 * Payment calls whose answers are raw Gson JsonObjects rather than beans, so callers read keys
 * such as code and order_id by name. The order_id from createPayOrder is the value checkPayResult
 * sends in its own order_id field.
 */
package com.online.video.api

import com.framework.MyLifecycleCall
import com.google.gson.JsonObject
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PayService {
    /**
     * Answers {"code", "order_id", "alipay_string"}: the order stays unpaid until the payment is
     * confirmed.
     */
    @FormUrlEncoded
    @POST("pay/create")
    fun createPayOrder(@Field("user_id") userId: String, @Field("item_id") itemId: String, @Field("price") price: String): MyLifecycleCall<JsonObject>

    /**
     * Answers {"code", "data": {"order_id", "status": "paid"|"unpaid", "amount": the balance}}.
     */
    @FormUrlEncoded
    @POST("pay/check")
    fun checkPayResult(@Field("user_id") userId: String, @Field("order_id") tradeNo: String): MyLifecycleCall<JsonObject>
}
