package com.zalsabex.ui.view.chat.buddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.zalsabex.ui.view.chat.buddy.ChatLine.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import Auth.Buddy.C2S.ChatInfo2;

import com.sun.net.httpserver.HttpServer;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.control.BBNoScrollListView;
import com.veltenex.util.TimeUtils;
import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.TestMainServer;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stickers in a buddy chat for a new user: the session's idle task (on the timer's broadcasts) checks
 * the stickers; the bundled package list names the packages, whose icons, sticker list and stickers
 * come from the sticker server (the setting zalsabex.stickers); the sticker tapped in the chat's panel
 * is sent and shown, stays in its package and heads the recent tab.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerChatTest {

    private TestMainServer server;
    private HttpServer stickers;
    private final List<String> asked = new CopyOnWriteArrayList<String>();

    @After
    public void signOut() throws Exception {
        if (server != null) {
            server.close();
        }
        stickers.stop(0);
    }

    @Test
    public void theBundledPackagesShowAndATappedStickerIsSent() throws Exception {
        Bitmap art = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        art.compress(Bitmap.CompressFormat.PNG, 100, png);
        stickers = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), TestMainServer.port("zalsabex.stickers")), 0);
        stickers.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            asked.add(path);
            byte[] body = path.equals("/client/android/sticker/basic.json")
                    ? "{\"id\":[1,2],\"file\":[\"wave\",\"smile\"],\"version\":[1,1]}".getBytes(StandardCharsets.UTF_8)
                    : path.startsWith("/client/stickers/basic/") ? png.toByteArray() : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        stickers.start();
        server = ChatLine.signIn();
        ActivityController<BTHomeMenuActivity> home = Robolectric.buildActivity(
                BTHomeMenuActivity.class, new Intent().putExtra("_nav", 2)).setup();
        buddy(server, 501, "Bob");

        // the user leaves the app: 30 s into the background the session's idle task (PostLoginTask ->
        // CacheClearTask) runs the sticker check on the timer's broadcasts; a new install takes the bundled list
        home.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        assertTrue("later checks ask the sticker server",
                TestMainServer.await(() -> UserDatabase.getInstance().getSettingInt(4) == 46));
        assertTrue("the package icons come from the sticker server", TestMainServer.await(
                () -> asked.stream().anyMatch(p -> p.startsWith("/client/stickers/basic/icon-"))));
        home.restart().resume();

        BTChatActivity chat = openChat(home.get(), "Bob").get();
        chat.findViewById(R.id.emoji_option).performClick();
        View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue("the panel shows the package, to download", TestMainServer.await(
                () -> first(panel, ProgressBar.class) != null));
        assertEquals("recent and the package", 2, first(panel, BBNoScrollListView.class).getChildCount());
        first(panel, ProgressBar.class).performClick();
        assertTrue("its stickers come from the sticker server", TestMainServer.await(
                () -> tagged(panel, "basic/smile") != null));
        assertTrue(asked.contains("/client/android/sticker/basic.json"));
        assertTrue(asked.stream().anyMatch(p -> p.startsWith("/client/stickers/basic/smile-")));
        tagged(panel, "basic/smile").performClick();

        ChatInfo2 sent = next(server, 129, ChatInfo2.class);
        assertEquals(501, (int) sent.UserId);
        assertTrue("the sticker goes in the message",
                new String(sent.Message.toByteArray(), StandardCharsets.ISO_8859_1).contains("basic/smile"));
        ListView history = (ListView) chat.findViewById(R.id.buddy_chat_history);
        assertTrue("the chat shows it", TestMainServer.await(() -> history.getAdapter().getCount() > 0 && tagged(
                history.getAdapter().getView(history.getAdapter().getCount() - 1, null, history), "basic/smile") != null));

        // wave is sent a second later; the recent tab lists the sent ones, the last first
        int smileSent = TimeUtils.getCurrentSeconds();
        assertTrue(TestMainServer.await(() -> TimeUtils.getCurrentSeconds() > smileSent));
        tagged(panel, "basic/wave").performClick();
        assertTrue(new String(next(server, 129, ChatInfo2.class).Message.toByteArray(), StandardCharsets.ISO_8859_1)
                .contains("basic/wave"));
        BBNoScrollListView tabs = first(panel, BBNoScrollListView.class);
        tabs.getChildAt(0).performClick();
        assertEquals(Arrays.asList("basic/wave", "basic/smile"), stickersShown(panel));
        // the sent stickers stay in their package: smile is sent again
        tabs.getChildAt(1).performClick();
        assertEquals(Arrays.asList("basic/wave", "basic/smile"), stickersShown(panel));
        tagged(panel, "basic/smile").performClick();
        assertTrue(new String(next(server, 129, ChatInfo2.class).Message.toByteArray(), StandardCharsets.ISO_8859_1)
                .contains("basic/smile"));
    }

    /** The names of the stickers that the panel's page shows, in their order. */
    private static List<String> stickersShown(View view) {
        List<String> names = new ArrayList<String>();
        if (view.getTag() instanceof String && view.hasOnClickListeners()) {
            names.add((String) view.getTag());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            names.addAll(stickersShown(((ViewGroup) view).getChildAt(i)));
        }
        return names;
    }

    private static View tagged(View view, String tag) {
        if (tag.equals(view.getTag())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = tagged(((ViewGroup) view).getChildAt(i), tag);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
