package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (not served): a layout around one scrolling child. A pull
 * down while the child is at its top calls onRefresh, a pull up while it is at its bottom calls
 * onLoadMore; no further pull counts until closeHeaderOrFooter ends that refresh or load. It has
 * no header, footer or auto load.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final int touchSlop;
    private OnRefreshLoadMoreListener listener;
    private boolean busy;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Auto load (loading on reaching the bottom without a pull) is not part of this stand-in.
     */
    public void setEnableAutoLoadMore(boolean enabled) {
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    public void closeHeaderOrFooter() {
        busy = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pulled(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        pulled(event);
        return true;
    }

    private boolean pulled(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        float dy = event.getY() - downY;
        if (event.getActionMasked() != MotionEvent.ACTION_MOVE || busy || listener == null || Math.abs(dy) < touchSlop) {
            return false;
        }
        View child = getChildAt(0);
        if (dy > 0 && !child.canScrollVertically(-1)) {
            busy = true;
            listener.onRefresh(this);
        } else if (dy < 0 && !child.canScrollVertically(1)) {
            busy = true;
            listener.onLoadMore(this);
        }
        return busy;
    }
}
