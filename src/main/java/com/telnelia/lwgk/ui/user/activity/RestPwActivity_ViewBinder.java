/*
 * Lets ButterKnife create the RestPwActivity_ViewBinding for an activity and view source,
 * returning it as the Unbinder.
 */
package com.telnelia.lwgk.ui.user.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RestPwActivity_ViewBinder implements ViewBinder<RestPwActivity> {
  @Override
  public Unbinder bind(Finder finder, RestPwActivity target, Object source) {
    return new RestPwActivity_ViewBinding<>(target, finder, source);
  }
}
