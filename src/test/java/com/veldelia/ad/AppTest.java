package com.veldelia.ad;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;

import com.veldelia.ad.ui.AppMainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.concurrent.Callable;

import shop.ApiServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app through its launcher against the stand-in API server, which it starts on a free
 * port unless the system property api.url names one already running.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static {
        try {
            if (System.getProperty("api.url") == null) {
                System.setProperty("api.url", "http://localhost:" + ApiServer.start(0) + "/");
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    protected FragmentActivity activity;

    @Before
    public void clearEvents() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    protected void start(String cateId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppMainActivity.class);
        activity = Robolectric.buildActivity(AppMainActivity.class, intent.putExtra("cateId", cateId)).setup().get();
    }

    protected static void login() {
        RuntimeEnvironment.getApplication().getSharedPreferences("veldelia", 0).edit()
                .putBoolean("IS_LOGIN", true).putString("token", "t1").commit();
    }

    /**
     * Idles the main looper until done holds, for at most 5 s.
     */
    protected static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    /**
     * A finger moved by dy px on the refresh layout: down is a pull down, up a pull up.
     */
    protected static void pull(View refreshLayout, float dy) {
        long now = SystemClock.uptimeMillis();
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 200, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 50, 200 + dy, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 50, 200 + dy, 0));
    }

    /**
     * The screen opened last, and the sticky event posted for it.
     */
    protected String opened() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        String[] event = EventBus.getDefault().removeStickyEvent(String[].class);
        String screen = intent.getComponent().getClassName();
        return screen.substring(screen.lastIndexOf('.') + 1) + (event == null ? "" : " " + String.join("|", event));
    }
}
