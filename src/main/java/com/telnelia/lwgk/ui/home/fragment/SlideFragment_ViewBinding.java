/*
 * Binds eighteen layout views to the fragment's fields. Six of them are display-only, and twelve
 * route their clicks through debouncing listeners to one onViewClicked(View) method. Each
 * clickable view is also held in a private field so unbind() can remove its listener. unbind()
 * nulls every field, detaches all twelve listeners and drops target, after which another call
 * throws.
 */
package com.telnelia.lwgk.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnelia.lwgk.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class SlideFragment_ViewBinding<T extends SlideFragment> implements Unbinder {
  protected T target;

  /**
   * Holds circle_icon so unbind() can detach its listener; each field down to the last one holds
   * one clickable view for this purpose.
   */
  private View view2131755520;

  /**
   * Holds ll_kecheng.
   */
  private View view2131755521;

  /**
   * Holds ll_pingjia.
   */
  private View view2131755522;

  /**
   * Holds ll_shuati.
   */
  private View view2131755523;

  /**
   * Holds ll_dingdan.
   */
  private View view2131755524;

  /**
   * Holds ll_fuli.
   */
  private View view2131755525;

  /**
   * Holds ll_xiaoxi.
   */
  private View view2131755526;

  /**
   * Holds tv_kefu.
   */
  private View view2131755527;

  /**
   * Holds tv_shezhi.
   */
  private View view2131755528;

  /**
   * Holds ll_qiandao.
   */
  private View view2131755529;

  /**
   * Holds ll_kaoqu.
   */
  private View view2131755530;

  /**
   * Holds ll_saomao.
   */
  private View view2131755531;

  /**
   * target is final because each of the twelve anonymous listeners captures it to call
   * onViewClicked.
   */
  public SlideFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Display-only view: it gets no listener and no private field. Any missing or wrongly typed
    // required view makes binding throw with the field name.
    target.ivBg = finder.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // Clickable views are found as a plain View first, so that one reference can be stored for
    // unbind() and given a listener, while castView fills the typed field.
    view = finder.findRequiredView(source, R.id.circle_icon, "field 'circleIcon' and method 'onViewClicked'");
    target.circleIcon = finder.castView(view, R.id.circle_icon, "field 'circleIcon'", CircleImageView.class);
    view2131755520 = view;
    // Every listener in this constructor passes the clicked view to the same onViewClicked method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvStudent is bound to id textView2 and tvLogin to id textView, so field names and ids
    // differ. Renaming either id in the layout breaks these lookups.
    target.tvStudent = finder.findRequiredViewAsType(source, R.id.textView2, "field 'tvStudent'", TextView.class);
    target.tvLogin = finder.findRequiredViewAsType(source, R.id.textView, "field 'tvLogin'", TextView.class);
    // tvJifen, tvPhone and imageView on the next lines are display-only, like ivBg.
    target.tvJifen = finder.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.imageView = finder.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // From here on, each row follows the same pattern of find, cast, store and attach a listener.
    view = finder.findRequiredView(source, R.id.ll_kecheng, "field 'llKecheng' and method 'onViewClicked'");
    target.llKecheng = finder.castView(view, R.id.ll_kecheng, "field 'llKecheng'", LinearLayout.class);
    view2131755521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pingjia, "field 'llPingjia' and method 'onViewClicked'");
    target.llPingjia = finder.castView(view, R.id.ll_pingjia, "field 'llPingjia'", LinearLayout.class);
    view2131755522 = view;
    // Debounced like the others, so a quick double tap on a row calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shuati, "field 'llShuati' and method 'onViewClicked'");
    target.llShuati = finder.castView(view, R.id.ll_shuati, "field 'llShuati'", LinearLayout.class);
    view2131755523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_dingdan, "field 'llDingdan' and method 'onViewClicked'");
    target.llDingdan = finder.castView(view, R.id.ll_dingdan, "field 'llDingdan'", LinearLayout.class);
    view2131755524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_fuli, "field 'llFuli' and method 'onViewClicked'");
    target.llFuli = finder.castView(view, R.id.ll_fuli, "field 'llFuli'", LinearLayout.class);
    view2131755525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_xiaoxi, "field 'llXiaoxi' and method 'onViewClicked'");
    target.llXiaoxi = finder.castView(view, R.id.ll_xiaoxi, "field 'llXiaoxi'", LinearLayout.class);
    view2131755526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_kefu is a TextView rather than a row layout, but its clicks go to onViewClicked the same
    // way.
    view = finder.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onViewClicked'");
    target.tvKefu = finder.castView(view, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    view2131755527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shezhi, "field 'tvShezhi' and method 'onViewClicked'");
    target.tvShezhi = finder.castView(view, R.id.tv_shezhi, "field 'tvShezhi'", TextView.class);
    view2131755528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_qiandao, ll_kaoqu and ll_saomao complete the twelve clickable views, matching the last
    // three private fields.
    view = finder.findRequiredView(source, R.id.ll_qiandao, "field 'llQiandao' and method 'onViewClicked'");
    target.llQiandao = finder.castView(view, R.id.ll_qiandao, "field 'llQiandao'", LinearLayout.class);
    view2131755529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_kaoqu, "field 'llKaoqu' and method 'onViewClicked'");
    target.llKaoqu = finder.castView(view, R.id.ll_kaoqu, "field 'llKaoqu'", LinearLayout.class);
    view2131755530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_saomao, "field 'llSaomao' and method 'onViewClicked'");
    target.llSaomao = finder.castView(view, R.id.ll_saomao, "field 'llSaomao'", LinearLayout.class);
    view2131755531 = view;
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
    // Only one unbind() is allowed, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound field is nulled so the fragment keeps no views after unbinding.
    target.ivBg = null;
    target.circleIcon = null;
    target.tvStudent = null;
    target.tvLogin = null;
    target.tvJifen = null;
    target.tvPhone = null;
    target.imageView = null;
    target.llKecheng = null;
    target.llPingjia = null;
    target.llShuati = null;
    target.llDingdan = null;
    target.llFuli = null;
    target.llXiaoxi = null;
    target.tvKefu = null;
    target.tvShezhi = null;
    target.llQiandao = null;
    target.llKaoqu = null;
    target.llSaomao = null;

    // Each listener is removed before its reference is dropped, because the listener captures
    // target and would keep the fragment reachable from the view.
    view2131755520.setOnClickListener(null);
    view2131755520 = null;
    view2131755521.setOnClickListener(null);
    view2131755521 = null;
    view2131755522.setOnClickListener(null);
    view2131755522 = null;
    view2131755523.setOnClickListener(null);
    view2131755523 = null;
    view2131755524.setOnClickListener(null);
    view2131755524 = null;
    view2131755525.setOnClickListener(null);
    view2131755525 = null;
    view2131755526.setOnClickListener(null);
    view2131755526 = null;
    view2131755527.setOnClickListener(null);
    view2131755527 = null;
    view2131755528.setOnClickListener(null);
    view2131755528 = null;
    view2131755529.setOnClickListener(null);
    view2131755529 = null;
    view2131755530.setOnClickListener(null);
    view2131755530 = null;
    view2131755531.setOnClickListener(null);
    view2131755531 = null;

    // Cleared last, so a repeated unbind() fails at the check at the top.
    this.target = null;
  }
}
