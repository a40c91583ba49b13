/*
 * Creates a GenderActivity_ViewBinding for the given target and source and returns it as the
 * Unbinder.
 */
package com.telnelia.lwgk.ui.personal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GenderActivity_ViewBinder implements ViewBinder<GenderActivity> {
  @Override
  public Unbinder bind(Finder finder, GenderActivity target, Object source) {
    return new GenderActivity_ViewBinding<>(target, finder, source);
  }
}
