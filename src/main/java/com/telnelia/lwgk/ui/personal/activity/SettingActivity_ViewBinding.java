/*
 * Binds SettingActivity's views for ButterKnife. The constructor finds each required view by id,
 * casts it and stores it in the activity. It gives the five clickable rows debounced listeners,
 * and the clean row's listener calls clearCache and then onViewClicked. Each clickable view is
 * also kept here so that unbind can remove its listener. unbind then nulls every activity field
 * and the target, and any later unbind call throws.
 */
package com.telnelia.lwgk.ui.personal.activity;

import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnelia.lwgk.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * A null value means unbind has already run.
   */
  protected T target;

  /**
   * Each of the five saved views holds one clickable row, kept only so unbind can detach its
   * listener.
   */
  private View view2131755352;

  private View view2131755354;

  private View view2131755355;

  private View view2131755356;

  private View view2131755357;

  public SettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name if the view is missing or of another type.
    target.tvCatchSize = finder.findRequiredViewAsType(source, R.id.tv_catch_size, "field 'tvCatchSize'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.flParent = finder.findRequiredViewAsType(source, R.id.fl_parent, "field 'flParent'", FrameLayout.class);
    target.switchcompat = finder.findRequiredViewAsType(source, R.id.switchcompat, "field 'switchcompat'", SwitchCompat.class);
    // The description lists both methods because one view feeds two handlers.
    view = finder.findRequiredView(source, R.id.rl_clean, "field 'rlClean', method 'clearCache', and method 'onViewClicked'");
    target.rlClean = finder.castView(view, R.id.rl_clean, "field 'rlClean'", RelativeLayout.class);
    view2131755352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // clearCache runs before onViewClicked, and the second call has no effect for this row.
        target.clearCache(p0);
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_feedback, "field 'rlFeedback' and method 'onViewClicked'");
    target.rlFeedback = finder.castView(view, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
    view2131755354 = view;
    // The other four rows share onViewClicked, which dispatches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_version, "field 'rlVersion' and method 'onViewClicked'");
    target.rlVersion = finder.castView(view, R.id.rl_version, "field 'rlVersion'", RelativeLayout.class);
    view2131755355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onViewClicked'");
    target.rlAbout = finder.castView(view, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    view2131755356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_exit, "field 'tv_exit' and method 'onViewClicked'");
    target.tv_exit = finder.castView(view, R.id.tv_exit, "field 'tv_exit'", TextView.class);
    view2131755357 = view;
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
    // A second unbind is rejected instead of throwing a NullPointerException on the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCatchSize = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolBar = null;
    target.flParent = null;
    target.switchcompat = null;
    target.rlClean = null;
    target.rlFeedback = null;
    target.rlVersion = null;
    target.rlAbout = null;
    target.tv_exit = null;

    // All five listeners are removed before their views are forgotten, so the rows stop calling
    // into a finished activity.
    view2131755352.setOnClickListener(null);
    view2131755352 = null;
    view2131755354.setOnClickListener(null);
    view2131755354 = null;
    view2131755355.setOnClickListener(null);
    view2131755355 = null;
    view2131755356.setOnClickListener(null);
    view2131755356 = null;
    view2131755357.setOnClickListener(null);
    view2131755357 = null;

    // The target is dropped last, which marks the binding as released.
    this.target = null;
  }
}
