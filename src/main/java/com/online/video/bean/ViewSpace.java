/*
 * Describes a spacer row by two resource ids: a height and a background colour.
 */
package com.online.video.bean;

import com.online.video.R;

/**
 * 占位View
 */
public class ViewSpace {

    /**
     * Both fields default to resource ids, not pixel or ARGB values; the constructor replaces only
     * heigh, so backColor stays transparent unless set afterwards.
     */
    public int heigh= R.dimen.dimen_0_px;
    public int backColor=R.color.transparent;

    public ViewSpace(int heigh ){
        this.heigh=heigh;
    }
}
