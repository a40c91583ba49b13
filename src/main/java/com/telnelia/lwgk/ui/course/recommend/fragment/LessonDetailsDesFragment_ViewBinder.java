/*
 * Lets ButterKnife bind LessonDetailsDesFragment: bind passes the target, the view finder and the
 * source to a new LessonDetailsDesFragment_ViewBinding and returns it as the Unbinder.
 */
package com.telnelia.lwgk.ui.course.recommend.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LessonDetailsDesFragment_ViewBinder implements ViewBinder<LessonDetailsDesFragment> {

  @Override
  public Unbinder bind(Finder finder, LessonDetailsDesFragment target, Object source) {
    return new LessonDetailsDesFragment_ViewBinding<>(target, finder, source);
  }
}
