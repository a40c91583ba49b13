/*
 * Lets the binding library create a StudyEntryActivity_ViewBinding for the activity, which
 * performs the actual view lookups.
 */
package com.telnelia.lwgk.ui.course.recommend.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StudyEntryActivity_ViewBinder implements ViewBinder<StudyEntryActivity> {
  @Override public Unbinder bind(Finder finder, StudyEntryActivity target, Object source) {
    return new StudyEntryActivity_ViewBinding<>(target, finder, source);
  }
}
