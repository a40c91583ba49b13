package com.telnelia.lwgk.ui.home.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds a CourseFragment: bind() creates a CourseFragment_ViewBinding for the target and source,
 * and returns it as the Unbinder that later releases those views.
 */
public final class CourseFragment_ViewBinder implements ViewBinder<CourseFragment> {
  @Override public Unbinder bind(Finder finder, CourseFragment target, Object source) {
    return new CourseFragment_ViewBinding<>(target, finder, source);
  }
}
