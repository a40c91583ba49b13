/*
 * Binds the views of a LiveDetailsActivity layout. The constructor looks up each view in source by
 * id, stores it in the activity's fields and gives the clickable ones a DebouncingOnClickListener
 * that forwards to target.onViewClicked. It keeps its own reference to every view that gets a
 * listener, so unbind can detach those listeners after nulling the activity fields. unbind then
 * clears target, and a second call throws IllegalStateException.
 */
package com.telnelia.lwgk.ui.course.recommend.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.view.LiveTopView;

public class LiveDetailsActivity_ViewBinding<T extends LiveDetailsActivity> implements Unbinder {
  /**
   * The activity being bound; non-null from construction until unbind, and unbind uses it to
   * detect a repeated call.
   */
  protected T target;

  /**
   * Views that received a click listener are kept here, separately from the activity fields, so
   * unbind can remove each listener even after the activity's references are nulled.
   */
  private View rlVideoFunctionView;

  private View llLandscapeView;

  private View llSettingView;

  private View llHelpView;

  private View ibtnSwitchView;

  private View ibtnQustionView;

  private View ibtnLandScapeView;

  private View ibtnSettingView;

  private View llSwitchView;

  private View llJushouView;

  private View btnClosePptView;

  private View btnShowView;

  private View btnShow1View;

  /**
   * Butter Knife's required lookups throw if an id is absent from source or the view has the wrong
   * class, so a layout without any of these ids fails here rather than later with a null field.
   */
  public LiveDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The quoted description names the field and is only used in the error message when the lookup
    // fails.
    target.flRemoteVideo = finder.findRequiredViewAsType(source, R.id.fl_remote_video, "field 'flRemoteVideo'", FrameLayout.class);
    View view;
    // Views that are both fields and click targets are found untyped first, so the same view can
    // be cast for the field and also kept for listener removal.
    view = finder.findRequiredView(source, R.id.rl_video_function, "field 'rlVideoFunction' and method 'onViewClicked'");
    target.rlVideoFunction = finder.castView(view, R.id.rl_video_function, "field 'rlVideoFunction'", RelativeLayout.class);
    rlVideoFunctionView = view;
    // Every clickable view routes to the one onViewClicked(View), so the activity tells them apart
    // by the view it receives; the debouncing base class filters out rapid repeat clicks before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerChat = finder.findRequiredViewAsType(source, R.id.recycler_chat, "field 'recyclerChat'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.ll_landscape, "field 'llLandscape' and method 'onViewClicked'");
    target.llLandscape = finder.castView(view, R.id.ll_landscape, "field 'llLandscape'", LinearLayout.class);
    llLandscapeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = finder.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    llSettingView = view;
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
    target.llBottom = finder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.topView = finder.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LiveTopView.class);
    view = finder.findRequiredView(source, R.id.ibtn_switch, "field 'ibtnSwitch' and method 'onViewClicked'");
    target.ibtnSwitch = finder.castView(view, R.id.ibtn_switch, "field 'ibtnSwitch'", ImageButton.class);
    ibtnSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ibtn_qustion, "field 'ibtnQustion' and method 'onViewClicked'");
    target.ibtnQustion = finder.castView(view, R.id.ibtn_qustion, "field 'ibtnQustion'", ImageButton.class);
    ibtnQustionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ibtn_land_scape, "field 'ibtnLandScape' and method 'onViewClicked'");
    target.ibtnLandScape = finder.castView(view, R.id.ibtn_land_scape, "field 'ibtnLandScape'", ImageButton.class);
    ibtnLandScapeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ibtn_setting, "field 'ibtnSetting' and method 'onViewClicked'");
    target.ibtnSetting = finder.castView(view, R.id.ibtn_setting, "field 'ibtnSetting'", ImageButton.class);
    ibtnSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPlayerBottom = finder.findRequiredViewAsType(source, R.id.ll_player_bottom, "field 'llPlayerBottom'", LinearLayout.class);
    target.activityJoinCodePpt = finder.findRequiredViewAsType(source, R.id.activity_join_code_ppt, "field 'activityJoinCodePpt'", FrameLayout.class);
    target.activityJoinCodeVideo = finder.findRequiredViewAsType(source, R.id.activity_join_code_video, "field 'activityJoinCodeVideo'", FrameLayout.class);
    target.chatInput = finder.findRequiredViewAsType(source, R.id.chat_input, "field 'chatInput'", EditText.class);
    target.chatEdittextLayout = finder.findRequiredViewAsType(source, R.id.chat_edittext_layout, "field 'chatEdittextLayout'", RelativeLayout.class);
    target.chatSend = finder.findRequiredViewAsType(source, R.id.chat_send, "field 'chatSend'", Button.class);
    target.rlBottom = finder.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
    target.llMsg = finder.findRequiredViewAsType(source, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.ll_switch, "field 'llSwitch' and method 'onViewClicked'");
    target.llSwitch = finder.castView(view, R.id.ll_switch, "field 'llSwitch'", LinearLayout.class);
    llSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_jushou, "field 'llJushou' and method 'onViewClicked'");
    target.llJushou = finder.castView(view, R.id.ll_jushou, "field 'llJushou'", LinearLayout.class);
    llJushouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNotice = finder.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.tvChapterName = finder.findRequiredViewAsType(source, R.id.tv_chapter_name, "field 'tvChapterName'", TextView.class);
    target.tvTeacherStatus = finder.findRequiredViewAsType(source, R.id.tv_teacher_status, "field 'tvTeacherStatus'", TextView.class);
    target.flRoomStatus = finder.findRequiredViewAsType(source, R.id.fl_room_status, "field 'flRoomStatus'", FrameLayout.class);
    target.flRecoder = finder.findRequiredViewAsType(source, R.id.fl_recoder, "field 'flRecoder'", FrameLayout.class);
    view = finder.findRequiredView(source, R.id.btn_close_ppt, "field 'btnClosePpt' and method 'onViewClicked'");
    target.btnClosePpt = finder.castView(view, R.id.btn_close_ppt, "field 'btnClosePpt'", Button.class);
    btnClosePptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flPpt = finder.findRequiredViewAsType(source, R.id.fl_ppt, "field 'flPpt'", FrameLayout.class);
    // btn_show and btn_show1 are bound for clicks only, with no activity field, so the references
    // held here are the only ones unbind can use.
    view = finder.findRequiredView(source, R.id.btn_show, "method 'onViewClicked'");
    btnShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_show1, "method 'onViewClicked'");
    btnShow1View = view;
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
    // Guards against double unbinding; target is set to null only at the very end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Releases the activity's references to the layout; only the fields assigned in the
    // constructor are cleared.
    target.flRemoteVideo = null;
    target.rlVideoFunction = null;
    target.recyclerChat = null;
    target.llLandscape = null;
    target.llSetting = null;
    target.llHelp = null;
    target.llBottom = null;
    target.topView = null;
    target.ibtnSwitch = null;
    target.ibtnQustion = null;
    target.ibtnLandScape = null;
    target.ibtnSetting = null;
    target.llPlayerBottom = null;
    target.activityJoinCodePpt = null;
    target.activityJoinCodeVideo = null;
    target.chatInput = null;
    target.chatEdittextLayout = null;
    target.chatSend = null;
    target.rlBottom = null;
    target.llMsg = null;
    target.llSwitch = null;
    target.llJushou = null;
    target.tvNotice = null;
    target.tvChapterName = null;
    target.tvTeacherStatus = null;
    target.flRoomStatus = null;
    target.flRecoder = null;
    target.btnClosePpt = null;
    target.flPpt = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    rlVideoFunctionView.setOnClickListener(null);
    rlVideoFunctionView = null;
    llLandscapeView.setOnClickListener(null);
    llLandscapeView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    llHelpView.setOnClickListener(null);
    llHelpView = null;
    ibtnSwitchView.setOnClickListener(null);
    ibtnSwitchView = null;
    ibtnQustionView.setOnClickListener(null);
    ibtnQustionView = null;
    ibtnLandScapeView.setOnClickListener(null);
    ibtnLandScapeView = null;
    ibtnSettingView.setOnClickListener(null);
    ibtnSettingView = null;
    llSwitchView.setOnClickListener(null);
    llSwitchView = null;
    llJushouView.setOnClickListener(null);
    llJushouView = null;
    btnClosePptView.setOnClickListener(null);
    btnClosePptView = null;
    btnShowView.setOnClickListener(null);
    btnShowView = null;
    btnShow1View.setOnClickListener(null);
    btnShow1View = null;

    // Clearing target last lets a later unbind call hit the guard above instead of failing on the
    // already-nulled views.
    this.target = null;
  }
}
