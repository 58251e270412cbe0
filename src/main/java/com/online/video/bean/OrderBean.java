package com.online.video.bean;

import com.c.a.a.c_2;

public class OrderBean {

    /**
     * price is kept as a String, while id is an int.
     */
    @c_2(a = "price")
    public String price;
    @c_2(a = "create_date")
    public String createDate;
    @c_2(a = "url")
    public String url;
    @c_2(a = "id")
    public int id;
    @c_2(a = "title")
    public String title;
}
