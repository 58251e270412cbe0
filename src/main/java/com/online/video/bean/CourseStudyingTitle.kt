/*
 * Immutable pair of a title and a subtitle, both required and non-null.
 */
package com.online.video.bean

class CourseStudyingTitle(val title: String, val subtitle: String)
