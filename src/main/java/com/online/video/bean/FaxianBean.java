package com.online.video.bean;

import com.c.a.a.c_2;

import java.util.List;

/**
 * Declares code and msg itself rather than extending HttpResult. categories is one FaxianZhuanti
 * object, not a list like the other collections.
 */
public class FaxianBean {
    @c_2(a = "code")
    public int code;
    @c_2(a = "today_updates_count")
    public int todayUpdatesCount;
    @c_2(a = "msg")
    public String msg;
    @c_2(a = "tags")
    public List<FaxianGroup.FaxianGroupBean> tags;
    @c_2(a = "categories")
    public FaxianZhuanti categories;
    @c_2(a = "recommand_resources")
    public List<CourseSort.CourseSortBean> recommandResources;
    @c_2(a = "slides")
    public List<CourseTop.CourseTopBean> topBean;
    @c_2(a = "today_updates")
    public List<CourseLastestBean> todayUpdates;
    @c_2(a = "guess_you_like")
    public List<CourseStudying> guessYouLike;
    @c_2(a = "hot_resources")
    public List<CourseStudying> hotResources;
}
