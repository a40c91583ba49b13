/*
 * Fills AddNewAddressActivity's form fields from its layout: name, phone, address and post code
 * inputs, their tags, the province and city rows, and the confirm button. The province row, city
 * row and confirm button get click listeners that all call the same onViewClicked(View), so the
 * activity must branch on the view id. Three view fields keep these views until unbind, which
 * nulls every bound field, removes the three listeners and clears target. A second unbind throws.
 */
package com.telnelia.lwgk.ui.personal.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnelia.lwgk.R;

public class AddNewAddressActivity_ViewBinding<T extends AddNewAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the rl_province view so unbind can remove its listener.
   */
  private View view2131755191;

  /**
   * Holds the rl_city view so unbind can remove its listener.
   */
  private View view2131755193;

  /**
   * Holds the btn_ok view so unbind can remove its listener.
   */
  private View view2131755199;

  public AddNewAddressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout or the view has another type, and
    // the message carries the field name from the description. A layout change must therefore keep
    // every id listed here.
    target.tvNameTag = finder.findRequiredViewAsType(source, R.id.tv_name_tag, "field 'tvNameTag'", TextView.class);
    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvPhoneTag = finder.findRequiredViewAsType(source, R.id.tv_phone_tag, "field 'tvPhoneTag'", TextView.class);
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAddress = finder.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.tvPostTag = finder.findRequiredViewAsType(source, R.id.tv_post_tag, "field 'tvPostTag'", TextView.class);
    target.etPostCode = finder.findRequiredViewAsType(source, R.id.et_post_code, "field 'etPostCode'", EditText.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.flParent = finder.findRequiredViewAsType(source, R.id.fl_parent, "field 'flParent'", FrameLayout.class);
    target.tvProvince = finder.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    // The province row is bound both as the field rlProvince and as a click source. The tapped
    // view itself is passed on, so onViewClicked can tell which row was tapped.
    view = finder.findRequiredView(source, R.id.rl_province, "field 'rlProvince' and method 'onViewClicked'");
    target.rlProvince = finder.castView(view, R.id.rl_province, "field 'rlProvince'", RelativeLayout.class);
    view2131755191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCity = finder.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    // The city row follows the same pattern: it is kept for unbind and passes itself to
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onViewClicked'");
    target.rlCity = finder.castView(view, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    view2131755193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTag = finder.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    // The confirm button is debounced, so a quick double tap is handled only once.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    view2131755199 = view;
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
    // target is cleared at the end of unbind, so calling unbind again lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNameTag = null;
    target.etName = null;
    target.tvPhoneTag = null;
    target.etPhone = null;
    target.etAddress = null;
    target.tvPostTag = null;
    target.etPostCode = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolBar = null;
    target.flParent = null;
    target.tvProvince = null;
    target.rlProvince = null;
    target.tvCity = null;
    target.rlCity = null;
    target.tvTag = null;
    target.btnOk = null;

    // Each stored view drops its listener, then the reference is cleared so the binding holds no
    // views after unbind.
    view2131755191.setOnClickListener(null);
    view2131755191 = null;
    view2131755193.setOnClickListener(null);
    view2131755193 = null;
    view2131755199.setOnClickListener(null);
    view2131755199 = null;

    this.target = null;
  }
}
