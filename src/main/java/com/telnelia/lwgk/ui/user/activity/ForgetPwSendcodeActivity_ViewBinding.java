/*
 * Binds ForgetPwSendcodeActivity's fields to views in its inflated layout and routes clicks on the
 * next, send and help views into its onViewClicked. The constructor looks up each view through the
 * Finder by resource id, casts it to the field's declared type and assigns it. The three clickable
 * views are also kept in private fields so that unbind can detach their listeners. unbind may run
 * only once; afterwards the target's view fields and the kept views are all null.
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

/**
 * The target's bound fields must be non-private, since this class assigns them directly. The
 * reference to the target is held until unbind clears it.
 */
public class ForgetPwSendcodeActivity_ViewBinding<T extends ForgetPwSendcodeActivity> implements Unbinder {
  protected T target;

  private View btnNextView;

  private View btnSendView;

  private View tvHelpView;

  public ForgetPwSendcodeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etInvite = finder.findRequiredViewAsType(source, R.id.et_invite, "field 'etInvite'", EditText.class);
    target.llInvite = finder.findRequiredViewAsType(source, R.id.ll_invite, "field 'llInvite'", LinearLayout.class);
    // The view is fetched as a plain View first, so the same instance can both receive the
    // listener and be cast into the typed field. The description string is what Butterknife
    // reports if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // DebouncingOnClickListener suppresses repeat clicks that arrive before the main thread runs
    // again, so a rapid double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHelp = finder.findRequiredViewAsType(source, R.id.ll_help, "field 'llHelp'", LinearLayout.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.flParent = finder.findRequiredViewAsType(source, R.id.fl_parent, "field 'flParent'", FrameLayout.class);
    // Despite its name, tvPhone is bound as an EditText, so the target field must have a type that
    // an EditText can be assigned to.
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.etCode = finder.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_help, "field 'tvHelp' and method 'onViewClicked'");
    target.tvHelp = finder.castView(view, R.id.tv_help, "field 'tvHelp'", TextView.class);
    tvHelpView = view;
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
    // A second call throws instead of passing silently, because target is null after the first
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.etInvite = null;
    target.llInvite = null;
    target.btnNext = null;
    target.llHelp = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolBar = null;
    target.flParent = null;
    target.tvPhone = null;
    target.etCode = null;
    target.btnSend = null;
    target.tvHelp = null;

    // The listeners are removed from the kept views as well as the fields being nulled, so the
    // views no longer hold anonymous listeners that reference the target.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;

    this.target = null;
  }
}
