/*
 * Returns a CouponFragment_ViewBinding built for the given target and source, which serves as the
 * Unbinder for its views.
 */
package com.telnelia.lwgk.ui.personal.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CouponFragment_ViewBinder implements ViewBinder<CouponFragment> {
  @Override
  public Unbinder bind(Finder finder, CouponFragment target, Object source) {
    return new CouponFragment_ViewBinding<>(target, finder, source);
  }
}
