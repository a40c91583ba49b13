/*
 * Butter Knife binder that wraps the target activity, finder and source in a new
 * GetVoucherActivity_ViewBinding on each bind call.
 */
package com.telnelia.lwgk.ui.personal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GetVoucherActivity_ViewBinder implements ViewBinder<GetVoucherActivity> {
  @Override
  public Unbinder bind(Finder finder, GetVoucherActivity target, Object source) {
    return new GetVoucherActivity_ViewBinding<>(target, finder, source);
  }
}
