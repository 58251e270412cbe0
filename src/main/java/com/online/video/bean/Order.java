package com.online.video.bean;

import com.c.a.a.c_2;

import java.util.List;

public class Order extends HttpResult {

    /**
     * Uses the same OrderBean element type as MyStudy.ResourcesBean.content.
     */
    @c_2(a = "orders")
    public List<OrderBean> orders;

}
