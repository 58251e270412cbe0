package com.online.video.bean;

import com.c.a.a.c_2;

import java.util.List;

public class SheQu {
    /**
     * user_info is the key for mPersonInfo, whose name differs from it.
     */
    @c_2(a = "user_info")
    public PersonInfo mPersonInfo;
    @c_2(a = "moments")
    public List<SheQuContent> moments;
    @c_2(a = "code")
    public int code;
    @c_2(a = "msg")
    public String msg;
    @c_2(a = "recommend_users")
    public List<Recommend.RecommendUsersBean> recommendUsers;
}
