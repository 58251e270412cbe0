package com.online.video.bean;

import com.c.a.a.c_2;

import java.util.List;

public class FaxianGroup {
    public List<FaxianGroupBean> tags;

    /**
     * This is a non-static inner class, so creating one in Java code needs an enclosing
     * FaxianGroup.
     */
    public class FaxianGroupBean {
        @c_2(a = "name")
        public String name;
        @c_2(a = "id")
        public int id;
        @c_2(a = "count")
        public String count;
        @c_2(a = "color")
        public String color;
        @c_2(a = "url")
        public String url;
    }
}
