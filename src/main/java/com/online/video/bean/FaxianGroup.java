/*
 * Wraps a list of tag entries; each FaxianGroupBean holds one entry's fields, also read directly
 * by FaxianBean.
 */
package com.online.video.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FaxianGroup {
    public List<FaxianGroupBean> tags;

    /**
     * Non-static inner class, so creating one with new needs an enclosing FaxianGroup.
     */
    public class FaxianGroupBean {
        @SerializedName("name")
        public String name;
        @SerializedName("id")
        public int id;
        @SerializedName("count")
        public String count;
        @SerializedName("color")
        public String color;
        @SerializedName("url")
        public String url;
    }
}
