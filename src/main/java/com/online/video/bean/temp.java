/*
 * Gson maps a response with code, msg, random and a nested user object onto these fields. UserBean
 * holds the user's profile and counters, several of them ints that act as flags.
 */
package com.online.video.bean;

import com.google.gson.annotations.SerializedName;

public class temp {

    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("random")
    public String random;

    /**
     * Null when the response has no "user" key.
     */
    @SerializedName("user")
    public UserBean user;

    /**
     * Static nested, so Gson builds it through its own no-argument constructor.
     */
    public static class UserBean {
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("openid")
        public String openid;
        @SerializedName("level")
        public int level;
        @SerializedName("nick_name")
        public String nickName;
        /**
         * del_flag, recommand and if_notify arrive as ints, so a JSON true or false here fails to
         * parse.
         */
        @SerializedName("del_flag")
        public int delFlag;
        @SerializedName("id")
        public int id;
        /**
         * Dates are kept as raw Strings; no date parsing happens during deserialization.
         */
        @SerializedName("birthday")
        public String birthday;
        @SerializedName("introduction")
        public String introduction;
        @SerializedName("following")
        public int following;
        @SerializedName("passwd")
        public String passwd;
        @SerializedName("recommand")
        public int recommand;
        @SerializedName("if_notify")
        public int ifNotify;
        /**
         * balance is an int, so a fractional JSON value fails to parse.
         */
        @SerializedName("balance")
        public int balance;
        @SerializedName("gender")
        public int gender;
        @SerializedName("phone")
        public String phone;
        @SerializedName("follower")
        public int follower;
        @SerializedName("create_date")
        public String createDate;
    }
}
