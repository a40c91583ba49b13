/*
 * Fills the activity's view fields by id when constructed and clears them again in unbind. The
 * constructor looks up each view from source, assigns it to the matching field on target and wires
 * the OK button to onBtnOk; unbind nulls the same fields, removes that listener and drops target,
 * so it can run only once per binding.
 */
package com.telnelia.lwgk.ui.personal.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnelia.lwgk.R;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class UpdateCommentActivity_ViewBinding<T extends UpdateCommentActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View btnOkView;

  public UpdateCommentActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the stated class;
    // the quoted text names the field in that error.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",
        TextView.class);
    target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'",
        TextView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'",
        Toolbar.class);
    target.flParent = finder.findRequiredViewAsType(source, R.id.fl_parent, "field 'flParent'",
        FrameLayout.class);
    target.cirPic = finder.findRequiredViewAsType(source, R.id.cir_pic, "field 'cirPic'",
        CircleImageView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'",
        TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'",
        TextView.class);
    target.btnChooes = finder.findRequiredViewAsType(source, R.id.btn_chooes, "field 'btnChooes'",
        Button.class);
    target.ratingBar = finder.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'",
        MaterialRatingBar.class);
    target.etContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'",
        EditText.class);
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onBtnOk'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    // The debouncing listener drops further taps that arrive before the current one has been
    // handled, so a quick double tap does not run onBtnOk twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnOk();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvRight = null;
    target.toolBar = null;
    target.flParent = null;
    target.cirPic = null;
    target.title = null;
    target.tvName = null;
    target.btnChooes = null;
    target.ratingBar = null;
    target.etContent = null;
    target.btnOk = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;

    this.target = null;
  }
}
