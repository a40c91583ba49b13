/*
 * Connects the splash image and the "next" text view of SplashActivity to its fields. The
 * constructor looks up and assigns each view, and unbind sets both fields to null and drops the
 * target.
 */
package com.telnelia.lwgk.ui.user.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnelia.lwgk.R;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  public SplashActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivSplish = finder.findRequiredViewAsType(source, R.id.iv_splish, "field 'ivSplish'", ImageView.class);
    target.tvNext = finder.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once target is null, a second unbind call throws an exception instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSplish = null;
    target.tvNext = null;

    this.target = null;
  }
}
