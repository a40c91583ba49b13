/*
 * Binds seven layout views to the fragment's fields. Clicks on tv_subject, tv_is_toll and
 * ll_my_course all go to the single onViewClicked(View) method, which receives the clicked view.
 * Each clickable view is also kept in a private field so unbind() can remove its listener.
 * unbind() then nulls the fragment's fields and target, and it may run only once.
 */
package com.telnelia.lwgk.ui.course.video.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnelia.lwgk.R;

public class BaseFragemnt_ViewBinding<T extends BaseFragemnt> implements Unbinder {
  protected T target;

  /**
   * Keeps the tv_subject view so unbind() can detach its listener.
   */
  private View view2131755460;

  /**
   * Keeps the tv_is_toll view for the same purpose.
   */
  private View view2131755461;

  /**
   * Keeps the ll_my_course view for the same purpose.
   */
  private View view2131755462;

  /**
   * target is final because the anonymous click listeners capture it.
   */
  public BaseFragemnt_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.swipeView = finder.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeRefreshLayout.class);
    target.xrView = finder.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
    // Clickable views are first found as a plain View, which is kept for the listener, and then
    // cast into the typed field.
    view = finder.findRequiredView(source, R.id.tv_subject, "field 'tvSubject' and method 'onViewClicked'");
    target.tvSubject = finder.castView(view, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    view2131755460 = view;
    // DebouncingOnClickListener drops a second click that arrives before its reset has run on the
    // main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTop = finder.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_is_toll, "field 'tvIsToll' and method 'onViewClicked'");
    target.tvIsToll = finder.castView(view, R.id.tv_is_toll, "field 'tvIsToll'", TextView.class);
    view2131755461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTop = finder.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.ll_my_course, "field 'llMyCourse' and method 'onViewClicked'");
    target.llMyCourse = finder.castView(view, R.id.ll_my_course, "field 'llMyCourse'", LinearLayout.class);
    view2131755462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled so the fragment holds no views after unbinding.
    target.swipeView = null;
    target.xrView = null;
    target.tvSubject = null;
    target.tvTop = null;
    target.tvIsToll = null;
    target.llTop = null;
    target.llMyCourse = null;

    // Each listener is removed because it captures target and would otherwise keep the fragment
    // reachable from the view.
    view2131755460.setOnClickListener(null);
    view2131755460 = null;
    view2131755461.setOnClickListener(null);
    view2131755461 = null;
    view2131755462.setOnClickListener(null);
    view2131755462 = null;

    // Cleared last, so a repeated unbind() trips the check at the top.
    this.target = null;
  }
}
