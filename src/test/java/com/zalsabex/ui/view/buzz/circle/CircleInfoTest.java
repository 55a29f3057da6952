package com.zalsabex.ui.view.buzz.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import Auth.Buddy.C2S.RequestBuddyInfo;
import Auth.Buddy.C2S.RequestBuddySimpleInfoList;
import Auth.Buddy.S2C.BuddyInfo$Builder;
import Auth.Buddy.S2C.BuddyInfoList$Builder;
import Auth.Buddy.S2C.BuddyRelationInfo;
import Auth.Buddy.S2C.BuddyRelationInfo$Builder;
import Auth.Buddy.S2C.BuddySimpleInfoList$Builder;
import Auth.Buddy.S2C.BuddySimpleInfoListBuddySimpleInfo$Builder;
import Auth.Buddy.S2C.UserInfo$Builder;

import com.sellevel.dailylife.Circle$Builder;
import com.sellevel.dailylife.CirclesResponse$Builder;
import com.sellevel.dailylife.RequestCircles;
import com.sellevel.dailylife.UpdateCircleInfo;
import com.veltenex.dailylife.CircleCache;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.ui.control.BBSpinnerControl;
import com.veltenex.ui.control.Badge;
import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.TestMainServer;
import com.zalsabex.ui.view.buzz.post.BTBuzzPostActivity;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The circle info screen, opened from a circle's row in the post screen's circle picker: a change
 * to the circle goes to the buzz server while the screen waits for its answer.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleInfoTest {

    private TestMainServer server;
    private final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

    @After
    public void close() throws Exception {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        server.close();
    }

    /** The first view of this type showing this text, or tagged with the action of this drawable. */
    private static <V extends View> V find(View view, Class<V> type, Object textOrDrawable) {
        if (type.isInstance(view) && (textOrDrawable == null
                || (view instanceof TextView && textOrDrawable.equals(((TextView) view).getText().toString()))
                || (view.getTag() instanceof Badge && textOrDrawable.equals(((Badge) view.getTag()).getDrawable())))) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type, textOrDrawable);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The screen that a tap on the one screen opened (the program's router may start it a turn later). */
    private <A extends android.app.Activity> A open(Class<A> screen, android.app.Activity from) throws Exception {
        assertTrue(TestMainServer.await(() -> shadowOf(from).peekNextStartedActivity() != null));
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        ActivityController<A> controller = Robolectric.buildActivity(screen, started).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Buddy 3001, and the circle "Family" holding it, as the server sends them after the login. */
    private void buddyInACircle() throws Exception {
        BuddyCache.getInstance().requestBuddyList(true);
        assertNotNull(server.next(100, RequestBuddySimpleInfoList.class, 3000));
        BuddyRelationInfo relation = new BuddyRelationInfo$Builder().CateId(0).Relationship(1).build();
        server.send(101, new BuddySimpleInfoList$Builder().RequestId(0).Buddies(Collections.singletonList(
                new BuddySimpleInfoListBuddySimpleInfo$Builder().UserId(3001).Info(relation).Version(3).build())).build());
        assertNotNull(server.next(104, RequestBuddyInfo.class, 3000));
        server.send(106, new BuddyInfoList$Builder().Buddies(Collections.singletonList(new BuddyInfo$Builder().UserId(3001)
                .RelationInfo(relation).UserInfo(new UserInfo$Builder().Nickname("Ann").Icon(0L).Exp(0).Version(3)
                        .Gender(1).Birthday(0).build()).build())).build());
        assertTrue(TestMainServer.await(() -> BuddyCache.getInstance().isBuddy(3001)));

        // the session's start syncs the circles a few seconds in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        RequestCircles[] asked = new RequestCircles[1];
        assertTrue(TestMainServer.await(() -> (asked[0] = next(22, RequestCircles.class)) != null));
        server.send(161, 10, new CirclesResponse$Builder().request_id(asked[0].request_id).version(1)
                .circles(Collections.singletonList(new Circle$Builder().id(11).name("Family").version(1).owner(2101)
                        .user_ids(Collections.singletonList(3001)).build())).build());
        assertTrue(TestMainServer.await(() -> CircleCache.getInstance().getCircle(11) != null));
    }

    private <T extends com.squareup.wire.Message> T next(int sub, Class<T> kind) {
        try {
            return server.next(161, sub, kind, 0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void aRenameTheServerDoesNotAnswerFreesTheScreenAtItsTimeout() throws Exception {
        server = TestMainServer.signIn(2101);
        buddyInACircle();
        // the buzz tab's compose menu, its text post, and the post's audience: circles
        ActivityController<BTHomeMenuActivity> home = Robolectric.buildActivity(BTHomeMenuActivity.class,
                new Intent().putExtra("_nav", 3)).setup();
        opened.add(home);
        View root = home.get().getWindow().getDecorView();
        assertTrue(TestMainServer.await(() -> find(root, View.class, R.drawable.new_post_icon) != null));
        find(root, View.class, R.drawable.new_post_icon).performClick();
        find(popup().getContentView(), TextView.class, home.get().getString(R.string.bt_compose_text)).performClick();
        BTBuzzPostActivity post = open(BTBuzzPostActivity.class, home.get());
        find(post.getWindow().getDecorView(), BBSpinnerControl.class, null).getChildAt(0).performClick();
        find(popup().getContentView(), TextView.class, post.getString(R.string.title_circles)).performClick();
        BTBuzzPostCircleActivity circles = open(BTBuzzPostCircleActivity.class, post);
        View family = circles.getWindow().getDecorView();
        assertTrue(TestMainServer.await(() -> family.findViewById(R.id.circle_detail) != null));
        family.findViewById(R.id.circle_detail).performClick();
        BTBuzzCircleInfoActivity info = open(BTBuzzCircleInfoActivity.class, circles);

        ((EditText) info.findViewById(R.id.dl_circle_name)).setText("Relatives");
        find(info.getWindow().getDecorView(), View.class, R.drawable.ok_btn).performClick();
        UpdateCircleInfo[] sent = new UpdateCircleInfo[1];
        assertTrue("the rename is sent", TestMainServer.await(() -> (sent[0] = next(24, UpdateCircleInfo.class)) != null));
        assertEquals("Relatives", sent[0].circle.name);
        assertTrue("the screen waits for the answer", info._isOpDisplayed());

        // no answer comes: at the timeout the screen is the user's again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse("the progress is gone", info._isOpDisplayed());
    }
}
