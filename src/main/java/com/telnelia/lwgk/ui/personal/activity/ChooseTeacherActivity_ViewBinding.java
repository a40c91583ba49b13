/*
 * Binds ChooseTeacherActivity's toolbar views, teacher list and confirm button, and makes the
 * button call the no-argument onViewClicked. The button view is kept so unbind can remove its
 * listener. unbind then nulls every bound field and clears target, so a second call throws.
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
import com.telnelia.lwgk.view.ScrollListView;

public class ChooseTeacherActivity_ViewBinding<T extends ChooseTeacherActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the btn_ok view so unbind can remove its click listener.
   */
  private View view2131755199;

  public ChooseTeacherActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.flParent = finder.findRequiredViewAsType(source, R.id.fl_parent, "field 'flParent'", FrameLayout.class);
    // The list must be a ScrollListView in the layout, or the typed lookup throws with this
    // field's name.
    target.scrollList = finder.findRequiredViewAsType(source, R.id.scroll_list, "field 'scrollList'", ScrollListView.class);
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    view2131755199 = view;
    // Debouncing keeps a quick double tap on confirm from launching the comment screen twice.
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
    // target is cleared at the end of unbind, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvRight = null;
    target.toolBar = null;
    target.flParent = null;
    target.scrollList = null;
    target.btnOk = null;

    view2131755199.setOnClickListener(null);
    view2131755199 = null;

    this.target = null;
  }
}
