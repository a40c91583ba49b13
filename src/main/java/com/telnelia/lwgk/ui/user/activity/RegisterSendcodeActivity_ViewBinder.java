/*
 * Lets Butterknife bind a RegisterSendcodeActivity by building a
 * RegisterSendcodeActivity_ViewBinding; its constructor does the binding, and it is returned as
 * the Unbinder.
 */
package com.telnelia.lwgk.ui.user.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterSendcodeActivity_ViewBinder implements ViewBinder<RegisterSendcodeActivity> {
  @Override
  public Unbinder bind(Finder finder, RegisterSendcodeActivity target, Object source) {
    return new RegisterSendcodeActivity_ViewBinding<>(target, finder, source);
  }
}
