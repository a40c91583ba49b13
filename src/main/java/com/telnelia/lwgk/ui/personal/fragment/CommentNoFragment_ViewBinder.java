/*
 * Returns a new CommentNoFragment_ViewBinding for the target and source; that object finds the
 * views and is the Unbinder.
 */
package com.telnelia.lwgk.ui.personal.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentNoFragment_ViewBinder implements ViewBinder<CommentNoFragment> {
  @Override
  public Unbinder bind(Finder finder, CommentNoFragment target, Object source) {
    return new CommentNoFragment_ViewBinding<>(target, finder, source);
  }
}
