/*
 * Sets the fragment's wvView field to the WebView with id wv_view and sets it back to null on
 * unbind(), so the fragment stops referencing the WebView.
 */
package com.telnelia.lwgk.ui.course.recommend.fragment;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnelia.lwgk.R;

public class LessonDetailsDesFragment_ViewBinding<T extends LessonDetailsDesFragment> implements Unbinder {
  protected T target;

  public LessonDetailsDesFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if wv_view is missing or is not a WebView, naming wvView in the message.
    target.wvView = finder.findRequiredViewAsType(source, R.id.wv_view, "field 'wvView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only one unbind() is allowed; the next call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wvView = null;

    this.target = null;
  }
}
