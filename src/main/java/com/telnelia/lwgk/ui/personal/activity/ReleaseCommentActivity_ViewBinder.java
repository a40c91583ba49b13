/*
 * Gives ButterKnife a factory that wires a ReleaseCommentActivity by building a
 * ReleaseCommentActivity_ViewBinding for the given target and view source.
 */
package com.telnelia.lwgk.ui.personal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReleaseCommentActivity_ViewBinder implements ViewBinder<ReleaseCommentActivity> {
  @Override
  public Unbinder bind(Finder finder, ReleaseCommentActivity target, Object source) {
    return new ReleaseCommentActivity_ViewBinding<>(target, finder, source);
  }
}
