package com.zalsabex.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.veltenex.media.UiPrefs;
import com.veltenex.ui.base.BBBaseActivity;
import com.zalsabex.app.mm.R;
import com.zalsabex.club.protocol.ClubChat;
import com.zalsabex.club.ui.widget.checkin.BTClubCheckInMenu;
import com.zalsabex.ui.view.TestMainServer;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.zalsabex.ui.view.sticker.BTStickerSelectionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A sticker check-in from a club's chat: the sticker screen lists the packs of the sticker server
 * (the setting zalsabex.stickers), and the sticker tapped there is sent to the club.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubStickerCheckInTest {

    private static final int CLUB = 1301;
    private static final String PACKS = "{\"packages\":["
            + "{\"name\":\"cats\",\"icon\":\"cats/icon\",\"stickers\":[\"cats/wave\",\"cats/sleep\"]},"
            + "{\"name\":\"dogs\",\"icon\":\"dogs/icon\",\"stickers\":[\"dogs/run\"]}]}";

    private String packs = PACKS;
    private ClubLine line;
    private HttpServer stickers;
    private final List<String> asked = new CopyOnWriteArrayList<String>();

    @Before
    public void signIn() throws Exception {
        stickers = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), TestMainServer.port("zalsabex.stickers")), 0);
        stickers.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            asked.add(path);
            byte[] body = packs.getBytes(StandardCharsets.UTF_8);
            if (path.equals("/client/club/club_stickerV2.json")) {
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        stickers.start();
        line = ClubLine.open();
        UiPrefs.getInstance().setWhisperTutorialSeen(true, false);
        line.club(CLUB, 9, "Painters", new int[] {9, 2}, new int[] {ClubLine.MY_ID, 0});
    }

    @After
    public void signOut() throws Exception {
        line.close();
        stickers.stop(0);
    }

    @Test
    public void thePacksOfTheStickerServerAreListedAndTheTappedStickerIsSent() throws Exception {
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        BTChatActivity.startClubChat(profile, CLUB, false);
        Activity chat = line.show(BTChatActivity.class, shadowOf(profile).getNextStartedActivity());
        BTClubCheckInMenu menu = ClubLine.find(chat.getWindow().getDecorView(), BTClubCheckInMenu.class);
        menu.findViewById(R.id.check_in_btn).performClick();
        ClubLine.idle();
        ViewGroup items = (ViewGroup) menu.findViewById(R.id.floating_menu);
        View sticker = null;
        for (int i = 0; i < items.getChildCount(); i++) {
            TextView label = (TextView) items.getChildAt(i).findViewById(R.id.label);
            if (chat.getString(R.string.bt_club_checkin_sticker).equals(label.getText().toString())) {
                sticker = items.getChildAt(i).findViewById(R.id.button);
            }
        }
        sticker.performClick();
        ClubLine.idle();

        Intent pick = shadowOf(chat).getNextStartedActivity();
        assertEquals(BTStickerSelectionActivity.class.getName(), pick.getComponent().getClassName());
        Activity picker = line.show(BTStickerSelectionActivity.class, pick);
        assertTrue("the packs are listed", TestMainServer.await(
                () -> ClubLine.find(picker.getWindow().getDecorView(), GridView.class) != null));
        assertTrue(asked.contains("/client/club/club_stickerV2.json"));
        GridView grid = ClubLine.find(picker.getWindow().getDecorView(), GridView.class);
        assertEquals("the first pack's stickers", 2, grid.getCount());

        grid.performItemClick(null, 1, 1);
        assertTrue(picker.isFinishing());
        assertEquals("cats/sleep", shadowOf(picker).getResultIntent().getStringExtra("STICKER_NAME"));
        shadowOf(chat).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ClubLine.idle();

        ClubChat sent = line.next(45, ClubChat.class);
        assertEquals(CLUB, (int) sent.ClubId);
        assertNotNull(sent.Msg);
        assertTrue("the sticker goes in the message",
                new String(sent.Msg.toByteArray(), StandardCharsets.ISO_8859_1).contains("cats/sleep"));
    }

    @Test
    public void withNoPacksOnTheStickerServerTheStickerScreenOpensEmpty() throws Exception {
        packs = "{\"packages\":[]}";
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        BTChatActivity.startClubChat(profile, CLUB, false);
        Activity chat = line.show(BTChatActivity.class, shadowOf(profile).getNextStartedActivity());
        BTClubCheckInMenu menu = ClubLine.find(chat.getWindow().getDecorView(), BTClubCheckInMenu.class);
        menu.findViewById(R.id.check_in_btn).performClick();
        ClubLine.idle();
        ViewGroup items = (ViewGroup) menu.findViewById(R.id.floating_menu);
        for (int i = 0; i < items.getChildCount(); i++) {
            TextView label = (TextView) items.getChildAt(i).findViewById(R.id.label);
            if (chat.getString(R.string.bt_club_checkin_sticker).equals(label.getText().toString())) {
                items.getChildAt(i).findViewById(R.id.button).performClick();
            }
        }
        ClubLine.idle();

        Activity picker = line.show(BTStickerSelectionActivity.class, shadowOf(chat).getNextStartedActivity());
        assertTrue("the sticker list is loaded", TestMainServer.await(
                () -> asked.contains("/client/club/club_stickerV2.json") && !((BBBaseActivity) picker)._isOpDisplayed()));
        ClubLine.idle();
        assertNull("no pack, no stickers", ClubLine.find(picker.getWindow().getDecorView(), GridView.class));
        assertFalse(picker.isFinishing());
    }
}
