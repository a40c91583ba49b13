/*
 * Finds xr_view and swipe_view in the source view and assigns them to the fragment's fields. The
 * lookup fails if either view is missing or of another type. unbind nulls both fields and the
 * stored target, so a second unbind throws IllegalStateException.
 */
package com.telnelia.lwgk.ui.personal.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnelia.lwgk.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BuyClassFragment_ViewBinding<T extends BuyClassFragment> implements Unbinder {

  protected T target;

  public BuyClassFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.xrView = finder.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", XRecyclerView.class);
    target.swipeView = finder.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.xrView = null;
    target.swipeView = null;
    this.target = null;
  }
}
