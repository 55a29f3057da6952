package com.zalsabex.ui.view.chat.buddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.zalsabex.ui.view.chat.buddy.ChatLine.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import Auth.Buddy.C2S.ChatInfo2;
import Auth.Buddy.S2C.ChatInfo2$Builder;
import LocalApp.AuthCache.LocalMessageOptionsInfo;

import com.squareup.wire.Wire;
import com.veltenex.media.FlakeManager;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.TimeUtils;
import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.ContentServer;
import com.zalsabex.ui.view.TestMainServer;
import com.zalsabex.ui.view.chat.BTChatView;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * The chat's keyword animation: after the bundled list, a refresh of the animation list asks the
 * content server (the setting zalsabex.cdn) for the list and the animation's image; a text holding
 * the keyword, sent and received, plays it: its flakes fall over the chat from above its top.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatKeywordAnimationTest {

    private static ContentServer cdn;
    private TestMainServer server;

    @BeforeClass
    public static void contentServer() throws Exception {
        cdn = new ContentServer();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(13, 7, BufferedImage.TYPE_INT_RGB), "png", png);
        cdn.answers.put("/client/animation/cake-mdpi.png", png.toByteArray());
        cdn.answers.put("/client/animation/animation.json", ("{\"version\":7,\"animation_list\":[{\"id\":3,\"version\":1,"
                + "\"image\":\"cake\",\"type\":0,\"repeat\":false,\"valid_start\":\"\",\"valid_days\":0,"
                + "\"keywords\":[\"happy birthday\"]}]}").getBytes(StandardCharsets.UTF_8));
    }

    @AfterClass
    public static void stop() {
        cdn.stop();
    }

    @After
    public void signOut() throws Exception {
        if (server != null) {
            server.close();
        }
    }

    @Test
    public void aTextWithTheKeywordPlaysItsAnimationSentAndReceived() throws Exception {
        server = ChatLine.signIn();
        ActivityController<BTHomeMenuActivity> home = Robolectric.buildActivity(
                BTHomeMenuActivity.class, new Intent().putExtra("_nav", 2)).setup();
        buddy(server, 501, "Bob");

        // the user leaves the app: 30 s into the background the session's idle task (PostLoginTask ->
        // CleanupTask) refreshes the list on the timer's broadcasts; a new install takes the bundled list
        home.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        assertTrue("the bundled list is taken", TestMainServer.await(() -> UserDatabase.getInstance().getInt(6) == 6));
        // a day later (the refresh waits 24 hours), the idle task's refresh asks the content server
        FlakeManager.getInstance()._setInt("last_update_def", TimeUtils.getCurrentSeconds() - 24 * 3600 - 1);
        home.restart().resume().pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        assertTrue("the list and its image come from the content server",
                TestMainServer.await(() -> FlakeManager.hasFlakeImage("cake")));
        home.restart().resume();

        Activity chat = openChat(home.get(), "Bob").get();
        View chatView = first(chat.getWindow().getDecorView(), BTChatView.class);
        // frame by frame as the clock goes (Robolectric's frames otherwise run an animation to its end at once)
        ShadowChoreographer.setPaused(true);
        ((TextView) chat.findViewById(R.id.buddy_chat_content)).setText("Happy birthday, Bob!");
        chat.findViewById(R.id.buddy_chat_btn_send).performClick();
        plays(chatView);
        ChatInfo2 sent = next(server, 129, ChatInfo2.class);
        assertEquals("the text carries its animation", 3,
                (int) new Wire().parseFrom(sent.Options.toByteArray(), LocalMessageOptionsInfo.class).AnimationId);

        // Bob's phone sends the same, as the server passes it on
        server.send(130, new ChatInfo2$Builder().FromId(501).MsgId(7001L).MetaTag("text").type(0)
                .Timestamp(TimeUtils.getCurrentSeconds()).Message(sent.Message).Options(sent.Options).build());
        assertTrue(TestMainServer.await(() -> !flakes(chatView).isEmpty()));
        plays(chatView);
    }

    /** Its 16 flakes are drawn over the chat from above its top, fall into it, and are gone when the fall ends. */
    private static void plays(View chatView) {
        List<Float> tops = flakes(chatView);
        assertEquals(16, tops.size());
        assertTrue(tops.stream().allMatch(top -> top < 0));
        assertTrue("they fall", frames(() -> flakes(chatView).stream().anyMatch(top -> top > 0)));
        assertTrue("the fall ends", frames(() -> flakes(chatView).isEmpty()));
    }

    /** Runs the main looper's frames, 50 ms of its clock at a time, until the condition holds, at most 10 s. */
    private static boolean frames(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return condition.getAsBoolean();
    }

    /** The tops of the animation's images (13 x 7) that the chat draws now. */
    private static List<Float> flakes(View chatView) {
        List<Float> tops = new ArrayList<Float>();
        chatView.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)) {
            private float top;

            @Override
            public void translate(float dx, float dy) {
                top = dy;
                super.translate(dx, dy);
            }

            @Override
            public void drawBitmap(Bitmap bitmap, Rect src, RectF dst, Paint paint) {
                if (bitmap.getWidth() == 13 && bitmap.getHeight() == 7) {
                    tops.add(top);
                }
                super.drawBitmap(bitmap, src, dst, paint);
            }
        });
        return tops;
    }
}
