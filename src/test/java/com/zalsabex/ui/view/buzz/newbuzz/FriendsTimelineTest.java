package com.zalsabex.ui.view.buzz.newbuzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sellevel.dailylife.CommentDetailResponse$Builder;
import com.sellevel.dailylife.CommentInfo$Builder;
import com.sellevel.dailylife.DailyBasicInfo$Builder;
import com.sellevel.dailylife.DailyItem;
import com.sellevel.dailylife.DailyItem$Builder;
import com.sellevel.dailylife.DailyItemsResponse$Builder;
import com.sellevel.dailylife.DeleteDailyItem;
import com.sellevel.dailylife.IDListResponse$Builder;
import com.sellevel.dailylife.OperationState$Builder;
import com.sellevel.dailylife.PhotoInfo$Builder;
import com.sellevel.dailylife.PostComment;
import com.sellevel.dailylife.PublicAccountItem$Builder;
import com.sellevel.dailylife.RequestDailyItems;
import com.sellevel.dailylife.RequestIDList;
import com.sellevel.dailylife.RequestPublicAccountItem;
import com.sellevel.dailylife.ResponsePublicAccountItem$Builder;
import com.sellevel.dailylife.UserCommentInfo$Builder;
import com.sellevel.dailylife.UserDailyItem$Builder;
import com.sellevel.onlinenotification.Notification$Builder;
import com.sellevel.onlinenotification.dailylife.CommentParam$Builder;
import com.veltenex.bean.BBDailyCommentInfo;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.media.DailyLifeConfig;
import com.veltenex.orm.main.UserDatabase;
import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;
import com.zalsabex.app.mm.R;
import com.zalsabex.buzz.ui.post.BBBuzzItemSingleImageDisplayView;
import com.zalsabex.buzz.ui.view.BBBuzzImageBrowserImageView;
import com.zalsabex.ui.view.TestMainServer;
import com.zalsabex.ui.view.buzz.cell.BBDLBaseDailyItemView;
import com.zalsabex.ui.view.buzz.detail.BTBuzzDetailActivity;
import com.zalsabex.ui.view.buzz.image.BBBuzzImageBrowserSimpleActivity;
import com.zalsabex.ui.view.buzz.newbuzz.friend.BTFriendBuzzTabView;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.zalsabex.ui.view.settings.profile.BTSettingProfileActivity;

import fileserver.FileServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The friends' buzz timeline: the comment button of a row opens the comment box, the typed comment
 * goes to the buzz server and shows under the post once the server took it; a picture post's
 * thumbnail comes from the file server and shows in its cell.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsTimelineTest {

    private TestMainServer server;
    private ActivityController<BTHomeMenuActivity> home;
    /** Who wrote the timeline's post: a friend unless a test posts its own. */
    private int author = 1950;

    @After
    public void close() throws Exception {
        if (home != null) {
            home.pause().stop().destroy();
        }
        server.close();
    }

    /** The first view of this type in the tree, or the first text view showing this text. */
    private static <V extends View> V find(View view, Class<V> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The timeline row showing this text, as the list draws it. */
    private static View row(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), TextView.class, text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Waits for the condition as TestMainServer.await does, for up to five of its turns (the machine may be busy). */
    private static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            if (TestMainServer.await(condition)) {
                return true;
            }
        }
        return false;
    }

    /** The next buzz command (161) of this sub-command, the screens running while it is waited for. */
    private <T extends Message> T next(int sub, Class<T> kind) throws Exception {
        List<T> got = new ArrayList<T>();
        await(() -> {
            try {
                T message = server.next(161, sub, kind, 0);
                return message != null && got.add(message);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        return got.isEmpty() ? null : got.get(0);
    }

    /** The texts that the view shows, one a line. */
    private static String texts(View view) {
        if (view instanceof TextView && view.isShown()) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    private static void layOut(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /**
     * Opens the buzz tab's friends' timeline, whose post ids and posts the buzz server sends as it
     * is asked: the timeline tab, laid out on a phone's screen, once it lists the post.
     */
    private BTFriendBuzzTabView openTimeline(DailyItem post) throws Exception {
        home = Robolectric.buildActivity(BTHomeMenuActivity.class, new Intent().putExtra("_nav", 3)).setup();
        View screen = home.get().getWindow().getDecorView();
        assertTrue("the buzz tabs are shown", await(() -> find(screen, TextView.class, "Friends") != null));
        ((View) find(screen, TextView.class, "Friends").getParent().getParent()).performClick();

        // the friends' timeline asks for its post ids, then for the posts it does not hold
        RequestIDList asked = next(5, RequestIDList.class);
        assertNotNull("the timeline is asked for", asked);
        assertTrue("the loading mark shows while the timeline loads", loading(screen));
        server.send(161, 4, new IDListResponse$Builder().request_id(asked.request_id)
                .ids(Collections.singletonList(post.item_id)).build());
        RequestDailyItems posts = next(3, RequestDailyItems.class);
        assertNotNull("the post is asked for", posts);
        assertEquals(Collections.singletonList(post.item_id), posts.item_ids);
        server.send(161, 2, new DailyItemsResponse$Builder().request_id(posts.request_id)
                .items(Collections.singletonList(new UserDailyItem$Builder().user_id(author)
                        .daily_item(Collections.singletonList(post)).build())).build());

        BTFriendBuzzTabView tab = find(screen, BTFriendBuzzTabView.class, null);
        ListView list = find(tab, ListView.class, null);
        assertTrue("the post is listed", await(() -> {
            layOut(tab, 480, 1600);
            return row(list, post.memo) != null;
        }));
        return tab;
    }

    /** Whether the home's loading mark (the image that BBBaseActivity.showProgress lays over the tabs) shows. */
    private static boolean loading(View screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof ImageView && content.getChildAt(i).isShown()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theLoadingMarkIsGoneOnceTheTimelineListsItsPosts() throws Exception {
        server = TestMainServer.signIn(1906);
        openTimeline(post(190601L, "fresh bread").build());
        assertFalse("the loading mark is gone", loading(home.get().getWindow().getDecorView()));
    }

    /** Opens the buzz tab's friends' timeline, as openTimeline does, without answering it. */
    private void openFriendsTab() throws Exception {
        home = Robolectric.buildActivity(BTHomeMenuActivity.class, new Intent().putExtra("_nav", 3)).setup();
        View screen = home.get().getWindow().getDecorView();
        assertTrue("the buzz tabs are shown", await(() -> find(screen, TextView.class, "Friends") != null));
        ((View) find(screen, TextView.class, "Friends").getParent().getParent()).performClick();
    }

    /** The ask for the public accounts' posts (buzz sub-command 26); the other commands stay. */
    private RequestPublicAccountItem publicAccountsAsked() throws Exception {
        List<byte[]> got = new ArrayList<byte[]>();
        await(() -> {
            try {
                byte[] body = server.nextSub(161, 26, 0);
                return body != null && got.add(body);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        return got.isEmpty() ? null : new Wire().parseFrom(got.get(0), RequestPublicAccountItem.class);
    }

    @Test
    public void anEmptyAnswerForThePublicAccountsIsTakenAndTheNextLoadAsksFromItsVersion() throws Exception {
        server = TestMainServer.signIn(1907);
        openFriendsTab();
        RequestPublicAccountItem asked = publicAccountsAsked();
        assertNotNull("the public accounts' posts are asked for", asked);
        assertEquals(0, (int) asked.version);
        // nothing new since that version: no items, the server's current version
        server.send(161, 14, new ResponsePublicAccountItem$Builder().request_id(asked.request_id).version(7).build());
        assertTrue("the answer's version is kept", await(() ->
                DailyLifeConfig.getInstance()._getInt("PUBLIC_ACCOUNT_BUZZ_VERSION", 0) == 7));

        home.pause().stop().destroy();
        openFriendsTab();
        RequestPublicAccountItem again = publicAccountsAsked();
        assertNotNull("the public accounts' posts are asked for again", again);
        assertEquals("the next load asks from the kept version", 7, (int) again.version);
    }

    @Test
    public void aTapOnAPublicAccountsNameInItsPostOpensOnlyTheAccountsInfo() throws Exception {
        server = TestMainServer.signIn(1908);
        openFriendsTab();
        RequestPublicAccountItem asked = publicAccountsAsked();
        assertNotNull("the public accounts' posts are asked for", asked);
        server.send(161, 14, new ResponsePublicAccountItem$Builder().request_id(asked.request_id).version(1)
                .items(Collections.singletonList(new PublicAccountItem$Builder().item_id(190801L).status(0).build())).build());
        RequestDailyItems posts = next(3, RequestDailyItems.class);
        assertNotNull("the account's post is asked for", posts);
        server.send(161, 2, new DailyItemsResponse$Builder().request_id(posts.request_id)
                .items(Collections.singletonList(new UserDailyItem$Builder().user_id(1960)
                        .daily_item(Collections.singletonList(post(190801L, "our news").build())).build())).build());
        BTFriendBuzzTabView tab = find(home.get().getWindow().getDecorView(), BTFriendBuzzTabView.class, null);
        ListView list = find(tab, ListView.class, null);
        assertTrue("the account's post is listed", await(() -> {
            layOut(tab, 480, 1600);
            return row(list, "our news") != null;
        }));
        find(row(list, "our news"), BBDLBaseDailyItemView.class, null).performClick();
        ActivityController<BTBuzzDetailActivity> detail = Robolectric.buildActivity(BTBuzzDetailActivity.class,
                shadowOf(home.get()).getNextStartedActivity()).setup();
        detail.get().findViewById(R.id.dl_item_username).performClick();
        assertEquals(BTUserInfoActivity.class.getName(),
                shadowOf(detail.get()).getNextStartedActivity().getComponent().getClassName());
        assertNull("no second screen opens", shadowOf(detail.get()).getNextStartedActivity());
        detail.pause().stop().destroy();
    }

    /** The time of day of a server time (seconds), as the phone shows times. */
    private static String time(int seconds) {
        return DateFormat.getTimeFormat(RuntimeEnvironment.getApplication()).format((long) seconds * 1000);
    }

    private static DailyItem$Builder post(long id, String text) {
        return new DailyItem$Builder().item_id(id).basic_info(new DailyBasicInfo$Builder().timestamp(1000).build()).memo(text);
    }

    @Test
    public void aCommentTypedInATimelineRowIsSentAndShownAfterTheServersAnswer() throws Exception {
        server = TestMainServer.signIn(1901);
        BTFriendBuzzTabView tab = openTimeline(post(190101L, "my cat").build());
        ListView list = find(tab, ListView.class, null);
        assertTrue("the row shows the post's own time", texts(row(list, "my cat")).contains(time(1000) + "\n"));
        row(list, "my cat").findViewById(R.id.dl_item_btn_comments).performClick();
        // the keyboard opens over the lower part of the screen, and the comment box shows above it
        layOut(tab, 480, 900);
        View box = tab.findViewById(R.id.dl_comment_edit);
        assertEquals(View.VISIBLE, box.getVisibility());
        ((EditText) box.findViewById(R.id.comment_content)).setText("nice cat");
        box.findViewById(R.id.comment_btn_send).performClick();

        PostComment sent = next(2, PostComment.class);
        assertNotNull("the comment is sent", sent);
        assertEquals(190101L, (long) sent.item_id);
        assertEquals("nice cat", new String(sent.comment.content.toByteArray(), "UTF-8"));
        server.send(161, 1, new OperationState$Builder().request_id(sent.request_id).comment_id(5501L).build());

        assertTrue("the comment is kept under the server's id", await(() -> {
            BBDailyCommentInfo kept = UserDatabase.getInstance().commentDao.getComment(5501L);
            return kept != null && kept.getState() == 0 && "nice cat".equals(new String(kept.getComment()));
        }));
        assertTrue("the comment shows under the post", await(() -> {
            layOut(tab, 480, 1600);
            View post = row(list, "my cat");
            // the comment row reads "name: comment"
            return post != null && texts(post).contains(": nice cat\n");
        }));
    }

    /** The text view of the row showing this comment ("name: comment"), or null. */
    private static TextView comment(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().endsWith(": " + text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = comment(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aTapOnAFriendsCommentJustWithdrawnOpensNoReply() throws Exception {
        server = TestMainServer.signIn(1909);
        BTFriendBuzzTabView tab = openTimeline(post(190901L, "my dog").build());
        ListView list = find(tab, ListView.class, null);
        server.send(161, 5, new CommentDetailResponse$Builder().item_id(190901L).version(1).comments(Collections.singletonList(
                new UserCommentInfo$Builder().comment_id(6601L).item_id(190901L).user_id(author).version(1)
                        .comment(new CommentInfo$Builder().content(ByteString.of("cute dog".getBytes("UTF-8")))
                                .timestamp(1100).build()).build())).build());
        assertTrue("the friend's comment shows under the post", await(() -> {
            layOut(tab, 480, 1600);
            return row(list, "my dog") != null && comment(row(list, "my dog"), "cute dog") != null;
        }));

        // the friend withdraws it: the store drops it, while the row still shows it
        server.send(165, 1, new Notification$Builder().action("r_comment").parameter(ByteString.of(new CommentParam$Builder()
                .item_id(190901L).comment_id(6601L).build().toByteArray())).build());
        assertTrue("the store drops it", await(() -> UserDatabase.getInstance().commentDao.getComment(6601L) == null));
        layOut(tab, 480, 1600);
        comment(row(list, "my dog"), "cute dog").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText box = (EditText) tab.findViewById(R.id.comment_content);
        assertFalse("no reply is offered", box.getHint() != null && box.getHint().toString().startsWith("@"));
    }

    @Test
    public void myPostDeletedFromItsDetailLeavesTheTimelineOnceTheServerTookIt() throws Exception {
        server = TestMainServer.signIn(1905);
        author = 1905;
        BTFriendBuzzTabView tab = openTimeline(post(190501L, "old news").build());
        ListView list = find(tab, ListView.class, null);
        // my profile's buzz row shows my latest post's time
        BTHomeMenuActivity me = Robolectric.buildActivity(BTHomeMenuActivity.class, new Intent().putExtra("_nav", 5)).setup().get();
        me.findViewById(R.id.setting_me).performClick();
        View profile = Robolectric.buildActivity(BTSettingProfileActivity.class, shadowOf(me).getNextStartedActivity())
                .setup().get().getWindow().getDecorView();
        assertTrue("my profile shows the post's own time", await(() -> texts(profile).contains(time(1000) + "\n")));
        find(row(list, "old news"), BBDLBaseDailyItemView.class, null).performClick();
        Intent open = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(BTBuzzDetailActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<BTBuzzDetailActivity> detail = Robolectric.buildActivity(BTBuzzDetailActivity.class, open).setup();
        assertEquals("the detail shows the post's own time", time(1000),
                ((TextView) detail.get().findViewById(R.id.dl_item_time)).getText().toString());
        detail.get().findViewById(R.id.dl_item_btn_delete).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.confirm_btn).performClick();
        DeleteDailyItem delete = next(10, DeleteDailyItem.class);
        assertNotNull("the delete is sent", delete);
        assertEquals(190501L, (long) delete.item_id);
        server.send(161, 1, new OperationState$Builder().request_id(delete.request_id).build());

        assertTrue("the store no longer holds it", await(() -> DailyLifeManager.findItemById(190501L) == null));
        assertTrue("the row leaves the timeline", await(() -> {
            layOut(tab, 480, 1600);
            return row(list, "old news") == null;
        }));
        detail.pause().stop().destroy();
    }

    @Test
    public void aPicturePostsThumbnailComesFromTheFileServerAndShowsInItsCell() throws Exception {
        server = TestMainServer.signIn(1904);
        FileServer files = new FileServer(TestMainServer.port("zalsabex.fileserver"));
        files.put("cat-photo-1_tn", png(120, 90));
        try {
            BTFriendBuzzTabView tab = openTimeline(post(190401L, "my cat").photo_info(Collections.singletonList(
                    new PhotoInfo$Builder().name(ByteString.of("cat-photo-1".getBytes("UTF-8"))).meta_tag("img").build()))
                    .build());
            BBBuzzItemSingleImageDisplayView cell = find(row(find(tab, ListView.class, null), "my cat"),
                    BBBuzzItemSingleImageDisplayView.class, null);
            assertNotNull("the post shows its picture cell", cell);
            // in place of the placeholder, the thumbnail decoded at its size
            assertTrue("the fetched thumbnail is shown", await(() -> shown(cell) != null
                    && shown(cell).getWidth() == 120 && shown(cell).getHeight() == 90));

            // a tap opens the picture browser, which fetches the picture itself and shows it
            files.put("cat-photo-1", png(640, 480));
            cell.performClick();
            Intent browse = shadowOf(home.get()).getNextStartedActivity();
            assertEquals(BBBuzzImageBrowserSimpleActivity.class.getName(), browse.getComponent().getClassName());
            ActivityController<BBBuzzImageBrowserSimpleActivity> browser =
                    Robolectric.buildActivity(BBBuzzImageBrowserSimpleActivity.class, browse).setup();
            try {
                View pages = browser.get().getWindow().getDecorView();
                assertTrue("the fetched picture is shown", await(() -> {
                    View browsed = find(pages, BBBuzzImageBrowserImageView.class, null);
                    ImageView picture = browsed == null ? null : find(browsed, ImageView.class, null);
                    return picture != null && shown(picture) != null && shown(picture).getWidth() == 640;
                }));
            } finally {
                browser.pause().stop().destroy();
            }
        } finally {
            files.close();
        }
    }

    @Test
    public void aPicturePostStaysInTheTimelineAfterItsPictureWasBrowsed() throws Exception {
        server = TestMainServer.signIn(1910);
        FileServer files = new FileServer(TestMainServer.port("zalsabex.fileserver"));
        files.put("dog-photo-1_tn", png(120, 90));
        files.put("dog-photo-1", png(640, 480));
        try {
            BTFriendBuzzTabView tab = openTimeline(post(191001L, "my dog").photo_info(Collections.singletonList(
                    new PhotoInfo$Builder().name(ByteString.of("dog-photo-1".getBytes("UTF-8"))).meta_tag("img").build()))
                    .build());
            ListView list = find(tab, ListView.class, null);
            find(row(list, "my dog"), BBBuzzItemSingleImageDisplayView.class, null).performClick();
            ActivityController<BBBuzzImageBrowserSimpleActivity> browser = Robolectric.buildActivity(
                    BBBuzzImageBrowserSimpleActivity.class, shadowOf(home.get()).getNextStartedActivity()).setup();
            View pages = browser.get().getWindow().getDecorView();
            // the browser makes the post's new thumbnail from the fetched picture
            assertTrue("the fetched picture is shown", await(() -> {
                View browsed = find(pages, BBBuzzImageBrowserImageView.class, null);
                ImageView picture = browsed == null ? null : find(browsed, ImageView.class, null);
                return picture != null && shown(picture) != null && shown(picture).getWidth() == 640;
            }));
            browser.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
            layOut(tab, 480, 1600);
            assertNotNull("the post is still listed", row(list, "my dog"));
        } finally {
            files.close();
        }
    }

    private static byte[] png(int width, int height) {
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(200, 120, 40));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    /** The bitmap an image view shows (the last layer of a cross-fade), or null. */
    private static Bitmap shown(ImageView view) {
        Drawable drawable = view.getDrawable();
        if (drawable instanceof TransitionDrawable) {
            drawable = ((TransitionDrawable) drawable).getDrawable(((TransitionDrawable) drawable).getNumberOfLayers() - 1);
        }
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }
}
