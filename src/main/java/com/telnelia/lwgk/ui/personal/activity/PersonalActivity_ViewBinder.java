/*
 * Binds a PersonalActivity by creating a PersonalActivity_ViewBinding for the given finder and
 * source.
 */
package com.telnelia.lwgk.ui.personal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonalActivity_ViewBinder implements ViewBinder<PersonalActivity> {
  @Override
  public Unbinder bind(Finder finder, PersonalActivity target, Object source) {
    return new PersonalActivity_ViewBinding<>(target, finder, source);
  }
}
