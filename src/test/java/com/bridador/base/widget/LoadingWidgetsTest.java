/*
 * Robolectric tests of the loading widgets. The first checks that an XLoadView inflated from the
 * loading layout takes its style's colour and throws IllegalArgumentException when given a
 * ColorDrawable. The second runs createRtRx with a request that succeeds and then one that fails.
 * For each it checks that the XLoading dialog shows until the answer comes, then goes, and that
 * the tag is passed through.
 */
package com.bridador.base.widget;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;

import com.bridador.base.R;
import com.bridador.base.load.XLoadView;
import com.bridador.base.load.XLoading;
import com.veldelia.ad.AppTest;
import com.veldelia.ad.https.RtRxOkHttp;
import com.veldelia.ad.ui.system.AppLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class LoadingWidgetsTest extends AppTest {

    @Test
    public void loadViewTakesItsStyleColourAndRefusesOtherDrawables() {
        XLoadView load = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.ui_loading_layout, null).findViewById(R.id.mLoadView);
        // The spinner inflated from the layout is expected to carry the same colour as the one in
        // the request dialog checked in run.
        assertEquals(0xFFE53935, load.getIndeterminateDrawable().getColor());
        try {
            load.setIndeterminateDrawable(new ColorDrawable());
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    /**
     * Runs the request with the loading dialog, checks that it shows the XLoading sprite in the
     * style's colour until the answer, and gives the answer.
     */
    private String run(Observable<String> request) throws Exception {
        String[] answer = new String[1];
        // The listener joins the success flag, reply and tag into one string, for example "true
        // bean 5". The tag 5 shows that createRtRx passes the caller's tag through unchanged.
        RtRxOkHttp.getInstance().createRtRx(activity, request, (type, isSuccess, tag) -> answer[0] = isSuccess + " " + type + " " + tag, 5);
        // Checked straight after the call, because the dialog is shown before the subscription
        // delivers anything.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        XLoadView load = dialog.findViewById(R.id.mLoadView);
        assertTrue(load.getIndeterminateDrawable() instanceof XLoading);
        assertEquals(0xFFE53935, load.getIndeterminateDrawable().getColor());
        // The answer comes through the main looper after the io thread runs, so await idles the
        // looper until it arrives.
        await(() -> answer[0] != null);
        assertFalse(dialog.isShowing());
        return answer[0];
    }

    @Test
    public void loadingDialogShowsWhileARequestRunsAndGoesAfterSuccessOrFailure() throws Exception {
        // A dialog needs an activity as its context. AppLoginActivity only shows text, so it makes
        // no requests that could open other dialogs.
        activity = Robolectric.setupActivity(AppLoginActivity.class);
        assertEquals("true bean 5", run(Observable.just("bean")));
        // On failure the reply is the exception's message, so "down" appears in the answer.
        assertEquals("false down 5", run(Observable.<String>error(new IOException("down"))));
    }
}
