/*
 * Connects each @BindView field of StudyEntryActivity to its view in the source layout and later
 * clears them. The constructor finds every view by id and checks its type, and it has to run
 * before initEventAndData touches any of these fields. unbind sets the same fields to null and
 * drops the target. It can succeed only once, because a second call sees the null target and
 * throws.
 */
package com.telnelia.lwgk.ui.course.recommend.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnelia.lwgk.R;

public class StudyEntryActivity_ViewBinding<T extends StudyEntryActivity> implements Unbinder {
  protected T target;

  public StudyEntryActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup requires the id to exist with the given class and names the field in the failure
    // message if it does not.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.flParent = finder.findRequiredViewAsType(source, R.id.fl_parent, "field 'flParent'", FrameLayout.class);
    target.ivPic = finder.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.recyclerTeach = finder.findRequiredViewAsType(source, R.id.recycler_teach, "field 'recyclerTeach'", RecyclerView.class);
    target.ll = finder.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvRight = null;
    target.toolBar = null;
    target.flParent = null;
    target.ivPic = null;
    target.recyclerTeach = null;
    target.ll = null;
    target.tvDate = null;
    target.recyclerView = null;

    // Clearing the reference marks this binding as spent and stops it from holding on to the
    // activity.
    this.target = null;
  }
}
