/*
 * Binds a MyCourseActivity by building a MyCourseActivity_ViewBinding, whose constructor does
 * every lookup, and returns that object as the Unbinder.
 */
package com.telnelia.lwgk.ui.personal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCourseActivity_ViewBinder implements ViewBinder<MyCourseActivity> {
  @Override
  public Unbinder bind(Finder finder, MyCourseActivity target, Object source) {
    return new MyCourseActivity_ViewBinding<>(target, finder, source);
  }
}
