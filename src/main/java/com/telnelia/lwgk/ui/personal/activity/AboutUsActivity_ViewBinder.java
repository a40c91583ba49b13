/*
 * Lets the binding library bind AboutUsActivity: bind only builds an AboutUsActivity_ViewBinding,
 * which does every lookup and serves as the returned Unbinder.
 */
package com.telnelia.lwgk.ui.personal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutUsActivity_ViewBinder implements ViewBinder<AboutUsActivity> {
  @Override public Unbinder bind(Finder finder, AboutUsActivity target, Object source) {
    return new com.telnelia.lwgk.ui.personal.activity.AboutUsActivity_ViewBinding<>(target, finder, source);
  }
}
