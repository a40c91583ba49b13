/*
 * Robolectric tests of the customer-service chat. The first test opens the chat from the home
 * screen's 客服 entry and builds CustomerActivity from the captured intent. It checks that a blank
 * message is refused and that a sent one clears the input and appears as a right-side row. The
 * second test works the emoji panel: taps insert emoji codes at the cursor, delete removes a whole
 * code, and a sent code is drawn as an image. The helpers for sending, tapping and finding views
 * idle the main looper or lay out the views first, so the assertions read settled state.
 */
package com.telnelia.lwgk.ui.personal;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.TestServer;
import com.telnelia.lwgk.app.App;
import com.telnelia.lwgk.ui.home.activity.MainActivity;
import com.telnelia.lwgk.ui.personal.activity.CustomerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Customer-service chat: opened from the side menu's 客服, sending text, new messages, emoji panel. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCustomerTest {

    @Test
    public void sideMenuServiceOpensChatWhereTextIsSentAndListedOnNewMessage() throws Exception {
        TestServer.url();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.tv_kefu).performClick();
        shadowOf(getMainLooper()).idle();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CustomerActivity.class.getName(), started.getComponent().getClassName());
        // The chat needs a peer id extra; the second test supplies its own.
        assertNotNull(started.getStringExtra("peerid"));

        CustomerActivity chat = Robolectric.buildActivity(CustomerActivity.class, started).setup().get();
        assertEquals("在线客服", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        EditText input = chat.findViewById(R.id.chat_input);
        // Input of only spaces counts as empty.
        input.setText("   ");
        send(chat);
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());

        input.setText("请问课程有效期多久？");
        send(chat);
        assertEquals("", input.getText().toString());

        View row = lastRow(chat);
        assertEquals("请问课程有效期多久？", ((TextView) row.findViewById(R.id.tv_right_content)).getText().toString());
        // The user's own messages show in the right-hand part of a row.
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_right).getVisibility());
    }

    @Test
    public void emojiPanelAppendsAndDeletesWholeEmoji() throws Exception {
        Intent intent = new Intent(App.getInstance(), CustomerActivity.class).putExtra("peerid", "10000");
        CustomerActivity chat = Robolectric.buildActivity(CustomerActivity.class, intent).setup().get();
        EditText input = chat.findViewById(R.id.chat_input);
        input.setText("hi");
        // The cursor is put after "hi", so inserted emoji codes append there.
        input.setSelection(2);
        GridView page = findGrid(chat);

        // taps count only while the panel shows
        tapEmoji(page, 0);
        assertEquals("hi", input.getText().toString());
        // The normal-emoji button shows the panel, and taps count only after this.
        chat.findViewById(R.id.chat_emoji_normal).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.chat_face_container).getVisibility());

        tapEmoji(page, 0);
        // An emoji is inserted as its text code at the cursor.
        assertEquals("hi:smile:", input.getText().toString());
        // The last cell of the page is the delete key.
        int delete = page.getAdapter().getCount() - 1;
        // One delete removes the whole seven-character ":smile:" code. The next delete removes a
        // single plain character.
        tapEmoji(page, delete);
        assertEquals("hi", input.getText().toString());
        tapEmoji(page, delete);
        assertEquals("h", input.getText().toString());

        // a sent emoji shows as its picture in the chat
        tapEmoji(page, 2);
        send(chat);
        Spanned sent = (Spanned) ((TextView) lastRow(chat).findViewById(R.id.tv_right_content)).getText();
        assertEquals("h:grin:", sent.toString());
        ImageSpan[] faces = sent.getSpans(0, sent.length(), ImageSpan.class);
        assertEquals(1, faces.length);
        // "h" is at index 0 and ":grin:" is six characters long, so the image span covers indexes
        // 1 to 7.
        assertEquals(1, sent.getSpanStart(faces[0]));
        assertEquals(7, sent.getSpanEnd(faces[0]));
    }

    /** The newest row of the chat, laid out. */
    private static View lastRow(CustomerActivity chat) {
        RecyclerView list = chat.findViewById(R.id.recy_chat);
        TestServer.layout(list);
        // findViewHolderForAdapterPosition returns only attached holders, so the list is laid out
        // first to bind the last row.
        return list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
    }

    private static GridView findGrid(CustomerActivity chat) {
        ViewPager pager = chat.findViewById(R.id.chat_emoji_vPager);
        // Measuring and laying out the pager makes it create its pages as children. The first
        // GridView child is returned, and none at all fails the test.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 600);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof GridView) {
                return (GridView) pager.getChildAt(i);
            }
        }
        throw new AssertionError("no emoji page");
    }

    private static void tapEmoji(GridView page, int position) {
        // The cell view is built through the adapter, and performItemClick then calls the grid's
        // item-click listener with the position as both position and id.
        page.performItemClick(page.getAdapter().getView(position, null, page), position, position);
        shadowOf(getMainLooper()).idle();
    }

    private static void send(CustomerActivity chat) {
        chat.findViewById(R.id.btn_send).performClick();
        shadowOf(getMainLooper()).idle();
    }
}
