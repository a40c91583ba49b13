/*
 * Lets the binding library bind AddressActivity: bind only builds an AddressActivity_ViewBinding,
 * which performs the lookups and serves as the returned Unbinder.
 */
package com.telnelia.lwgk.ui.personal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddressActivity_ViewBinder implements ViewBinder<AddressActivity> {
  @Override public Unbinder bind(Finder finder, AddressActivity target, Object source) {
    return new com.telnelia.lwgk.ui.personal.activity.AddressActivity_ViewBinding<>(target, finder, source);
  }
}
