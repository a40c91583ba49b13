/*
 * Supplies the ViewBinder for CustomerActivity; its bind method returns a
 * CustomerActivity_ViewBinding that does all view lookups and click wiring.
 */
package com.telnelia.lwgk.ui.personal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomerActivity_ViewBinder implements ViewBinder<CustomerActivity> {
  @Override public Unbinder bind(Finder finder, CustomerActivity target, Object source) {
    return new CustomerActivity_ViewBinding<>(target, finder, source);
  }
}
