/*
 * Entry point ButterKnife uses for this activity: bind creates a MywelfareActivity_ViewBinding,
 * which fills the fields and returns itself as the Unbinder.
 */
package com.telnelia.lwgk.ui.personal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MywelfareActivity_ViewBinder implements ViewBinder<MywelfareActivity> {
  @Override public Unbinder bind(Finder finder, MywelfareActivity target, Object source) {
    return new MywelfareActivity_ViewBinding<>(target, finder, source);
  }
}
