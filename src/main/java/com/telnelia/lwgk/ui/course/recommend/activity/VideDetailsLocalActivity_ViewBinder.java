/*
 * Creates the view binding for VideDetailsLocalActivity whenever the binder is asked to bind a
 * target to a source.
 */
package com.telnelia.lwgk.ui.course.recommend.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideDetailsLocalActivity_ViewBinder implements ViewBinder<VideDetailsLocalActivity> {
  @Override public Unbinder bind(Finder finder, VideDetailsLocalActivity target, Object source) {
    return new VideDetailsLocalActivity_ViewBinding<>(target, finder, source);
  }
}
