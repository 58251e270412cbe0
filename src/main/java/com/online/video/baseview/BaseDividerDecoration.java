package com.online.video.baseview;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Shared divider settings for the linear and grid decorations. Sizes are in pixels, and a size of
 * 0 or less means that divider is neither reserved nor drawn.
 */
public abstract class BaseDividerDecoration extends RecyclerView.ItemDecoration {
    /*
    1 for vertical, 2 for horizontal. the grid decoration also accepts their bitwise OR
     */
    protected int orientation;
    /**
     * default divider dimensions
     */
    protected int dividerSize;
    /**
     * Offsets shorten a divider at its start and end, measured inward from the parent's padding.
     */
    protected int dividerStartOffset;
    protected int dividerEndOffset;
    protected int dividerColor;

    /**
     * start offset and end offset for leading divider and last divider.
     */
    protected int startOffset;
    protected int endOffset;
    protected int leadingDividerSize;
    protected int leadingDividerColor;
    /**
     * Used only for the divider after the last item. startOffset and endOffset apply to the
     * leading divider.
     */
    protected int lastStartOffset;
    protected int lastEndOffset;
    protected int lastDividerSize;
    protected int lastDividerColor;


    /**
     * One Paint serves every divider, so each draw sets its color first.
     */
    protected Paint paint = new Paint();

    protected BaseDividerDecoration() {
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    /**
     * The builder takes resource ids and turns them into pixel sizes and colors through ctx.
     */
    public static Builder newBuilder(Context ctx) {
        return new Builder(ctx);
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setDividerSize(int size) {
        this.dividerSize = size;
    }

    public void setDividerStartOffset(int offset) {
        this.dividerStartOffset = offset;
    }

    public void setDividerEndOffset(int offset) {
        this.dividerEndOffset = offset;
    }

    public void setStartOffset(int offset) {
        this.startOffset = offset;
    }

    public void setEndOffset(int endOffset) {
        this.endOffset = endOffset;
    }

    public void setLastStartOffset(int lastStartOffset) {
        this.lastStartOffset = lastStartOffset;
    }

    public void setLastEndOffset(int lastEndOffset) {
        this.lastEndOffset = lastEndOffset;
    }

    public void setLeadingDividerSize(int size) {
        this.leadingDividerSize = size;
    }

    public void setLastDividerSize(int size) {
        this.lastDividerSize = size;
    }

    public void setDividerColor(int color) {
        this.dividerColor = color;
    }

    public void setLeadingDividerColor(int color) {
        this.leadingDividerColor = color;
    }

    public void setLastDividerColor(int color) {
        this.lastDividerColor = color;
    }


    public static class Builder {
        private int orientation;
        private int leadingDividerColor;
        private int lastDividerColor;
        private int leadingDividerSize;
        private int lastDividerSize;
        private int dividerSize;
        private int dividerColor;
        private int dividerStartOffset;
        private int dividerEndOffset;
        private int startOffset;
        private int endOffset;
        private int lastStartOffset;
        private int lastEndOffset;
        private Context context;

        public Builder(Context ctx) {
            this.context = ctx;
            // Defaults to LinearLayoutManager.VERTICAL, which is 1 and so matches the vertical
            // value both decorations expect.
            setOrientation(LinearLayoutManager.VERTICAL);
        }

        /**
         * set default divider size resource id.
         *
         * @param size dimension resource
         * @return this builder
         * @throws Resources.NotFoundException if the given resource ID does not exist.
         */
        public Builder setDividerSize(int size) {
            this.dividerSize = toPixelSize(size);
            return this;
        }

        /**
         * set top(left) divider size.
         *
         * @param size dimension resource
         * @return this builder
         * @throws Resources.NotFoundException if the given resource ID does not exist.
         * @see #setDividerSize(int)
         */
        public Builder setLeadingDividerSize(int size) {
            this.leadingDividerSize = toPixelSize(size);
            return this;
        }

        /**
         * set bottom(right) divider size.
         *
         * @param size dimension resource
         * @return this builder
         * @throws Resources.NotFoundException if the given resource ID does not exist.
         * @see #setDividerSize(int)
         * @see #setLeadingDividerSize(int)
         */
        public Builder setLastDividerSize(int size) {
            this.lastDividerSize = toPixelSize(size);
            return this;
        }

        /**
         * set default divider color resource id.
         *
         * @param color color resource id
         * @return this builder
         * @throws Resources.NotFoundException if the given resource ID does not exist.
         */
        public Builder setDividerColor(int color) {
            this.dividerColor = toColor(color);
            return this;
        }

        /**
         * set leading divider color resource id.
         *
         * @param color color resource id
         * @return this builder
         * @throws Resources.NotFoundException if the given resource ID does not exist.
         * @see #setDividerColor(int)
         */
        public Builder setLeadingDividerColor(int color) {
            this.leadingDividerColor = toColor(color);
            return this;
        }

        /**
         * set last divider color resource id.
         *
         * @param color color resource id
         * @return this builder
         * @throws Resources.NotFoundException if the given resource ID does not exist.
         * @see #setDividerColor(int)
         * @see #setLeadingDividerColor(int)
         */
        public Builder setLastDividerColor(int color) {
            this.lastDividerColor = toColor(color);
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        private int toPixelSize(int resId) {
            // An id of 0 or less means no divider and yields size 0 without a resource lookup.
            if (resId <= 0) {
                return 0;
            }
            return context.getResources().getDimensionPixelSize(resId);
        }

        private int toColor(int resId) {
            // Same rule as toPixelSize: an id of 0 or less yields color 0 without a lookup.
            if (resId <= 0) {
                return 0;
            }
            return context.getResources().getColor(resId);
        }


        /**
         * @return LinearDividerDecoration
         */
        public LinearDividerDecoration build() {
            // Only a LinearDividerDecoration is built here. For grids, pass a
            // GridDividerDecoration to applyTo.
            return applyTo(new LinearDividerDecoration());
        }

        /**
         * @param out divider
         * @param <T> subclass of BaseDividerDecoration
         * @return same instance as out.
         */
        public <T extends BaseDividerDecoration> T applyTo(T out) {
            // A null out is returned as is. The builder has no setters for the offsets, so they
            // always arrive as 0 and must be set on the decoration itself.
            if (out != null) {
                out.setDividerSize(this.dividerSize);
                out.setDividerEndOffset(this.dividerEndOffset);
                out.setDividerStartOffset(this.dividerStartOffset);
                out.setDividerColor(this.dividerColor);
                out.setLeadingDividerSize(this.leadingDividerSize);
                out.setStartOffset(this.startOffset);
                out.setEndOffset(this.endOffset);
                out.setLeadingDividerColor(this.leadingDividerColor);
                out.setLastDividerSize(this.lastDividerSize);
                out.setLastStartOffset(this.lastStartOffset);
                out.setLastEndOffset(this.lastEndOffset);
                out.setLastDividerColor(this.lastDividerColor);
                // Orientation is copied last. LinearDividerDecoration throws for values other than
                // 1 and 2, by which time the other fields are already set.
                out.setOrientation(this.orientation);
            }
            return out;
        }
    }

}
