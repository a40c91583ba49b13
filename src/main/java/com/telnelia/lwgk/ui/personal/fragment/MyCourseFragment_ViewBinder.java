/*
 * Gives ButterKnife a factory that binds a MyCourseFragment's views and returns the Unbinder that
 * later releases them.
 */
package com.telnelia.lwgk.ui.personal.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCourseFragment_ViewBinder implements ViewBinder<MyCourseFragment> {
  @Override public Unbinder bind(Finder finder, MyCourseFragment target, Object source) {
    return new MyCourseFragment_ViewBinding<>(target, finder, source);
  }
}
