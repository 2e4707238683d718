/*
 * Attaches TwoHomeFragment's tab layout, recycler and refresh layout fields to the views with
 * those ids in the root view. Each lookup throws if the view is missing or has another type.
 * unbind sets the three fields to null and throws if it is called a second time.
 */
package com.veldelia.ad.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldelia.ad.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TwoHomeFragment_ViewBinding implements Unbinder {
  private TwoHomeFragment target;

  @UiThread
  public TwoHomeFragment_ViewBinding(TwoHomeFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.mTabLayout = null;
    target.mRecycler = null;
    target.mRefresh = null;
  }
}
