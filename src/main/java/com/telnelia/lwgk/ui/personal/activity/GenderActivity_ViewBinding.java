/*
 * Connects GenderActivity's view fields to views found in source and undoes that on unbind. The
 * constructor looks up each id through Finder and assigns the cast view. ll_nan, ll_nv and btn_ok
 * also get debouncing click listeners that pass the clicked view to onViewClicked, which switches
 * on its id. unbind nulls the fields, removes the three listeners and drops target, so calling it
 * twice throws IllegalStateException.
 */
package com.telnelia.lwgk.ui.personal.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnelia.lwgk.R;

public class GenderActivity_ViewBinding<T extends GenderActivity> implements Unbinder {
  protected T target;

  /**
   * The raw clickable views are kept here so unbind can remove their listeners after target's
   * fields are nulled.
   */
  private View llNanView;

  private View llNvView;

  private View btnOkView;

  public GenderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.flParent = finder.findRequiredViewAsType(source, R.id.fl_parent, "field 'flParent'", FrameLayout.class);
    target.checkboxNan = finder.findRequiredViewAsType(source, R.id.checkbox_nan, "field 'checkboxNan'", ImageView.class);
    View view;
    // Looked up as a plain View, so the same reference is cast into llNan and saved in llNanView.
    view = finder.findRequiredView(source, R.id.ll_nan, "field 'llNan' and method 'onViewClicked'");
    target.llNan = finder.castView(view, R.id.ll_nan, "field 'llNan'", LinearLayout.class);
    llNanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along, since onViewClicked picks its branch from the view id.
        target.onViewClicked(p0);
      }
    });
    target.checkboxNv = finder.findRequiredViewAsType(source, R.id.checkbox_nv, "field 'checkboxNv'", ImageView.class);
    view = finder.findRequiredView(source, R.id.ll_nv, "field 'llNv' and method 'onViewClicked'");
    target.llNv = finder.castView(view, R.id.ll_nv, "field 'llNv'", LinearLayout.class);
    llNvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    // btn_ok shares onViewClicked with the two rows; its id leads to updataInfo.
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

    target.tvTitle = null;
    target.tvRight = null;
    target.toolBar = null;
    target.flParent = null;
    target.checkboxNan = null;
    target.llNan = null;
    target.checkboxNv = null;
    target.llNv = null;
    target.btnOk = null;

    // Listeners are removed before the references are dropped.
    llNanView.setOnClickListener(null);
    llNanView = null;
    llNvView.setOnClickListener(null);
    llNvView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;

    this.target = null;
  }
}
