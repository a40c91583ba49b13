/*
 * Entry point ButterKnife uses for this activity: bind creates a MySinginActivity_ViewBinding,
 * which fills the fields and returns itself as the Unbinder.
 */
package com.telnelia.lwgk.ui.personal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MySinginActivity_ViewBinder implements ViewBinder<MySinginActivity> {
  @Override public Unbinder bind(Finder finder, MySinginActivity target, Object source) {
    return new MySinginActivity_ViewBinding<>(target, finder, source);
  }
}
