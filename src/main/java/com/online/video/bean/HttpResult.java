/*
 * Base of the server answers; subclasses such as UserInfo add their data fields on top of code and
 * msg.
 */
package com.online.video.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The common answer of the server: code 0 on success, otherwise an error code with its msg.
 */
public class HttpResult {
    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
}
