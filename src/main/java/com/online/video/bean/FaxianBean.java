/*
 * Gson maps a JSON response onto these fields by the key in each @SerializedName, reusing item
 * types from the course beans. Keys absent from the JSON leave lists and objects null and ints 0.
 */
package com.online.video.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FaxianBean {
    @SerializedName("code")
    public int code;
    @SerializedName("today_updates_count")
    public int todayUpdatesCount;
    @SerializedName("msg")
    public String msg;
    @SerializedName("tags")
    public List<FaxianGroup.FaxianGroupBean> tags;
    /**
     * A single nested object, not a list; see FaxianZhuanti.
     */
    @SerializedName("categories")
    public FaxianZhuanti categories;
    @SerializedName("recommand_resources")
    public List<CourseSort.CourseSortBean> recommandResources;
    /**
     * Filled from "slides", the same key CourseBean reads.
     */
    @SerializedName("slides")
    public List<CourseTop.CourseTopBean> topBean;
    @SerializedName("today_updates")
    public List<CourseLastestBean> todayUpdates;
    @SerializedName("guess_you_like")
    public List<CourseStudying> guessYouLike;
    @SerializedName("hot_resources")
    public List<CourseStudying> hotResources;
}
