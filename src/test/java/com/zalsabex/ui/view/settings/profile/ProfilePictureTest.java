package com.zalsabex.ui.view.settings.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import Auth.Buddy.C2S.ChangeUserInfo;

import com.droid4you.util.cropimage.CropImage;
import com.veltenex.ui.control.profile.image.BBDraggableGridViewWithAdd;
import com.veltenex.ui.gallery.BBGalleryActivity;
import com.veltenex.ui.gallery.filter.BBGalleryImageFilterActivity;
import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.TestMainServer;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;

import fileserver.FileServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A new profile picture: Me -> profile -> the picture grid's add -> album, picked, cropped and kept
 * unfiltered; it goes to the file server and the server gets the new avatar's id.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfilePictureTest {

    private TestMainServer server;
    private FileServer files;

    @After
    public void signOut() throws Exception {
        server.close();
        files.close();
    }

    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aCroppedPictureIsUploadedAndSentAsTheAvatar() throws Exception {
        files = new FileServer(TestMainServer.port("zalsabex.fileserver"));
        server = TestMainServer.signIn(15);
        Activity home = Robolectric.buildActivity(BTHomeMenuActivity.class, new Intent().putExtra("_nav", 5)).setup().get();
        home.findViewById(R.id.setting_me).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(BTSettingProfileActivity.class.getName(), open.getComponent().getClassName());
        Activity profile = Robolectric.buildActivity(BTSettingProfileActivity.class, open).setup().get();
        TestMainServer.await(() -> true);

        // the grid's add button, then the menu's album
        BBDraggableGridViewWithAdd grid = (BBDraggableGridViewWithAdd) ((ViewGroup) profile.findViewById(R.id.profile_image_control)).getChildAt(0);
        View add = grid.getChildAt(grid.getChildCount() - 1);
        grid.onTouch(grid, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, add.getLeft() + add.getWidth() / 2f,
                add.getTop() + add.getHeight() / 2f, 0));
        grid.performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View album = withText(menu.getContentView(), profile.getString(R.string.label_album));
        while (!album.hasOnClickListeners()) {
            album = (View) album.getParent();
        }
        album.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(BBGalleryActivity.class.getName(), pick.intent.getComponent().getClassName());
        Activity gallery = Robolectric.buildActivity(BBGalleryActivity.class, pick.intent).setup().get();

        // picked in a picker app, cropped, kept unfiltered
        File picked = new File(profile.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(gallery).callOnActivityResult(18, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(gallery).getNextStartedActivity();
        assertEquals(CropImage.class.getName(), crop.getComponent().getClassName());
        Activity cropper = Robolectric.buildActivity(CropImage.class, crop).setup().get();
        shadowOf(gallery).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        Intent filterIntent = shadowOf(gallery).getNextStartedActivity();
        Activity filter = Robolectric.buildActivity(BBGalleryImageFilterActivity.class, filterIntent).setup().get();
        com.renvemex.imagefilter.controls.BBImageFilterControl image =
                (com.renvemex.imagefilter.controls.BBImageFilterControl) filter.findViewById(R.id.image);
        assertTrue(TestMainServer.await(() -> !image.isBusy()));
        filter.findViewById(R.id.save).performClick();
        shadowOf(gallery).receiveResult(filterIntent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(gallery).getResultIntent());

        // uploaded (the file server's answers come on the network's threads), then sent
        AtomicReference<ChangeUserInfo> sent = new AtomicReference<ChangeUserInfo>();
        for (int i = 0; i < 5 && sent.get() == null; i++) {
            TestMainServer.await(() -> {
                try {
                    sent.set(server.first(111, ChangeUserInfo.class, 1));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                return sent.get() != null;
            });
        }
        assertNotNull("the change reaches the server", sent.get());
        long avatar = sent.get().NewInfo.Icon;
        assertTrue("the new avatar has an id", avatar != 0);
        assertNotNull("the file server keeps it under that id", files.file(String.valueOf(avatar)));
    }
}
