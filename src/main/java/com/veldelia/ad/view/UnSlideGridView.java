package com.veldelia.ad.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bridador.base.widget.XGridView;

/**
 * A grid inside the ScrollView that shows all its rows.
 */
public class UnSlideGridView extends XGridView {

    public UnSlideGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
