/*
 * Renders Placeholder items as rows inflated from item_placeholder within a RecyclerView adapter
 * built on the multitype library's ItemViewBinder. Creating and binding each go through one
 * protected method, createHolder and bindPlaceholder, that a subclass can override in place of the
 * framework callbacks. Placeholder has no fields, so every row looks the same.
 */
package com.online.video.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.online.video.R;
import com.online.video.bean.Placeholder;

public class PlaceholderBinder extends me.drakeet.multitype.ItemViewBinder<Placeholder, PlaceholderBinder.PlaceholderHolder> {

    @Override
    protected void onBindViewHolder(@NonNull PlaceholderHolder holder, @NonNull Placeholder item) {
        bindPlaceholder(holder,item);
    }

    @Override
    @NonNull
    protected PlaceholderHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createHolder(inflater,parent);
    }

    protected PlaceholderHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the view itself; parent is still
        // needed so the layout's layout params are honoured.
        View view = inflater.inflate(R.layout.item_placeholder, parent, false);
        return new PlaceholderHolder(view);
    }

    /**
     * Called for every bound item; the empty body leaves the row as inflated.
     */
    protected void bindPlaceholder(PlaceholderHolder holder,Placeholder placeholder) {

    }

    /**
     * Holds no view references, since the placeholder row is never updated after inflation.
     */
    static class PlaceholderHolder extends RecyclerView.ViewHolder {

        PlaceholderHolder(View itemView) {
            super(itemView);

        }

    }

}
