/*
 * Lets ButterKnife bind LessonCommentFragment: bind passes the target, the view finder and the
 * source to a new LessonCommentFragment_ViewBinding and returns it as the Unbinder.
 */
package com.telnelia.lwgk.ui.course.recommend.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LessonCommentFragment_ViewBinder implements ViewBinder<LessonCommentFragment> {

  @Override
  public Unbinder bind(Finder finder, LessonCommentFragment target, Object source) {
    return new LessonCommentFragment_ViewBinding<>(target, finder, source);
  }
}
