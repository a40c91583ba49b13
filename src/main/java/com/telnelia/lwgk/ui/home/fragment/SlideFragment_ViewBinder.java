/*
 * Lets ButterKnife bind a SlideFragment by creating a SlideFragment_ViewBinding for the given
 * finder and source.
 */
package com.telnelia.lwgk.ui.home.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SlideFragment_ViewBinder implements ViewBinder<SlideFragment> {
  @Override public Unbinder bind(Finder finder, SlideFragment target, Object source) {
    return new SlideFragment_ViewBinding<>(target, finder, source);
  }
}
