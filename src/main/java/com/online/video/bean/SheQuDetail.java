package com.online.video.bean;

import com.c.a.a.c_2;

public class SheQuDetail extends HttpResult{

    /**
     * Holds the same SheQuContent moment type as PinglunContent.
     */
    @c_2(a = "moment")
    public SheQuContent moment;

}
