package com.zalsabex.buzz.ui.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.veltenex.app.AppInitializer;
import Auth.S2C.LoginUserInfo;
import TOKEN.S.UserInfo;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.message.IdListEvent;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.AppStateManager;
import com.sellevel.dailylife.DailyBasicInfo$Builder;
import com.sellevel.dailylife.DailyItem;
import com.sellevel.dailylife.DailyItem$Builder;
import com.sellevel.dailylife.PhotoInfo;
import com.sellevel.dailylife.PhotoInfo$Builder;
import com.squareup.wire.ByteString;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.zalsabex.buzz.manager.BBBuzzItemManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The photo browser of one buzz post: opens on the chosen photo and closes when the post is deleted. */
@RunWith(RobolectricTestRunner.class)
public class BBBuzzImageBrowserSimpleTest {

    private static final long POST_ID = 7301L;

    @Before
    public void signIn() throws Exception {
        // the application's start ends on the main thread, as on a phone
        shadowOf(Looper.getMainLooper()).idle();
        new AppInitializer(RuntimeEnvironment.getApplication());
        // the login answer names the user; the buzz store is that user's
        MyUserInfoManager.getInstance().updateFromLogin(new LoginUserInfo.Builder()
                .MyInfo(new UserInfo.Builder().UserId(78).Name("me").Icon(0L).build()).build());
        // the buzz store opens afresh (an earlier test in this JVM may have left another one cached)
        DatabaseManager.getInstance().clearCache();
        // the app has started (the screens build their views only then)
        AppStateManager.getInstance().setReady(true);

        // a post with three photos, stored as the server's item arrives
        List<PhotoInfo> photos = new ArrayList<PhotoInfo>();
        for (String id : new String[] { "ph-1", "ph-2", "ph-3" }) {
            photos.add(new PhotoInfo$Builder().name(ByteString.of(id.getBytes())).meta_tag("img").build());
        }
        DailyItem item = new DailyItem$Builder().item_id(POST_ID)
                .basic_info(new DailyBasicInfo$Builder().timestamp(1700000000).build())
                .photo_info(photos).build();
        BBBuzzItemInfo post = BBBuzzItemManager.getInstance().getOrCreate(POST_ID);
        post.setMediaBytes(item.toByteArray());
        BBBuzzItemManager.getInstance().save(post);
    }

    @After
    public void closeStore() {
        DatabaseManager.getInstance().clearCache();
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void opensOnTheChosenPhotoOfThePostAndClosesWhenThePostIsDeleted() {
        // the post's screen (an activity) opens the browser on its second photo
        Activity post = Robolectric.buildActivity(Activity.class).setup().get();
        BBBuzzImageBrowserSimpleActivity.startBrowsing(post, POST_ID, 1);
        Intent started = shadowOf(post).getNextStartedActivity();
        Activity browser = Robolectric.buildActivity(BBBuzzImageBrowserSimpleActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = find(browser.getWindow().getDecorView(), ViewPager.class);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertFalse(browser.isFinishing());

        EventBus2.getInstance().post("buzz_posts_deleted", new IdListEvent(Arrays.asList(99L)));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("another post's deletion leaves it open", browser.isFinishing());

        EventBus2.getInstance().post("buzz_posts_deleted", new IdListEvent(Arrays.asList(POST_ID)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(browser.isFinishing());
    }
}
