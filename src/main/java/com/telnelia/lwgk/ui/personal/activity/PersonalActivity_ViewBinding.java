/*
 * Finds each view the activity declares by id, checks its type and stores it in the matching
 * activity field. The seven clickable views also get a debouncing listener that forwards to
 * onViewClicked, and each of them is kept in a private field so unbind can later detach its
 * listener. unbind nulls every activity field, removes those listeners and drops the target, so a
 * binding can be cleared only once.
 */
package com.telnelia.lwgk.ui.personal.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnelia.lwgk.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalActivity_ViewBinding<T extends PersonalActivity> implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  private View view2131755315;

  private View view2131755317;

  private View view2131755318;

  private View view2131755320;

  private View view2131755322;

  private View view2131755323;

  private View view2131755199;

  /**
   * Fields are filled in layout-independent order; a missing required view or one of the wrong
   * type makes Finder throw, so the activity never runs with a partly bound screen.
   */
  public PersonalActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the field so the error raised for a missing or mistyped view
    // says which one failed.
    target.etXuanyan = finder.findRequiredViewAsType(source, R.id.et_xuanyan, "field 'etXuanyan'", EditText.class);
    // For clickable views the view is found first, then cast separately, so the same reference
    // serves both the field and the listener.
    view = finder.findRequiredView(source, R.id.circle_icon, "field 'circleIcon' and method 'onViewClicked'");
    target.circleIcon = finder.castView(view, R.id.circle_icon, "field 'circleIcon'", CircleImageView.class);
    // Kept only so unbind can remove this listener later.
    view2131755315 = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a quick double tap cannot start two pickers or two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views such as these text fields get no listener and need no private copy.
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvJifen = finder.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Name row: opens the nickname screen through onViewClicked.
    view = finder.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onViewClicked'");
    target.rlName = finder.castView(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    view2131755317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGender = finder.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    // Gender row: same pattern as the name row.
    view = finder.findRequiredView(source, R.id.rl_gender, "field 'rlGender' and method 'onViewClicked'");
    target.rlGender = finder.castView(view, R.id.rl_gender, "field 'rlGender'", RelativeLayout.class);
    view2131755318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZhanghao = finder.findRequiredViewAsType(source, R.id.tv_zhanghao, "field 'tvZhanghao'", TextView.class);
    // Account row: forwards taps to onViewClicked, which opens the phone-change screen.
    view = finder.findRequiredView(source, R.id.rl_zhanghao, "field 'rlZhanghao' and method 'onViewClicked'");
    target.rlZhanghao = finder.castView(view, R.id.rl_zhanghao, "field 'rlZhanghao'", RelativeLayout.class);
    view2131755320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Address row: forwards taps to onViewClicked, which opens the address screen.
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    view2131755322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Password row has no display text bound, only the row itself with its listener.
    view = finder.findRequiredView(source, R.id.rl_pw, "field 'rlPw' and method 'onViewClicked'");
    target.rlPw = finder.castView(view, R.id.rl_pw, "field 'rlPw'", RelativeLayout.class);
    view2131755323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Save button: forwards to onViewClicked, which sends the declaration update.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    view2131755199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar is bound without a listener; the activity sets its navigation action itself.
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
  }

  /**
   * Clears every binding so the activity no longer holds its views and the views no longer hold
   * the activity through their listeners.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice is an error, since target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etXuanyan = null;
    target.circleIcon = null;
    target.tvPhone = null;
    target.tvJifen = null;
    target.tvName = null;
    target.rlName = null;
    target.tvGender = null;
    target.rlGender = null;
    target.tvZhanghao = null;
    target.rlZhanghao = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.rlPw = null;
    target.btnOk = null;
    target.toolBar = null;

    // Each stored clickable view loses its listener before the reference is dropped, because the
    // anonymous listener keeps the activity reachable.
    view2131755315.setOnClickListener(null);
    view2131755315 = null;
    view2131755317.setOnClickListener(null);
    view2131755317 = null;
    view2131755318.setOnClickListener(null);
    view2131755318 = null;
    view2131755320.setOnClickListener(null);
    view2131755320 = null;
    view2131755322.setOnClickListener(null);
    view2131755322 = null;
    view2131755323.setOnClickListener(null);
    view2131755323 = null;
    view2131755199.setOnClickListener(null);
    view2131755199 = null;

    // Marks this binding as cleared for the check at the top of unbind.
    this.target = null;
  }
}
