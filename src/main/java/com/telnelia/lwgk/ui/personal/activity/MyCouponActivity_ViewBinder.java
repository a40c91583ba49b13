/*
 * Binds a MyCouponActivity by building a MyCouponActivity_ViewBinding, whose constructor does
 * every lookup, and returns that object as the Unbinder.
 */
package com.telnelia.lwgk.ui.personal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCouponActivity_ViewBinder implements ViewBinder<MyCouponActivity> {
  @Override
  public Unbinder bind(Finder finder, MyCouponActivity target, Object source) {
    return new MyCouponActivity_ViewBinding<>(target, finder, source);
  }
}
