/*
 * The nested "categories" object of a FaxianBean response, with every value read as a String under
 * its own key.
 */
package com.online.video.bean;

import com.google.gson.annotations.SerializedName;

public class FaxianZhuanti {
    @SerializedName("subjects")
    public String subjects;
    @SerializedName("videos")
    public String videos;
    @SerializedName("audios")
    public String audios;
    @SerializedName("articles")
    public String articles;
}
