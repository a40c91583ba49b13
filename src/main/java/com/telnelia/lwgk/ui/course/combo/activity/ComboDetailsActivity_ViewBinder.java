/*
 * Creates the binding object that wires this activity's views and click handlers, and returns it
 * as the Unbinder.
 */
package com.telnelia.lwgk.ui.course.combo.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ComboDetailsActivity_ViewBinder implements ViewBinder<ComboDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, ComboDetailsActivity target, Object source) {
    return new ComboDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
