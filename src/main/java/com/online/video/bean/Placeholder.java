/*
 * Empty marker type that PlaceholderBinder renders; every instance produces an identical row.
 */
package com.online.video.bean;

public class Placeholder {
}
