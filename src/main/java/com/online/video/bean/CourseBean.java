package com.online.video.bean;

import com.c.a.a.c_2;

import java.util.List;

/**
 * Declares code and msg itself instead of extending HttpResult. allCourses is a single String,
 * while the other course collections are lists.
 */
public class CourseBean {

    @c_2(a = "today_update_course_count")
    public int todayUpdateCourseCount;
    @c_2(a = "msg")
    public String msg;
    @c_2(a = "code")
    public int code;
    @c_2(a = "all_courses")
    public String allCourses;
    @c_2(a = "hot_courses")
    public List<CourseSort.CourseSortBean> hotCourses;
    @c_2(a = "next_video")
    public CourseStudying nextVideo;
    @c_2(a = "current_video")
    public CourseStudying currentVideo;
    @c_2(a = "today_update_course")
    public List<CourseLastestBean> todayUpdateCourse;
    @c_2(a = "courses")
    public List<CourseSort.CourseSortBean> courses;
    @c_2(a = "slides")
    public List<CourseTop.CourseTopBean> topBean;
}
