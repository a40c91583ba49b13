/*
 * Finds the list, the swipe layout and the tip view by id and stores them in the fragment.
 * Debounced taps on the tip view are routed to onViewClicked. unbind reverses this by nulling the
 * fields and removing the click listener.
 */
package com.telnelia.lwgk.ui.personal.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnelia.lwgk.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CommentAfterFragment_ViewBinding<T extends CommentAfterFragment> implements Unbinder {
  protected T target;

  private View view2131755507;

  public CommentAfterFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.xrView = finder.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", XRecyclerView.class);
    target.swipeView = finder.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeRefreshLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.ll_tip, "field 'llTip' and method 'onViewClicked'");
    target.llTip = finder.castView(view, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    // The tip view is also kept here, so unbind can detach its listener after the fragment's llTip
    // field is cleared.
    view2131755507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xrView = null;
    target.swipeView = null;
    target.llTip = null;

    view2131755507.setOnClickListener(null);
    view2131755507 = null;

    this.target = null;
  }
}
