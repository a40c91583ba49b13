/*
 * Binds a MyCourseFragment's llTip, xrView and swipeView, and sends clicks on llTip to
 * onViewClicked. unbind nulls those fields and detaches the listener.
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

public class MyCourseFragment_ViewBinding<T extends MyCourseFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the tip view so that unbind can remove its listener after the fragment's own field is
   * cleared.
   */
  private View llTipView;

  public MyCourseFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The same view becomes both the llTip field and the click source; the debouncing listener
    // ignores a click that comes right after another.
    view = finder.findRequiredView(source, R.id.ll_tip, "field 'llTip' and method 'onViewClicked'");
    target.llTip = finder.castView(view, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    llTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.xrView = finder.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", XRecyclerView.class);
    target.swipeView = finder.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llTip = null;
    target.xrView = null;
    target.swipeView = null;

    llTipView.setOnClickListener(null);
    llTipView = null;

    this.target = null;
  }
}
