/*
 * Hands ButterKnife a FeedContextMenu_ViewBinding, built from the target, finder and source, as
 * the Unbinder for a FeedContextMenu.
 */
package com.telnelia.lwgk.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeedContextMenu_ViewBinder implements ViewBinder<FeedContextMenu> {
  @Override
  public Unbinder bind(Finder finder, FeedContextMenu target, Object source) {
    return new FeedContextMenu_ViewBinding<>(target, finder, source);
  }
}
