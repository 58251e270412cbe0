/*
 * Draws a divider: a horizontal line across the middle of its intrinsic box and, when built as
 * vertical, a second line down the middle, forming a cross. Callers get a Builder from newBuilder,
 * chain color, stroke width and size through BuilderApi, and call build. Settings are copied as
 * primitives, so changing the builder later does not alter a drawable already built.
 */
package com.online.video.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class DividerDrawable extends Drawable {

    private final Paint paint;
    private boolean vertical;
    private int width;
    private int height;


    /**
     * The constructor reads the builder's private fields directly. Text alignment and fake bold
     * only affect text, so they leave the drawn lines unchanged.
     */
    public DividerDrawable(Builder builder) {
        paint =new Paint();
        paint.setColor(builder.color);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFakeBoldText(builder.bold);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(builder.strokeWidth);

        vertical = builder.vertical;
        width = builder.width;
        height = builder.height;
    }

    public static BuilderApi newBuilder(){
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        // Lines use the stored width and height, not getBounds(), so the drawable draws from the
        // canvas origin at its built size whatever bounds it is given. With the unset default of
        // -1, height/2 is 0 by integer division and the line ends at x = -1.
        canvas.drawLine(0,height/2,width,height/2,paint);
        if (vertical){
            canvas.drawLine(width/2,0,width/2,height,paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicHeight() {
        // Returns -1 when setHeight was never called, which Android reads as having no intrinsic
        // height.
        return height;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    public static class Builder implements BuilderApi{

        private int color;
        private boolean vertical;
        private int strokeWidth;
        private int width;
        private int height;
        private boolean bold;

        /**
         * Defaults are red, size -1 and not bold. Bold has no setter, so it stays false. Stroke
         * width stays 0, which Paint draws as a hairline.
         */
        private Builder(){
            color = Color.RED;
            width = -1;
            height = -1;
            bold = false;
        }

        @Override
        public DividerDrawable build(boolean vertical) {
            // The vertical flag is chosen per build, so one builder can produce both plain and
            // cross dividers.
            this.vertical = vertical;
            return new DividerDrawable(this);
        }

        @Override
        public BuilderApi setWidth(int width) {
            this.width=width;
            return this;
        }

        @Override
        public BuilderApi setHeight(int height) {
            this.height=height;
            return this;
        }

        @Override
        public BuilderApi setColor(int color) {
            this.color=color;
            return this;
        }

        @Override
        public BuilderApi setStrokeWidth(int width) {
            this.strokeWidth=width;
            return this;
        }

    }

    public interface BuilderApi{
         DividerDrawable build(boolean isVertical);
         BuilderApi setColor(int color);
         BuilderApi setStrokeWidth(int px);
         BuilderApi setHeight(int px);
         BuilderApi setWidth(int px);
    }
}
