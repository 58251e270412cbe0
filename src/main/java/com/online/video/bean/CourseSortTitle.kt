/*
 * Holds a course sort heading's title and subtitle, plus a mutable url that starts empty.
 */
package com.online.video.bean

class CourseSortTitle(val title: String,val subtitle: String){
    var url:String=""
}
