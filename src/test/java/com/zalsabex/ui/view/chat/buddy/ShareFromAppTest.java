package com.zalsabex.ui.view.chat.buddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.zalsabex.ui.view.chat.buddy.ChatLine.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import Auth.Buddy.C2S.ChatInfo2;
import Auth.Buddy.S2C.Chat2Ack$Builder;
import LocalApp.AuthCache.LocalMediaNetInfo;
import LocalApp.AuthCache.LocalURLRawInfo;

import com.sellevel.dailylife.PostDailyItem;
import com.squareup.wire.Wire;
import com.sun.net.httpserver.HttpServer;
import com.veltenex.bean.BBRecentInfo;
import com.veltenex.chat.item.LinkItem;
import com.veltenex.chat.item.TextItem;
import com.veltenex.chat3.MessageCodec;
import com.veltenex.media.ClipboardHelper;
import com.veltenex.media.RecentChatManager;
import com.veltenex.model.SendItem;
import com.veltenex.orm.main.UserDatabase;
import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.TestMainServer;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.zalsabex.ui.view.chat.selection.BTBuzzSelectionActivity;
import com.zalsabex.ui.view.chat.selection.BTChatSelectionActivity;

import fileserver.FileServer;
import preview.PreviewServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * Another app shares into the program (ACTION_SEND): the package manager resolves the share to the chat
 * and buzz share screens; a link goes to the chat picked after its confirm, with the title, description
 * and picture that the preview service (its stand-in, reading a page of this machine) found, or is posted
 * to buzz; a picture (a file, or another app's content URI) and a text go to the chat picked after their
 * confirm; two links shared one after the other go each to its own chat.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareFromAppTest {

    private TestMainServer server;
    private HttpServer web;
    private PreviewServer preview;
    private FileServer files;

    @After
    public void signOut() throws Exception {
        if (server != null) {
            server.close();
        }
        if (web != null) {
            web.stop(0);
            preview.close();
        }
        if (files != null) {
            files.close();
        }
    }

    /** A web page of this machine with a title, a description and a picture; the preview service started. */
    private String page() throws Exception {
        byte[] html = ("<html><head><title>Harbour walk</title><meta property=\"og:description\" content=\"Boats &amp; gulls\">"
                + "<meta property=\"og:image\" content=\"/gull.png\"></head><body>The walk</body></html>").getBytes(StandardCharsets.UTF_8);
        web = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        web.createContext("/walk", exchange -> {
            exchange.sendResponseHeaders(200, html.length);
            exchange.getResponseBody().write(html);
            exchange.close();
        });
        web.start();
        preview = new PreviewServer(TestMainServer.port("zalsabex.preview"));
        return "http://127.0.0.1:" + web.getAddress().getPort() + "/walk";
    }

    /** Signed in; the buddy wrote before, so the chat is among the latest ones. */
    private void signInWithChatOf(int buddy, String name) throws Exception {
        server = ChatLine.signIn();
        buddy(server, buddy, name);
        server.send(130, textFrom(buddy, 8001L + buddy, "hi"));
        assertTrue(TestMainServer.await(() -> latest(buddy)));
    }

    /** The buddy's chat stands among the latest chats that the share screen lists. */
    private static boolean latest(int buddy) {
        for (BBRecentInfo recent : RecentChatManager.getInstance().getRecentList()) {
            if ("chat".equals(recent.getMetatag()) && String.valueOf(buddy).equals(recent.getNumericSessionId())) {
                return true;
            }
        }
        return false;
    }

    /** The share screen of the program that the package manager resolves another app's share to, started by it. */
    private static Activity resolve(Intent share, Class<? extends Activity> screen) {
        ResolveInfo target = null;
        for (ResolveInfo found : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(share, 0)) {
            target = found.activityInfo.name.equals(screen.getName()) ? found : target;
        }
        assertNotNull(screen.getSimpleName() + " takes the share", target);
        assertTrue("other apps may start it", target.activityInfo.exported);
        return Robolectric.buildActivity(screen, new Intent(share).setClassName(target.activityInfo.packageName,
                target.activityInfo.name)).setup().get();
    }

    /** Once the shared item is ready to go, the buddy picked in the share screen's list: the chat opens. */
    private static void pick(Activity picker, String name, Predicate<Object> ready) throws Exception {
        View decor = picker.getWindow().getDecorView();
        assertTrue(TestMainServer.await(() -> ClipboardHelper.getInstance().getCopiedText() != null
                && ready.test(ClipboardHelper.getInstance().getCopiedValue()) && listShowing(decor, name) != null));
        ListView list = listShowing(decor, name);
        int row = rowShowing(list, name);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Robolectric.buildActivity(BTChatActivity.class, shadowOf(picker).getNextStartedActivity()).setup();
    }

    /** The confirm popup that the chat shows once this text is in it. */
    private static View confirmShowing(String text) throws Exception {
        assertTrue(text, TestMainServer.await(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing() && find(popup.getContentView(), text) != null;
        }));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void aLinkSharedIntoAChatIsConfirmedAndSentWithItsPreview() throws Exception {
        String link = page();
        signInWithChatOf(502, "Ann");
        Activity picker = resolve(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "look " + link), BTChatSelectionActivity.class);
        pick(picker, "Ann", shared -> shared instanceof LinkItem && link.equals(((LinkItem) shared).getUrl()));
        tap(confirmShowing("Harbour walk"), picker.getString(R.string.bt_send));

        ChatInfo2 sent = next(server, 129, ChatInfo2.class);
        assertEquals("url", sent.MetaTag);
        LocalURLRawInfo info = new Wire().parseFrom(sent.Message.toByteArray(), LocalURLRawInfo.class);
        assertEquals(link, info.URL);
        assertEquals("Harbour walk", info.Title);
        assertEquals("Boats & gulls", info.Caption);
        assertEquals(link.replace("/walk", "/gull.png"), info.ThumbURL);
    }

    @Test
    public void aLinkSharedIntoBuzzIsPosted() throws Exception {
        String link = page();
        server = ChatLine.signIn();
        resolve(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link), BTBuzzSelectionActivity.class);
        assertTrue(TestMainServer.await(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Harbour walk") != null));
        Dialog post = ShadowDialog.getLatestDialog();
        post.findViewById(R.id.confirm_btn).performClick();

        PostDailyItem sent = next(server, 161, 1, PostDailyItem.class);
        assertNotNull("the post goes to the server", sent);
        LinkItem posted = new LinkItem();
        posted.fromTransferString(sent.item.photo_info.get(0).memo);
        assertEquals(link, posted.getUrl());
        assertEquals("Harbour walk", posted.getTitle());
    }

    @Test
    public void aPictureSharedIntoAChatIsConfirmedAndSent() throws Exception {
        files = new FileServer(TestMainServer.port("zalsabex.fileserver"));
        signInWithChatOf(504, "Bea");
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gull.png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", picture);
        Activity picker = resolve(new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(picture)), BTChatSelectionActivity.class);
        pick(picker, "Bea", shared -> shared instanceof SendItem);
        assertTrue(TestMainServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing()));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.confirm_btn).performClick();

        ChatInfo2 sent = next(server, 129, ChatInfo2.class);
        assertEquals("img", sent.MetaTag);
        LocalMediaNetInfo media = new Wire().parseFrom(sent.Message.toByteArray(), LocalMediaNetInfo.class);
        assertNotNull("the file server keeps the picture", files.file(media.Path));
    }

    /**
     * Another app shares the link; once its preview is ready the user picks the chat of the name, not before
     * the main looper's clock reads pickAt, and taps send in the confirm popup: what the chat sent.
     */
    private LocalURLRawInfo shareLink(String link, String name, long pickAt) throws Exception {
        Activity picker = resolve(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "look " + link), BTChatSelectionActivity.class);
        assertTrue(TestMainServer.await(() -> ClipboardHelper.getInstance().getCopiedText() != null
                && ClipboardHelper.getInstance().getCopiedValue() instanceof LinkItem
                && link.equals(((LinkItem) ClipboardHelper.getInstance().getCopiedValue()).getUrl())));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, pickAt - SystemClock.uptimeMillis())));
        pick(picker, name, shared -> shared instanceof LinkItem);
        tap(confirmShowing("Harbour walk"), picker.getString(R.string.bt_send));
        ChatInfo2 sent = next(server, 129, ChatInfo2.class);
        assertEquals("url", sent.MetaTag);
        // acknowledged as the real server does (unacknowledged, the program sends it again while the user waits)
        server.send(131, new Chat2Ack$Builder().MsgId(sent.MsgId).build());
        assertTrue(TestMainServer.await(() -> UserDatabase.getInstance().getChatMessage(sent.MsgId).getState() == 1));
        return new Wire().parseFrom(sent.Message.toByteArray(), LocalURLRawInfo.class);
    }

    @Test
    public void twoLinksSharedOneAfterTheOtherGoEachToItsChat() throws Exception {
        String walk = page();
        String pier = walk + "?to=pier";
        server = ChatLine.signIn();
        buddies(server, new int[] {505, 506}, new String[] {"Bob", "Carol"});
        server.send(130, textFrom(505, 8506L, "hi"));
        server.send(130, textFrom(506, 8507L, "hi"));
        assertTrue(TestMainServer.await(() -> latest(505) && latest(506)));
        long first = SystemClock.uptimeMillis();
        assertEquals(walk, shareLink(walk, "Bob", 0).URL);
        // the second is picked once the first share's wait for its preview (15 s at most) is over, its own not yet
        assertEquals(pier, shareLink(pier, "Carol", first + 15001).URL);
    }

    @Test
    public void aTextSharedIntoAChatIsConfirmedAndSent() throws Exception {
        signInWithChatOf(507, "Dan");
        Activity picker = resolve(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, "Ferry").putExtra(Intent.EXTRA_TEXT, "leaves at nine"), BTChatSelectionActivity.class);
        pick(picker, "Dan", shared -> shared instanceof TextItem);
        tap(confirmShowing(picker.getString(R.string.alert_confirm_foward)), picker.getString(R.string.bt_yes));

        ChatInfo2 sent = next(server, 129, ChatInfo2.class);
        assertEquals("Ferry: leaves at nine", MessageCodec.extractChatText(sent.Message.toByteArray()));
    }

    /** Another app's provider of pictures, as a gallery or a file manager shares them: the file of the URI's name. */
    public static final class PictureProvider extends ContentProvider {
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aPictureSharedByAContentUriIsConfirmedAndSent() throws Exception {
        files = new FileServer(TestMainServer.port("zalsabex.fileserver"));
        signInWithChatOf(508, "Eve");
        Robolectric.setupContentProvider(PictureProvider.class, "org.example.gallery.files");
        ImageIO.write(new BufferedImage(48, 64, BufferedImage.TYPE_INT_RGB), "jpg",
                new File(RuntimeEnvironment.getApplication().getCacheDir(), "pier.jpg"));
        Object before = ClipboardHelper.getInstance().getCopiedText() == null ? null : ClipboardHelper.getInstance().getCopiedValue();
        Activity picker = resolve(new Intent(Intent.ACTION_SEND).setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, Uri.parse("content://org.example.gallery.files/pictures/pier.jpg")), BTChatSelectionActivity.class);
        pick(picker, "Eve", shared -> shared instanceof SendItem && !(before instanceof SendItem
                && ((SendItem) before).getKey().equals(((SendItem) shared).getKey())));
        assertTrue(TestMainServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing()));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.confirm_btn).performClick();

        ChatInfo2 sent = next(server, 129, ChatInfo2.class);
        assertEquals("img", sent.MetaTag);
        LocalMediaNetInfo media = new Wire().parseFrom(sent.Message.toByteArray(), LocalMediaNetInfo.class);
        BufferedImage kept = ImageIO.read(new ByteArrayInputStream(files.file(media.Path)));
        assertEquals("the file server keeps the picture", "48x64", kept.getWidth() + "x" + kept.getHeight());
    }
}
