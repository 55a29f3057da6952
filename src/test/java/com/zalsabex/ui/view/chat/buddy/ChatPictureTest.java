package com.zalsabex.ui.view.chat.buddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.zalsabex.ui.view.chat.buddy.ChatLine.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import Auth.Buddy.C2S.ChatInfo2;
import Auth.Buddy.S2C.ChatInfo2$Builder;

import com.squareup.wire.Message;
import com.squareup.wire.ByteString;
import com.squareup.wire.Wire;
import com.veltenex.media.ChatImageStore;
import com.veltenex.ui.control.BBImageThumbView;
import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.TestMainServer;
import com.zalsabex.ui.view.chat.BTChatActivity;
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

import javax.imageio.ImageIO;

/**
 * A picture in a buddy chat: picked in the album, uploaded to the file server, then sent as an image
 * message naming the file; a picture the buddy sends shows in the chat and opens from the file server.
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
}
