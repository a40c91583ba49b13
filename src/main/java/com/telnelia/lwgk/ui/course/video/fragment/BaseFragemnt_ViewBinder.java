/*
 * Lets ButterKnife bind BaseFragemnt's views by creating a BaseFragemnt_ViewBinding for the target
 * and source and returning it as the Unbinder.
 */
package com.telnelia.lwgk.ui.course.video.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseFragemnt_ViewBinder implements ViewBinder<BaseFragemnt> {
  @Override
  public Unbinder bind(Finder finder, BaseFragemnt target, Object source) {
    return new BaseFragemnt_ViewBinding<>(target, finder, source);
  }
}
