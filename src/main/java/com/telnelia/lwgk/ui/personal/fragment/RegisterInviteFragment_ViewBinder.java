/*
 * Gives ButterKnife a RegisterInviteFragment_ViewBinding for the target fragment, built from the
 * finder and source; the returned Unbinder clears those bindings.
 */
package com.telnelia.lwgk.ui.personal.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterInviteFragment_ViewBinder implements ViewBinder<RegisterInviteFragment> {
  @Override 
  public Unbinder bind(Finder finder, RegisterInviteFragment target, Object source) {
    return new RegisterInviteFragment_ViewBinding<>(target, finder, source);
  }
}
