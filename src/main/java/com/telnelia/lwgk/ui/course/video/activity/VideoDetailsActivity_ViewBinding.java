/*
 * Binds VideoDetailsActivity's annotated view fields and click handlers, and undoes both. The
 * constructor looks up each view by id in the source through the Finder, casts it to the field's
 * type and stores it on the target. Four of the views also get click listeners that call the
 * matching activity method. Those four views are kept in fields so that unbind can remove their
 * listeners. unbind clears every field set here and may run only once per binding.
 */
package com.telnelia.lwgk.ui.course.video.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.iwgang.countdownview.CountdownView;

import com.telnelia.lwgk.R;

/**
 * Holds the target only between construction and unbind, which sets it to null.
 */
public class VideoDetailsActivity_ViewBinding<T extends VideoDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Consult view, kept so unbind can detach its listener.
   */
  private View view2131755330;

  /**
   * Collection toggle view, kept so unbind can detach its listener.
   */
  private View view2131755331;

  /**
   * Share button, kept so unbind can detach its listener.
   */
  private View view2131755251;

  /**
   * Buy button, kept so unbind can detach its listener.
   */
  private View view2131755339;

  public VideoDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the source or the view has another
    // type; the quoted text names the field in that error.
    target.tvCourseType = finder.findRequiredViewAsType(source, R.id.tv_course_type, "field 'tvCourseType'", TextView.class);
    target.ivCollection = finder.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    // Views with a click method are looked up untyped first and then cast, so the same View is
    // both stored on the field and given a listener.
    view = finder.findRequiredView(source, R.id.ll_consult, "field 'llConsult' and method 'onConsult'");
    target.llConsult = finder.castView(view, R.id.ll_consult, "field 'llConsult'", LinearLayout.class);
    view2131755330 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a burst of clicks calls onConsult
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConsult();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onAddColleciton'");
    target.llSave = finder.castView(view, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    view2131755331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddColleciton();
      }
    });
    target.llFunction = finder.findRequiredViewAsType(source, R.id.ll_function, "field 'llFunction'", LinearLayout.class);
    target.tvQianggou = finder.findRequiredViewAsType(source, R.id.tv_qianggou, "field 'tvQianggou'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.flParent = finder.findRequiredViewAsType(source, R.id.fl_parent, "field 'flParent'", FrameLayout.class);
    view = finder.findRequiredView(source, R.id.ibtn_share, "field 'ibtnShare' and method 'onShare'");
    target.ibtnShare = finder.castView(view, R.id.ibtn_share, "field 'ibtnShare'", ImageButton.class);
    view2131755251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate1 = finder.findRequiredViewAsType(source, R.id.tv_date1, "field 'tvDate1'", TextView.class);
    target.tvDate2 = finder.findRequiredViewAsType(source, R.id.tv_date2, "field 'tvDate2'", TextView.class);
    target.tvDate3 = finder.findRequiredViewAsType(source, R.id.tv_date3, "field 'tvDate3'", TextView.class);
    target.cdTablayout = finder.findRequiredViewAsType(source, R.id.cd_tablayout, "field 'cdTablayout'", TabLayout.class);
    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvNumer = finder.findRequiredViewAsType(source, R.id.tv_numer, "field 'tvNumer'", TextView.class);
    target.llTag = finder.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131755339 = view;
    // The buy button's listener runs onViewClicked, which starts the ownership check before any
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llBottom = finder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDate4 = finder.findRequiredViewAsType(source, R.id.tv_date4, "field 'tvDate4'", TextView.class);
    target.cvCountdownView = finder.findRequiredViewAsType(source, R.id.cv_countdownView, "field 'cvCountdownView'", CountdownView.class);
  }

  @Override
  public void unbind() {
    // Local copy so the null check and the clearing use the same reference.
    T target = this.target;
    // A second unbind throws, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCourseType = null;
    target.ivCollection = null;
    target.llConsult = null;
    target.llSave = null;
    target.llFunction = null;
    target.tvQianggou = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolBar = null;
    target.flParent = null;
    target.ibtnShare = null;
    target.tvName = null;
    target.tvDate1 = null;
    target.tvDate2 = null;
    target.tvDate3 = null;
    target.cdTablayout = null;
    target.viewpager = null;
    target.tvNumer = null;
    target.llTag = null;
    target.btnNext = null;
    target.llBottom = null;
    target.tvPrice = null;
    target.tvDate4 = null;
    target.cvCountdownView = null;

    // Removing listeners stops later clicks from reaching an activity whose view fields are now
    // null.
    view2131755330.setOnClickListener(null);
    view2131755330 = null;
    view2131755331.setOnClickListener(null);
    view2131755331 = null;
    view2131755251.setOnClickListener(null);
    view2131755251 = null;
    view2131755339.setOnClickListener(null);
    view2131755339 = null;

    // Marks this binding as cleared for the check at the top of unbind.
    this.target = null;
  }
}
