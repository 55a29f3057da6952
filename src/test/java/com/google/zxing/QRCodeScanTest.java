package com.google.zxing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.graphics.Bitmap;
import android.net.Uri;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QRCodeScanTest {

    /** The application's start ends on the main thread, as on a phone (its club chat queue is set there). */
    @Before
    public void startEnds() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private List<String> scan(final File picture) {
        final List<String> codes = new ArrayList<>();
        BBQRScannerControl control = new BBQRScannerControl(RuntimeEnvironment.getApplication());
        control.setScannerListener(new BBIScannerListener() {
            @Override public void onScanSuccess(String code) { codes.add(code); }
        });
        control.setScannerProvider(new BBIScannerProvider() {
            @Override public Uri getBitmapUri() { return Uri.parse(picture.getPath()); }
        });
        control.onShow(1);
        return codes;
    }

    /** A profile card drawn by the encoder is read back from the picked picture. */
    @Test
    public void pickedPictureOfAnEncodedCodeIsRead() throws Exception {
        Bitmap code = QRCodeEncoder.generateQRCode("http://qr.example/u12ab", 300);
        assertEquals(300, code.getWidth());
        File picture = folder.newFile("card.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            code.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals("[http://qr.example/u12ab]", scan(picture).toString());
    }

    /** A picture without a code, or none at all, gives no result. */
    @Test
    public void pictureWithoutACodeGivesNothing() throws Exception {
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(0xffffffff);
        File picture = folder.newFile("blank.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            blank.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals("[]", scan(picture).toString());
        assertEquals("[]", scan(new File(folder.getRoot(), "missing.png")).toString());
    }
}
