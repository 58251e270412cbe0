package com.online.video.bean;

import com.c.a.a.c_2;

import java.util.List;

/**
 * Declares code and msg itself and does not extend HttpResult.
 */
public class PinglunContent {

    @c_2(a = "moment")
    public SheQuContent moment;
    @c_2(a = "msg")
    public String msg;
    @c_2(a = "code")
    public int code;
    @c_2(a = "comments")
    public List<PingLun> comments;
}
