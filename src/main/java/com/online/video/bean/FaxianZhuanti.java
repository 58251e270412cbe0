package com.online.video.bean;

import com.c.a.a.c_2;

/**
 * All four entries are single Strings, not lists or objects.
 */
public class FaxianZhuanti {
    @c_2(a = "subjects")
    public String subjects;
    @c_2(a = "videos")
    public String videos;
    @c_2(a = "audios")
    public String audios;
    @c_2(a = "articles")
    public String articles;
}
