package com.bridador.base.load;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;

import com.github.ybq.android.spinkit.sprite.Sprite;

/**
 * The loading dialog's spinner: eight dots in a ring, a larger one going round every 800 ms. It
 * starts with no colour, so XLoadView gives it the colour of its style.
 */
public class XLoading extends Sprite {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        long lit = SystemClock.uptimeMillis() / 100 % 8;
        paint.setColor(getColor());
        for (int i = 0; i < 8; i++) {
            double angle = Math.PI / 4 * i;
            canvas.drawCircle(bounds.exactCenterX() + (float) Math.cos(angle) * radius * 0.75f,
                    bounds.exactCenterY() + (float) Math.sin(angle) * radius * 0.75f,
                    i == lit ? radius / 4 : radius / 8, paint);
        }
    }
}
