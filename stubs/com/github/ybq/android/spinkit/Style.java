package com.github.ybq.android.spinkit;

/**
 * Stand-in for SpinKit's spinner styles (SpinKit is not served): only the style that XLoadView
 * asks for.
 */
public enum Style {
    FADING_CIRCLE
}
