/*
 * Holds the Butter Knife view bindings for MyDistrictActivity: the constructor fills its annotated
 * view fields from the source, and unbind clears them again.
 */
package com.telnelia.lwgk.ui.personal.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnelia.lwgk.R;

public class MyDistrictActivity_ViewBinding<T extends MyDistrictActivity> implements Unbinder {
  protected T target;

  public MyDistrictActivity_ViewBinding(T target, Finder finder, Object source) {
    // Kept so unbind can reach the same activity; it also marks whether the bindings are still
    // live.
    this.target = target;

    // Each lookup is required: if the layout lacks the id or the view has another type, the finder
    // throws, and the quoted field name goes into its message.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.flParent = finder.findRequiredViewAsType(source, R.id.fl_parent, "field 'flParent'", FrameLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", FrameLayout.class);
    target.searchView = finder.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCurrentDistrict = finder.findRequiredViewAsType(source, R.id.tv_current_district, "field 'tvCurrentDistrict'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvRight = null;
    target.toolBar = null;
    target.flParent = null;
    target.recyclerView = null;
    target.progress = null;
    target.searchView = null;
    target.tvName = null;
    target.tvCurrentDistrict = null;

    // Dropping the reference lets the activity be collected and arms the check above.
    this.target = null;
  }
}
