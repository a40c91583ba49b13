/*
 * Binds the change-phone screen's views into an UpdataPhoneActivity through Butter Knife's Finder
 * and reverses the binding in unbind. The constructor looks up each required view by id and stores
 * it in the activity. It routes clicks on the send button, the OK button and the help row to
 * onViewClicked, and keeps those three views in private fields so unbind can remove their
 * listeners. The help text is bound only as a field, and its clicks are not routed.
 */
package com.telnelia.lwgk.ui.user.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnelia.lwgk.R;

public class UpdataPhoneActivity_ViewBinding<T extends UpdataPhoneActivity> implements Unbinder {
  protected T target;

  private View btnSendView;

  private View btnOkView;

  private View llHelpView;

  /**
   * A missing id or a wrong view type makes the lookup fail with the quoted field description, so
   * all eleven ids must exist in source.
   */
  public UpdataPhoneActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.flParent = finder.findRequiredViewAsType(source, R.id.fl_parent, "field 'flParent'", FrameLayout.class);
    target.tvOldPhone = finder.findRequiredViewAsType(source, R.id.tv_old_phone, "field 'tvOldPhone'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.etCode = finder.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    View view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    btnSendView = view;
    // Debounced so that rapid repeat taps on send reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener; in this activity, taps on the help area are handled by the
    // enclosing llHelp row.
    target.tvHelp = finder.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_help, "field 'llHelp' and method 'onViewClicked'");
    target.llHelp = finder.castView(view, R.id.ll_help, "field 'llHelp'", LinearLayout.class);
    llHelpView = view;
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
    // A second unbind throws here instead of failing on the listener views that were already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvRight = null;
    target.toolBar = null;
    target.flParent = null;
    target.tvOldPhone = null;
    target.tvPhone = null;
    target.etCode = null;
    target.btnSend = null;
    target.btnOk = null;
    target.tvHelp = null;
    target.llHelp = null;

    // Clearing the listeners drops the anonymous listeners that capture target, so the views no
    // longer reference the activity.
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    llHelpView.setOnClickListener(null);
    llHelpView = null;

    this.target = null;
  }
}
