/*
 * One message entry as Gson reads it from JSON, the element type of MsgBean.messages.
 */
package com.online.video.bean;

import com.google.gson.annotations.SerializedName;

public class MessagesBean {

    @SerializedName("content")
    public String content;
    /**
     * The field is named time but filled from "create_date".
     */
    @SerializedName("create_date")
    public String time;
    @SerializedName("del_flag")
    public int delFlag;
    /**
     * User ids are ints here while the message id below is a String, so JSON must match each type
     * or parsing fails.
     */
    @SerializedName("from_user")
    public int fromUser;
    @SerializedName("id")
    public String id;
    @SerializedName("status")
    public int status;
    @SerializedName("title")
    public String title;
    @SerializedName("to_user")
    public int toUser;
    @SerializedName("type")
    public String type;
    @SerializedName("avatar")
    public String avatar;
}
