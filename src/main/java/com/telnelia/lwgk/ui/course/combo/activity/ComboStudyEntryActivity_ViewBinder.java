/*
 * Lets ButterKnife bind this activity by returning a binding object that looks up its views and
 * can later clear them.
 */
package com.telnelia.lwgk.ui.course.combo.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ComboStudyEntryActivity_ViewBinder implements ViewBinder<ComboStudyEntryActivity> {
  @Override
  public Unbinder bind(final Finder finder, final ComboStudyEntryActivity target, Object source) {
    return new ComboStudyEntryActivity_ViewBinding<>(target, finder, source);
  }
}
