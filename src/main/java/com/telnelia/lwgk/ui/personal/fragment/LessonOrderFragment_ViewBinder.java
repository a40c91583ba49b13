/*
 * Gives ButterKnife a factory that binds a LessonOrderFragment's views and returns the Unbinder
 * that later releases them.
 */
package com.telnelia.lwgk.ui.personal.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LessonOrderFragment_ViewBinder implements ViewBinder<LessonOrderFragment> {
  @Override public Unbinder bind(Finder finder, LessonOrderFragment target, Object source) {
    return new LessonOrderFragment_ViewBinding<>(target, finder, source);
  }
}
