/*
 * Gives ButterKnife a factory that builds the RegisterSettingpwActivity_ViewBinding for an
 * activity and view source and returns it as the Unbinder.
 */
package com.telnelia.lwgk.ui.user.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterSettingpwActivity_ViewBinder implements ViewBinder<RegisterSettingpwActivity> {
  @Override
  public Unbinder bind(Finder finder, RegisterSettingpwActivity target, Object source) {
    return new RegisterSettingpwActivity_ViewBinding<>(target, finder, source);
  }
}
