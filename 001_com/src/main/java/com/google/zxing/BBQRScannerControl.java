package com.google.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * The scanner screen's reader. Shown with state 1, it reads the QR code in the picture that the
 * provider names and hands its text to the listener; a picture without a code gives no call (the
 * screen's own timeout reports it). State 0 is the live camera: the camera is a device and is not
 * driven here (a plain stand-in), so that state reads nothing.
 */
public class BBQRScannerControl extends FrameLayout {
    private BBIScannerListener listener;
    private BBIScannerProvider provider;

    public BBQRScannerControl(Context context) {
        super(context);
    }

    public BBQRScannerControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScannerListener(BBIScannerListener listener) {
        this.listener = listener;
    }

    public void setScannerProvider(BBIScannerProvider provider) {
        this.provider = provider;
    }

    public void onShow(int state) {
        if (state != 1 || provider == null || listener == null) {
            return;
        }
        String code = decode(provider.getBitmapUri());
        if (code != null) {
            listener.onScanSuccess(code);
        }
    }

    public void onHide() {
    }

    /**
     * Goes on scanning after a code was refused: a picture is read once, at show, so what is left
     * is the camera, which is not driven here.
     */
    public void scanAnother() {
    }

    private static String decode(Uri uri) {
        if (uri == null || uri.getPath() == null) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath());
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            return new QRCodeReader().decode(image).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
