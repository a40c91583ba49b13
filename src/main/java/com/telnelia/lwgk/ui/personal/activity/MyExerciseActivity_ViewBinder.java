/*
 * Butter Knife entry point that binds a MyExerciseActivity by building a
 * MyExerciseActivity_ViewBinding over the given finder and source.
 */
package com.telnelia.lwgk.ui.personal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyExerciseActivity_ViewBinder implements ViewBinder<MyExerciseActivity> {
  @Override
  public Unbinder bind(Finder finder, MyExerciseActivity target, Object source) {
    return new MyExerciseActivity_ViewBinding<>(target, finder, source);
  }
}
