package com.online.video.bean;

import com.c.a.a.c_2;

import java.util.List;

public class Recommend {

    /**
     * Has no key annotation, unlike SheQu's recommend_users field of the same element type.
     */
    public List<RecommendUsersBean> recommendUsers;

    public static class RecommendUsersBean {

        @c_2(a = "id")
        public String id;
        @c_2(a = "nick_name")
        public String nickName;
        @c_2(a = "avatar")
        public String avatar;
    }
}
