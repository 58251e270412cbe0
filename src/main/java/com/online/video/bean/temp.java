package com.online.video.bean;

import com.c.a.a.c_2;

public class temp {

    @c_2(a = "code")
    public int code;
    @c_2(a = "msg")
    public String msg;
    @c_2(a = "random")
    public String random;

    /**
     * code and msg sit beside user in this bean, which does not extend HttpResult.
     */
    @c_2(a = "user")
    public UserBean user;

    public static class UserBean {
        @c_2(a = "avatar")
        public String avatar;
        @c_2(a = "openid")
        public String openid;
        @c_2(a = "level")
        public int level;
        @c_2(a = "nick_name")
        public String nickName;
        @c_2(a = "del_flag")
        public int delFlag;
        /**
         * id is an int here, while PersonInfo.userId and the Recommend ids are Strings. Convert
         * before comparing them.
         */
        @c_2(a = "id")
        public int id;
        @c_2(a = "birthday")
        public String birthday;
        @c_2(a = "introduction")
        public String introduction;
        @c_2(a = "following")
        public int following;
        @c_2(a = "passwd")
        public String passwd;
        @c_2(a = "recommand")
        public int recommand;
        @c_2(a = "if_notify")
        public int ifNotify;
        @c_2(a = "balance")
        public int balance;
        @c_2(a = "gender")
        public int gender;
        @c_2(a = "phone")
        public String phone;
        @c_2(a = "follower")
        public int follower;
        @c_2(a = "create_date")
        public String createDate;
    }
}
