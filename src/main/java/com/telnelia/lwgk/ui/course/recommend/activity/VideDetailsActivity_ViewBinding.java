/*
 * Finds the activity's views in the source, stores them in its annotated fields, and routes clicks
 * on the four action rows to onViewClicked. The constructor does every lookup at once, and each
 * required lookup throws, naming its field, when the view id is missing. unbind reverses this: it
 * nulls each field, removes the click listeners through the views held here, then drops the
 * target, so a second unbind throws.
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

public class VideDetailsActivity_ViewBinding<T extends VideDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these four fields keeps a clickable view, so unbind can remove its listener after the
   * target's fields are cleared.
   */
  private View view2131755364;

  private View view2131755365;

  private View view2131755278;

  private View view2131755280;

  public VideDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.xrView = finder.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", XRecyclerView.class);
    target.llBottom = finder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // This view is both stored as llDownload and given a click listener, so it is looked up once
    // and then cast.
    view = finder.findRequiredView(source, R.id.ll_download, "field 'llDownload' and method 'onViewClicked'");
    target.llDownload = finder.castView(view, R.id.ll_download, "field 'llDownload'", LinearLayout.class);
    view2131755364 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before passing the tapped view on; its
    // id picks the action in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_speed, "field 'llSpeed' and method 'onViewClicked'");
    target.llSpeed = finder.castView(view, R.id.ll_speed, "field 'llSpeed'", LinearLayout.class);
    view2131755365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_landscape, "field 'llLandscape' and method 'onViewClicked'");
    target.llLandscape = finder.castView(view, R.id.ll_landscape, "field 'llLandscape'", LinearLayout.class);
    view2131755278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_help, "field 'llHelp' and method 'onViewClicked'");
    target.llHelp = finder.castView(view, R.id.ll_help, "field 'llHelp'", LinearLayout.class);
    view2131755280 = view;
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
    // target is null only after an earlier unbind, so clearing twice fails here instead of on the
    // null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xrView = null;
    target.llBottom = null;
    target.llDownload = null;
    target.llSpeed = null;
    target.llLandscape = null;
    target.llHelp = null;
    target.videoView = null;

    view2131755364.setOnClickListener(null);
    view2131755364 = null;
    view2131755365.setOnClickListener(null);
    view2131755365 = null;
    view2131755278.setOnClickListener(null);
    view2131755278 = null;
    view2131755280.setOnClickListener(null);
    view2131755280 = null;

    this.target = null;
  }
}
