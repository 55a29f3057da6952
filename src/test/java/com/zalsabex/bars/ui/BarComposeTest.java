package com.zalsabex.bars.ui;

import static com.zalsabex.bars.ui.BarLine.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.PopupWindow;

import android.text.ClipboardManager;

import Auth.Buddy.C2S.RequestUserInfoList;
import Auth.Buddy.S2C.RequestUserInfoListResult$Builder;
import Auth.Buddy.S2C.RequestUserInfoResult$Builder;
import Auth.Buddy.S2C.UserInfo$Builder;
import com.squareup.wire.ByteString;
import com.squareup.wire.Wire;
import com.veltenex.media.UserInfoManager;
import com.zalsabex.app.mm.R;
import com.zalsabex.bars.protocol.cmd.AttachmentRawImage;
import com.zalsabex.bars.protocol.cmd.AttachmentRawUrl;
import com.zalsabex.bars.protocol.cmd.CommonAck$Builder;
import com.zalsabex.bars.orm.LocalStorage;
import com.zalsabex.bars.protocol.cmd.CreatePost;
import com.zalsabex.bars.protocol.cmd.PostExtraInfo;
import com.zalsabex.bars.protocol.cmd.MemberInfo$Builder;
import com.zalsabex.bars.protocol.cmd.ResponseMemberInfo;
import com.zalsabex.bars.protocol.cmd.PostInfo$Builder;
import com.zalsabex.bars.protocol.cmd.ResponsePostInfo$Builder;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponseThreadInfo$Builder;
import com.zalsabex.bars.protocol.cmd.ThreadExtraInfo;
import com.zalsabex.bars.protocol.cmd.ThreadInfo;
import com.zalsabex.bars.protocol.cmd.ThreadInfo$Builder;
import com.zalsabex.bars.ui.home.BTBarHomeActivity;
import com.zalsabex.bars.ui.newpost.BTBarComposeActivity;
import com.zalsabex.bars.ui.threads.BTBarThreadsActivity;
import com.zalsabex.bars.ui.posts.BTBarPostsActivity;
import com.zalsabex.bars.ui.posts.cells.BTBarPostInfoBaseItemView;
import com.zalsabex.bars.ui.widgets.BTBarImageGridView;
import com.zalsabex.ui.view.Screen;
import com.zalsabex.ui.view.TestMainServer;

import com.sun.net.httpserver.HttpServer;
import fileserver.FileServer;
import preview.PreviewServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Threads composed in a bar, from the bar's threads screen: the picture goes to the file server,
 * the thread to the bar server (command 163), and the bar's list shows it once the server gives
 * its id.
 */
@RunWith(RobolectricTestRunner.class)
public class BarComposeTest {

    private static int users = 7201;

    private final int ME = users++;
    private final int BAR = 501 + 10 * (ME - 7201);
    private final long THREAD = 19001 + 10L * (ME - 7201);

    private BarLine line;
    private FileServer files;

    @Before
    public void signIn() throws Exception {
        line = new BarLine(ME);
        files = new FileServer(TestMainServer.port("zalsabex.fileserver"));
    }

    @After
    public void signOut() throws Exception {
        line.close();
        files.close();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The bar "Runners" opened from the bar home, its (empty) thread list answered. */
    private BTBarThreadsActivity runners() throws Exception {
        BTBarHomeActivity home = line.home(ME, BAR);
        row(listOf(home.getWindow().getDecorView()), "Runners").performClick();
        BTBarThreadsActivity threads = line.open(home, BTBarThreadsActivity.class);
        for (int asked = 0; asked < 2; asked++) {
            RequestObjectList listAsked = line.next(36, RequestObjectList.class);
            line.answer(36, new ResponseThreadInfo$Builder().requestid(listAsked.requestid).error(0)
                    .threads(new ArrayList<ThreadInfo>()).build());
        }
        // and the info of the threads it names (none)
        RequestObjectInfo infoAsked = line.next(35, RequestObjectInfo.class);
        line.answer(35, new ResponseThreadInfo$Builder().requestid(infoAsked.requestid).error(0)
                .threads(new ArrayList<ThreadInfo>()).build());
        // the list is set once the screen keeps its first page (the cursor, no thread)
        assertTrue(TestMainServer.await(() -> !LocalStorage.getInstance().getThreadIds(BAR, 0).isEmpty()));
        return threads;
    }

    /** A picture in the phone's gallery. */
    private static Uri picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "track.png");
        Bitmap track = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        track.eraseColor(Color.rgb(40, 160, 60));
        try (FileOutputStream out = new FileOutputStream(file)) {
            track.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void aThreadComposedInABarReachesTheServerAndIsListed() throws Exception {
        BTBarThreadsActivity threads = runners();
        threads.findViewById(R.id.bars_notification_base_bottom).performClick();
        BTBarComposeActivity compose = line.open(threads, BTBarComposeActivity.class);

        ((EditText) compose.findViewById(R.id.bar_title_post)).setText("Hill repeats");
        ((EditText) compose.findViewById(R.id.bars_content_post)).setText("Six times up the park hill");
        // a thread shows a picture: the grid's plus button offers the album
        BTBarImageGridView grid = (BTBarImageGridView) compose.findViewById(R.id.bars_images_grid_view);
        ((ViewGroup) grid.getChildAt(0)).getChildAt(0).performClick();
        withText(popup().getContentView(), compose.getString(R.string.label_album)).performClick();
        Intent gallery = shadowOf(compose).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<String>();
        picked.add(picture().toString());
        shadowOf(compose).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("selected_image_list", picked));
        assertTrue("the picture is added", TestMainServer.await(() -> grid.getLocalImages().size() == 1));

        action(compose.getWindow().getDecorView(), R.drawable.post_btn).performClick();
        CreatePost sent = line.next(32, CreatePost.class);
        assertEquals(Integer.valueOf(BAR), sent.barid);
        ThreadExtraInfo thread = new Wire().parseFrom(sent.threadprotoinfo.toByteArray(), ThreadExtraInfo.class);
        assertEquals("Hill repeats", thread.title);
        assertEquals("Six times up the park hill",
                new Wire().parseFrom(sent.protoinfo.toByteArray(), PostExtraInfo.class).content);
        AttachmentRawImage image = new Wire().parseFrom(thread.attachments.get(0).info.toByteArray(), AttachmentRawImage.class);
        // the picture was on the file server before the thread went out
        assertNotNull(files.file(image.filename));
        assertNotNull(files.file(image.filename + "_tn"));

        line.answer(32, new CommonAck$Builder().requestid(sent.requestid).error(0).objid(THREAD).build());
        RequestObjectInfo threadAsked = line.next(35, RequestObjectInfo.class);
        assertEquals(Long.valueOf(THREAD), threadAsked.objs.get(0).objid);
        line.answer(35, new ResponseThreadInfo$Builder().requestid(threadAsked.requestid).error(0)
                .threads(Collections.singletonList(new ThreadInfo$Builder().threadid(THREAD).barid(BAR).userid(ME)
                        .addtime(1100).updatetime(1100).stattime(1100).activetime(1100).postcount(1).likecount(0)
                        .flag(0).status(0).floornum(1).viewcount(0L).protoinfo(sent.threadprotoinfo).build()))
                .build());

        row(listOf(threads.getWindow().getDecorView()), "Hill repeats");
    }

    /** A thread with a link and no picture, at a phone's size: "Paste" in the link row takes the copied link, the preview service reads it, and the thread goes out with it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void aThreadWithOnlyALinkIsWrittenAndSent() throws Exception {
        byte[] html = "<html><head><title>Trail map</title></head></html>".getBytes(StandardCharsets.UTF_8);
        HttpServer web = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        web.createContext("/trail", exchange -> {
            exchange.sendResponseHeaders(200, html.length);
            exchange.getResponseBody().write(html);
            exchange.close();
        });
        web.start();
        PreviewServer preview = new PreviewServer(TestMainServer.port("zalsabex.preview"));
        String link = "http://127.0.0.1:" + web.getAddress().getPort() + "/trail";
        try {
            BTBarThreadsActivity threads = runners();
            threads.findViewById(R.id.bars_notification_base_bottom).performClick();
            BTBarComposeActivity compose = line.open(threads, BTBarComposeActivity.class);
            ((EditText) compose.findViewById(R.id.bar_title_post)).setText("Trail");
            ((EditText) compose.findViewById(R.id.bars_content_post)).setText("The loop we ran");
            View screen = Screen.draw(compose);
            Screen.assertShown("the link field", screen, compose.findViewById(R.id.bt_bar_post_url));
            Screen.assertShown("share to buzz", screen, compose.findViewById(R.id.bt_share_to_buzz_control));
            Screen.assertShown("the place", screen, compose.findViewById(R.id.location_option));
            View paste = compose.findViewById(R.id.bt_bar_paste_button);
            Screen.assertShown("Paste", screen, paste);
            ((ClipboardManager) compose.getSystemService(Activity.CLIPBOARD_SERVICE)).setText(link);
            paste.performClick();
            // the link's preview takes the link row's place
            assertTrue(TestMainServer.await(() -> compose.findViewById(R.id.bar_url_attachment_item_view).isShown()));

            action(compose.getWindow().getDecorView(), R.drawable.post_btn).performClick();
            ThreadExtraInfo thread = new Wire().parseFrom(line.next(32, CreatePost.class).threadprotoinfo.toByteArray(),
                    ThreadExtraInfo.class);
            assertEquals("url", thread.attachments.get(0).tag);
            AttachmentRawUrl sent = new Wire().parseFrom(thread.attachments.get(0).info.toByteArray(), AttachmentRawUrl.class);
            assertEquals(link, sent.url);
            assertEquals("Trail map", sent.title);
        } finally {
            web.stop(0);
            preview.close();
        }
    }

    /** Answers the member info asks (sub command 16) sent so far: I am a member of level 2. */
    private boolean answerMembers() {
        try {
            byte[] body;
            while ((body = line.server.nextSub(163, 16, 0)) != null) {
                RequestObjectInfo asked = new Wire().parseFrom(body, RequestObjectInfo.class);
                line.answer(16, new ResponseMemberInfo.Builder().requestid(asked.requestid).error(0)
                        .members(Collections.singletonList(new MemberInfo$Builder().barid(BAR).userid(ME).role(0).level(2)
                                .addtime(1000).build())).build());
            }
            return true;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static BTBarPostInfoBaseItemView postView(View view) {
        if (view instanceof BTBarPostInfoBaseItemView) {
            return (BTBarPostInfoBaseItemView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                BTBarPostInfoBaseItemView found = postView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aReplyComposedFromAThreadsFirstPostReachesTheServerAndIsShown() throws Exception {
        BTBarHomeActivity home = line.home(ME, BAR);
        row(listOf(home.getWindow().getDecorView()), "Runners").performClick();
        BTBarThreadsActivity threads = line.open(home, BTBarThreadsActivity.class);
        for (int asked = 0; asked < 2; asked++) {
            RequestObjectList listAsked = line.next(36, RequestObjectList.class);
            line.answer(36, new ResponseThreadInfo$Builder().requestid(listAsked.requestid).error(0)
                    .threads(Collections.singletonList(new ThreadInfo$Builder().threadid(THREAD).updatetime(1100).build()))
                    .build());
        }
        RequestObjectInfo threadAsked = line.next(35, RequestObjectInfo.class);
        line.answer(35, new ResponseThreadInfo$Builder().requestid(threadAsked.requestid).error(0)
                .threads(Collections.singletonList(new ThreadInfo$Builder().threadid(THREAD).barid(BAR).userid(ME)
                        .addtime(1100).updatetime(1100).stattime(1100).activetime(1100).postcount(1).likecount(0)
                        .flag(0).status(0).floornum(1).viewcount(3L).protoinfo(ByteString.of(new ThreadExtraInfo.Builder()
                                .title("Hill repeats").build().toByteArray())).build()))
                .build());
        // the screen asks the main server who wrote the threads (me)
        RequestUserInfoList whoAsked = line.server.next(122, RequestUserInfoList.class, 10000);
        assertEquals(ME, (int) whoAsked.Requests.get(0).UserId);
        line.server.send(138, new RequestUserInfoListResult$Builder().RequestId(whoAsked.RequestId).Error(0)
                .UserInfos(Collections.singletonList(new RequestUserInfoResult$Builder().UserId(ME).RequestId(0)
                        .UserInfo(new UserInfo$Builder().Nickname("Ann").Icon(0L).Exp(0).Version(1).Gender(2).Birthday(0)
                                .Cover(0L).Relationship(0).build()).build())).build());
        assertTrue(TestMainServer.await(() -> UserInfoManager.getInstance().getUserInfo(ME).isValidVersion()));
        row(listOf(threads.getWindow().getDecorView()), "Hill repeats").performClick();
        BTBarPostsActivity posts = line.open(threads, BTBarPostsActivity.class);
        RequestObjectList postsAsked = line.next(52, RequestObjectList.class);
        line.answer(52, new ResponsePostInfo$Builder().requestid(postsAsked.requestid).error(0)
                .posts(Collections.singletonList(new PostInfo$Builder().postid(THREAD + 1).updatetime(1100).build())).build());
        RequestObjectInfo postAsked = line.next(51, RequestObjectInfo.class);
        line.answer(51, new ResponsePostInfo$Builder().requestid(postAsked.requestid).error(0)
                .posts(Collections.singletonList(new PostInfo$Builder().postid(THREAD + 1).threadid(THREAD).barid(BAR).userid(ME)
                        .addtime(1100).updatetime(1100).stattime(1100).index(1).commentcount(0).likecount(0).status(0)
                        .protoinfo(ByteString.of(new PostExtraInfo.Builder().content("Six times up the park hill").build().toByteArray()))
                        .build())).build());
        ListView list = listOf(posts.getWindow().getDecorView());
        // the first post shows, the bar server's asks for its author's membership answered
        assertTrue(TestMainServer.await(() -> answerMembers() && rowOrNull(list, "Six times up the park hill") != null));
        // its menu offers a reply
        BTBarPostInfoBaseItemView[] shown = new BTBarPostInfoBaseItemView[1];
        assertTrue(TestMainServer.await(() -> (shown[0] = postView(posts.getWindow().getDecorView())) != null));
        shown[0].getMoreButton().performClick();
        withText(popup().getContentView(), posts.getString(R.string.label_reply)).performClick();
        // the reply is handed on as an event, on the main loop
        assertTrue(TestMainServer.await(() -> shadowOf(posts).peekNextStartedActivity() != null));
        BTBarComposeActivity compose = line.open(posts, BTBarComposeActivity.class);
        ((EditText) compose.findViewById(R.id.bars_content_post)).setText("Did it twice this week");
        action(compose.getWindow().getDecorView(), R.drawable.post_btn).performClick();
        CreatePost sent = line.next(48, CreatePost.class);
        assertEquals(Long.valueOf(THREAD), sent.threadid);
        assertEquals("Did it twice this week", new Wire().parseFrom(sent.protoinfo.toByteArray(), PostExtraInfo.class).content);
        // the server gives the reply its id and floor
        line.answer(48, new CommonAck$Builder().requestid(sent.requestid).error(0).objid(THREAD + 2).data(2L).build());
        row(list, "Did it twice this week");
    }
}
