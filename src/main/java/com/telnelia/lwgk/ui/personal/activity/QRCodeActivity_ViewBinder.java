/*
 * Binds a QRCodeActivity by creating a QRCodeActivity_ViewBinding for the given finder and source.
 */
package com.telnelia.lwgk.ui.personal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QRCodeActivity_ViewBinder implements ViewBinder<QRCodeActivity> {
  @Override
  public Unbinder bind(Finder finder, QRCodeActivity target, Object source) {
    return new QRCodeActivity_ViewBinding<>(target, finder, source);
  }
}
