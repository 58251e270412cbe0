/*
 * Empty marker type: PinglunTitleBinder is typed on it, so an instance in an item list yields that
 * binder's row.
 */
package com.online.video.bean;

public class PinglunTitle {
}
