/*
 * Entry point ButterKnife uses for this activity: bind creates a NicknameActivity_ViewBinding,
 * which fills the fields and returns itself as the Unbinder.
 */
package com.telnelia.lwgk.ui.personal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NicknameActivity_ViewBinder implements ViewBinder<NicknameActivity> {
  @Override public Unbinder bind(Finder finder, NicknameActivity target, Object source) {
    return new NicknameActivity_ViewBinding<>(target, finder, source);
  }
}
