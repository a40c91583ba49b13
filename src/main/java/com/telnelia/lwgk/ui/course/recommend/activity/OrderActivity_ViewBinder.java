/*
 * Each bind call creates a new OrderActivity_ViewBinding for the target, which looks up the views
 * and is itself the returned Unbinder.
 */
package com.telnelia.lwgk.ui.course.recommend.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderActivity_ViewBinder implements ViewBinder<OrderActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderActivity target, Object source) {
    return new OrderActivity_ViewBinding<>(target, finder, source);
  }
}
