/*
 * Attaches HomeFragment's bound fields to the views with matching ids in the given root view, and
 * routes clicks on tvSearch to onViewClicked. unbind undoes all of this.
 */
package com.veldelia.ad.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridador.base.widget.XGridView;
import com.bridador.base.widget.XListView;
import com.veldelia.ad.R;
import com.veldelia.ad.view.UnSlideGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View tvSearchView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type. The quoted text
    // names the field in that error.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.sGridView = Utils.findRequiredViewAsType(source, R.id.sGridView, "field 'sGridView'", XGridView.class);
    target.goodGrid = Utils.findRequiredViewAsType(source, R.id.gv, "field 'goodGrid'", UnSlideGridView.class);
    target.sList = Utils.findRequiredViewAsType(source, R.id.sList, "field 'sList'", XListView.class);
    target.sRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sRefreshLayout, "field 'sRefreshLayout'", SmartRefreshLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onViewClicked'");
    tvSearchView = view;
    // The debouncing listener drops repeated clicks that arrive before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated call hits the check above.
    this.target = null;

    target.llTop = null;
    target.sGridView = null;
    target.goodGrid = null;
    target.sList = null;
    target.sRefreshLayout = null;
    target.mScrollView = null;

    // Removing the listener means the view no longer holds a reference to the fragment through it.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
