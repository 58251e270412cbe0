/*
 * Response with the viewer's PersonInfo, a list of SheQuContent entries and recommended users,
 * each read from the key in its @SerializedName.
 */
package com.online.video.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SheQu {
    @SerializedName("user_info")
    public PersonInfo mPersonInfo;
    @SerializedName("moments")
    public List<SheQuContent> moments;
    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("recommend_users")
    public List<Recommend.RecommendUsersBean> recommendUsers;
}
