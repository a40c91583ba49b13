/*
 * Connects MySinginActivity's annotated fields to views found in source. The constructor looks up
 * each id, checks its type, assigns it, and fails when a required view is missing. It also routes
 * btn_ok clicks to onViewClicked. unbind clears every field and the click listener; once target is
 * null, a second unbind throws.
 */
package com.telnelia.lwgk.ui.personal.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.view.GMCalendar;

import de.hdodenhof.circleimageview.CircleImageView;

public class MySinginActivity_ViewBinding<T extends MySinginActivity> implements Unbinder {
  /**
   * Held until unbind; null means the bindings were already cleared.
   */
  protected T target;

  /**
   * Keeps the button view so unbind can detach its listener after target.btnOk has been set to
   * null.
   */
  private View view2131755199;

  public MySinginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.flParent = finder.findRequiredViewAsType(source, R.id.fl_parent, "field 'flParent'", FrameLayout.class);
    target.cirHeade = finder.findRequiredViewAsType(source, R.id.cir_heade, "field 'cirHeade'", CircleImageView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    View view;
    // One lookup serves both the typed field and the click listener, and the message names both so
    // a missing view is reported clearly.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    view2131755199 = view;
    // ButterKnife's debouncing listener ignores further taps until a posted reset runs on the main
    // thread, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.gmCalendar = finder.findRequiredViewAsType(source, R.id.gm_calendar, "field 'gmCalendar'", GMCalendar.class);
    target.tvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvIntegra = finder.findRequiredViewAsType(source, R.id.tv_integra, "field 'tvIntegra'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second unbind from running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvRight = null;
    target.toolBar = null;
    target.flParent = null;
    target.cirHeade = null;
    target.tvPhone = null;
    target.btnOk = null;
    target.gmCalendar = null;
    target.tvDate = null;
    target.tvIntegra = null;

    // Removing the listener drops its reference to the activity so the view no longer holds it.
    view2131755199.setOnClickListener(null);
    view2131755199 = null;

    this.target = null;
  }
}
