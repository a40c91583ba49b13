// Stand-in for BGAQRCode's QRCodeView (cn.bingoogolapple.qrcode.core), which no registry serves
// here: the camera view of the QR scanner. This stand-in opens no camera, so starting the camera
// reports the camera error to the delegate and nothing is ever scanned.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    protected Delegate mDelegate;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startCamera() {
        if (mDelegate != null) {
            mDelegate.onScanQRCodeOpenCameraError();
        }
    }

    /** No camera preview runs, so there is nothing to stop, frame or recognise. */
    public void stopCamera() {
    }

    public void startSpot() {
    }

    public void showScanRect() {
    }

    public void onDestroy() {
        mDelegate = null;
    }
}
