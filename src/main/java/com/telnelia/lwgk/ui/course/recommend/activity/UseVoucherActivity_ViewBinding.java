/*
 * Sets the five bound view fields of UseVoucherActivity from the source layout and fails on any id
 * that is missing or has the wrong type. unbind sets these fields to null and drops the target. A
 * second call throws IllegalStateException.
 */
package com.telnelia.lwgk.ui.course.recommend.activity;

import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnelia.lwgk.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class UseVoucherActivity_ViewBinding<T extends UseVoucherActivity> implements Unbinder {
  protected T target;

  public UseVoucherActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.flParent = finder.findRequiredViewAsType(source, R.id.fl_parent, "field 'flParent'", FrameLayout.class);
    // recy_view must be an XRecyclerView, because the activity calls setPullRefreshEnabled and
    // setFootView on it.
    target.recyView = finder.findRequiredViewAsType(source, R.id.recy_view, "field 'recyView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvRight = null;
    target.toolBar = null;
    target.flParent = null;
    target.recyView = null;

    this.target = null;
  }
}
