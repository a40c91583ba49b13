/*
 * Connects AboutUsActivity's annotated fields to views in its layout and wires the two clickable
 * views to onViewClicked(View). The constructor does all lookups at once. unbind reverses them and
 * can run only once, because it clears target at the end and throws if target is already null. Two
 * view fields keep the clickable views so unbind can remove their listeners after the activity's
 * fields are nulled.
 */
package com.telnelia.lwgk.ui.personal.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnelia.lwgk.R;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_recommend view so unbind can remove its click listener.
   */
  private View view2131755183;

  /**
   * Holds the ll_phone view so unbind can remove its click listener.
   */
  private View view2131755184;

  public AboutUsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.flParent = finder.findRequiredViewAsType(source, R.id.fl_parent, "field 'flParent'", FrameLayout.class);
    target.tvVersion = finder.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // The untyped lookup is used because the same view is needed both for the cast field and for
    // the listener. The description names both so that a missing id says which field and method
    // required it.
    view = finder.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend' and method 'onViewClicked'");
    target.tvRecommend = finder.castView(view, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    view2131755183 = view;
    // The debouncing listener ignores a tap that arrives before the previous one is handled, so a
    // double tap does not start two share requests or two calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = finder.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    view2131755184 = view;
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
    // A second unbind finds target already cleared and fails at once instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvRight = null;
    target.toolBar = null;
    target.flParent = null;
    target.tvVersion = null;
    target.tvRecommend = null;
    target.llPhone = null;

    // Removing the listeners stops these views from holding the activity through the listeners,
    // which capture target.
    view2131755183.setOnClickListener(null);
    view2131755183 = null;
    view2131755184.setOnClickListener(null);
    view2131755184 = null;

    this.target = null;
  }
}
