/*
 * Holds recommended users; SheQu reuses RecommendUsersBean directly for its "recommend_users" key.
 */
package com.online.video.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Recommend {

    public List<RecommendUsersBean> recommendUsers;

    public static class RecommendUsersBean {

        @SerializedName("id")
        public String id;
        @SerializedName("nick_name")
        public String nickName;
        @SerializedName("avatar")
        public String avatar;
    }
}
