/*
 * Binds RegisterInviteFragment's eight view fields by id from the source view and wires the share
 * button to onShare. Each lookup is required, so a layout missing any of these ids fails at bind
 * time instead of leaving a null field. unbind reverses all of this and can run only once.
 */
package com.telnelia.lwgk.ui.personal.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.view.ScrollListView;

public class RegisterInviteFragment_ViewBinding<T extends RegisterInviteFragment> implements Unbinder {
  protected T target;

  private View btnShareView;

  public RegisterInviteFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvRule = finder.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvCode = finder.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    View view;
    // One lookup serves both the btnShare field and the click listener, and the view is kept in
    // btnShareView so unbind can remove the listener.
    view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onShare'");
    target.btnShare = finder.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
    btnShareView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before the first one has
    // been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override 
      public void doClick(View p0) {
        target.onShare();
      }
    });
    target.tvInviteAfter = finder.findRequiredViewAsType(source, R.id.tv_invite_after, "field 'tvInviteAfter'", TextView.class);
    target.tvInviteHaisheng = finder.findRequiredViewAsType(source, R.id.tv_invite_haisheng, "field 'tvInviteHaisheng'", TextView.class);
    target.scrollList = finder.findRequiredViewAsType(source, R.id.scroll_list, "field 'scrollList'", ScrollListView.class);
  }

  /**
   * Clears every field and the listener so the fragment no longer references the views; target is
   * nulled last, which makes a second call throw IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRule = null;
    target.scrollView = null;
    target.tvTip = null;
    target.tvCode = null;
    target.btnShare = null;
    target.tvInviteAfter = null;
    target.tvInviteHaisheng = null;
    target.scrollList = null;

    btnShareView.setOnClickListener(null);
    btnShareView = null;

    this.target = null;
  }
}
