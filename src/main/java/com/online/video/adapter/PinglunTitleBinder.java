/*
 * Renders PinglunTitle items as rows inflated from item_pinglun_title for a RecyclerView adapter
 * built on the multitype library's ItemViewBinder. The adapter calls onCreateViewHolder once per
 * recycled row and onBindViewHolder for each item shown. Each override only forwards to a
 * protected method, createHolder or bindTitle, so a subclass can change inflation or binding
 * without touching the overrides.
 */
package com.online.video.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.online.video.R;
import com.online.video.bean.PinglunTitle;

public class PinglunTitleBinder extends me.drakeet.multitype.ItemViewBinder<PinglunTitle, PinglunTitleBinder.TitleHolder>  {

    @Override
    protected void onBindViewHolder(@NonNull TitleHolder holder, @NonNull PinglunTitle item) {
        bindTitle(holder,item);
    }

    @Override
    @NonNull
    protected TitleHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createHolder(inflater,parent);
    }

    protected TitleHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
        // Passing parent with attachToRoot false lets the layout's own layout params apply, while
        // leaving it to RecyclerView to add the view.
        View view = inflater.inflate(R.layout.item_pinglun_title, parent, false);
        return new TitleHolder(view);
    }

    /**
     * Runs on every bind; with an empty body the row keeps exactly what the inflated layout shows,
     * since PinglunTitle carries no data.
     */
    protected void bindTitle(TitleHolder holder,PinglunTitle title) {

    }

    /**
     * Keeps no child view references, because nothing in the row is changed after inflation.
     */
    static class TitleHolder extends RecyclerView.ViewHolder {

        TitleHolder(View itemView) {
            super(itemView);

        }

    }

}
