/*
 * Creates the view binding that fills CatchCourseFragment's annotated view fields; calling unbind
 * on the returned Unbinder clears them again.
 */
package com.telnelia.lwgk.ui.personal.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final  class CatchCourseFragment_ViewBinder  implements ViewBinder<CatchCourseFragment> {
  @Override
  public Unbinder bind(Finder finder, CatchCourseFragment target, Object source) {
    return new CatchCourseFragment_ViewBinding<>(target, finder, source);
  }
}
