/*
 * Lets ButterKnife build an UpdataPwActivity_ViewBinding for the activity, which returns it as the
 * Unbinder.
 */
package com.telnelia.lwgk.ui.user.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UpdataPwActivity_ViewBinder implements ViewBinder<UpdataPwActivity> {
  @Override
  public Unbinder bind(Finder finder, UpdataPwActivity target, Object source) {
    return new UpdataPwActivity_ViewBinding<>(target, finder, source);
  }
}
