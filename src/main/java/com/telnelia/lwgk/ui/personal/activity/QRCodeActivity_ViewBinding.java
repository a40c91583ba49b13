/*
 * Finds the scanner screen's five views by id, checks their types and stores them into the
 * activity's fields; none gets a click listener. unbind nulls those fields and the target, so
 * clearing works only once.
 */
package com.telnelia.lwgk.ui.personal.activity;

import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.telnelia.lwgk.R;

public class QRCodeActivity_ViewBinding<T extends QRCodeActivity> implements Unbinder {
  protected T target;

  public QRCodeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Finder throws if a view is missing or has the wrong type, naming the field from the
    // description string.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.flParent = finder.findRequiredViewAsType(source, R.id.fl_parent, "field 'flParent'", FrameLayout.class);
    target.zabrView = finder.findRequiredViewAsType(source, R.id.zabr_view, "field 'zabrView'", ZBarView.class);
  }

  /**
   * Clears the view fields so the activity stops referencing its views; a second call throws
   * because target is already null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvRight = null;
    target.toolBar = null;
    target.flParent = null;
    target.zabrView = null;

    this.target = null;
  }
}
