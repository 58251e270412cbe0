/*
 * Groups study records by date: each ResourcesBean reads "date" into title and "items" into a list
 * of OrderBean.
 */
package com.online.video.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyStudy extends HttpResult {

    @SerializedName("resources")
    public List<ResourcesBean> resources;

    public static class ResourcesBean {

        /**
         * Field names differ from keys: items becomes content and date becomes title.
         */
        @SerializedName("items")
        public List<OrderBean> content;
        @SerializedName("date")
        public String title;
    }

}
