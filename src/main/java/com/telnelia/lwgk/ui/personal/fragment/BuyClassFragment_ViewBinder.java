/*
 * Creates the view binding that fills BuyClassFragment's annotated view fields; calling unbind on
 * the returned Unbinder clears them again.
 */
package com.telnelia.lwgk.ui.personal.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final  class BuyClassFragment_ViewBinder  implements ViewBinder<BuyClassFragment> {
  @Override
  public Unbinder bind(Finder finder, BuyClassFragment target, Object source) {
    return new BuyClassFragment_ViewBinding<>(target, finder, source);
  }
}
