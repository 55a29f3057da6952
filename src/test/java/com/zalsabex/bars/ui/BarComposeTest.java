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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.squareup.wire.Wire;
import com.veltenex.app.AppConfig;
import com.zalsabex.app.mm.R;
import com.zalsabex.bars.protocol.cmd.AttachmentRawImage;
import com.zalsabex.bars.protocol.cmd.CommonAck$Builder;
import com.zalsabex.bars.orm.LocalStorage;
import com.zalsabex.bars.protocol.cmd.CreatePost;
import com.zalsabex.bars.protocol.cmd.PostExtraInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponseThreadInfo$Builder;
import com.zalsabex.bars.protocol.cmd.ThreadExtraInfo;
import com.zalsabex.bars.protocol.cmd.ThreadInfo;
import com.zalsabex.bars.protocol.cmd.ThreadInfo$Builder;
import com.zalsabex.bars.ui.home.BTBarHomeActivity;
import com.zalsabex.bars.ui.newpost.BTBarComposeActivity;
import com.zalsabex.bars.ui.threads.BTBarThreadsActivity;
import com.zalsabex.bars.ui.widgets.BTBarImageGridView;
import com.zalsabex.ui.view.TestMainServer;

import fileserver.FileServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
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
    /** The file server setting, which the test points at the stand-in for its run. */
    private final String setting = AppConfig.fileServerAddress;

    @Before
    public void signIn() throws Exception {
        line = new BarLine(ME);
        files = new FileServer(0);
        AppConfig.fileServerAddress = AppConfig.fileServerBackup = files.address();
    }

    @After
    public void signOut() throws Exception {
        line.close();
        files.close();
        AppConfig.fileServerAddress = AppConfig.fileServerBackup = setting;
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
}
