/*
 * Assigns CustomerActivity's view fields by looking up each id in source, and connects clicks on
 * the emoji button and the send button to onClickEmoji and sendMsg. Every lookup is required, so a
 * missing view or a wrong type fails with a message naming the field. unbind nulls all fields,
 * detaches the two click listeners and clears target, so a second unbind throws.
 */
package com.telnelia.lwgk.ui.personal.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnelia.lwgk.R;

public class CustomerActivity_ViewBinding<T extends CustomerActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the target's
   * fields have been nulled.
   */
  private View chatEmojiNormalView;

  private View btnSendView;

  public CustomerActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.flParent = finder.findRequiredViewAsType(source, R.id.fl_parent, "field 'flParent'", FrameLayout.class);
    target.recyChat = finder.findRequiredViewAsType(source, R.id.recy_chat, "field 'recyChat'", RecyclerView.class);
    target.chatInput = finder.findRequiredViewAsType(source, R.id.chat_input, "field 'chatInput'", EditText.class);
    View view;
    // Fetched first as a plain View so the same instance can be cast into the field and also
    // stored for listener removal; the description names both the field and the method for error
    // messages.
    view = finder.findRequiredView(source, R.id.chat_emoji_normal, "field 'chatEmojiNormal' and method 'onClickEmoji'");
    target.chatEmojiNormal = finder.castView(view, R.id.chat_emoji_normal, "field 'chatEmojiNormal'", ImageView.class);
    chatEmojiNormalView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a fast double
    // tap calls onClickEmoji once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickEmoji();
      }
    });
    target.chatEmojiChecked = finder.findRequiredViewAsType(source, R.id.chat_emoji_checked, "field 'chatEmojiChecked'", ImageView.class);
    target.chatEdittextLayout = finder.findRequiredViewAsType(source, R.id.chat_edittext_layout, "field 'chatEdittextLayout'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'sendMsg'");
    target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    btnSendView = view;
    // The same debouncing applies here, so a double tap on send calls sendMsg only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.sendMsg();
      }
    });
    target.rlBottom = finder.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
    target.chatEmojiVPager = finder.findRequiredViewAsType(source, R.id.chat_emoji_vPager, "field 'chatEmojiVPager'", ViewPager.class);
    target.chatIvImageFace = finder.findRequiredViewAsType(source, R.id.chat_iv_image_face, "field 'chatIvImageFace'", LinearLayout.class);
    target.chatFaceContainer = finder.findRequiredViewAsType(source, R.id.chat_face_container, "field 'chatFaceContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvRight = null;
    target.toolBar = null;
    target.flParent = null;
    target.recyChat = null;
    target.chatInput = null;
    target.chatEmojiNormal = null;
    target.chatEmojiChecked = null;
    target.chatEdittextLayout = null;
    target.btnSend = null;
    target.rlBottom = null;
    target.chatEmojiVPager = null;
    target.chatIvImageFace = null;
    target.chatFaceContainer = null;

    // Listeners are removed through the saved views because the target's fields were set to null
    // just above.
    chatEmojiNormalView.setOnClickListener(null);
    chatEmojiNormalView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;

    this.target = null;
  }
}
