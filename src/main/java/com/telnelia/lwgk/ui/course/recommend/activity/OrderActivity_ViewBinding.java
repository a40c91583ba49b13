/*
 * Binds the views of an OrderActivity screen to its fields and wires two click handlers, and
 * undoes this on unbind. The constructor resolves each required view by id through the Finder and
 * casts it to the field type. The pay button forwards clicks to onViewClicked and the info row
 * forwards them to goAddress. Both views are kept in fields so that unbind can detach their
 * listeners. A binding can be unbound exactly once, and a second call throws.
 */
package com.telnelia.lwgk.ui.course.recommend.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnelia.lwgk.R;

/**
 * Generic in T so a subclass of OrderActivity can reuse this binding; OrderActivity_ViewBinder
 * creates one instance per bind call.
 */
public class OrderActivity_ViewBinding<T extends OrderActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared as the last step of unbind, which uses null to detect a
   * repeated call.
   */
  protected T target;

  /**
   * Keeps the btn_pay view only so that unbind can remove its listener.
   */
  private View view2131755314;

  /**
   * Keeps the rl_info view only so that unbind can remove its listener.
   */
  private View view2131755301;

  public OrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.flParent = finder.findRequiredViewAsType(source, R.id.fl_parent, "field 'flParent'", FrameLayout.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvGoodsName = finder.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivTag = finder.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    // As in the OrderActivity2 binding, ivTag1 and ivTag3 are cast to TextView, while ivTag and
    // ivTag2 are cast to ImageView.
    target.ivTag1 = finder.findRequiredViewAsType(source, R.id.iv_tag1, "field 'ivTag1'", TextView.class);
    target.checkboxAlipay = finder.findRequiredViewAsType(source, R.id.checkbox_alipay, "field 'checkboxAlipay'", CheckBox.class);
    target.ivTag2 = finder.findRequiredViewAsType(source, R.id.iv_tag2, "field 'ivTag2'", ImageView.class);
    target.ivTag3 = finder.findRequiredViewAsType(source, R.id.iv_tag3, "field 'ivTag3'", TextView.class);
    target.checkboxWechat = finder.findRequiredViewAsType(source, R.id.checkbox_wechat, "field 'checkboxWechat'", CheckBox.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // Fetched as a plain View first, because the same object must be both cast into btnPay and
    // given a click listener.
    View view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    view2131755314 = view;
    // The debouncing listener ignores clicks that follow too closely, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Same pattern for the address row: one lookup gives both the rlInfo field and the view that
    // triggers goAddress.
    view = finder.findRequiredView(source, R.id.rl_info, "field 'rlInfo' and method 'goAddress'");
    target.rlInfo = finder.castView(view, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    view2131755301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAddress();
      }
    });
    target.rlCoupon = finder.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTipMsg = finder.findRequiredViewAsType(source, R.id.tv_tip_msg, "field 'tvTipMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if unbind already ran, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvRight = null;
    target.toolBar = null;
    target.flParent = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvGoodsName = null;
    target.tvPrice = null;
    target.ivTag = null;
    target.ivTag1 = null;
    target.checkboxAlipay = null;
    target.ivTag2 = null;
    target.ivTag3 = null;
    target.checkboxWechat = null;
    target.tvMoney = null;
    target.btnPay = null;
    target.rlInfo = null;
    target.rlCoupon = null;
    target.tvAddress = null;
    target.tvTipMsg = null;

    // The listeners capture target, so detaching them releases the activity from the views they
    // are attached to.
    view2131755314.setOnClickListener(null);
    view2131755314 = null;
    view2131755301.setOnClickListener(null);
    view2131755301 = null;

    // Nulled last so that target stays valid for every clearing step above.
    this.target = null;
  }
}
