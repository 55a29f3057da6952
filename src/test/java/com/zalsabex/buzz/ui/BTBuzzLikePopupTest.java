package com.zalsabex.buzz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.veltenex.app.AppInitializer;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.BusEventListener;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.media.MyUserInfoManager;
import Auth.S2C.LoginUserInfo;
import TOKEN.S.UserInfo;
import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.zalsabex.buzz.manager.BBBuzzItemManager;

import java.util.ArrayList;
import java.util.List;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Liking a buzz post from the like popup: one like per user per post, stored and announced for sending. */
@RunWith(RobolectricTestRunner.class)
public class BTBuzzLikePopupTest {

    private final List<BBBuzzCommentInfo> posted = new ArrayList<BBBuzzCommentInfo>();
    private final BusEventListener posting = new BusEventListener() {
        @Override
        public void onEvent(BusEvent event) {
            posted.add((BBBuzzCommentInfo) event.data);
        }
    };
    private View anchor;

    @Before
    public void signIn() throws Exception {
        // the application's start ends on the main thread, as on a phone
        shadowOf(Looper.getMainLooper()).idle();
        new AppInitializer(RuntimeEnvironment.getApplication());
        // the login answer names the user; the buzz store is that user's
        MyUserInfoManager.getInstance().updateFromLogin(new LoginUserInfo.Builder()
                .MyInfo(new UserInfo.Builder().UserId(77).Name("me").Icon(0L).build()).build());
        // the buzz store opens afresh (an earlier test in this JVM may have left another one cached)
        DatabaseManager.getInstance().clearCache();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        anchor = new View(activity);
        activity.setContentView(anchor);
        EventBus2.getInstance().subscribe("on_comment_posting", posting);
    }

    @After
    public void tearDown() {
        DatabaseManager.getInstance().clearCache();
        EventBus2.getInstance().unsubscribe("on_comment_posting", posting);
    }

    private BTBuzzLikePopup like(long itemId, int iconId) {
        BTBuzzLikePopup popup = new BTBuzzLikePopup(anchor.getContext());
        popup.showLikePanel(anchor, itemId);
        popup.findViewById(iconId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return popup;
    }

    private List<BBBuzzCommentInfo> likes(long itemId) {
        List<BBBuzzCommentInfo> likes = new ArrayList<BBBuzzCommentInfo>();
        BBBuzzItemInfo item = BBBuzzItemManager.getInstance().getItem(itemId);
        for (BBBuzzCommentInfo comment : item.getReadonlyCommentList()) {
            if ("like".equals(comment.getAction())) {
                likes.add(comment);
            }
        }
        return likes;
    }

    @Test
    public void aLikeIsStoredAndAnnouncedAndAChangedLikeReplacesIt() {
        BTBuzzLikePopup popup = like(9001L, R.id.dl_like_item_smile);

        List<BBBuzzCommentInfo> likes = likes(9001L);
        assertEquals(1, likes.size());
        BBBuzzCommentInfo mine = likes.get(0);
        assertEquals(77, mine.getUserId());
        assertEquals("02", new String(mine.getComment()));
        assertEquals("waits for the server", 1, mine.getState());
        assertEquals(1, posted.size());
        assertEquals(mine.getCommentId(), posted.get(0).getCommentId());
        assertFalse("closed after the choice", popup.popupWindow.isShowing());

        like(9001L, R.id.dl_like_item_heart);
        assertEquals("still one like of this user", 1, likes(9001L).size());
        assertEquals("03", new String(likes(9001L).get(0).getComment()));
        assertEquals(2, posted.size());
    }

    @Test
    public void choosingTheSameIconAgainSendsNothing() {
        like(9002L, R.id.dl_like_item_unhappy);
        BTBuzzLikePopup again = like(9002L, R.id.dl_like_item_unhappy);

        assertEquals(1, likes(9002L).size());
        assertEquals("01", new String(likes(9002L).get(0).getComment()));
        assertEquals(1, posted.size());
        assertFalse(again.popupWindow.isShowing());
    }
}
