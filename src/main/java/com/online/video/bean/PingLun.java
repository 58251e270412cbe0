package com.online.video.bean;

import com.c.a.a.c_2;

import java.util.List;

public class PingLun {

    @c_2(a = "upvote")
    public int upvote;
    @c_2(a = "create_date")
    public String createDate;
    /**
     * parent_id is a String here but an int in ReplyBean.
     */
    @c_2(a = "parent_id")
    public String parentId;
    /**
     * to_user and from_user start as empty strings, so they stay non-null unless overwritten.
     */
    @c_2(a = "to_user")
    public String toUser="";
    @c_2(a = "from_user")
    public String fromUser = "";
    @c_2(a = "moment_id")
    public String momentId;
    @c_2(a = "id")
    public String id;
    @c_2(a = "from_user_name")
    public String fromUserName;
    @c_2(a = "content")
    public String content;
    @c_2(a = "to_user_name")
    public String toUserName;
    @c_2(a = "from_user_avatar")
    public String fromUserAvatar;
    @c_2(a = "reply")
    public List<ReplyBean> reply;

    /**
     * Has the same keys as PingLun minus reply, so replies nest only one level deep.
     */
    public static class ReplyBean {

        @c_2(a = "moment_id")
        public String momentId;
        @c_2(a = "from_user_name")
        public String fromUserName;
        @c_2(a = "upvote")
        public int upvote;
        @c_2(a = "create_date")
        public String createDate;
        @c_2(a = "parent_id")
        public int parentId;
        @c_2(a = "to_user_name")
        public String toUserName;
        @c_2(a = "from_user")
        public String fromUser = "";
        @c_2(a = "content")
        public String content;
        @c_2(a = "id")
        public String id;
        @c_2(a = "to_user")
        public String toUser = "";
        @c_2(a = "from_user_avatar")
        public String fromUserAvatar;
    }
}
