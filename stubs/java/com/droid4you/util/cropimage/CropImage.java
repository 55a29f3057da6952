/*
 * Stand-in for the CropImage activity of the droid4you crop-image library (no registry serves it).
 * It takes the extras the program sends: "image-path" (Uri of the picked file), "outputX"/"outputY",
 * "aspectX"/"aspectY", "scaleUpIfNeeded" and "return-data"; it cuts the largest centred region of
 * the given aspect out of the image (no hand-drawn crop frame), scales it to outputX x outputY (a
 * smaller region is scaled up only with scaleUpIfNeeded) and finishes with RESULT_OK and the bitmap
 * in extra "data", or RESULT_CANCELED when the image cannot be read.
 */
package com.droid4you.util.cropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;

public class CropImage extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        Bitmap source = extras == null ? null : load((Uri) extras.getParcelable("image-path"));
        if (source == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        int outputX = extras.getInt("outputX", source.getWidth());
        int outputY = extras.getInt("outputY", source.getHeight());
        Bitmap cropped = crop(source, extras.getInt("aspectX", outputX), extras.getInt("aspectY", outputY),
                outputX, outputY, extras.getBoolean("scaleUpIfNeeded", false));
        Intent result = new Intent();
        if (extras.getBoolean("return-data", false)) {
            result.putExtra("data", cropped);
        }
        setResult(RESULT_OK, result);
        finish();
    }

    private Bitmap load(Uri uri) {
        if (uri == null) {
            return null;
        }
        InputStream in = null;
        try {
            in = getContentResolver().openInputStream(uri);
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** The largest centred aspectX:aspectY region of the source, fitted into outputX x outputY. */
    static Bitmap crop(Bitmap source, int aspectX, int aspectY, int outputX, int outputY, boolean scaleUp) {
        int width = source.getWidth();
        int height = source.getHeight();
        if (aspectX > 0 && aspectY > 0) {
            if ((long) width * aspectY > (long) height * aspectX) {
                width = (int) ((long) height * aspectX / aspectY);
            } else {
                height = (int) ((long) width * aspectY / aspectX);
            }
        }
        Bitmap region = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                (source.getHeight() - height) / 2, width, height);
        if (outputX <= 0 || outputY <= 0 || (!scaleUp && (width < outputX || height < outputY))) {
            return region;
        }
        return Bitmap.createScaledBitmap(region, outputX, outputY, true);
    }
}
