/*
 * Hands the activity to the binding class, which does all the view lookups and click wiring.
 */
package com.telnelia.lwgk.ui.course.recommend.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecoLessonDetails_ViewBinder implements ViewBinder<RecoLessonDetails> {
     @Override
     public Unbinder bind(Finder finder, RecoLessonDetails target, Object source) {
         return new RecoLessonDetails_ViewBinding<>(target, finder, source);
     }
}
