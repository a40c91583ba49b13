/*
 * Binds LoginActivity's annotated fields to views in its layout and wires the checkbox and three
 * click targets to its handler methods. The constructor finds each view by id through the Finder
 * and casts it to the field's type. It keeps the four views that get listeners so that unbind can
 * remove them. The checkbox calls onViewCheckedChanged on any change; the button and both text
 * views call onViewClicked, which tells them apart by id. unbind may be called only once, after
 * which the target's view fields are null.
 */
package com.telnelia.lwgk.ui.user.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnelia.lwgk.R;

/**
 * Holds the target until unbind. The target's bound fields must be non-private so this class can
 * assign them.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View cb1View;

  private View btnOkView;

  private View tvRegisterView;

  private View tvForgetPwView;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.flParent = finder.findRequiredViewAsType(source, R.id.fl_parent, "field 'flParent'", FrameLayout.class);
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPw = finder.findRequiredViewAsType(source, R.id.et_pw, "field 'etPw'", EditText.class);
    // Kept as a View so that the listener and the typed field use the same instance. The checkbox
    // listener is attached through CompoundButton.
    view = finder.findRequiredView(source, R.id.cb_1, "field 'cb1' and method 'onViewCheckedChanged'");
    target.cb1 = finder.castView(view, R.id.cb_1, "field 'cb1'", CheckBox.class);
    cb1View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onViewCheckedChanged();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    // Debounced, so two taps handled before the main thread runs again call onViewClicked only
    // once and do not start two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget_pw, "field 'tvForgetPw' and method 'onViewClicked'");
    target.tvForgetPw = finder.castView(view, R.id.tv_forget_pw, "field 'tvForgetPw'", TextView.class);
    tvForgetPwView = view;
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
    // Calling unbind twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTitle = null;
    target.tvRight = null;
    target.toolBar = null;
    target.flParent = null;
    target.etPhone = null;
    target.etPw = null;
    target.cb1 = null;
    target.btnOk = null;
    target.tvRegister = null;
    target.tvForgetPw = null;

    ((CompoundButton) cb1View).setOnCheckedChangeListener(null);
    cb1View = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvForgetPwView.setOnClickListener(null);
    tvForgetPwView = null;

    this.target = null;
  }
}
