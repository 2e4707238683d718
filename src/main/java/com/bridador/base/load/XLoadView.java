/*
 * Shows an indeterminate ProgressBar whose spinner is a SpinKit Sprite, tinted with a color read
 * from styled attributes. The shorter constructors chain to the four-argument one, which reads the
 * color, installs a fading-circle sprite through init and marks the bar indeterminate. Any new
 * drawable passes through the Sprite overload of setIndeterminateDrawable, which stores it in
 * mSprite, tints it if it has no color, resizes it and starts it when visible. Window focus,
 * screen-off and unscheduling then start or stop that stored sprite.
 */
package com.bridador.base.load;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.bridador.base.R;
import com.github.ybq.android.spinkit.SpriteFactory;
import com.github.ybq.android.spinkit.Style;
import com.github.ybq.android.spinkit.sprite.Sprite;

public class XLoadView extends ProgressBar {

    /**
     * Tint for sprites that arrive without a color; setColor also pushes it onto the current
     * sprite.
     */
    private int mColor;
    private Sprite mSprite;

    public XLoadView(Context context) {
        this(context, null);
    }

    public XLoadView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.XLoadViewStyle);
    }

    public XLoadView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, R.style.XLoadView);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public XLoadView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XLoadView, defStyleAttr, defStyleRes);
        // The color is resolved from attrs, then defStyleAttr, then defStyleRes; Color.RED
        // applies only when none sets it.
        mColor = a.getColor(R.styleable
                .XLoadView_XLoadView_Color, Color.RED);
        a.recycle();
        // Must follow reading mColor so the first sprite gets the styled color rather than 0.
        init();
        setIndeterminate(true);
    }

    private void init() {
        Sprite d = SpriteFactory.create(Style.FADING_CIRCLE);
        d.setColor(mColor);
        setIndeterminateDrawable(d);
    }

    @Override
    public void setIndeterminateDrawable(Drawable d) {
        // Rejects any other drawable with IllegalArgumentException so mSprite and
        // getIndeterminateDrawable only ever hold a Sprite.
        if (!(d instanceof Sprite)) {
            throw new IllegalArgumentException("this d must be instanceof Sprite");
        }
        setIndeterminateDrawable((Sprite) d);
    }

    public void setIndeterminateDrawable(Sprite d) {
        super.setIndeterminateDrawable(d);
        mSprite = d;
        // A color of 0 counts as unset, so a sprite that already has a nonzero color keeps it
        // instead of taking mColor.
        if (mSprite.getColor() == 0) {
            mSprite.setColor(mColor);
        }
        // Reuses the current width and height so the new drawable gets its bounds now instead of
        // waiting for the next layout pass.
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        if (getVisibility() == VISIBLE) {
            mSprite.start();
        }
    }

    @Override
    public Sprite getIndeterminateDrawable() {
        return mSprite;
    }

    public void setColor(int color) {
        mColor = color;
        if (mSprite != null) {
            mSprite.setColor(color);
        }
        invalidate();
    }

    @Override
    public void unscheduleDrawable(Drawable who) {
        super.unscheduleDrawable(who);
        if (who instanceof Sprite) {
            ((Sprite) who).stop();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Restarts the sprite when focus returns, but only while the view is visible.
        if (hasWindowFocus && mSprite != null && getVisibility() == VISIBLE) {
            mSprite.start();
        }
    }

    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        // Only stops the sprite; it restarts on the next focus gain or drawable change.
        if (screenState == SCREEN_STATE_OFF && mSprite != null) {
            mSprite.stop();
        }
    }


}
