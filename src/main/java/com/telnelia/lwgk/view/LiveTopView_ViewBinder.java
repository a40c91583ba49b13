/*
 * ButterKnife calls this to bind a LiveTopView. It returns the binding whose unbind later clears
 * it.
 */
package com.telnelia.lwgk.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveTopView_ViewBinder implements ViewBinder<LiveTopView> {
  @Override
  public Unbinder bind(Finder finder, LiveTopView target, Object source) {
    return new LiveTopView_ViewBinding<>(target, finder, source);
  }
}
