/*
 * Creates the UpdataPhoneActivity view binding for the given finder and source; the returned
 * Unbinder releases it when unbind is called.
 */
package com.telnelia.lwgk.ui.user.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UpdataPhoneActivity_ViewBinder implements ViewBinder<UpdataPhoneActivity> {
  @Override
  public Unbinder bind(Finder finder, UpdataPhoneActivity target, Object source) {
    return new UpdataPhoneActivity_ViewBinding<>(target, finder, source);
  }
}
