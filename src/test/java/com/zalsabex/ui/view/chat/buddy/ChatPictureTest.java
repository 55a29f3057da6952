package com.zalsabex.ui.view.chat.buddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.zalsabex.ui.view.chat.buddy.ChatLine.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import Auth.Buddy.C2S.ChatInfo2;
import Auth.Buddy.S2C.BuddyInfo$Builder;
import Auth.Buddy.S2C.BuddyInfoList$Builder;
import Auth.Buddy.S2C.BuddyRelationInfo$Builder;
import Auth.Buddy.S2C.BuddySimpleInfoList$Builder;
import Auth.Buddy.S2C.BuddySimpleInfoListBuddySimpleInfo$Builder;
import Auth.Buddy.S2C.Chat2Ack$Builder;
import Auth.Buddy.S2C.ChatInfo2$Builder;
import Auth.Buddy.S2C.UserInfo$Builder;

import com.squareup.wire.Message;
import com.squareup.wire.Wire;
import com.veltenex.app.AppConfig;
import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.TestMainServer;
import com.zalsabex.ui.view.chat.BTChatActivity;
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

    @Test
    public void aPictureGoesThroughTheFileServerToTheOtherSide() throws Exception {
        files = new FileServer(0);
        AppConfig.fileServerAddress = files.address();
        AppConfig.fileServerBackup = files.address();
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
        chatScreen.pause().stop().destroy();
    }
}
