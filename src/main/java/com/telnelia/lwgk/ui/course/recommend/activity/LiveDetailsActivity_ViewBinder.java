/*
 * Butter Knife entry point for LiveDetailsActivity: bind creates a
 * LiveDetailsActivity_ViewBinding, which does all view lookups and listener wiring and is returned
 * as the Unbinder.
 */
package com.telnelia.lwgk.ui.course.recommend.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveDetailsActivity_ViewBinder implements ViewBinder<LiveDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, LiveDetailsActivity target, Object source) {
    return new LiveDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
