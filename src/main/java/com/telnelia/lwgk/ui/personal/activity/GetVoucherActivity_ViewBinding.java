/*
 * Looks up each view a GetVoucherActivity uses in the given source, stores it in the activity's
 * fields, and sends clicks on the share button and the get button to the activity's onViewClicked.
 * The constructor does all the binding in one pass. unbind later clears every field and both click
 * listeners, and it works only once. The two View fields exist only so that unbind can reach the
 * clickable views again to detach their listeners.
 */
package com.telnelia.lwgk.ui.personal.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnelia.lwgk.R;

public class GetVoucherActivity_ViewBinding<T extends GetVoucherActivity> implements Unbinder {
  /**
   * The constructor sets this and unbind clears it. A null value marks the binding as already used
   * up.
   */
  protected T target;

  /**
   * Holds the share button view so unbind can remove its click listener.
   */
  private View view2131755251;

  /**
   * Holds the get button view for the same reason.
   */
  private View view2131755248;

  /**
   * Each findRequiredViewAsType looks up an id in source and casts the result to the given class.
   * A missing view or a wrong type throws, and the quoted description names the field in that
   * error. Nothing is null-checked afterward because each lookup either succeeds or throws.
   */
  public GetVoucherActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for the two clickable views, which need a field assignment, a stored reference and a
    // listener, all from the same lookup.
    View view;
    target.tvShengyu = finder.findRequiredViewAsType(source, R.id.tv_shengyu, "field 'tvShengyu'", TextView.class);
    target.rlTag = finder.findRequiredViewAsType(source, R.id.rl_tag, "field 'rlTag'", RelativeLayout.class);
    target.tvStart = finder.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvDayShi = finder.findRequiredViewAsType(source, R.id.tv_day_shi, "field 'tvDayShi'", TextView.class);
    target.tvDayGe = finder.findRequiredViewAsType(source, R.id.tv_day_ge, "field 'tvDayGe'", TextView.class);
    target.tvHourShi = finder.findRequiredViewAsType(source, R.id.tv_hour_shi, "field 'tvHourShi'", TextView.class);
    target.tvHourGe = finder.findRequiredViewAsType(source, R.id.tv_hour_ge, "field 'tvHourGe'", TextView.class);
    target.tvMinuteShi = finder.findRequiredViewAsType(source, R.id.tv_minute_shi, "field 'tvMinuteShi'", TextView.class);
    target.tvMinuteGe = finder.findRequiredViewAsType(source, R.id.tv_minute_ge, "field 'tvMinuteGe'", TextView.class);
    target.tvSecondShi = finder.findRequiredViewAsType(source, R.id.tv_second_shi, "field 'tvSecondShi'", TextView.class);
    target.tvSecondGe = finder.findRequiredViewAsType(source, R.id.tv_second_ge, "field 'tvSecondGe'", TextView.class);
    target.rlActivityInfo = finder.findRequiredViewAsType(source, R.id.rl_activity_info, "field 'rlActivityInfo'", RelativeLayout.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The share button is fetched as a plain View so that one reference can be cast into the
    // field, kept for unbind and given a listener. Its description names both the field and the
    // method, so a lookup error mentions both.
    view = finder.findRequiredView(source, R.id.ibtn_share, "field 'ibtnShare' and method 'onViewClicked'");
    target.ibtnShare = finder.castView(view, R.id.ibtn_share, "field 'ibtnShare'", ImageButton.class);
    view2131755251 = view;
    // DebouncingOnClickListener drops further clicks while one is being handled, so a fast double
    // tap calls onViewClicked once. Both buttons call the same method with the clicked view as its
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDate1 = finder.findRequiredViewAsType(source, R.id.tv_date1, "field 'tvDate1'", TextView.class);
    target.tvAct1 = finder.findRequiredViewAsType(source, R.id.tv_act1, "field 'tvAct1'", TextView.class);
    target.tvAct2 = finder.findRequiredViewAsType(source, R.id.tv_act2, "field 'tvAct2'", TextView.class);
    target.tvAct3 = finder.findRequiredViewAsType(source, R.id.tv_act3, "field 'tvAct3'", TextView.class);
    target.tvAct4 = finder.findRequiredViewAsType(source, R.id.tv_act4, "field 'tvAct4'", TextView.class);
    target.tvAct5 = finder.findRequiredViewAsType(source, R.id.tv_act5, "field 'tvAct5'", TextView.class);
    // The get button is bound the same way as the share button: cast into its field, kept for
    // unbind, then given a debounced listener.
    view = finder.findRequiredView(source, R.id.btn_get, "field 'btnGet' and method 'onViewClicked'");
    target.btnGet = finder.castView(view, R.id.btn_get, "field 'btnGet'", Button.class);
    view2131755248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivType = finder.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.llCountDown = finder.findRequiredViewAsType(source, R.id.ll_count_down, "field 'llCountDown'", LinearLayout.class);
    target.tvRmb = finder.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tvRmb'", TextView.class);
    target.rlCard = finder.findRequiredViewAsType(source, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local before the check. A second call finds it null and throws
    // IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field leaves the activity with no references to its views after unbinding.
    target.tvShengyu = null;
    target.rlTag = null;
    target.tvStart = null;
    target.tvDayShi = null;
    target.tvDayGe = null;
    target.tvHourShi = null;
    target.tvHourGe = null;
    target.tvMinuteShi = null;
    target.tvMinuteGe = null;
    target.tvSecondShi = null;
    target.tvSecondGe = null;
    target.rlActivityInfo = null;
    target.toolBar = null;
    target.tvTitle = null;
    target.ibtnShare = null;
    target.tvPrice = null;
    target.tvDate1 = null;
    target.tvAct1 = null;
    target.tvAct2 = null;
    target.tvAct3 = null;
    target.tvAct4 = null;
    target.tvAct5 = null;
    target.btnGet = null;
    target.ivType = null;
    target.llCountDown = null;
    target.tvRmb = null;
    target.rlCard = null;

    // The listeners are removed before the stored views are dropped. The anonymous listeners
    // capture target, so a view left holding one would keep the activity reachable.
    view2131755251.setOnClickListener(null);
    view2131755251 = null;
    view2131755248.setOnClickListener(null);
    view2131755248 = null;

    // Clearing target last is what makes a repeated unbind fail at the check above.
    this.target = null;
  }
}
