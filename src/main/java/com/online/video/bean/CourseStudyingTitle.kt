package com.online.video.bean

class CourseStudyingTitle(val title1: String, val title2: String)
