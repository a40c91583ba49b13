/*
 * Assigns the view pager and bottom navigation fields of a CourseFragment from its view hierarchy
 * and nulls them on unbind, which may run only once.
 */
package com.telnelia.lwgk.ui.home.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnelia.lwgk.R;
import com.gm.lib.views.ForbidenScrollViewPager;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

public class CourseFragment_ViewBinding<T extends CourseFragment> implements Unbinder {
  protected T target;

  public CourseFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.vpMain = finder.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ForbidenScrollViewPager.class);
    target.bnve = finder.findRequiredViewAsType(source, R.id.bnve, "field 'bnve'", BottomNavigationViewEx.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled last, so any repeated unbind throws instead of touching the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpMain = null;
    target.bnve = null;

    this.target = null;
  }
}
