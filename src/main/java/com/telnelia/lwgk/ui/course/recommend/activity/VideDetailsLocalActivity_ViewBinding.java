/*
 * Attaches the activity's views and click handlers, and later detaches them. The constructor looks
 * up each required view by id in source and stores it in the target's field. The four buttons also
 * get debouncing click listeners that all call onViewClicked. unbind reverses this once, clearing
 * fields and listeners; a null this.target marks the binding as already cleared.
 */
package com.telnelia.lwgk.ui.course.recommend.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.baijiahulian.player.BJPlayerView;
import com.telnelia.lwgk.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class VideDetailsLocalActivity_ViewBinding<T extends VideDetailsLocalActivity> implements Unbinder {
  protected T target;

  /**
   * The four clickable views are kept here so unbind can still remove their listeners after the
   * target's fields are nulled.
   */
  private View llDownloadView;

  private View llSpeedView;

  private View llLandscapeView;

  private View llHelpView;

  public VideDetailsLocalActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from source or the view has another
    // type; the description string names the field in that error.
    target.xrView = finder.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", XRecyclerView.class);
    target.llBottom = finder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    View view;
    // Each button is found, cast to LinearLayout and remembered, then given a
    // DebouncingOnClickListener. All four forward to the shared onViewClicked, which tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.ll_download, "field 'llDownload' and method 'onViewClicked'");
    target.llDownload = finder.castView(view, R.id.ll_download, "field 'llDownload'", LinearLayout.class);
    llDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_speed, "field 'llSpeed' and method 'onViewClicked'");
    target.llSpeed = finder.castView(view, R.id.ll_speed, "field 'llSpeed'", LinearLayout.class);
    llSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_landscape, "field 'llLandscape' and method 'onViewClicked'");
    target.llLandscape = finder.castView(view, R.id.ll_landscape, "field 'llLandscape'", LinearLayout.class);
    llLandscapeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_help, "field 'llHelp' and method 'onViewClicked'");
    target.llHelp = finder.castView(view, R.id.ll_help, "field 'llHelp'", LinearLayout.class);
    llHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoView = finder.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", BJPlayerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, since the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xrView = null;
    target.llBottom = null;
    target.llDownload = null;
    target.llSpeed = null;
    target.llLandscape = null;
    target.llHelp = null;
    target.videoView = null;

    // Listeners are removed from the kept views so they no longer reach the activity through
    // target.
    llDownloadView.setOnClickListener(null);
    llDownloadView = null;
    llSpeedView.setOnClickListener(null);
    llSpeedView = null;
    llLandscapeView.setOnClickListener(null);
    llLandscapeView = null;
    llHelpView.setOnClickListener(null);
    llHelpView = null;

    this.target = null;
  }
}
