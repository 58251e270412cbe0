/*
 * Adds the "orders" list of OrderBean entries to the fields inherited from HttpResult.
 */
package com.online.video.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Order extends HttpResult {

    @SerializedName("orders")
    public List<OrderBean> orders;

}
