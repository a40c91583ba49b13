/*
 * ButterKnife binding for LiveTopView. It fills four display fields: two titles and two
 * containers, one pair for each of the vertical and horizontal layouts. It also fills five image
 * buttons, each wired through a debouncing listener to the single onViewClicked. The constructor
 * looks everything up in the source. Each button's view is also kept privately so unbind can
 * detach its listener. unbind nulls every field it set on the target, removes all five listeners
 * and clears the target. After that, a second unbind throws.
 */
package com.telnelia.lwgk.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnelia.lwgk.R;

public class LiveTopView_ViewBinding<T extends LiveTopView> implements Unbinder {
  protected T target;

  private View view2131755580;

  private View view2131755581;

  private View view2131755582;

  private View view2131755583;

  private View view2131755584;

  public LiveTopView_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Finds and casts in one call. A missing id, or a view of another type, throws.
    target.tvVideoName = finder.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tvVideoName'", TextView.class);
    target.tvHVideoName = finder.findRequiredViewAsType(source, R.id.tv_h_video_name, "field 'tvHVideoName'", TextView.class);
    target.rlVerticalView = finder.findRequiredViewAsType(source, R.id.rl_vertical_view, "field 'rlVerticalView'", RelativeLayout.class);
    target.rlHorizontalView = finder.findRequiredViewAsType(source, R.id.rl_horizontal_view, "field 'rlHorizontalView'", RelativeLayout.class);
    // A clickable view is looked up once. castView types that same object for the field, and the
    // untyped copy is kept for unbind.
    view = finder.findRequiredView(source, R.id.ibtn_switach, "field 'ibtnSwitach' and method 'onViewClicked'");
    target.ibtnSwitach = finder.castView(view, R.id.ibtn_switach, "field 'ibtnSwitach'", ImageButton.class);
    view2131755580 = view;
    // All five buttons share onViewClicked, so that method has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each layout has its own back and share buttons (ibtn_left and ibtn_h_left, ibtn_share and
    // ibtn_h_share), bound like the switch button.
    view = finder.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'onViewClicked'");
    target.ibtnLeft = finder.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
    view2131755581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ibtn_share, "field 'ibtnShare' and method 'onViewClicked'");
    target.ibtnShare = finder.castView(view, R.id.ibtn_share, "field 'ibtnShare'", ImageButton.class);
    view2131755582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ibtn_h_left, "field 'ibtnHLeft' and method 'onViewClicked'");
    target.ibtnHLeft = finder.castView(view, R.id.ibtn_h_left, "field 'ibtnHLeft'", ImageButton.class);
    view2131755583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ibtn_h_share, "field 'ibtnHShare' and method 'onViewClicked'");
    target.ibtnHShare = finder.castView(view, R.id.ibtn_h_share, "field 'ibtnHShare'", ImageButton.class);
    view2131755584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these leaves the target with no views from this binding once it is unbound.
    target.tvVideoName = null;
    target.tvHVideoName = null;
    target.rlVerticalView = null;
    target.rlHorizontalView = null;
    target.ibtnSwitach = null;
    target.ibtnLeft = null;
    target.ibtnShare = null;
    target.ibtnHLeft = null;
    target.ibtnHShare = null;

    // Removing the listeners drops the click wiring that still refers to the target.
    view2131755580.setOnClickListener(null);
    view2131755580 = null;
    view2131755581.setOnClickListener(null);
    view2131755581 = null;
    view2131755582.setOnClickListener(null);
    view2131755582 = null;
    view2131755583.setOnClickListener(null);
    view2131755583 = null;
    view2131755584.setOnClickListener(null);
    view2131755584 = null;

    // Cleared last, so the guard above catches any later call.
    this.target = null;
  }
}
