/*
 * Lets ButterKnife bind VideoCatalogFragment's views by creating a
 * VideoCatalogFragment_ViewBinding for the target and source and returning it as the Unbinder.
 */
package com.telnelia.lwgk.ui.course.video.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoCatalogFragment_ViewBinder implements ViewBinder<VideoCatalogFragment> {
  @Override
  public Unbinder bind(Finder finder, VideoCatalogFragment target, Object source) {
    return new VideoCatalogFragment_ViewBinding<>(target, finder, source);
  }
}
