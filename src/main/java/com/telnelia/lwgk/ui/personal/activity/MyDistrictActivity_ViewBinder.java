/*
 * Butter Knife entry point that binds a MyDistrictActivity by building a
 * MyDistrictActivity_ViewBinding over the given finder and source.
 */
package com.telnelia.lwgk.ui.personal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyDistrictActivity_ViewBinder implements ViewBinder<MyDistrictActivity> {
  @Override
  public Unbinder bind(Finder finder, MyDistrictActivity target, Object source) {
    return new MyDistrictActivity_ViewBinding<>(target, finder, source);
  }
}
