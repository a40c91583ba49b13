/*
 * Connects NicknameActivity's seven annotated fields to views in source, checking each one's type
 * and failing when a required view is missing. It routes iv_clean clicks to clean(), with
 * debouncing. btn_ok is only bound here; its listener comes from the activity. unbind clears the
 * fields and the iv_clean listener, and a second call throws.
 */
package com.telnelia.lwgk.ui.personal.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnelia.lwgk.R;

public class NicknameActivity_ViewBinding<T extends NicknameActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the iv_clean view so unbind can remove its listener after target.ivClean has been set to
   * null.
   */
  private View view2131755300;

  public NicknameActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.flParent = finder.findRequiredViewAsType(source, R.id.fl_parent, "field 'flParent'", FrameLayout.class);
    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    View view;
    // One lookup serves both the ImageView field and the click listener.
    view = finder.findRequiredView(source, R.id.iv_clean, "field 'ivClean' and method 'clean'");
    target.ivClean = finder.castView(view, R.id.iv_clean, "field 'ivClean'", ImageView.class);
    view2131755300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clean();
      }
    });
    target.btnOk = finder.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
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
    target.etName = null;
    target.ivClean = null;
    target.btnOk = null;

    // Removing the listener drops its reference to the activity.
    view2131755300.setOnClickListener(null);
    view2131755300 = null;

    this.target = null;
  }
}
