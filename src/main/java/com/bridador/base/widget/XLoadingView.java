/*
 * Wraps a Dialog that shows the loading layout, whose XLoadView gets an XLoading sprite. The
 * constructor builds the dialog through onCreate, so show, dismiss and setCancelable rely on it
 * already existing. isShow is read back from the dialog after each show or dismiss.
 */
package com.bridador.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.bridador.base.R;
import com.bridador.base.load.XLoadView;
import com.bridador.base.load.XLoading;

public class XLoadingView {
    private Dialog dialog;
    private Context context;
    private int tag;
    private boolean isShow;
    /**
     * Only reflects the last setCancelable call; onCreate does not apply it to the dialog.
     */
    private boolean cancelable = true;

    public boolean isCancelable() {
        return cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        dialog.setCancelable(cancelable);
    }

    public boolean isShow() {
        return isShow;
    }

    public XLoadingView(Context context) {
        this.context = context;
        onCreate();
    }

    public void onCreate() {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.ui_loading_layout, null);
        XLoadView load = layout.findViewById(R.id.mLoadView);
        // Replaces the fading-circle sprite that XLoadView's constructor installed.
        load.setIndeterminateDrawable(new XLoading());
        dialog = new Dialog(context, R.style.XLoadingDialog);
        dialog.setContentView(layout);
    }

    public void show() {
        dialog.show();
        // Reads the state back from the dialog instead of assuming it is now showing.
        isShow = dialog.isShowing();
    }

    public void dismiss() {
        if (dialog.isShowing() && dialog != null) {
            dialog.dismiss();
            isShow = dialog.isShowing();
        }
    }
}
