/*
 * Seeds messages by performing backend actions: register, claim voucher 1, and order a free and a
 * paid course. In these tests each action leaves one message of its own type. The tests then open
 * MyMessageActivity and check the list order and the screen each row leads to, reaching rows by
 * adapter position with the header at 0. Deletion is driven by a real touch long press, and the
 * confirmation dialog is answered both ways. Afterwards MessagerReq asks the server which messages
 * remain, so the result does not rest on the screen alone.
 */
package com.telnelia.lwgk.ui.personal;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.gm.lib.net.GMApiHandler;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.TestServer;
import com.telnelia.lwgk.app.App;
import com.telnelia.lwgk.entity.personal.MessagerReq;
import com.telnelia.lwgk.entity.personal.MessagerResp;
import com.telnelia.lwgk.ui.personal.activity.MyCourseActivity;
import com.telnelia.lwgk.ui.personal.activity.MyMessageActivity;
import com.telnelia.lwgk.ui.personal.activity.MyOrderActivity;
import com.telnelia.lwgk.ui.personal.activity.MywelfareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static android.os.Looper.getMainLooper;
import static com.telnelia.lwgk.TestServer.layout;
import static com.telnelia.lwgk.TestServer.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My messages (list, routing by type), delete a message by long press. */
@RunWith(RobolectricTestRunner.class)
public class PersonalMessageTest {

    @Test
    public void messagesListedNewestFirstAndEachTypeOpensItsScreen() throws Exception {
        TestServer.newUser();                      // type 3 注册成功
        TestServer.claimVoucher(1);                // type 1 代金券到账
        TestServer.order(1);                       // free course: type 0 购课成功
        TestServer.order(3);                       // paid course: type 2 订单待支付
        MyMessageActivity activity = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        // header row + 4 messages
        RecyclerView list = rows((RecyclerView) activity.findViewById(R.id.xr_view), 5);

        // The list is newest first: the last action, the paid order, sits at position 1, and the
        // first action, registration, sits at 4.
        assertEquals("订单待支付", rowText(list, 1, R.id.tv_type));
        assertEquals("购课成功", rowText(list, 2, R.id.tv_type));
        assertEquals("代金券到账", rowText(list, 3, R.id.tv_type));
        assertEquals("注册成功", rowText(list, 4, R.id.tv_type));
        assertTrue(rowText(list, 4, R.id.tv_content).startsWith("欢迎加入"));

        assertEquals(MyOrderActivity.class.getName(), tap(activity, list, 1).getComponent().getClassName());
        assertEquals(MyCourseActivity.class.getName(), tap(activity, list, 2).getComponent().getClassName());
        Intent welfare = tap(activity, list, 3);
        assertEquals(MywelfareActivity.class.getName(), welfare.getComponent().getClassName());
        // The voucher message opens the welfare screen at "position" 2 and the registration
        // message opens it at 0; the -1 default makes a missing extra fail.
        assertEquals(2, welfare.getIntExtra("position", -1));
        welfare = tap(activity, list, 4);
        assertEquals(MywelfareActivity.class.getName(), welfare.getComponent().getClassName());
        assertEquals(0, welfare.getIntExtra("position", -1));
    }

    @Test
    public void longPressAsksThenDeletesOnlyThatMessage() throws Exception {
        TestServer.newUser();
        TestServer.claimVoucher(1);
        MyMessageActivity activity = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        // One header row plus the registration and voucher messages.
        final RecyclerView list = rows((RecyclerView) activity.findViewById(R.id.xr_view), 1 + 2);

        // This first long press goes through the touch path so the test can also see that no click
        // follows it.
        longPress(list.findViewHolderForAdapterPosition(1).itemView);
        // the long press is used up: the message's own screen does not open under the dialog
        assertNull(shadowOf(activity).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("确定要删除吗？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // 取消 keeps the message
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets the dismissal, and anything it posts, finish before the rows are counted.
        shadowOf(getMainLooper()).idle();
        assertEquals(1 + 2, list.getAdapter().getItemCount());   // header row + 2 messages

        // For the second round a direct performLongClick is enough, since only the dialog is
        // needed now.
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        shadowOf(getMainLooper()).idle();
        dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // The delete goes through the server, so the test waits for the count to drop to the
        // header plus one message.
        TestServer.await(() -> list.getAdapter().getItemCount() == 1 + 1);
        // The list is laid out again so the view holder at position 1 is bound to the updated data
        // before it is read.
        layout(list);
        // The voucher message was the newest, at position 1, so deleting it leaves registration at
        // that position.
        assertEquals("注册成功", rowText(list, 1, R.id.tv_type));

        // The server-side list is reduced to its titles so the check covers what was stored, not
        // just what the screen shows.
        List<String> left = new ArrayList<>();
        for (MessagerResp.DataBean bean : serverMessages()) {
            left.add(bean.title);
        }
        assertEquals("[注册成功]", left.toString());
    }

    /** Presses the row, holds it past the long-press time and lets go, as a finger does. */
    private static void longPress(View row) {
        // Both events share the same down time, as one gesture does; the up event is stamped with
        // the clock after it has been advanced.
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The fake clock is advanced past the tap timeout plus the long-press timeout, with 100 ms
        // to spare, so the posted long-press check fires while the finger is still down. For
        // example, a 100 ms tap timeout and a 500 ms long-press timeout give 700 ms, and 800 ms
        // with the margin.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(
                ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100));
        // Lifting the finger after the long press has fired leaves the gesture consumed, so no
        // click is delivered.
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(getMainLooper()).idle();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so this
     * throws rather than returning empty text.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static Intent tap(MyMessageActivity activity, RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        // Returns null when the tap started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static List<MessagerResp.DataBean> serverMessages() throws Exception {
        // The reply arrives on a callback, so it is parked in an AtomicReference where the waiting
        // code can read it.
        final AtomicReference<MessagerResp> reply = new AtomicReference<>();
        new MessagerReq().httpData(App.getInstance(), new GMApiHandler<MessagerResp>() {
            @Override
            public void onGMSuccess(MessagerResp data) {
                reply.set(data);
            }
        });
        TestServer.await(() -> reply.get() != null);
        // A reply without data fails here with an assertion instead of a NullPointerException in
        // the caller.
        assertFalse(reply.get().data == null);
        return reply.get().data;
    }
}
