package com.online.video.bean;

import com.c.a.a.c_2;

import java.util.List;

public class MyStudy extends HttpResult {

    @c_2(a = "resources")
    public List<ResourcesBean> resources;

    /**
     * Keys differ from field names here: content is keyed items, and title is keyed date.
     */
    public static class ResourcesBean {

        @c_2(a = "items")
        public List<OrderBean> content;
        @c_2(a = "date")
        public String title;
    }

}
