/*
 * Lets ButterKnife bind a ComboCatalogFragment: bind builds a ComboCatalogFragment_ViewBinding,
 * which looks up the views at once and is returned as the Unbinder.
 */
package com.telnelia.lwgk.ui.course.combo.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ComboCatalogFragment_ViewBinder implements ViewBinder<ComboCatalogFragment> {
  @Override public Unbinder bind(Finder finder, ComboCatalogFragment target, Object source) {
    return new ComboCatalogFragment_ViewBinding<>(target, finder, source);
  }
}
