// Stand-in for BGAQRCode's ZBarView (cn.bingoogolapple.qrcode.zbar), which no registry serves
// here: the scanner view with the ZBar decoder; see QRCodeView (no camera, nothing is scanned).
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZBarView extends QRCodeView {

    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
