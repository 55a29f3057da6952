package com.zalsabex.ui.view.chat.buddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.zalsabex.ui.view.chat.buddy.ChatLine.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import Auth.Buddy.C2S.ChatInfo2;

import com.sun.net.httpserver.HttpServer;
import com.veltenex.media.StickerManager2;
import com.veltenex.orm.main.DatabaseHelper2;
import com.veltenex.ui.control.BBNoScrollListView;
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

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stickers in a buddy chat for a new user: the bundled package list names the packages, whose icons,
 * sticker list and stickers come from the sticker server (the setting zalsabex.stickers); the
 * sticker tapped in the chat's panel is sent and shown.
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
        Activity home = Robolectric.buildActivity(BTHomeMenuActivity.class, new Intent().putExtra("_nav", 2)).setup().get();
        buddy(server, 501, "Bob");

        // the sticker check that the signed-in session runs (CacheClearTask): a new install takes the bundled list
        StickerManager2.getInstance().checkUpdates();
        assertEquals("later checks ask the sticker server", 46, DatabaseHelper2.getInstance().getSettingInt(4));
        assertTrue("the package icons come from the sticker server", TestMainServer.await(
                () -> asked.stream().anyMatch(p -> p.startsWith("/client/stickers/basic/icon-"))));

        BTChatActivity chat = openChat(home, "Bob").get();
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
