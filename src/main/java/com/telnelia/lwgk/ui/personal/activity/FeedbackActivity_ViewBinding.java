/*
 * Connects FeedbackActivity's view fields to views found in source and undoes that on unbind. The
 * constructor looks up each id through Finder, casts the view to the field's type and assigns it;
 * btn_ok also gets a click listener that calls onViewClicked. unbind nulls the fields, removes
 * that listener and drops target, so a second unbind throws IllegalStateException.
 */
package com.telnelia.lwgk.ui.personal.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnelia.lwgk.R;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener after target's btnOk is cleared.
   */
  private View btnOkView;

  public FeedbackActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.flParent = finder.findRequiredViewAsType(source, R.id.fl_parent, "field 'flParent'", FrameLayout.class);
    target.etDesc = finder.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.recycler = finder.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    View view;
    // Found as a plain View first, so the same reference serves both the cast field and btnOkView.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second call, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvRight = null;
    target.toolBar = null;
    target.flParent = null;
    target.etDesc = null;
    target.tvNum = null;
    target.recycler = null;
    target.btnOk = null;
    target.etPhone = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;

    this.target = null;
  }
}
