/*
 * Binds the swipeView and recycler fields of a RecommendFragment to their views by id in the
 * constructor, and clears both fields in unbind.
 */
package com.telnelia.lwgk.ui.course.recommend.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnelia.lwgk.R;
import com.gm.lib.views.RefreshLayout;

public class RecommendFragment_ViewBinding<T extends RecommendFragment> implements Unbinder {
  protected T target;

  public RecommendFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field description names the field in the error raised when the id is missing or
    // has another type.
    target.swipeView = finder.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", RefreshLayout.class);
    target.recycler = finder.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeView = null;
    target.recycler = null;

    this.target = null;
  }
}
