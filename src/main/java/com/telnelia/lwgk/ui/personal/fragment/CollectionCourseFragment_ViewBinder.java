/*
 * Binds CollectionCourseFragment's views by returning a new CollectionCourseFragment_ViewBinding
 * for the target and source, which acts as the Unbinder.
 */
package com.telnelia.lwgk.ui.personal.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CollectionCourseFragment_ViewBinder implements ViewBinder<CollectionCourseFragment> {
  @Override
  public Unbinder bind(Finder finder, CollectionCourseFragment target, Object source) {
    return new CollectionCourseFragment_ViewBinding<>(target, finder, source);
  }
}
