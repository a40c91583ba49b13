/*
 * Fills the fragment's two list fields from the source view when built, and clears them again on
 * unbind.
 */
package com.telnelia.lwgk.ui.course.combo.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.view.ScrollListView;

public class ComboCatalogFragment_ViewBinding<T extends ComboCatalogFragment> implements Unbinder {
  protected T target;

  public ComboCatalogFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.scrollFree = finder.findRequiredViewAsType(source, R.id.scroll_free, "field 'scrollFree'", ScrollListView.class);
    target.scrollList = finder.findRequiredViewAsType(source, R.id.scroll_list, "field 'scrollList'", ScrollListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the fragment's references to the views.
    target.scrollFree = null;
    target.scrollList = null;

    this.target = null;
  }
}
