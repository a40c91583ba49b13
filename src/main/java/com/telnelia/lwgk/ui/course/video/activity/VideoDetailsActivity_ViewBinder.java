/*
 * Hands ButterKnife a VideoDetailsActivity_ViewBinding for the given activity and source, which
 * does the actual view lookups.
 */
package com.telnelia.lwgk.ui.course.video.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoDetailsActivity_ViewBinder implements ViewBinder<VideoDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, VideoDetailsActivity target, Object source) {
    return new VideoDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
