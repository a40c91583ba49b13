/*
 * Lets ButterKnife bind LessonCatalogFragment: bind passes the target, the view finder and the
 * source to a new LessonCatalogFragment_ViewBinding and returns it as the Unbinder.
 */
package com.telnelia.lwgk.ui.course.recommend.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LessonCatalogFragment_ViewBinder implements ViewBinder<LessonCatalogFragment> {

  @Override
  public Unbinder bind(Finder finder, LessonCatalogFragment target, Object source) {
    return new LessonCatalogFragment_ViewBinding<>(target, finder, source);
  }
}
