/*
 * Profile fields Gson reads from JSON, embedded in SheQu under "user_info".
 */
package com.online.video.bean;

import com.google.gson.annotations.SerializedName;

public class PersonInfo {

    @SerializedName("user_id")
    public String userId;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("nick_name")
    public String nickName;
    /**
     * follow is the only numeric field; the counts below are Strings, so they need parsing before
     * any arithmetic.
     */
    @SerializedName("follow")
    public int follow;
    @SerializedName("total_like")
    public String totalLike;
    @SerializedName("attentioned_num")
    public String attentionedNum;
    @SerializedName("moment_num")
    public String momentNum;
    @SerializedName("introduction")
    public String introduction;
}
