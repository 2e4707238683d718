/*
 * Draws a 270-degree arc in the set colour, its start angle turning with uptime, and while started
 * reposts itself every 50 ms to redraw.
 */
package com.github.ybq.android.spinkit.sprite;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * Stand-in for SpinKit's Sprite (SpinKit is not served): a spinner Drawable that draws a turning
 * arc in its colour and, while started, redraws itself every 50 ms.
 */
public class Sprite extends Drawable implements Animatable, Runnable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color;
    private boolean running;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!running) {
            running = true;
            run();
        }
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        invalidateSelf();
        scheduleSelf(this, SystemClock.uptimeMillis() + 50);
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setColor(color);
        canvas.drawArc(new RectF(getBounds()), SystemClock.uptimeMillis() / 2 % 360, 270, true, paint);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
