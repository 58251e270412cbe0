/*
 * Adds a list of MessagesBean entries under "messages" to whatever HttpResult declares.
 */
package com.online.video.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MsgBean extends HttpResult {
    @SerializedName("messages")
    public List<MessagesBean> messages;
}
