/*
 * Returns a new CommentAfterFragment_ViewBinding for the target and source, which finds the views
 * and serves as the Unbinder.
 */
package com.telnelia.lwgk.ui.personal.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentAfterFragment_ViewBinder implements ViewBinder<CommentAfterFragment> {
  @Override
  public Unbinder bind(Finder finder, CommentAfterFragment target, Object source) {
    return new CommentAfterFragment_ViewBinding<>(target, finder, source);
  }
}
