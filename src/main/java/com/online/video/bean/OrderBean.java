/*
 * One order entry, shared by Order and MyStudy, with price kept as a String.
 */
package com.online.video.bean;

import com.google.gson.annotations.SerializedName;

public class OrderBean {

    @SerializedName("price")
    public String price;
    @SerializedName("create_date")
    public String createDate;
    @SerializedName("url")
    public String url;
    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
}
