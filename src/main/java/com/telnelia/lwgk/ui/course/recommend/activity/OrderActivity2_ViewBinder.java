/*
 * Hands Butter Knife binding of OrderActivity2 to OrderActivity2_ViewBinding, passing the target,
 * finder and source straight through and returning its Unbinder.
 */
package com.telnelia.lwgk.ui.course.recommend.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderActivity2_ViewBinder implements ViewBinder<OrderActivity2> {
    @Override
    public Unbinder bind(Finder finder, OrderActivity2 target, Object source) {
        return new OrderActivity2_ViewBinding<>(target, finder, source);
    }
}
