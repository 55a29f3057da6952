package com.veltenex.image;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import com.veltenex.app.AppInitializer;
import com.veltenex.media.ImageCache;
import com.veltenex.ui.control.BBAvatarControl;
import com.zalsabex.DrawableIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An avatar view's load from the avatar memory cache ends with the avatar shown; a cancelled load shows nothing. */
@RunWith(RobolectricTestRunner.class)
public class AvatarImageLoadTest {

    @Before
    public void startEnds() {
        shadowOf(Looper.getMainLooper()).idle();
        new AppInitializer(RuntimeEnvironment.getApplication());
    }

    private static Bitmap shown(BBAvatarControl view) {
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    @Test
    public void aCachedAvatarIsShownAndACancelledLoadIsNot() {
        Bitmap avatar = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        ImageCache.getInstance().putBitmap("41_normal", avatar);
        BBAvatarControl view = new BBAvatarControl(RuntimeEnvironment.getApplication());

        LoadRequest load = new MemoryCacheImageRequest(view, 41L, DrawableIds.avatar_def, false, ImageLoader.getInstance());
        load.createTask().run();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(avatar, shown(view));
        assertTrue("the view may start its next load", load.isFinished());

        BBAvatarControl other = new BBAvatarControl(RuntimeEnvironment.getApplication());
        LoadRequest cancelled = new MemoryCacheImageRequest(other, 41L, DrawableIds.avatar_def, false, ImageLoader.getInstance());
        cancelled.createTask().run();
        ImageLoader.cancelRequest(cancelled);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(avatar, shown(other));
    }
}
