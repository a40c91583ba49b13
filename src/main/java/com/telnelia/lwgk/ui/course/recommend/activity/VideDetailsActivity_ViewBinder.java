/*
 * Builds a VideDetailsActivity_ViewBinding for the given activity and source, returning it as the
 * Unbinder that later clears those bindings.
 */
package com.telnelia.lwgk.ui.course.recommend.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideDetailsActivity_ViewBinder implements ViewBinder<VideDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, VideDetailsActivity target, Object source) {
    return new VideDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
