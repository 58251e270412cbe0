package com.online.video.bean;

import com.c.a.a.c_2;

import java.util.List;

/**
 * Adds only the messages list to what HttpResult declares.
 */
public class MsgBean extends HttpResult {
    @c_2(a = "messages")
    public List<MessagesBean> messages;
}
