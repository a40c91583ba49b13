/*
 * Supplies ButterKnife with an AdActivity_ViewBinding that binds AdActivity's views from the given
 * source through the finder.
 */
package com.telnelia.lwgk.ui.user.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AdActivity_ViewBinder implements ViewBinder<AdActivity> {
  @Override 
  public Unbinder bind(Finder finder, AdActivity target, Object source) {
    return new AdActivity_ViewBinding<>(target, finder, source);
  }
}
