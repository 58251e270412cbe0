/*
 * Gson fills these public fields from a course-page JSON response, each @SerializedName naming its
 * JSON key. A key missing from the response leaves a reference field null and an int field 0.
 */
package com.online.video.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseBean {

    @SerializedName("today_update_course_count")
    public int todayUpdateCourseCount;
    @SerializedName("msg")
    public String msg;
    @SerializedName("code")
    public int code;
    /**
     * Kept as a plain String, unlike the list fields below.
     */
    @SerializedName("all_courses")
    public String allCourses;
    @SerializedName("hot_courses")
    public List<CourseSort.CourseSortBean> hotCourses;
    @SerializedName("next_video")
    public CourseStudying nextVideo;
    @SerializedName("current_video")
    public CourseStudying currentVideo;
    @SerializedName("today_update_course")
    public List<CourseLastestBean> todayUpdateCourse;
    @SerializedName("courses")
    public List<CourseSort.CourseSortBean> courses;
    /**
     * Read from the "slides" key despite the field name.
     */
    @SerializedName("slides")
    public List<CourseTop.CourseTopBean> topBean;
}
