package com.veldelia.ad.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

/**
 * The plainest screen: it shows the text of the sticky event that its opener posted, or its own
 * name where none was posted.
 */
public class AppTextActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] event = EventBus.getDefault().removeStickyEvent(String[].class);
        TextView text = new TextView(this);
        text.setText(event == null ? getClass().getSimpleName() : TextUtils.join(" ", event));
        setContentView(text);
    }
}
