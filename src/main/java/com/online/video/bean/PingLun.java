/*
 * One top-level entry as read from JSON, carrying its nested replies in reply as flat ReplyBean
 * records rather than further PingLun objects. PinglunContent.comments holds a list of these.
 */
package com.online.video.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PingLun {

    @SerializedName("upvote")
    public int upvote;
    @SerializedName("create_date")
    public String createDate;
    @SerializedName("parent_id")
    public String parentId;
    /**
     * When "to_user" or "from_user" is absent, these stay empty strings rather than null, because
     * Gson builds the object through its no-argument constructor and field initializers run.
     */
    @SerializedName("to_user")
    public String toUser="";
    @SerializedName("from_user")
    public String fromUser = "";
    @SerializedName("moment_id")
    public String momentId;
    @SerializedName("id")
    public String id;
    @SerializedName("from_user_name")
    public String fromUserName;
    @SerializedName("content")
    public String content;
    @SerializedName("to_user_name")
    public String toUserName;
    @SerializedName("from_user_avatar")
    public String fromUserAvatar;
    /**
     * Null when the key is missing; an empty JSON array gives an empty list.
     */
    @SerializedName("reply")
    public List<ReplyBean> reply;

    /**
     * Static nested, so Gson and callers can create it without a PingLun instance.
     */
    public static class ReplyBean {

        @SerializedName("moment_id")
        public String momentId;
        @SerializedName("from_user_name")
        public String fromUserName;
        @SerializedName("upvote")
        public int upvote;
        @SerializedName("create_date")
        public String createDate;
        /**
         * An int here but a String in PingLun, so a non-numeric parent_id inside a reply makes
         * Gson throw a JsonSyntaxException.
         */
        @SerializedName("parent_id")
        public int parentId;
        @SerializedName("to_user_name")
        public String toUserName;
        /**
         * Same empty-string default as in PingLun for a missing key.
         */
        @SerializedName("from_user")
        public String fromUser = "";
        @SerializedName("content")
        public String content;
        @SerializedName("id")
        public String id;
        @SerializedName("to_user")
        public String toUser = "";
        @SerializedName("from_user_avatar")
        public String fromUserAvatar;
    }
}
