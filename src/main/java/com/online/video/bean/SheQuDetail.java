/*
 * Adds one SheQuContent under "moment" to the fields HttpResult declares.
 */
package com.online.video.bean;

import com.google.gson.annotations.SerializedName;

public class SheQuDetail extends HttpResult{

    @SerializedName("moment")
    public SheQuContent moment;

}
