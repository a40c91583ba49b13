/*
 * Checks the share flow's loading dialog with LoginActivity as host: opening the share panel
 * creates a MaterialDialog with the loading text that is not yet shown, and a UmshareListener
 * shows a loading dialog on onStart, then on onError toasts the failure and dismisses that dialog.
 */
package com.telnelia.lwgk.ui.home;

import android.app.Dialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.telnelia.lwgk.TestServer;
import com.telnelia.lwgk.ui.user.activity.LoginActivity;
import com.telnelia.lwgk.util.ShareUtil;
import com.telnelia.lwgk.util.UmshareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Share: the share panel with the loading dialog that waits for the platform's answer. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void shareShowsLoadingUntilThePlatformAnswers() throws Exception {
        TestServer.url();
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShareUtil.openShare(screen, "http://www.learning-site.example/lwgk/upload/share/app.png", new UmshareListener(screen));
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done instanceof MaterialDialog);
        assertEquals("正在加载...", ((MaterialDialog) done).getContentView().getText().toString());
        assertFalse(done.isShowing());

        // a platform that fails
        UmshareListener listener = new UmshareListener(screen);
        // The callbacks are called directly on a fresh listener; onStart must leave a showing
        // dialog as the latest one.
        listener.onStart(SHARE_MEDIA.QQ);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // onError must both show the failure toast and close the dialog that onStart opened.
        listener.onError(SHARE_MEDIA.QQ, new Exception("no client"));
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertFalse(loading.isShowing());
    }
}
