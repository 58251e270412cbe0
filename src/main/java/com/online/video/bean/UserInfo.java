/*
 * Gson answer for login-type calls: HttpResult's code and msg plus one UserInfoBean holding the
 * user's profile, balance and follow counts.
 */
package com.online.video.bean;

import com.google.gson.annotations.SerializedName;

public class UserInfo extends HttpResult {

    /**
     * Read from either the "data" key or the "user" key, so both answer shapes parse into this
     * same field.
     */
    @SerializedName(value = "data", alternate = {"user"})
    public UserInfoBean data;

    public UserInfo() {
    }

    /**
     * Wraps a bean built in code, leaving code at 0 and msg null.
     */
    public UserInfo(UserInfoBean data) {
        this.data = data;
    }

    public static class UserInfoBean {
        /**
         * The id likewise comes from either user_id or id.
         */
        @SerializedName(value = "user_id", alternate = {"id"})
        public String userId;
        @SerializedName("phone")
        public String phone;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("nick_name")
        public String nick_name;
        /**
         * 0 女, 1 男.
         */
        @SerializedName("gender")
        public int gender;
        @SerializedName("introduction")
        public String introduction;
        @SerializedName("birthday")
        public String birthday;
        @SerializedName("balance")
        public String balance;
        @SerializedName("following")
        public int following;
        @SerializedName("follower")
        public int follower;

        public UserInfoBean() {
        }

        /**
         * Only the id and phone are set, and the rest keep Java defaults. gender is therefore 0,
         * so transformGender gives 女.
         */
        public UserInfoBean(String userId, String phone) {
            this.userId = userId;
            this.phone = phone;
        }

        /**
         * Any gender other than 0 or 1 gives an empty string.
         */
        public String transformGender() {
            if (gender == 0) {
                return "女";
            } else if (gender == 1) {
                return "男";
            }
            return "";
        }
    }
}
