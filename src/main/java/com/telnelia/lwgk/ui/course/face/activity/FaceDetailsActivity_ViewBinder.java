/*
 * Binds a FaceDetailsActivity by handing its target, finder and source to a new
 * FaceDetailsActivity_ViewBinding.
 */
package com.telnelia.lwgk.ui.course.face.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FaceDetailsActivity_ViewBinder implements ViewBinder<FaceDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, FaceDetailsActivity target, Object source) {
    return new FaceDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
