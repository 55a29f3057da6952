package com.veltenex.data.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import com.droid4you.util.cropimage.CropImage;
import com.veltenex.ui.gallery.BBGalleryActivity;
import com.veltenex.ui.gallery.filter.BBGalleryImageFilterActivity;
import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.TestMainServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * A picture picked for the avatar (the picker's photo menu: crop and filter on) goes through the
 * crop screen, then the filter screen, where a filter is tapped and saved; the gallery answers with
 * the filtered file.
 */
@RunWith(RobolectricTestRunner.class)
public class PickedPictureCropFilterTest {

    private TestMainServer server;

    @Before
    public void signIn() throws Exception {
        server = TestMainServer.signIn(23);
    }

    @After
    public void signOut() throws Exception {
        server.close();
    }

    @Test
    public void aPickedPictureIsCroppedFilteredAndReturned() throws Exception {
        // the gallery as the photo menu's Album item opens it (request 289, crop and filter on)
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BBGalleryActivity.class);
        open.putExtra("gallery_mode", 289);
        open.putExtra("options_bundle", new PickerOptionsBuilder(GalleryPicker.getInstance())
                .setAllowCrop(true).setAllowFilter(true).getArgs());
        Activity gallery = Robolectric.buildActivity(BBGalleryActivity.class, open).setup().get();

        // a grey picture, picked in a picker app (the gallery's request 18)
        File picked = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.png");
        Bitmap grey = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        grey.eraseColor(0xff7f7f7f);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            grey.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(gallery).callOnActivityResult(18, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // the crop screen cuts it to 400 x 400
        Intent crop = shadowOf(gallery).getNextStartedActivity();
        assertEquals(CropImage.class.getName(), crop.getComponent().getClassName());
        Activity cropper = Robolectric.buildActivity(CropImage.class, crop).setup().get();
        shadowOf(gallery).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        // then the filter screen opens on the cropped file
        Intent filterIntent = shadowOf(gallery).getNextStartedActivity();
        assertNotNull("the filter screen follows the crop", filterIntent);
        assertEquals(BBGalleryImageFilterActivity.class.getName(), filterIntent.getComponent().getClassName());
        Activity filter = Robolectric.buildActivity(BBGalleryImageFilterActivity.class, filterIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // the strip lists Normal and the eight filters; the last one is sepia
        ViewGroup strip = (ViewGroup) ((ViewGroup) filter.findViewById(R.id.filter)).getChildAt(0);
        assertEquals(9, strip.getChildCount());
        strip.getChildAt(8).performClick();
        com.renvemex.imagefilter.controls.BBImageFilterControl image =
                (com.renvemex.imagefilter.controls.BBImageFilterControl) filter.findViewById(R.id.image);
        assertTrue("the preview is filtered", TestMainServer.await(() -> !image.isBusy()));
        filter.findViewById(R.id.save).performClick();
        assertTrue("the filtered file is written", TestMainServer.await(filter::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        shadowOf(gallery).receiveResult(filterIntent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());

        // the gallery answers its caller with the cropped, filtered picture
        assertTrue(gallery.isFinishing());
        Uri result = Uri.parse(shadowOf(gallery).getResultIntent().getStringExtra("selected_image_item"));
        Bitmap returned = BitmapFactory.decodeFile(result.getPath());
        assertNotNull(returned);
        assertEquals(400, returned.getWidth());
        assertEquals(400, returned.getHeight());
        int pixel = returned.getPixel(200, 200);
        // sepia gives mid grey its brown tone (0x704214), give or take the JPEG encoding
        assertEquals(0x70, Color.red(pixel), 6);
        assertEquals(0x42, Color.green(pixel), 6);
        assertEquals(0x14, Color.blue(pixel), 6);
    }
}
