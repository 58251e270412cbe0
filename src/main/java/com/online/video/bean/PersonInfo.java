package com.online.video.bean;

import com.c.a.a.c_2;

public class PersonInfo {

    @c_2(a = "user_id")
    public String userId;
    @c_2(a = "avatar")
    public String avatar;
    @c_2(a = "nick_name")
    public String nickName;
    @c_2(a = "follow")
    public int follow;
    /**
     * The three counts are Strings, while follow is an int. Parse them before doing arithmetic.
     */
    @c_2(a = "total_like")
    public String totalLike;
    @c_2(a = "attentioned_num")
    public String attentionedNum;
    @c_2(a = "moment_num")
    public String momentNum;
    @c_2(a = "introduction")
    public String introduction;
}
