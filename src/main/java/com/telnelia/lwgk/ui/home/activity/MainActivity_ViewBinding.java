/*
 * Assigns each view field of a MainActivity by looking up its id in the source, and nulls all of
 * them again on unbind. Binding must happen before those fields are used, and unbind may run only
 * once, because it drops the target at the end.
 */
package com.telnelia.lwgk.ui.home.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnelia.lwgk.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is missing or the view has a
    // different type, and it names the quoted field in that message.
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.flSlide = finder.findRequiredViewAsType(source, R.id.fl_slide, "field 'flSlide'", FrameLayout.class);
    target.dreawer = finder.findRequiredViewAsType(source, R.id.dreawer, "field 'dreawer'", DrawerLayout.class);
    target.ivUser = finder.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
    target.ivSearch = finder.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.radioGrop = finder.findRequiredViewAsType(source, R.id.radio_grop, "field 'radioGrop'", RadioGroup.class);
    target.tvKechengLine = finder.findRequiredViewAsType(source, R.id.tv_kecheng_line, "field 'tvKechengLine'", TextView.class);
    target.tvShuatiLine = finder.findRequiredViewAsType(source, R.id.tv_shuati_line, "field 'tvShuatiLine'", TextView.class);
    target.tvZiliaoLine = finder.findRequiredViewAsType(source, R.id.tv_ziliao_line, "field 'tvZiliaoLine'", TextView.class);
    target.radioButton1 = finder.findRequiredViewAsType(source, R.id.radio1, "field 'radioButton1'", AppCompatRadioButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so a second call throws here instead of writing
    // to a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the views drops the activity's references to them. MainActivity.onNewIntent checks
    // dreawer for null for this reason.
    target.toolBar = null;
    target.flSlide = null;
    target.dreawer = null;
    target.ivUser = null;
    target.ivSearch = null;
    target.radioGrop = null;
    target.tvKechengLine = null;
    target.tvShuatiLine = null;
    target.tvZiliaoLine = null;
    target.radioButton1 = null;

    this.target = null;
  }
}
