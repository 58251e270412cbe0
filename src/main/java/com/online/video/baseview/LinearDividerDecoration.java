/*
 * Draws dividers before the first item, between items and after the last item of a RecyclerView
 * run by a LinearLayoutManager, along the axis set by orientation (2 horizontal, 1 vertical).
 * getItemOffsets reserves the space and onDraw paints bars into it. Both call initLayoutManager
 * first, which caches the manager that isLastItem reads the item count from. Items whose
 * visibility is GONE get neither space nor bars.
 */
package com.online.video.baseview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LinearDividerDecoration extends BaseDividerDecoration {
    /**
     * Set once by initLayoutManager and kept after that.
     */
    private LinearLayoutManager layoutManager;

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Any orientation other than 2 draws vertically, though setOrientation accepts only 1 and
        // 2.
        initLayoutManager(parent);
        // 2: horizontal
        if (orientation == 2) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    /**
     * Public, but isLastItem needs layoutManager, so this must run after initLayoutManager has
     * cached it, as onDraw ensures.
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // Skipped items get no bars, which matches the zero offsets getItemOffsets leaves
            // them.
            if (child.getVisibility() == View.GONE) continue;
            final RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            // draw leading divider for the child. do nothing if not any leading divider set.
            if (hasLeadingDivider(child)) {
                // draw divider at the top of the child view.
                final int left = parent.getPaddingLeft() + startOffset;
                final int right = parent.getWidth() - parent.getPaddingRight() - endOffset;
                // The leading bar fills the strip getItemOffsets reserved above position 0 and
                // moves with the child's translationY; with top 40, top margin 0 and size 8 it
                // spans 32 to 40.
                final int top = child.getTop() - params.topMargin +
                        Math.round(ViewCompat.getTranslationY(child)) - leadingDividerSize;
                final int bottom = top + leadingDividerSize;
                paint.setColor(leadingDividerColor);
                c.drawRect(new Rect(left, top, right, bottom), paint);
            }

            // draw last divider if the child is final child. otherwise draw default divider if set
            if (isLastItem(child)) {
                // The last item takes the last bar or nothing; it never gets the default one.
                if (lastDividerSize > 0) {
                    // draw divider at the bottom of the child view.
                    final int left = parent.getPaddingLeft() + lastStartOffset;
                    final int right = parent.getWidth() - parent.getPaddingRight() - lastEndOffset;
                    final int top = child.getBottom() + params.bottomMargin +
                            Math.round(ViewCompat.getTranslationY(child));
                    final int bottom = top + lastDividerSize;
                    paint.setColor(lastDividerColor);
                    c.drawRect(new Rect(left, top, right, bottom), paint);
                }
            } else {
                if (dividerSize > 0) {
                    // draw divider at the bottom of the child view.
                    final int left = parent.getPaddingLeft() + dividerStartOffset;
                    final int right = parent.getWidth() - parent.getPaddingRight() - dividerEndOffset;
                    final int top = child.getBottom() + params.bottomMargin +
                            Math.round(ViewCompat.getTranslationY(child));
                    final int bottom = top + dividerSize;
                    paint.setColor(dividerColor);
                    c.drawRect(new Rect(left, top, right, bottom), paint);
                }
            }
        }
    }

    /**
     * Mirror of drawVertical: bars span the parent's height between its top and bottom padding and
     * sit to the left or right of each child.
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (child.getVisibility() == View.GONE) continue;
            final RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            // draw leading left divider
            if (hasLeadingDivider(child)) {
                // draw divider at the left of the child view.
                final int top = parent.getPaddingTop() + startOffset;
                final int bottom = parent.getHeight() - parent.getPaddingBottom() - endOffset;
                final int left = child.getLeft() - params.leftMargin +
                        Math.round(ViewCompat.getTranslationX(child)) - leadingDividerSize;
                final int right = left + leadingDividerSize;
                paint.setColor(leadingDividerColor);
                c.drawRect(new Rect(left, top, right, bottom), paint);
            }

            // draw last right divider for the final child, otherwise the default one
            if (isLastItem(child)) {
                if (lastDividerSize > 0) {
                    // draw divider at the right of the child view.
                    final int top = parent.getPaddingTop() + lastStartOffset;
                    final int bottom = parent.getHeight() - parent.getPaddingBottom() - lastEndOffset;
                    final int left = child.getRight() + params.rightMargin +
                            Math.round(ViewCompat.getTranslationX(child));
                    final int right = left + lastDividerSize;
                    paint.setColor(lastDividerColor);
                    c.drawRect(new Rect(left, top, right, bottom), paint);
                }
            } else {
                if (dividerSize > 0) {
                    // draw divider at the right of the child view.
                    final int top = parent.getPaddingTop() + dividerStartOffset;
                    final int bottom = parent.getHeight() - parent.getPaddingBottom() - dividerEndOffset;
                    final int left = child.getRight() + params.rightMargin +
                            Math.round(ViewCompat.getTranslationX(child));
                    final int right = left + dividerSize;
                    paint.setColor(dividerColor);
                    c.drawRect(new Rect(left, top, right, bottom), paint);
                }
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // RecyclerView clears outRect to zero before asking, so returning here leaves a GONE item
        // with no space.
        if (view.getVisibility() == View.GONE) return;
        initLayoutManager(parent);
        // The first item reserves the leading size before it and dividerSize after it, even if it
        // is also the last item; the last size applies only when there is no leading divider.
        if (hasLeadingDivider(view)) {
            if (orientation == 2) {
                outRect.set(leadingDividerSize, 0, dividerSize, 0);
            } else {
                outRect.set(0, leadingDividerSize, 0, dividerSize);
            }
        } else {
            if (isLastItem(view)) {
                if (lastDividerSize > 0) {
                    if (orientation == 2) {
                        outRect.set(0, 0, lastDividerSize, 0);
                    } else {
                        outRect.set(0, 0, 0, lastDividerSize);
                    }
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            } else {
                // With dividerSize 0 nothing is set, and the item keeps zero offsets.
                if (dividerSize > 0) {
                    if (orientation == 2) {
                        outRect.set(0, 0, dividerSize, 0);
                    } else {
                        outRect.set(0, 0, 0, dividerSize);
                    }
                }
            }
        }
    }

    private boolean hasLeadingDivider(View view) {
        return leadingDividerSize > 0 && isFirstItem(view);
    }

    protected boolean isFirstItem(View view) {
        RecyclerView.LayoutParams params =
                (RecyclerView.LayoutParams) view.getLayoutParams();
        // Uses the layout position, so the test follows the current layout rather than pending
        // adapter changes.
        return params.getViewLayoutPosition() == 0;
    }

    protected boolean isLastItem(View view) {
        RecyclerView.LayoutParams params =
                (RecyclerView.LayoutParams) view.getLayoutParams();
        // The last item is the one at position itemCount - 1; with 5 items, that is position 4.
        return params.getViewLayoutPosition() == layoutManager.getItemCount() - 1;
    }

    @Override
    public void setOrientation(int orientation) {
        // 1: vertical, 2: horizontal
        if (!(orientation == 1 ||
                orientation == 2)) {
            throw new IllegalArgumentException("invalid orientation");
        }

        super.setOrientation(orientation);
    }

    protected void initLayoutManager(RecyclerView parent) {
        // Checked only while nothing is cached, so a manager swapped in later is not seen.
        if (layoutManager == null) {
            if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
                throw new IllegalArgumentException("layoutmanager must be LinearLayoutManager");
            }
            layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        }
    }

}
