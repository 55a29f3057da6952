package com.zalsabex.ui.view.chat.buddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.zalsabex.ui.view.chat.buddy.ChatLine.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import Auth.Buddy.C2S.ChatInfo2;
import Auth.Buddy.S2C.ChatInfo2$Builder;

import com.squareup.wire.Message;
import com.squareup.wire.ByteString;
import com.squareup.wire.Wire;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.event.Listener;
import com.veltenex.media.ChatImageStore;
import com.veltenex.media.ChatMessageManager;
import com.veltenex.model.AppInfoData;
import com.veltenex.ui.control.BBImageThumbView;
import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.TestMainServer;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.zalsabex.ui.view.chat.cell.view.BBWhisperImageItemUIView;
import com.zalsabex.ui.view.image.browser.BBImageBrowserActivity;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;

import LocalApp.AuthCache.LocalMediaNetInfo;

import fileserver.FileServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

/**
 * A picture in a buddy chat: picked in the album, uploaded to the file server, then sent as an image
 * message naming the file; a picture the buddy sends shows in the chat and opens from the file server;
 * a whispered picture opens as its own kind (a gif or a still) in a row that showed another.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatPictureTest {

    private TestMainServer server;
    private FileServer files;

    @After
    public void signOut() throws Exception {
        if (server != null) {
            server.close();
        }
        if (files != null) {
            files.close();
        }
    }

    /** The thumbnail in the chat of the picture with this file id, or null. */
    private static BBImageThumbView thumbOf(ListView list, String id) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            BBImageThumbView thumb = first(list.getAdapter().getView(i, null, list), BBImageThumbView.class);
            if (thumb != null && id.equals(thumb.getThumbInfo().getPath())) {
                return thumb;
            }
        }
        return null;
    }

    @Test
    public void aPictureGoesThroughTheFileServerToTheOtherSide() throws Exception {
        files = new FileServer(TestMainServer.port("zalsabex.fileserver"));
        server = ChatLine.signIn();
        Activity home = Robolectric.buildActivity(BTHomeMenuActivity.class, new Intent().putExtra("_nav", 2)).setup().get();
        buddy(server, 502, "Ann");
        ActivityController<BTChatActivity> chatScreen = openChat(home, "Ann");
        BTChatActivity chat = chatScreen.get();

        // media menu -> album -> a picture picked in the gallery
        File picture = new File(chat.getCacheDir(), "beach.png");
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        image.setRGB(10, 10, 0xff0000);
        ImageIO.write(image, "png", picture);
        chat.findViewById(R.id.buddy_chat_media).performClick();
        String album = chat.getString(R.string.label_album);
        assertTrue(TestMainServer.await(() -> find(chat.getWindow().getDecorView(), album) != null));
        tap(chat.getWindow().getDecorView(), album);
        ShadowActivity.IntentForResult gallery = shadowOf(chat).getNextStartedActivityForResult();
        assertNotNull("the album opens", gallery);
        shadowOf(chat).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                "selected_image_list", new ArrayList<String>(Arrays.asList(Uri.fromFile(picture).toString()))));

        ChatInfo2 sent = next(server, 129, ChatInfo2.class);
        assertNotNull("the image message follows the upload", sent);
        assertEquals("img", sent.MetaTag);
        LocalMediaNetInfo media = new Wire().parseFrom(sent.Message.toByteArray(), LocalMediaNetInfo.class);
        assertNotNull("the file server keeps the picture under the id the message names", files.file(media.Path));

        // Ann's picture: the file server holds it, the server passes her message on
        byte[] sunset = Files.readAllBytes(picture.toPath());
        files.put("ann-sunset", sunset);
        server.send(130, new ChatInfo2$Builder().FromId(502).MsgId(8001L).MetaTag("img").type(0)
                .Timestamp((int) (System.currentTimeMillis() / 1000)).Message(ByteString.of(new LocalMediaNetInfo.Builder()
                        .Path("ann-sunset").Thumb(ByteString.of(sunset)).build().toByteArray())).build());
        ListView history = (ListView) chat.findViewById(R.id.buddy_chat_history);
        assertTrue("the chat shows its thumbnail", TestMainServer.await(() -> thumbOf(history, "ann-sunset") != null));
        thumbOf(history, "ann-sunset").performClick();
        Intent browser = shadowOf(chat).getNextStartedActivity();
        assertEquals(BBImageBrowserActivity.class.getName(), browser.getComponent().getClassName());
        Robolectric.buildActivity(BBImageBrowserActivity.class, browser).setup();
        assertTrue("the picture is fetched from the file server", TestMainServer.await(() ->
                ChatImageStore.getInstance().hasLocalFile("ann-sunset")));
        chatScreen.pause().stop().destroy();
    }

    @Test
    public void aWhisperPictureInARecycledRowOpensAsItsOwnKind() throws Exception {
        files = new FileServer(TestMainServer.port("zalsabex.fileserver"));
        server = ChatLine.signIn();
        Activity home = Robolectric.buildActivity(BTHomeMenuActivity.class, new Intent().putExtra("_nav", 2)).setup().get();
        buddy(server, 504, "Mia");

        // from my other phone I whispered Mia a still picture, then a gif; the server passes them on
        File picture = new File(home.getCacheDir(), "dot.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picture);
        byte[] dot = Files.readAllBytes(picture.toPath());
        files.put("mia-still", dot);
        files.put("mia-gif", dot);
        String[][] sent = {{"mia-still", "jpg"}, {"mia-gif", "gif"}};
        for (int i = 0; i < sent.length; i++) {
            server.send(130, new ChatInfo2$Builder().FromId(504).MsgId(8101L + i).MetaTag("img").SubMetaTag(sent[i][1]).type(1).flags(1)
                    .Timestamp((int) (System.currentTimeMillis() / 1000)).Message(ByteString.of(new LocalMediaNetInfo.Builder()
                            .Path(sent[i][0]).Thumb(ByteString.of(dot)).build().toByteArray())).build());
        }
        assertTrue(TestMainServer.await(() -> ChatMessageManager.getInstance().getMessageById(8102L) != null));
        ActivityController<BTChatActivity> chatScreen = openChat(home, "Mia");
        BTChatActivity chat = chatScreen.get();
        ListView history = (ListView) chat.findViewById(R.id.buddy_chat_history);
        List<Integer> rows = new ArrayList<Integer>();
        assertTrue("both whispers show", TestMainServer.await(() -> {
            rows.clear();
            for (int i = 0; i < history.getAdapter().getCount(); i++) {
                if (first(history.getAdapter().getView(i, null, history), BBWhisperImageItemUIView.class) != null) {
                    rows.add(i);
                }
            }
            return rows.size() == 2;
        }));
        assertTrue("both pictures are fetched", TestMainServer.await(() ->
                ChatImageStore.getInstance().hasLocalFile("mia-still") && ChatImageStore.getInstance().hasLocalFile("mia-gif")));

        // the list scrolls: the still picture's row is bound again to the gif, which is held to view
        View row = history.getAdapter().getView(rows.get(0), null, history);
        assertTrue(row == history.getAdapter().getView(rows.get(1), row, history));
        AtomicReference<AppInfoData> shown = new AtomicReference<AppInfoData>();
        Listener viewer = param -> shown.set((AppInfoData) param);
        ChatEvents.getInstance().getDisplayWhisperImage().addListener(viewer);
        find(row, chat.getString(R.string.label_hold_to_view)).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals("mia-gif", shown.get().appId);
        assertEquals("it opens as a gif", "gif", shown.get().summary);
        chatScreen.pause().stop().destroy();
    }
}
