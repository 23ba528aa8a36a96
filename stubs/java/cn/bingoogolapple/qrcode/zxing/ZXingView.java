// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode), which no registry serves. There is no camera
// here (see QRCodeView).
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/** The scanner view placed in layouts. */
public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
