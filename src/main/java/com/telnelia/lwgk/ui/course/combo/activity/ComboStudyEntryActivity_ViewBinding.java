/*
 * Assigns each view field of the study entry activity by looking it up by id in the given source,
 * and clears them all on unbind. The constructor does every lookup once; unbind may run only once,
 * because it drops the held target and a second call throws.
 */
package com.telnelia.lwgk.ui.course.combo.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.view.ScrollListView;

public class ComboStudyEntryActivity_ViewBinding<T extends ComboStudyEntryActivity> implements Unbinder {
  protected T target;

  public ComboStudyEntryActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The lookup fails if the id is missing or the view is not of the given type; the quoted text
    // names the field in that error.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.flParent = finder.findRequiredViewAsType(source, R.id.fl_parent, "field 'flParent'", FrameLayout.class);
    target.ivPic = finder.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.recyclerTeach = finder.findRequiredViewAsType(source, R.id.recycler_teach, "field 'recyclerTeach'", RecyclerView.class);
    target.ll = finder.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.scrollFree = finder.findRequiredViewAsType(source, R.id.scroll_free, "field 'scrollFree'", ScrollListView.class);
    target.scrollList = finder.findRequiredViewAsType(source, R.id.scroll_list, "field 'scrollList'", ScrollListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null check is what makes a second unbind throw, since the first one clears target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvRight = null;
    target.toolBar = null;
    target.flParent = null;
    target.ivPic = null;
    target.recyclerTeach = null;
    target.ll = null;
    target.tvDate = null;
    target.scrollFree = null;
    target.scrollList = null;

    // Releases the activity and marks the bindings as cleared for the check above.
    this.target = null;
  }
}
