package com.telnelia.lwgk.ui.personal;

import android.content.Context;
import android.os.Vibrator;
import android.widget.TextView;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.TestServer;
import com.telnelia.lwgk.ui.personal.activity.QRCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Scan a QR code to log in elsewhere. No camera runs here, so the scan results are handed to
 * the screen's scanner callbacks as the scanner view would.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalQRCodeTest {

    @Test
    public void scannedCodeLogsInAndClosesEmptyOrIncompleteCodeDoesNot() throws Exception {
        TestServer.newUser();
        QRCodeActivity activity = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        assertEquals("扫码登录", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // the scanner view has no camera here: its open error reaches the screen
        assertEquals("打开相机出错", ShadowToast.getTextOfLatestToast());

        activity.onScanQRCodeSuccess("");
        assertEquals("扫码失败", ShadowToast.getTextOfLatestToast());

        // a code without codeUUID is refused by the server; the screen stays
        ShadowToast.reset();
        activity.onScanQRCodeSuccess("https://www.school.example/qrlogin?code=7f3a");
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("参数不完整", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.onScanQRCodeSuccess("https://www.school.example/qrlogin?code=7f3a&codeUUID=9d1c-22");
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(200, shadowOf(vibrator).getMilliseconds());
        TestServer.await(() -> activity.isFinishing());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }
}
