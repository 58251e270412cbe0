/*
 * Draws dividers for items of a RecyclerView laid out by a GridLayoutManager, and reserves space
 * for them. The orientation bits choose the dividers: bit 1 draws bars across the full width above
 * and below items, and bit 2 draws bars across the full height to their left and right.
 * getItemOffsets first refreshes the span and row counts through initGridInfo, then sizes each
 * item's gaps from its layout position. onDraw reuses the manager that call cached and paints into
 * those gaps. The position tests swap meaning when the grid scrolls horizontally, because items
 * then fill down each column.
 */
package com.online.video.baseview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridDividerDecoration extends BaseDividerDecoration {
    /**
     * Cached from the parent on the first initGridInfo call and not replaced afterwards.
     */
    private GridLayoutManager gridLayoutManager;
    private int spanCount;
    /**
     * Number of lines of items along the scroll direction, recomputed on each initGridInfo call.
     */
    private int rowCount;

    /**
     * The position tests read gridLayoutManager, so getItemOffsets must have run once;
     * RecyclerView asks for offsets during layout, before drawing.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // bit 2: horizontal, bit 1: vertical
        if ((orientation & 2) == 2) {
            drawHorizontal(c, parent);
        }
        if ((orientation & 1) == 1) {
            drawVertical(c, parent);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            // The leading bar fills the strip that getItemOffsets reserved above the child and
            // moves with the child's translation; with top 40 and a leading size of 8 it spans 32
            // to 40.
            if (hasLeadingDivider(child, 1)) {
                // draw divider at the top of the child view.
                final int left = parent.getPaddingLeft() + startOffset;
                final int right = parent.getWidth() - parent.getPaddingRight() - endOffset;
                final int top = child.getTop() - params.topMargin +
                        Math.round(ViewCompat.getTranslationY(child)) - leadingDividerSize;
                final int bottom = top + leadingDividerSize;
                paint.setColor(leadingDividerColor);
                c.drawRect(new Rect(left, top, right, bottom), paint);
            }

            // draw last divider for the last item in vertical orientation, otherwise the default one
            if (isLastInOrientation(child, 1)) {
                // A last item with no last size gets no bar, not the default one.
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
                    final int left = parent.getPaddingLeft() + dividerStartOffset + (leadingDividerSize > 0 ? leadingDividerSize : 0);
                    final int right = parent.getWidth() - parent.getPaddingRight() - dividerEndOffset - (lastDividerSize > 0 ? lastDividerSize : 0);
                    final int top = child.getBottom() + params.bottomMargin +
                            Math.round(ViewCompat.getTranslationY(child));
                    final int bottom = top + dividerSize;
                    paint.setColor(dividerColor);
                    c.drawRect(new Rect(left, top, right, bottom), paint);
                }
            }
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // draw leading left divider
            final RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            // Same scheme as drawVertical turned on its side: bars span the parent's height and
            // sit to the left or right of the child.
            if (hasLeadingDivider(child, 2)) {
                // draw divider at the left of the child view.
                final int top = parent.getPaddingTop() + startOffset;
                final int bottom = parent.getHeight() - parent.getPaddingBottom() - endOffset;
                final int left = child.getLeft() - params.leftMargin +
                        Math.round(ViewCompat.getTranslationX(child)) - leadingDividerSize;
                final int right = left + leadingDividerSize;
                paint.setColor(leadingDividerColor);
                c.drawRect(new Rect(left, top, right, bottom), paint);
            }

            // draw last right divider for the last item in horizontal orientation, otherwise the default one
            if (isLastInOrientation(child, 2)) {
                if (lastDividerSize > 0) {
                    // draw a divider at the right of the child view.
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
                    final int top = parent.getPaddingTop() + dividerStartOffset + (leadingDividerSize > 0 ? leadingDividerSize : 0);
                    final int bottom = parent.getHeight() - parent.getPaddingBottom() - dividerEndOffset - (lastDividerSize > 0 ? lastDividerSize : 0);
                    final int left = child.getRight() + params.rightMargin +
                            Math.round(ViewCompat.getTranslationX(child));
                    final int right = left + dividerSize;
                    paint.setColor(dividerColor);
                    c.drawRect(new Rect(left, top, right, bottom), paint);
                }
            }
        }
    }

    /**
     * A leading size of 0 turns the leading bar off for every item.
     */
    private boolean hasLeadingDivider(View child, int orientationAxis) {
        return leadingDividerSize > 0 &&
                isFirstInOrientation(child, orientationAxis);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Must come first, because the position tests below read spanCount, rowCount and the
        // cached manager.
        initGridInfo(parent, view);

        // outRect.set takes left, top, right, bottom.
        int topSize = 0;
        int leftSize = 0;
        int bottomSize = 0;
        int rightSize = 0;

        if ((orientation & 1) == 1) {
            final boolean isFirstColumn = isFirstColumn(view);
            topSize = isFirstColumn && leadingDividerSize > 0 ?
                    leadingDividerSize : 0;
            final boolean isLastColumn = isLastColumn(view);
            bottomSize = isLastColumn && lastDividerSize > 0 ?
                    lastDividerSize : 0;
            // Adjacent items each take half the default size, so the gap between them totals
            // dividerSize. With 3 spans, vertical scrolling and size 10, position 4 gets 5 above
            // and 5 below, while position 3 keeps its leading value above and gets 5 below. An
            // item that is both first and last keeps only the leading and last sizes.
            if (dividerSize > 0 && !(isFirstColumn && isLastColumn)) {
                topSize =
                        !isFirstColumn ? dividerSize / 2 : topSize;
                bottomSize =
                        !isLastColumn ? dividerSize / 2 : bottomSize;
            }
        }
        // On this axis only dividerSize counts; the leading and last sizes add no offset.
        if ((orientation & 2) == 2) {
            final boolean isFirstRow = isFirstRow(view);
            if (dividerSize > 0) {
                final boolean isLastRow = isLastRow(view);
                // rightSize also stays 0 here, so such an item gets no horizontal gap.
                if (isFirstRow && isLastRow) {
                    leftSize = 0;
                } else {
                    // Above 2 spans, this branch and the two lines after it give every item half
                    // the size on both sides. With 2 spans or fewer, items for which isFirstRow
                    // holds get 0 on the left and items for which isLastRow holds get 0 on the
                    // right. With 2 spans, 6 items, size 10 and vertical scrolling, position 0
                    // gets left 0 and right 5, and position 4 gets left 5 and right 0.
                    if (spanCount > 2) {
                        leftSize = isFirstRow ? dividerSize / 2 : 0;
                        rightSize = isLastRow ? dividerSize / 2 : 0;
                    }
                    leftSize =
                            !isFirstRow ? dividerSize / 2 : leftSize;
                    rightSize =
                            !isLastRow ? dividerSize / 2 : rightSize;
                }
            }
        }

        outRect.set(leftSize, topSize, rightSize, bottomSize);
    }

    private boolean isFirstColumn(View view) {
        RecyclerView.LayoutParams params =
                (RecyclerView.LayoutParams) view.getLayoutParams();
        int pos = params.getViewLayoutPosition();
        // With horizontal scrolling, items fill down each column, so the first spanCount positions
        // form the first column. With vertical scrolling, 3 spans and position 5, 5 % 3 is 2, so
        // the item is in the last column, not the first.
        return gridLayoutManager.canScrollHorizontally() ? pos < spanCount : pos % spanCount == 0;
    }

    private boolean isFirstRow(View view) {
        RecyclerView.LayoutParams params =
                (RecyclerView.LayoutParams) view.getLayoutParams();
        int pos = params.getViewLayoutPosition();
        return gridLayoutManager.canScrollHorizontally() ? pos % spanCount == 0 : pos < spanCount;
    }

    private boolean isLastColumn(View view) {
        RecyclerView.LayoutParams params =
                (RecyclerView.LayoutParams) view.getLayoutParams();
        int pos = params.getViewLayoutPosition();
        // rowCount counts lines along the scroll direction, so with horizontal scrolling, 7 items
        // and 3 spans, the last column holds positions 6 and up.
        return gridLayoutManager.canScrollHorizontally() ? pos >= spanCount * (rowCount - 1) :
                pos % spanCount == spanCount - 1;
    }

    private boolean isLastRow(View view) {
        RecyclerView.LayoutParams params =
                (RecyclerView.LayoutParams) view.getLayoutParams();
        int pos = params.getViewLayoutPosition();
        return gridLayoutManager.canScrollHorizontally() ? pos % spanCount == spanCount - 1 :
                pos >= spanCount * (rowCount - 1);
    }

    /**
     * Any value other than 1 selects the row tests.
     */
    protected boolean isFirstInOrientation(View view, int orientation) {
        return orientation == 1
                ? isFirstColumn(view) : isFirstRow(view);
    }

    protected boolean isLastInOrientation(View view, int orientation) {
        return orientation == 1
                ? isLastColumn(view) : isLastRow(view);
    }

    @Override
    public void setOrientation(int orientation) {
        // Unlike the linear decoration, any value is accepted here.
        super.setOrientation(orientation);
    }

    protected void initGridInfo(RecyclerView parent, View child) {
        // The manager is looked up once, on the first call. The span and row counts are read on
        // every call, so they follow the adapter as it gains or loses items.
        if (gridLayoutManager == null) {
            // Both checks run only while no manager is cached. The span size lookup must be the
            // default one because the position tests treat every item as taking one span.
            if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
                throw new IllegalArgumentException("layoutmanager must be GridLayoutManager");
            }
            gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
            if (!(gridLayoutManager.getSpanSizeLookup() instanceof GridLayoutManager.DefaultSpanSizeLookup)) {
                throw new IllegalArgumentException("SpanSizeLookup must be DefaultSpanSizeLookup");
            }
        }

        spanCount = gridLayoutManager.getSpanCount();
        final int itemCount = gridLayoutManager.getItemCount();
        final int rowCount =
                itemCount / spanCount;
        // Rounds up a partial last line: 7 items at 3 spans give 2 full lines plus 1, so 3.
        this.rowCount = itemCount % spanCount == 0 ? rowCount : rowCount + 1;
    }

}
