/*
 * Lets the binding library bind AddNewAddressActivity: bind only constructs an
 * AddNewAddressActivity_ViewBinding, which performs every lookup and serves as the returned
 * Unbinder.
 */
package com.telnelia.lwgk.ui.personal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddNewAddressActivity_ViewBinder implements ViewBinder<AddNewAddressActivity> {
  @Override public Unbinder bind(Finder finder, AddNewAddressActivity target, Object source) {
    return new com.telnelia.lwgk.ui.personal.activity.AddNewAddressActivity_ViewBinding<>(target, finder, source);
  }
}
