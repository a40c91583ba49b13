/*
 * Supplies ButterKnife with the ForgetPwSendcodeActivity_ViewBinding that binds this activity's
 * views and click handlers from the given source.
 */
package com.telnelia.lwgk.ui.user.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetPwSendcodeActivity_ViewBinder implements ViewBinder<ForgetPwSendcodeActivity> {
  @Override 
  public Unbinder bind(Finder finder, ForgetPwSendcodeActivity target, Object source) {
    return new ForgetPwSendcodeActivity_ViewBinding<>(target, finder, source);
  }
}
