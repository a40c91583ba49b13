/*
 * Butter Knife entry point that binds a MyOrderActivity by building a MyOrderActivity_ViewBinding
 * over the given finder and source.
 */
package com.telnelia.lwgk.ui.personal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyOrderActivity_ViewBinder implements ViewBinder<MyOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, MyOrderActivity target, Object source) {
    return new MyOrderActivity_ViewBinding<>(target, finder, source);
  }
}
