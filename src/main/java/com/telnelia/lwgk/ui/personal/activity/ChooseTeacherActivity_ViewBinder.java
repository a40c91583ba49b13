/*
 * Lets the binding library bind ChooseTeacherActivity: bind only constructs a
 * ChooseTeacherActivity_ViewBinding, which performs the lookups and serves as the returned
 * Unbinder.
 */
package com.telnelia.lwgk.ui.personal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseTeacherActivity_ViewBinder implements ViewBinder<ChooseTeacherActivity> {
  @Override public Unbinder bind(Finder finder, ChooseTeacherActivity target, Object source) {
    return new com.telnelia.lwgk.ui.personal.activity.ChooseTeacherActivity_ViewBinding<>(target, finder, source);
  }
}
