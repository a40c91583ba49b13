/*
 * Gives ButterKnife its entry point for this activity: bind creates the binding object, whose
 * constructor does every view lookup, and returns it so unbind can undo them.
 */
package com.telnelia.lwgk.ui.personal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public  final class UpdateCommentActivity_ViewBinder implements
    ViewBinder<UpdateCommentActivity> {
  @Override
  public Unbinder bind(Finder finder, UpdateCommentActivity target, Object source) {
    return new UpdateCommentActivity_ViewBinding<>(target, finder, source);
  }
}
