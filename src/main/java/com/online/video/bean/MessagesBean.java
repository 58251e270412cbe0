package com.online.video.bean;

import com.c.a.a.c_2;

public class MessagesBean {

    @c_2(a = "content")
    public String content;
    /**
     * The field is named time but keyed as create_date. Search by the key, not the field name.
     */
    @c_2(a = "create_date")
    public String time;
    @c_2(a = "del_flag")
    public int delFlag;
    @c_2(a = "from_user")
    public int fromUser;
    @c_2(a = "id")
    public String id;
    @c_2(a = "status")
    public int status;
    @c_2(a = "title")
    public String title;
    @c_2(a = "to_user")
    public int toUser;
    @c_2(a = "type")
    public String type;
    @c_2(a = "avatar")
    public String avatar;
}
