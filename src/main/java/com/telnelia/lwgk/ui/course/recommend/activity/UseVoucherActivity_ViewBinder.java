/*
 * Lets the binding library create a UseVoucherActivity_ViewBinding for the activity, which
 * performs the actual view lookups.
 */
package com.telnelia.lwgk.ui.course.recommend.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UseVoucherActivity_ViewBinder implements ViewBinder<UseVoucherActivity> {
  @Override public Unbinder bind(Finder finder, UseVoucherActivity target, Object source) {
    return new UseVoucherActivity_ViewBinding<>(target, finder, source);
  }
}
