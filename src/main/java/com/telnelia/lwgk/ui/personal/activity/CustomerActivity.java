/*
 * Runs a customer-service chat screen: it opens a session with the peer id passed to launch, loads
 * the stored messages into a RecyclerView, and reloads them when a broadcast with a fixed action
 * arrives or a sent message succeeds. The broadcast does not reload directly; MsgReceiver posts
 * HANDLER_MSG to handler, whose handleMessage calls updateMessage. An emoji panel is a ViewPager
 * of GridViews with a blank page at each end, so the selected page index minus one picks the
 * FaceAdapter that onItemClick reads. init must run before initEmojiViewPager, because it loads
 * emojis, and the receiver registered in init is unregistered in onDestroy.
 */
package com.telnelia.lwgk.ui.personal.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.base.SimpleActivity;
import com.telnelia.lwgk.ui.personal.adapter.ChatAdapter;
import com.telnelia.lwgk.ui.personal.adapter.FaceAdapter;
import com.telnelia.lwgk.ui.personal.adapter.ViewPagerAdapter;
import com.telnelia.lwgk.util.FaceConversionUtil;
import com.gm.common.utils.ActivityUtil;
import com.gm.lib.utils.GMToastUtil;
import com.moor.imkf.ChatListener;
import com.moor.imkf.IMChat;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.IMMessage;
import com.moor.imkf.OnSessionBeginListener;
import com.moor.imkf.model.entity.ChatEmoji;
import com.moor.imkf.model.entity.FromToMessage;

import java.util.ArrayList;
import java.util.List;

public class CustomerActivity extends SimpleActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.fl_parent)
    FrameLayout flParent;
    @BindView(R.id.recy_chat)
    RecyclerView recyChat;
    @BindView(R.id.chat_input)
    EditText chatInput;
    @BindView(R.id.chat_emoji_normal)
    ImageView chatEmojiNormal;
    @BindView(R.id.chat_emoji_checked)
    ImageView chatEmojiChecked;
    @BindView(R.id.chat_edittext_layout)
    RelativeLayout chatEdittextLayout;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;
    @BindView(R.id.chat_emoji_vPager)
    ViewPager chatEmojiVPager;
    @BindView(R.id.chat_iv_image_face)
    LinearLayout chatIvImageFace;
    @BindView(R.id.chat_face_container)
    RelativeLayout chatFaceContainer;
    /**
     * Message codes for handler: HANDLER_MSG reloads the list, while HANDLER_MSG_MORE is matched
     * but does nothing.
     */
    private static final int HANDLER_MSG = 1;
    private static final int HANDLER_MSG_MORE = 2;
    private ArrayList<ImageView> pointViewsFace;
    private ArrayList<ImageView> pointViewsMore;
    private int i = 2;
    /**
     * Holds the list returned by the last getMessages call, in the order the SDK returned it.
     */
    private List<FromToMessage> fromToMessage;
    private MsgReceiver msgReceiver;
    public String username = "未知";
    private ChatAdapter chatAdapter;
    private InputMethodManager manager;
    private ArrayList<View> facePageViews;
    private List<List<ChatEmoji>> emojis;
    private List<FaceAdapter> faceAdapters;
    /**
     * Index into faceAdapters, kept as the pager position minus one because page 0 is a blank
     * spacer.
     */
    private int current = 0;
    /**
     * Reused on every refresh: it is cleared and refilled in reverse order, and each new
     * ChatAdapter is given this same list.
     */
    private List<FromToMessage> descFromToMessage = new ArrayList<FromToMessage>();

    /**
     * The peer id travels as the "peerid" extra, which initEventAndData reads back to begin the
     * session.
     */
    public static void launch(Context context, String peerid) {
        Bundle bundle = new Bundle();
        bundle.putString("peerid", peerid);
        ActivityUtil.startActivity(context, CustomerActivity.class, bundle);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_customer;
    }

    /**
     * The order matters: init fills emojis before initEmojiViewPager iterates it, and the pager
     * views must exist before initEmojiData hands them to the adapter. updateMessage does not wait
     * for beginSession's callback.
     */
    @Override
    protected void initEventAndData() {
        String peerid = getIntent().getStringExtra("peerid");
        tvTitle.setText("在线客服");
        setToolBar(toolBar, "");
        setListener();
        init();
        initEmojiViewPager();
        initEmojiData();
        beginSession(peerid);
        updateMessage();
    }

    /**
     * Tapping the message list hides both the keyboard and the emoji panel; tapping the input
     * hides only the panel.
     */
    private void setListener() {
        recyChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                chatFaceContainer.setVisibility(View.GONE);

            }
        });
        chatInput.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                chatFaceContainer.setVisibility(View.GONE);
            }
        });
    }

    public void init() {
        manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Keeps the soft keyboard closed when the screen opens until the user taps the input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        recyChat.setLayoutManager(new LinearLayoutManager(mContext));
        emojis = FaceConversionUtil.getInstace().emojiLists;
        // Every broadcast with this action triggers a full reload through MsgReceiver; the
        // registration lasts until onDestroy.
        IntentFilter intentFilter = new IntentFilter("com.m7.imkfsdk.msgreceiver");
        msgReceiver = new MsgReceiver();
        this.registerReceiver(msgReceiver, intentFilter);
    }

    @OnClick(R.id.chat_emoji_normal)
    public void onClickEmoji() {
        hideKeyboard();
        chatFaceContainer.setVisibility(View.VISIBLE);
    }

    /**
     * A trimmed empty input only shows a toast and sends nothing. Otherwise the message is written
     * with updateMessageToDB before sendMessage is called. On success the input is cleared and the
     * list is reloaded; on failure only a toast appears and the typed text stays in the input.
     */
    @OnClick(R.id.btn_send)
    public void sendMsg() {
        String content = chatInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            GMToastUtil.showToast("请填写内容");
        } else {
            FromToMessage fromToMessage = IMMessage.createTxtMessage(content);
            IMChatManager.getInstance().updateMessageToDB(fromToMessage);
            IMChat.getInstance().sendMessage(fromToMessage, new ChatListener() {
                @Override
                public void onProgress() {
                }

                @Override
                public void onSuccess() {
                    chatInput.setText("");
                    hideKeyboard();
                    updateMessage();
                }

                @Override
                public void onFailed() {
                    GMToastUtil.showToast("发送失败");
                }
            });
        }
    }

    private void chatDat() {
    }

    public void JZMoreMessage() {
    }

    /**
     * Fetches page 1 of messages and copies them in reverse order, so a returned [m3, m2, m1] is
     * shown as [m1, m2, m3]. A new ChatAdapter is set on every call, then the list scrolls toward
     * its end and the unread count is reset.
     */
    public void updateMessage() {
        fromToMessage = IMChatManager.getInstance().getMessages(1);
        descFromToMessage.clear();
        for (int i = (fromToMessage.size() - 1); i >= 0; i--) {
            descFromToMessage.add(fromToMessage.get(i));
        }
        if (IMChatManager.getInstance().isReachEndMessage(descFromToMessage.size())) {

        }
        chatAdapter = new ChatAdapter(mContext, R.layout.cell_chat, descFromToMessage);
        recyChat.setAdapter(chatAdapter);
        chatAdapter.notifyDataSetChanged();
        recyChat.smoothScrollToPosition(fromToMessage.size() + 1);
        IMChatManager.getInstance().resetMsgUnReadCount();
    }

    /**
     * Ignores the intent's contents: any delivery with the registered action causes the same full
     * reload.
     */
    class MsgReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            handler.sendEmptyMessage(HANDLER_MSG);
        }
    }

    /**
     * Defers the reload to the handler's message queue instead of running it inside onReceive.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HANDLER_MSG) {
                updateMessage();
            } else if (msg.what == HANDLER_MSG_MORE) {

            }
        }
    };

    /**
     * 初始化表情viewpager
     */
    private void initEmojiViewPager() {
        facePageViews = new ArrayList<View>();
        View nullView1 = new View(this);
        nullView1.setBackgroundColor(Color.TRANSPARENT);
        facePageViews.add(nullView1);
        faceAdapters = new ArrayList<FaceAdapter>();
        for (int i = 0; i < emojis.size(); i++) {
            GridView view = new GridView(this);
            FaceAdapter adapter = new FaceAdapter(this, emojis.get(i));
            view.setAdapter(adapter);
            faceAdapters.add(adapter);
            view.setOnItemClickListener(this);
            view.setNumColumns(7);
            view.setBackgroundColor(Color.TRANSPARENT);
            view.setHorizontalSpacing(1);
            view.setVerticalSpacing(1);
            view.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            view.setCacheColorHint(0);
            view.setPadding(5, 0, 5, 0);
            view.setSelector(new ColorDrawable(Color.TRANSPARENT));
            view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT));
            view.setGravity(Gravity.CENTER);
            facePageViews.add(view);

        }

        View nullView2 = new View(this);
        nullView2.setBackgroundColor(Color.TRANSPARENT);
        facePageViews.add(nullView2);
    }

    private void initEmojiData() {
        chatEmojiVPager.setAdapter(new ViewPagerAdapter(facePageViews));
        // Starts on the first real emoji page and skips the leading blank spacer.
        chatEmojiVPager.setCurrentItem(1);
        chatEmojiVPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Converts the pager position to an adapter index: position 2 selects
                // faceAdapters.get(1).
                current = position - 1;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard() {
        if (this.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (this.getCurrentFocus() != null)
                manager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Acts only while the emoji panel is visible. The delete icon treats a ":...:" run ending at
     * the cursor as one token: for "hi:smile:" with the cursor at 9, the character before it is
     * ':' and the previous ':' is at 2, so characters 2 to 9 are removed, leaving "hi". Otherwise
     * one character is removed, and nothing happens at cursor 0. An emoji with a non-empty
     * character is appended at the end of the text, not at the cursor.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (chatFaceContainer.getVisibility() == View.VISIBLE) {
            ChatEmoji emoji = (ChatEmoji) faceAdapters.get(current).getItem(position);
            if (emoji.getId() == R.drawable.kf_face_del_icon) {
                int selection = chatInput.getSelectionStart();
                String text = chatInput.getText().toString();
                if (selection > 0) {
                    // character right before the cursor
                    String charBeforeCursor = text.substring(selection - 1, selection);
                    if (":".equals(charBeforeCursor)) {
                        int start = text.substring(0, selection - 1).lastIndexOf(":");
                        if (start >= 0) {
                            int end = selection;
                            chatInput.getText().delete(start, end);
                            return;
                        }
                    }
                    chatInput.getText().delete(selection - 1, selection);
                }
            }
            if (!TextUtils.isEmpty(emoji.getCharacter())) {
                SpannableString spannableString = FaceConversionUtil.getInstace().addFace(this, emoji.getId(),
                        emoji.getCharacter(), chatInput);
                chatInput.append(spannableString);
            }
        }
    }

    /**
     * Both session callbacks take no visible action, so the screen behaves the same whether the
     * session starts or fails.
     */
    private void beginSession(String peerId) {
        IMChatManager.getInstance().beginSession(peerId, new OnSessionBeginListener() {
            @Override
            public void onSuccess() {
                if (IMChatManager.getInstance().isInvestigateOn()) {
                }
            }

            @Override
            public void onFailed() {
            }
        });
    }

    /**
     * Pairs with the registerReceiver call in init.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(msgReceiver);
    }
}
