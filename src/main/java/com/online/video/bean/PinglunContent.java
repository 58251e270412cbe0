/*
 * Response pairing one SheQuContent under "moment" with its list of PingLun entries under
 * "comments", plus code and msg.
 */
package com.online.video.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PinglunContent {

    @SerializedName("moment")
    public SheQuContent moment;
    @SerializedName("msg")
    public String msg;
    @SerializedName("code")
    public int code;
    @SerializedName("comments")
    public List<PingLun> comments;
}
