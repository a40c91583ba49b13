/*
 * ButterKnife binding for FeedContextMenu. The constructor finds the four buttons in the source,
 * keeps each one in a field, and routes its clicks through a debouncing listener to the target's
 * onViewClicked. unbind takes those listeners off and drops every reference. The target field is
 * set only by the constructor and cleared by unbind, so a second unbind finds it null and throws.
 */
package com.telnelia.lwgk.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnelia.lwgk.R;

public class FeedContextMenu_ViewBinding<T extends FeedContextMenu> implements Unbinder {
  protected T target;

  /**
   * Each button is kept only so unbind can remove its click listener.
   */
  private View view2131755600;

  private View view2131755601;

  private View view2131755602;

  private View view2131755603;

  public FeedContextMenu_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source. The text names the method that
    // needed the view.
    view = finder.findRequiredView(source, R.id.btn_1, "method 'onViewClicked'");
    view2131755600 = view;
    // DebouncingOnClickListener ignores a further click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_2, "method 'onViewClicked'");
    view2131755601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_3, "method 'onViewClicked'");
    view2131755602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_4, "method 'onViewClicked'");
    view2131755603 = view;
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
    // The guard turns a repeated unbind into an explicit error rather than a null dereference
    // further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131755600.setOnClickListener(null);
    view2131755600 = null;
    view2131755601.setOnClickListener(null);
    view2131755601 = null;
    view2131755602.setOnClickListener(null);
    view2131755602 = null;
    view2131755603.setOnClickListener(null);
    view2131755603 = null;

    // Cleared last, so a later unbind fails the check at the top.
    this.target = null;
  }
}
