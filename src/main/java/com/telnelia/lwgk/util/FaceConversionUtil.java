package com.telnelia.lwgk.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.moor.imkf.model.entity.ChatEmoji;
import com.telnelia.lwgk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情: the emoji table of the chat screen, split into pages, and the image span of one emoji.
 * An emoji is written in the text as ":name:".
 */
public class FaceConversionUtil {

    /**
     * Emojis on one page; the delete key fills the last cell of each page (3 rows of 7).
     */
    private static final int PAGE_SIZE = 20;

    private static final int[] FACE_IDS = {
            R.drawable.kf_emoji_smile, R.drawable.kf_emoji_laugh, R.drawable.kf_emoji_grin,
            R.drawable.kf_emoji_wink, R.drawable.kf_emoji_shy, R.drawable.kf_emoji_cool,
            R.drawable.kf_emoji_kiss, R.drawable.kf_emoji_love, R.drawable.kf_emoji_tongue,
            R.drawable.kf_emoji_surprise, R.drawable.kf_emoji_sweat, R.drawable.kf_emoji_sleepy,
            R.drawable.kf_emoji_sad, R.drawable.kf_emoji_cry, R.drawable.kf_emoji_angry,
            R.drawable.kf_emoji_ok, R.drawable.kf_emoji_like, R.drawable.kf_emoji_clap,
            R.drawable.kf_emoji_rose, R.drawable.kf_emoji_heart};

    private static final String[] FACE_NAMES = {
            "smile", "laugh", "grin",
            "wink", "shy", "cool",
            "kiss", "love", "tongue",
            "surprise", "sweat", "sleepy",
            "sad", "cry", "angry",
            "ok", "like", "clap",
            "rose", "heart"};

    private static FaceConversionUtil mFaceConversionUtil;

    /**
     * 分页表情: each list is one page of the emoji panel.
     */
    public List<List<ChatEmoji>> emojiLists = new ArrayList<List<ChatEmoji>>();

    private FaceConversionUtil() {
        List<ChatEmoji> page = new ArrayList<ChatEmoji>();
        for (int i = 0; i < FACE_IDS.length; i++) {
            ChatEmoji emoji = new ChatEmoji();
            emoji.setId(FACE_IDS[i]);
            emoji.setFaceName("kf_emoji_" + FACE_NAMES[i]);
            emoji.setCharacter(":" + FACE_NAMES[i] + ":");
            page.add(emoji);
            if (page.size() == PAGE_SIZE || i == FACE_IDS.length - 1) {
                ChatEmoji del = new ChatEmoji();
                del.setId(R.drawable.kf_face_del_icon);
                del.setFaceName("kf_face_del_icon");
                del.setCharacter("");
                page.add(del);
                emojiLists.add(page);
                page = new ArrayList<ChatEmoji>();
            }
        }
    }

    public static FaceConversionUtil getInstace() {
        if (mFaceConversionUtil == null) {
            mFaceConversionUtil = new FaceConversionUtil();
        }
        return mFaceConversionUtil;
    }

    /**
     * Makes the text of one emoji, shown as its picture at the size of the input's text.
     */
    public SpannableString addFace(Context context, int imgId, String spannableString, EditText editText) {
        SpannableString spannable = new SpannableString(spannableString);
        spannable.setSpan(faceSpan(context, imgId, editText), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Shows each ":name:" of a message as that emoji's picture, at the size of the view's text.
     */
    public SpannableString getExpressionString(Context context, String text, TextView textView) {
        SpannableString spannable = new SpannableString(text);
        for (int i = 0; i < FACE_NAMES.length; i++) {
            String character = ":" + FACE_NAMES[i] + ":";
            for (int start = text.indexOf(character); start >= 0; start = text.indexOf(character, start + 1)) {
                spannable.setSpan(faceSpan(context, FACE_IDS[i], textView), start, start + character.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    private ImageSpan faceSpan(Context context, int imgId, TextView textView) {
        Drawable drawable = ContextCompat.getDrawable(context, imgId);
        int size = (int) textView.getTextSize();
        drawable.setBounds(0, 0, size, size);
        return new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
    }
}
