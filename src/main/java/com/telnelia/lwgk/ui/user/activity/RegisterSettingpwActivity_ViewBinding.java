/*
 * Connects RegisterSettingpwActivity to its layout. Each required view is looked up by id and
 * written into the activity's fields. The two checkboxes are wired to onViewCheckedChanged, and
 * the ok button and help text to onViewClicked. The four views with listeners are kept so unbind
 * can remove those listeners; unbind clears everything once and throws on a second call.
 */
package com.telnelia.lwgk.ui.user.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnelia.lwgk.R;

/**
 * T is bounded by RegisterSettingpwActivity so the binding can assign its package-visible fields
 * and call its handlers directly.
 */
public class RegisterSettingpwActivity_ViewBinding<T extends RegisterSettingpwActivity> implements Unbinder {
  protected T target;

  private View cb1View;

  private View cb2View;

  private View btnOkView;

  private View tvHelpView;

  /**
   * finder is final because the checkbox listeners use it at event time to cast their argument.
   * Each findRequired call throws if the id is missing or the view has a different type.
   */
  public RegisterSettingpwActivity_ViewBinding(final T target, final Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.flParent = finder.findRequiredViewAsType(source, R.id.fl_parent, "field 'flParent'", FrameLayout.class);
    target.etPw1 = finder.findRequiredViewAsType(source, R.id.et_pw1, "field 'etPw1'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.cb_1, "field 'cb1' and method 'onViewCheckedChanged'");
    target.cb1 = finder.castView(view, R.id.cb_1, "field 'cb1'", CheckBox.class);
    cb1View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // The new checked state p1 is dropped because onViewCheckedChanged reads isChecked itself.
      // castParam converts the CompoundButton to the CheckBox that handler takes, and throws if
      // the view is some other kind.
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onViewCheckedChanged(finder.castParam(p0, "onCheckedChanged", 0, "onViewCheckedChanged", 0));
      }
    });
    target.etPw2 = finder.findRequiredViewAsType(source, R.id.et_pw2, "field 'etPw2'", EditText.class);
    view = finder.findRequiredView(source, R.id.cb_2, "field 'cb2' and method 'onViewCheckedChanged'");
    target.cb2 = finder.castView(view, R.id.cb_2, "field 'cb2'", CheckBox.class);
    cb2View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onViewCheckedChanged(finder.castParam(p0, "onCheckedChanged", 0, "onViewCheckedChanged", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables, so a fast double
    // tap on ok does not start two registration requests.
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
    target.llHelp = finder.findRequiredViewAsType(source, R.id.ll_help, "field 'llHelp'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, and failing here avoids a null
    // dereference on the listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvRight = null;
    target.toolBar = null;
    target.flParent = null;
    target.etPw1 = null;
    target.cb1 = null;
    target.etPw2 = null;
    target.cb2 = null;
    target.btnOk = null;
    target.tvHelp = null;
    target.llHelp = null;

    ((CompoundButton) cb1View).setOnCheckedChangeListener(null);
    cb1View = null;
    ((CompoundButton) cb2View).setOnCheckedChangeListener(null);
    cb2View = null;
    // Listeners are removed before references are dropped, because each anonymous listener holds
    // target and the checkbox listeners also hold finder.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;

    // Nulling target marks the binding as used up for the guard above.
    this.target = null;
  }
}
