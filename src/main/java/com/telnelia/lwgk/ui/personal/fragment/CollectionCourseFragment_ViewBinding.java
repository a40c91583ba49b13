/*
 * Looks up the RecyclerView and SwipeRefreshLayout by id in the source, stores them in the
 * fragment's fields, and clears those fields again on unbind.
 */
package com.telnelia.lwgk.ui.personal.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnelia.lwgk.R;

public class CollectionCourseFragment_ViewBinding<T extends CollectionCourseFragment> implements Unbinder {
  protected T target;

  public CollectionCourseFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.xrView = finder.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
    target.swipeView = finder.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xrView = null;
    target.swipeView = null;

    this.target = null;
  }
}
