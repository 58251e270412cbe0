package com.online.video.bean

class CourseSortTitle(val title1: String,val title2: String){
    /**
     * The constructor does not set this, so it stays empty until assigned.
     */
    var url:String=""
}
