/*
 * Sets the fragment's xrView field to the XRecyclerView with id xr_view, and on unbind() nulls
 * both that field and the stored target.
 */
package com.telnelia.lwgk.ui.course.video.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telnelia.lwgk.R;

public class VideoCatalogFragment_ViewBinding<T extends VideoCatalogFragment> implements Unbinder {
  protected T target;

  public VideoCatalogFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws with the field name if xr_view is missing or has the wrong type.
    target.xrView = finder.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind(): the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xrView = null;

    this.target = null;
  }
}
