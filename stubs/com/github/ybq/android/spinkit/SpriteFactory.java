package com.github.ybq.android.spinkit;

import com.github.ybq.android.spinkit.sprite.Sprite;

/**
 * Stand-in for SpinKit's SpriteFactory (SpinKit is not served): each style gives the plain Sprite.
 */
public class SpriteFactory {

    public static Sprite create(Style style) {
        return new Sprite();
    }
}
