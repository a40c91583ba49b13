/*
 * Lets ButterKnife bind RecommendFragment: bind passes the target, the view finder and the source
 * to a new RecommendFragment_ViewBinding and returns it as the Unbinder.
 */
package com.telnelia.lwgk.ui.course.recommend.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendFragment_ViewBinder implements ViewBinder<RecommendFragment> {

  @Override
  public Unbinder bind(Finder finder, RecommendFragment target, Object source) {
    return new RecommendFragment_ViewBinding<>(target, finder, source);
  }
}
