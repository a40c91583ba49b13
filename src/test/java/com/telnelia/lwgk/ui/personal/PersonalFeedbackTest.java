/*
 * Robolectric tests of the feedback screen. Submitting checks its input in order, with a toast at
 * each failure and the activity still open: an empty description, one under 10 characters, an
 * empty phone, and a malformed phone. Valid input shows a MaterialDialog while sending. On success
 * the activity finishes with the DONE toast and the dialog closed. Images picked through an
 * ACTION_GET_CONTENT result are uploaded before the feedback is sent. A failed upload or a failed
 * send closes the dialog and leaves the screen ready to send again.
 */
package com.telnelia.lwgk.ui.personal;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.TestServer;
import com.telnelia.lwgk.ui.personal.activity.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static android.os.Looper.getMainLooper;
import static com.telnelia.lwgk.TestServer.click;
import static com.telnelia.lwgk.TestServer.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Send feedback: the input checks, then sending with no image or with uploaded images. */
@RunWith(RobolectricTestRunner.class)
public class PersonalFeedbackTest {

    /**
     * The toast shown once feedback has been sent.
     */
    private static final String DONE = "您反馈的意见和问题已经提交，示例机构工作人员会尽快与您取得联系";

    @Test
    public void inputIsCheckedInOrderThenSentWithoutImages() throws Exception {
        TestServer.newUser();
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        assertEquals("意见反馈", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        EditText desc = activity.findViewById(R.id.et_desc);
        EditText phone = activity.findViewById(R.id.et_phone);

        submit(activity);
        assertEquals("请输入您要反馈的问题和意见", ShadowToast.getTextOfLatestToast());
        desc.setText("视频播放时会卡住了");
        // The counter shows the description length over the 200-character limit, here 9.
        assertEquals("9/200", ((TextView) activity.findViewById(R.id.tv_num)).getText().toString());
        submit(activity);
        // Nine characters is below the minimum of ten. The next text has 13 and passes.
        assertEquals("反馈的的问题和意见，至少填写10个字", ShadowToast.getTextOfLatestToast());
        desc.setText("视频有时卡住了，请尽快处理");
        submit(activity);
        assertEquals("请输入您的手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("2380013800");
        submit(activity);
        // A 10-digit number is rejected; the 11-digit one starting with 1 is accepted.
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        phone.setText("13800138000");
        submit(activity);
        assertTrue(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        TestServer.await(() -> activity.isFinishing());
        assertEquals(DONE, ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pickedImagesAreUploadedThenFeedbackSent() throws Exception {
        TestServer.newUser();
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recycler);
        layout(grid);
        assertEquals(1, grid.getAdapter().getItemCount());   // only the add cell
        // The single cell is the add cell, and tapping its image starts the picker for a result.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_image).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());

        Intent picked = new Intent();
        // Both files go into one ClipData, as a multi-pick would return them. The label is left
        // empty.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(image(activity, "a.jpg")));
        clip.addItem(new ClipData.Item(Uri.fromFile(image(activity, "b.jpg"))));
        picked.setClipData(clip);
        // The picker's result is delivered as RESULT_OK with the two picked files.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, picked);
        shadowOf(getMainLooper()).idle();
        assertEquals(3, grid.getAdapter().getItemCount());   // two images and the add cell

        ((EditText) activity.findViewById(R.id.et_desc)).setText("课程页面的图片显示不出来，见截图");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800138000");
        submit(activity);
        TestServer.await(() -> activity.isFinishing());
        assertEquals(DONE, ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedUploadOrSendingLetsTheUserSendAgain() throws Exception {
        TestServer.newUser();
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recycler);
        layout(grid);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_image).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        Intent picked = new Intent();
        picked.setClipData(ClipData.newRawUri("", Uri.fromFile(image(activity, "c.jpg"))));
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, picked);
        shadowOf(getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.et_desc)).setText("课程页面的图片显示不出来，见截图");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800138000");

        // the upload fails: the progress dialog closes
        TestServer.offline(() -> {
            submit(activity);
            TestServer.toast("网络连接失败，请检查网络");
            return null;
        });
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // the image is uploaded but sending fails: the dialog closes, and sending again goes through
        ShadowToast.reset();
        // Clicked outside the offline block, so the upload runs online before the block turns the
        // network off for sending.
        activity.findViewById(R.id.btn_ok).performClick();
        TestServer.offline(() -> {
            TestServer.toast("网络连接失败，请检查网络");
            return null;
        });
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The picked image is still held, so this submit goes through uploading and sending again.
        submit(activity);
        TestServer.await(() -> activity.isFinishing());
        assertEquals(DONE, ShadowToast.getTextOfLatestToast());
    }

    private static void submit(FeedbackActivity activity) {
        click(activity, R.id.btn_ok);
    }

    private static File image(Activity activity, String name) throws Exception {
        // Eight bytes are written to a real file in the cache directory, so the Uri from
        // Uri.fromFile points at a file the screen can read.
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4});
        }
        return file;
    }

}
