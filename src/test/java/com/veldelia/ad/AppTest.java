package com.veldelia.ad;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;

import com.veldelia.ad.https.RtRxOkHttp;
import com.veldelia.ad.ui.AppMainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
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

    private static final String API_URL = System.getProperty("api.url");

    protected FragmentActivity activity;

    @Before
    public void clearEvents() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    protected void start(String cateId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppMainActivity.class);
        activity = Robolectric.buildActivity(AppMainActivity.class, intent.putExtra("cateId", cateId)).setup().get();
    }

    /**
     * Sends the requests that the app makes from now on to a port where nothing listens (down), or
     * back to the server.
     */
    protected static void serverDown(boolean down) throws Exception {
        String url = API_URL;
        if (down) {
            try (ServerSocket closed = new ServerSocket(0)) {
                url = "http://localhost:" + closed.getLocalPort() + "/";
            }
        }
        System.setProperty("api.url", url);
        Field service = RtRxOkHttp.class.getDeclaredField("apiService");
        service.setAccessible(true);
        service.set(null, null);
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
