/*
 * Fills MyCourseActivity's six view fields from the given source: the title and right text, the
 * toolbar, the frame, the tab layout and the pager. unbind clears them again. The constructor must
 * finish before the activity uses any of these fields, and unbind may run only once.
 */
package com.telnelia.lwgk.ui.personal.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnelia.lwgk.R;
import com.gm.lib.views.ForbidenScrollViewPager;

public class MyCourseActivity_ViewBinding<T extends MyCourseActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is missing from source or the view is not of the named class. A
   * layout without these ids therefore fails here instead of leaving a field null.
   */
  public MyCourseActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.flParent = finder.findRequiredViewAsType(source, R.id.fl_parent, "field 'flParent'", FrameLayout.class);
    target.cdTablayout = finder.findRequiredViewAsType(source, R.id.cd_tablayout, "field 'cdTablayout'", TabLayout.class);
    target.forPager = finder.findRequiredViewAsType(source, R.id.for_pager, "field 'forPager'", ForbidenScrollViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvRight = null;
    target.toolBar = null;
    target.flParent = null;
    target.cdTablayout = null;
    target.forPager = null;

    this.target = null;
  }
}
