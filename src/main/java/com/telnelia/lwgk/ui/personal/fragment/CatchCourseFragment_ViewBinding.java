/*
 * Finds the recycler, the swipe layout, the tip container and the tip text in the source view and
 * assigns them to the fragment's fields. The lookup fails if any view is missing or of another
 * type.
 */
package com.telnelia.lwgk.ui.personal.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnelia.lwgk.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CatchCourseFragment_ViewBinding<T extends CatchCourseFragment> implements Unbinder {

  protected T target;

  public CatchCourseFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.xrView = finder.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", XRecyclerView.class);
    target.swipeView = finder.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeRefreshLayout.class);
    target.llTip = finder.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.tvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing the
    // fields again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.xrView = null;
    target.swipeView = null;
    target.llTip = null;
    target.tvTip = null;
    this.target = null;
  }
}
