/*
 * Plain holder with one title, not annotated for Gson, so Gson would read it under the key
 * "title".
 */
package com.online.video.bean;

public class StudyTitle {
    public String title;
}
