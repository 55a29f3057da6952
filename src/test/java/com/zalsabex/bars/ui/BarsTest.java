package com.zalsabex.bars.ui;

import static com.zalsabex.bars.ui.BarLine.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.squareup.wire.ByteString;
import com.zalsabex.app.mm.R;
import com.zalsabex.bars.beetalkapi.BarAPI;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.protocol.cmd.BarExtraInfo;
import com.zalsabex.bars.protocol.cmd.BarInfo$Builder;
import com.zalsabex.bars.protocol.cmd.CommonAck$Builder;
import com.zalsabex.bars.protocol.cmd.CategoryInfo$Builder;
import com.zalsabex.bars.protocol.cmd.CreateBar;
import com.zalsabex.bars.protocol.cmd.SearchBar;
import com.zalsabex.bars.protocol.cmd.RequestGetSavedThreads;
import com.zalsabex.bars.protocol.cmd.ResponseGetSavedThreads;
import com.zalsabex.bars.protocol.cmd.UserSaveThread;
import com.zalsabex.bars.protocol.cmd.UserSavedThread$Builder;
import com.zalsabex.bars.protocol.cmd.MemberInfo;
import com.zalsabex.bars.protocol.cmd.MemberInfo$Builder;
import com.zalsabex.bars.protocol.cmd.OrderedObjInfo;
import com.zalsabex.bars.protocol.cmd.OrderedObjInfo$Builder;
import com.zalsabex.bars.protocol.cmd.OrderedObjList;
import com.zalsabex.bars.protocol.cmd.OrderedObjList$Builder;
import com.zalsabex.bars.protocol.cmd.RecommendedInfo;
import com.zalsabex.bars.protocol.cmd.RecommendedInfo$Builder;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponseBarInfo;
import com.zalsabex.bars.protocol.cmd.ResponseBarInfo$Builder;
import com.zalsabex.bars.protocol.cmd.ResponseCategory;
import com.zalsabex.bars.protocol.cmd.ResponseMemberInfo;
import com.zalsabex.bars.protocol.cmd.ResponseRecommended;
import com.zalsabex.bars.protocol.cmd.ResponseRecommended$Builder;
import com.zalsabex.bars.protocol.cmd.PostExtraInfo;
import com.zalsabex.bars.protocol.cmd.PostInfo;
import com.zalsabex.bars.protocol.cmd.PostInfo$Builder;
import com.zalsabex.bars.protocol.cmd.ResponseThreadInfo$Builder;
import com.zalsabex.bars.protocol.cmd.ThreadExtraInfo;
import com.zalsabex.bars.protocol.cmd.ThreadInfo;
import com.zalsabex.bars.protocol.cmd.ThreadInfo$Builder;
import com.zalsabex.bars.protocol.cmd.UpdateBarMember;
import com.zalsabex.bars.ui.bookmark.BTBarBookmarkActivity;
import com.zalsabex.bars.ui.category.BTBarCategoryActivity;
import com.zalsabex.bars.ui.create.BTBarCreateActivity;
import com.zalsabex.bars.ui.search.BTBarSearchActivity;
import com.zalsabex.bars.ui.home.BTBarHomeActivity;
import com.zalsabex.bars.ui.posts.BTBarPostsActivity;
import com.zalsabex.bars.ui.profile.BTBarProfileActivity;
import com.zalsabex.bars.ui.threads.BTBarThreadsActivity;
import com.zalsabex.bars.ui.welcome.BTBarWelcomeActivity;
import com.zalsabex.ui.view.ContentServer;
import com.zalsabex.ui.view.Screen;
import com.zalsabex.ui.view.TestMainServer;
import com.zalsabex.ui.view.hive.BTHiveView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The bars, from the hive tab's bar row, with the bar server's answers coming over the main line
 * (command 163, a sub command byte, the message) as the real server gives them; the search keywords
 * from the content server (the setting zalsabex.cdn).
 */
@RunWith(RobolectricTestRunner.class)
public class BarsTest {

    private static int users = 7101;

    /**
     * A user, bars and a thread of their own for each test: the program keeps what it learnt of bars and
     * threads for the rest of its run.
     */
    private final int ME = users++;
    private final int BAR = 301 + 10 * (ME - 7101), OTHER_BAR = BAR + 1;
    private final long THREAD = 9001 + 10L * (ME - 7101);

    private BarLine line;

    private static ContentServer cdn;

    @BeforeClass
    public static void contentServer() throws Exception {
        cdn = new ContentServer();
    }

    @AfterClass
    public static void stop() {
        cdn.stop();
    }

    @Before
    public void signIn() throws Exception {
        line = new BarLine(ME);
    }

    @After
    public void signOut() throws Exception {
        line.close();
    }

    private PostInfo post(long id, String text) {
        return new PostInfo$Builder().postid(id).threadid(THREAD).barid(BAR).userid(ME).addtime(1100).updatetime(1100)
                .stattime(1100).index(1).commentcount(0).likecount(0).status(0)
                .protoinfo(ByteString.of(new PostExtraInfo.Builder().content(text).build().toByteArray())).build();
    }

    private ThreadInfo thread(long id, String title) {
        return new ThreadInfo$Builder().threadid(id).barid(BAR).userid(ME).addtime(1100).updatetime(1100).stattime(1100)
                .activetime(1100).postcount(1).likecount(0).flag(0).status(0).floornum(1).viewcount(3L)
                .protoinfo(ByteString.of(new ThreadExtraInfo.Builder().title(title).build().toByteArray())).build();
    }

    @Test
    public void aNewUserPicksARecommendedBarJoinsItAndFindsItUnderMyBars() throws Exception {
        // the bar part of the session start, run again: signIn leaves behind the requests of the first run
        BarAPI.onAuthSuccess();
        RequestObjectList myBarsAsked = line.next(4, RequestObjectList.class);
        line.answer(4, new ResponseMemberInfo.Builder().requestid(myBarsAsked.requestid).error(0)
                .members(new ArrayList<MemberInfo>()).build());
        RequestObjectList recommendAsked = line.next(3, RequestObjectList.class);
        line.answer(3, new ResponseRecommended$Builder().requestid(recommendAsked.requestid).error(0).version(5)
                .info(new RecommendedInfo$Builder()
                        .barlist(new OrderedObjList$Builder().ids(Collections.singletonList(
                                new OrderedObjInfo$Builder().objid((long) BAR).rank(1).build())).build())
                        .threadlist(new OrderedObjList$Builder().ids(new ArrayList<OrderedObjInfo>()).build()).build())
                .build());
        RequestObjectInfo infoAsked = line.next(2, RequestObjectInfo.class);
        assertEquals(Long.valueOf(BAR), infoAsked.objs.get(0).objid);
        line.answer(2, new ResponseBarInfo$Builder().requestid(infoAsked.requestid).error(0)
                .bars(Collections.singletonList(bar(BAR, "Runners", 12, 34))).build());
        assertTrue(TestMainServer.await(() -> DatabaseManager.getInstance().getBarInfoDao().get(BAR) != null));

        Activity tabs = Robolectric.buildActivity(Activity.class).setup().get();
        new BTHiveView(tabs, true).findViewById(R.id.bar_row).performClick();
        BTBarWelcomeActivity welcome = line.open(tabs, BTBarWelcomeActivity.class);
        View topic = withText(welcome.getWindow().getDecorView(), "Runners");
        assertNotNull("the recommended bar is offered", topic);
        ((View) topic.getParent().getParent()).performClick();
        welcome.findViewById(R.id.welcome_start_button).performClick();

        UpdateBarMember join = line.next(17, UpdateBarMember.class);
        assertEquals(Integer.valueOf(BAR), join.barid);
        BTBarHomeActivity home = line.open(welcome, BTBarHomeActivity.class);
        line.answer(17, new ResponseMemberInfo.Builder().requestid(join.requestid).error(0)
                .members(Collections.singletonList(new MemberInfo$Builder().barid(BAR).userid(ME).role(0).level(1)
                        .addtime(1000).build())).build());

        assertTrue(TestMainServer.await(() -> DatabaseManager.getInstance().getBarMemberDao().getMyBars().size() == 1));
        ListView list = listOf(home.getWindow().getDecorView());
        // under my bars, with my level in it
        row(list, "Bar level 1");
    }

    @Test
    public void theFirstOfTheRecommendedThreadsIsFetchedForTheHive() throws Exception {
        // the bar part of the session start, run again (see above)
        BarAPI.onAuthSuccess();
        RequestObjectList myBarsAsked = line.next(4, RequestObjectList.class);
        line.answer(4, new ResponseMemberInfo.Builder().requestid(myBarsAsked.requestid).error(0)
                .members(new ArrayList<MemberInfo>()).build());
        RequestObjectList recommendAsked = line.next(3, RequestObjectList.class);
        line.answer(3, new ResponseRecommended$Builder().requestid(recommendAsked.requestid).error(0).version(5)
                .info(new RecommendedInfo$Builder()
                        .barlist(new OrderedObjList$Builder().ids(new ArrayList<OrderedObjInfo>()).build())
                        .threadlist(new OrderedObjList$Builder().ids(Collections.singletonList(
                                new OrderedObjInfo$Builder().objid(THREAD).superiorid((long) BAR).rank(1).build())).build())
                        .build())
                .build());
        // the hive shows the recommended threads the program has fetched
        RequestObjectInfo threadsAsked = line.next(35, RequestObjectInfo.class);
        assertEquals(Long.valueOf(THREAD), threadsAsked.objs.get(0).objid);
    }

    /** I am a member of a bar, and another is recommended: both are stored as the server sends them. */
    private void myBarAndARecommendedOne() throws Exception {
        // the bar part of the session start, run again (see above)
        BarAPI.onAuthSuccess();
        RequestObjectList myBarsAsked = line.next(4, RequestObjectList.class);
        line.answer(4, new ResponseMemberInfo.Builder().requestid(myBarsAsked.requestid).error(0)
                .members(Collections.singletonList(new MemberInfo$Builder().barid(BAR).userid(ME).role(0).level(2)
                        .addtime(1000).build())).build());
        RequestObjectList recommendAsked = line.next(3, RequestObjectList.class);
        line.answer(3, new ResponseRecommended$Builder().requestid(recommendAsked.requestid).error(0).version(5)
                .info(new RecommendedInfo$Builder()
                        .barlist(new OrderedObjList$Builder().ids(Collections.singletonList(
                                new OrderedObjInfo$Builder().objid((long) OTHER_BAR).rank(1).build())).build())
                        .threadlist(new OrderedObjList$Builder().ids(new ArrayList<OrderedObjInfo>()).build()).build())
                .build());
        RequestObjectInfo infoAsked = line.next(2, RequestObjectInfo.class);
        line.answer(2, new ResponseBarInfo$Builder().requestid(infoAsked.requestid).error(0)
                .bars(java.util.Arrays.asList(bar(BAR, "Runners", 12, 34), bar(OTHER_BAR, "Walkers", 5, 6))).build());
        assertTrue(TestMainServer.await(() -> DatabaseManager.getInstance().getBarInfoDao().get(OTHER_BAR) != null));
    }

    @Test
    public void theHomeListsMyBarsThenRecommendedOnesABarOpensWithItsThreadsItsProfileShowsAndAThreadIsBookmarked() throws Exception {
        myBarAndARecommendedOne();
        Activity tabs = Robolectric.buildActivity(Activity.class).setup().get();
        new BTHiveView(tabs, true).findViewById(R.id.bar_row).performClick();
        BTBarHomeActivity home = line.open(tabs, BTBarHomeActivity.class);
        ListView bars = listOf(home.getWindow().getDecorView());
        List<String> shown = rows(bars);
        assertTrue(shown.toString(), shown.indexOf("Runners Bar level 2") > 0);
        // the recommended bar with its name, (empty) description, members, threads and join button
        assertTrue(shown.toString(), shown.indexOf("Walkers  6 5 Bar join") > shown.indexOf("Runners Bar level 2"));
        // separator rows and bar rows each have a type of their own, so the list never hands one the other's view
        for (int i = 0; i < bars.getAdapter().getCount(); i++) {
            assertTrue(bars.getAdapter().getItemViewType(i) < bars.getAdapter().getViewTypeCount());
        }

        row(bars, "Runners").performClick();
        BTBarThreadsActivity threads = line.open(home, BTBarThreadsActivity.class);
        // the screen asks for the bar's thread list as it opens and again as it shows: each is answered
        for (int asked = 0; asked < 2; asked++) {
            RequestObjectList listAsked = line.next(36, RequestObjectList.class);
            assertEquals(Long.valueOf(BAR), listAsked.objid);
            line.answer(36, new ResponseThreadInfo$Builder().requestid(listAsked.requestid).error(0)
                    .threads(Collections.singletonList(new ThreadInfo$Builder().threadid(THREAD).updatetime(1100).build()))
                    .build());
        }
        RequestObjectInfo threadAsked = line.next(35, RequestObjectInfo.class);
        assertEquals(Long.valueOf(THREAD), threadAsked.objs.get(0).objid);
        line.answer(35, new ResponseThreadInfo$Builder().requestid(threadAsked.requestid).error(0)
                .threads(Collections.singletonList(thread(THREAD, "Morning run"))).build());

        row(listOf(threads.getWindow().getDecorView()), "Morning run");

        // the bar's profile, from the threads' header: I am a member, so I may leave it
        threads.findViewById(R.id.bar_thread_header_avatar).performClick();
        BTBarProfileActivity profile = line.open(threads, BTBarProfileActivity.class);
        assertTrue(TestMainServer.await(() -> withText(profile.getWindow().getDecorView(), "Runners") != null
                && profile.findViewById(R.id.leave_button).getVisibility() == View.VISIBLE));

        row(listOf(threads.getWindow().getDecorView()), "Morning run").performClick();
        BTBarPostsActivity posts = line.open(threads, BTBarPostsActivity.class);
        assertEquals(Long.valueOf(THREAD), line.next(52, RequestObjectList.class).objid);

        posts.findViewById(R.id.bar_post_bookmark).performClick();
        UserSaveThread save = line.next(102, UserSaveThread.class);
        assertEquals(Long.valueOf(THREAD), save.threadid);
        line.answer(102, new CommonAck$Builder().requestid(save.requestid).error(0).data(1200L).build());
        assertTrue(TestMainServer.await(() -> DatabaseManager.getInstance().getBarBookmarkThreadDao().get(THREAD) != null));

        bars.getAdapter().getView(0, null, bars).findViewById(R.id.bar_bookmark).performClick();
        BTBarBookmarkActivity bookmarks = line.open(home, BTBarBookmarkActivity.class);
        RequestGetSavedThreads savedAsked = line.next(103, RequestGetSavedThreads.class);
        line.answer(103, new ResponseGetSavedThreads.Builder().requestid(savedAsked.requestid).error(0)
                .threads(Collections.singletonList(new UserSavedThread$Builder().userid(ME).threadid(THREAD)
                        .timestamp(1200).status(0).build())).build());
        // the list is filled again from the saved threads' info, which the screen asks for
        RequestObjectInfo threadInfoAsked = line.next(35, RequestObjectInfo.class);
        assertEquals(Long.valueOf(THREAD), threadInfoAsked.objs.get(0).objid);
        line.answer(35, new ResponseThreadInfo$Builder().requestid(threadInfoAsked.requestid).error(0)
                .threads(Collections.singletonList(thread(THREAD, "Morning run"))).build());
        assertTrue(TestMainServer.await(() -> withText(bookmarks.getWindow().getDecorView(), "Morning run") != null));
    }

    /** A bar's threads at a phone's size: the list fills the screen above the create bar, which keeps its own height. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void aBarsThreadsFillTheScreenAboveTheCreateBar() throws Exception {
        BTBarHomeActivity home = line.home(ME, BAR);
        row(listOf(home.getWindow().getDecorView()), "Runners").performClick();
        BTBarThreadsActivity threads = line.open(home, BTBarThreadsActivity.class);
        for (int asked = 0; asked < 2; asked++) {
            line.answer(36, new ResponseThreadInfo$Builder().requestid(line.next(36, RequestObjectList.class).requestid)
                    .error(0).threads(Collections.singletonList(new ThreadInfo$Builder().threadid(THREAD).updatetime(1100)
                            .build())).build());
        }
        line.answer(35, new ResponseThreadInfo$Builder().requestid(line.next(35, RequestObjectInfo.class).requestid)
                .error(0).threads(Collections.singletonList(thread(THREAD, "Morning run"))).build());
        row(listOf(threads.getWindow().getDecorView()), "Morning run");

        View screen = Screen.draw(threads);
        ListView list = listOf(screen);
        View create = withText(screen, threads.getString(R.string.bt_bar_create_new_thread));
        View run = withText(list, "Morning run");
        Screen.assertShown("the thread list", screen, list);
        Screen.assertShown("the thread", screen, run);
        Screen.assertShown("the create bar", screen, create);
        Screen.assertShown("the check-in", screen, threads.findViewById(R.id.bar_checkin_layout));
        Screen.assertShown("the bar's avatar", screen, threads.findViewById(R.id.bar_thread_header_avatar));
        Rect listAt = new Rect(), createAt = new Rect();
        list.getGlobalVisibleRect(listAt);
        create.getGlobalVisibleRect(createAt);
        assertTrue("the create bar " + createAt + " lies below the threads " + listAt, createAt.top >= listAt.bottom);
        assertTrue("the threads fill the screen", listAt.height() > screen.getHeight() / 2);
    }

    /** A recommended bar's row at a phone's size: its join control sits beside its texts, and a tap on its middle opens the bar. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void aTapOnARecommendedBarsRowOpensItsJoinControlSitsBesideItsTexts() throws Exception {
        myBarAndARecommendedOne();
        Activity tabs = Robolectric.buildActivity(Activity.class).setup().get();
        new BTHiveView(tabs, true).findViewById(R.id.bar_row).performClick();
        BTBarHomeActivity home = line.open(tabs, BTBarHomeActivity.class);
        row(listOf(home.getWindow().getDecorView()), "Walkers");
        View screen = Screen.draw(home);
        ListView list = listOf(screen);
        View walkers = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            walkers = withText(list.getChildAt(i), "Walkers") != null ? list.getChildAt(i) : walkers;
        }
        View join = walkers.findViewById(R.id.bar_join);
        Screen.assertShown("the join control", screen, join);
        Rect rowAt = new Rect(), titleAt = new Rect(), joinAt = new Rect();
        walkers.getGlobalVisibleRect(rowAt);
        withText(walkers, "Walkers").getGlobalVisibleRect(titleAt);
        join.getGlobalVisibleRect(joinAt);
        assertTrue("the join control " + joinAt + " beside the texts " + titleAt + " in the row " + rowAt,
                joinAt.left >= titleAt.right && joinAt.right <= rowAt.right && joinAt.width() < rowAt.width() / 3);

        long now = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, rowAt.centerX(), rowAt.centerY(), 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, rowAt.centerX(), rowAt.centerY(), 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(OTHER_BAR, line.open(home, BTBarThreadsActivity.class).getIntent().getIntExtra("bar_id", 0));
        assertNull("no join is sent", line.server.nextSub(163, 17, 0));
    }

    @Test
    public void aTypedKeywordIsSearchedAndTheFoundThreadsShown() throws Exception {
        BTBarHomeActivity home = line.home(ME, BAR);
        action(home.getWindow().getDecorView(), R.drawable.menu_search).performClick();
        BTBarSearchActivity search = line.open(home, BTBarSearchActivity.class);

        editText(search.getWindow().getDecorView()).setText("Morning");
        SearchBar asked = line.next(37, SearchBar.class);
        assertEquals("morning", asked.keyword);
        line.answer(37, new ResponseThreadInfo$Builder().requestid(asked.requestid).error(0)
                .threads(Collections.singletonList(new ThreadInfo$Builder().barid(BAR).threadid(THREAD).build())).build());
        RequestObjectInfo threadAsked = line.next(35, RequestObjectInfo.class);
        assertEquals(Long.valueOf(THREAD), threadAsked.objs.get(0).objid);
        line.answer(35, new ResponseThreadInfo$Builder().requestid(threadAsked.requestid).error(0)
                .threads(Collections.singletonList(thread(THREAD, "Morning run"))).build());
        assertTrue(TestMainServer.await(() -> withText(search.getWindow().getDecorView(), "Morning run") != null));
    }

    @Test
    public void theKeywordsServedForMyCountryAreListedOnTheSearchScreenAndATappedOneIsSearched() throws Exception {
        cdn.answers.put("/client/forum/search_keywords.json", new JSONObject().put("threadKeywords", new JSONObject()
                .put(BTBarManager.getBarCountryCode(), new JSONArray().put("Morning").put("Evening")))
                .toString().getBytes(StandardCharsets.UTF_8));
        BTBarHomeActivity home = line.home(ME, BAR);
        assertTrue("the home fetches the keywords", TestMainServer.await(() -> !BTBarManager.getThreadKeywords().isEmpty()));
        action(home.getWindow().getDecorView(), R.drawable.menu_search).performClick();
        BTBarSearchActivity search = line.open(home, BTBarSearchActivity.class);
        View[] keyword = new View[1];
        View screen = search.getWindow().getDecorView();
        assertTrue("the keywords are listed", TestMainServer.await(() -> withText(screen, "Evening") != null
                && (keyword[0] = withText(screen, "Morning")) != null));

        keyword[0].performClick();
        assertEquals("morning", line.next(37, SearchBar.class).keyword);
    }

    @Test
    public void aBarIsAppliedForWithANameAndRefusedWithoutOne() throws Exception {
        BTBarHomeActivity home = line.home(ME, BAR);
        ListView bars = listOf(home.getWindow().getDecorView());
        bars.getAdapter().getView(0, null, bars).findViewById(R.id.bar_browser_by_category).performClick();
        Activity categories = line.open(home, BTBarCategoryActivity.class);
        View create = null;
        for (int i = 0; i < 50 && (create = categories.findViewById(R.id.bar_create_bar)) == null; i++) {
            TestMainServer.await(() -> categories.findViewById(R.id.bar_create_bar) != null);
        }
        create.performClick();
        BTBarCreateActivity form = line.open(categories, BTBarCreateActivity.class);

        form.findViewById(R.id.submit_button).performClick();
        assertNull(line.server.nextSub(163, 9, 300));

        ((EditText) form.findViewById(R.id.bar_create_name)).setText("Cyclists");
        form.findViewById(R.id.submit_button).performClick();
        CreateBar applied = line.next(9, CreateBar.class);
        assertEquals("Cyclists", applied.name);
        line.answer(9, new CommonAck$Builder().requestid(applied.requestid).error(0).build());
        // the application is taken: the screen says so
        assertTrue(TestMainServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
    }

    /** A bar of mine that has a description and no icon of its own: the home lists it. */
    @Test
    public void myBarWithADescriptionAndNoIconIsListedOnTheHome() throws Exception {
        // the bar part of the session start, run again (see above)
        BarAPI.onAuthSuccess();
        RequestObjectList myBarsAsked = line.next(4, RequestObjectList.class);
        line.answer(4, new ResponseMemberInfo.Builder().requestid(myBarsAsked.requestid).error(0)
                .members(Collections.singletonList(new MemberInfo$Builder().barid(BAR).userid(ME).role(0).level(2)
                        .addtime(1000).build())).build());
        RequestObjectInfo infoAsked = line.next(2, RequestObjectInfo.class);
        line.answer(2, new ResponseBarInfo$Builder().requestid(infoAsked.requestid).error(0)
                .bars(Collections.singletonList(new BarInfo$Builder(bar(BAR, "Runners", 12, 34))
                        .protoinfo(ByteString.of(new BarExtraInfo.Builder().description("Runs by the river").build()
                                .toByteArray())).build())).build());
        assertTrue(TestMainServer.await(() -> DatabaseManager.getInstance().getBarMemberDao().getMyBars().size() == 1));

        Activity tabs = Robolectric.buildActivity(Activity.class).setup().get();
        new BTHiveView(tabs, true).findViewById(R.id.bar_row).performClick();
        BTBarHomeActivity home = line.open(tabs, BTBarHomeActivity.class);
        List<String> shown = rows(listOf(home.getWindow().getDecorView()));
        assertTrue(shown.toString(), shown.contains("Runners Bar level 2"));
    }

    /** The saved threads asked for again and answered with an error: the bookmark kept before stays. */
    @Test
    public void aSavedThreadsAnswerWithAnErrorKeepsMyBookmark() throws Exception {
        BTBarHomeActivity home = line.home(ME, BAR);
        ListView bars = listOf(home.getWindow().getDecorView());
        bars.getAdapter().getView(0, null, bars).findViewById(R.id.bar_bookmark).performClick();
        BTBarBookmarkActivity first = line.open(home, BTBarBookmarkActivity.class);
        RequestGetSavedThreads savedAsked = line.next(103, RequestGetSavedThreads.class);
        line.answer(103, new ResponseGetSavedThreads.Builder().requestid(savedAsked.requestid).error(0)
                .threads(Collections.singletonList(new UserSavedThread$Builder().userid(ME).threadid(THREAD)
                        .timestamp(1200).status(0).build())).build());
        RequestObjectInfo threadAsked = line.next(35, RequestObjectInfo.class);
        line.answer(35, new ResponseThreadInfo$Builder().requestid(threadAsked.requestid).error(0)
                .threads(Collections.singletonList(thread(THREAD, "Morning run"))).build());
        assertTrue(TestMainServer.await(() -> withText(first.getWindow().getDecorView(), "Morning run") != null));
        line.back(first);

        bars.getAdapter().getView(0, null, bars).findViewById(R.id.bar_bookmark).performClick();
        BTBarBookmarkActivity again = line.open(home, BTBarBookmarkActivity.class);
        RequestGetSavedThreads askedAgain = line.next(103, RequestGetSavedThreads.class);
        line.answer(103, new ResponseGetSavedThreads.Builder().requestid(askedAgain.requestid).error(1).build());
        // the answer is handled to its end once the program acknowledges it
        RequestObjectInfo acked;
        do {
            acked = line.next(12, RequestObjectInfo.class);
        } while (!askedAgain.requestid.equals(acked.requestid));
        assertNotNull(DatabaseManager.getInstance().getBarBookmarkThreadDao().get(THREAD));
        // the screen asks for the kept bookmark's thread and lists it
        RequestObjectInfo threadAskedAgain = line.next(35, RequestObjectInfo.class);
        assertEquals(Long.valueOf(THREAD), threadAskedAgain.objs.get(0).objid);
        line.answer(35, new ResponseThreadInfo$Builder().requestid(threadAskedAgain.requestid).error(0)
                .threads(Collections.singletonList(thread(THREAD, "Morning run"))).build());
        assertTrue(TestMainServer.await(() -> withText(again.getWindow().getDecorView(), "Morning run") != null));
    }

    /** A user with no saved thread opens the bookmarks: the list says there are none, and stays open. */
    @Test
    public void myBookmarksWithNoSavedThreadSayThereAreNone() throws Exception {
        BTBarHomeActivity home = line.home(ME, BAR);
        ListView bars = listOf(home.getWindow().getDecorView());
        bars.getAdapter().getView(0, null, bars).findViewById(R.id.bar_bookmark).performClick();
        BTBarBookmarkActivity bookmarks = line.open(home, BTBarBookmarkActivity.class);
        RequestGetSavedThreads savedAsked = line.next(103, RequestGetSavedThreads.class);
        line.answer(103, new ResponseGetSavedThreads.Builder().requestid(savedAsked.requestid).error(0).build());
        RequestObjectInfo threadAsked = line.next(35, RequestObjectInfo.class);
        line.answer(35, new ResponseThreadInfo$Builder().requestid(threadAsked.requestid).error(0).build());
        RequestObjectInfo acked;
        do {
            acked = line.next(12, RequestObjectInfo.class);
        } while (!threadAsked.requestid.equals(acked.requestid));
        View none = withText(bookmarks.getWindow().getDecorView(), bookmarks.getString(R.string.bt_bar_no_bookmark_threads));
        assertTrue(TestMainServer.await(() -> none.isShown() && !bookmarks.isFinishing()));
    }

    /** Leaving a bar that the server has deleted meanwhile: the profile says the bar is not found. */
    @Test
    public void leavingABarTheServerHasDeletedSaysTheBarIsNotFound() throws Exception {
        BTBarHomeActivity home = line.home(ME, BAR);
        row(listOf(home.getWindow().getDecorView()), "Runners").performClick();
        BTBarThreadsActivity threads = line.open(home, BTBarThreadsActivity.class);
        threads.findViewById(R.id.bar_thread_header_avatar).performClick();
        BTBarProfileActivity profile = line.open(threads, BTBarProfileActivity.class);
        assertTrue(TestMainServer.await(() -> profile.findViewById(R.id.leave_button).getVisibility() == View.VISIBLE));

        profile.findViewById(R.id.leave_button).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.confirm_btn).performClick();
        UpdateBarMember leave = line.next(18, UpdateBarMember.class);
        assertEquals(Integer.valueOf(BAR), leave.barid);
        line.answer(18, new CommonAck$Builder().requestid(leave.requestid).objid((long) BAR).error(16).build());
        assertTrue(TestMainServer.await(() -> ShadowToast.showedToast(
                profile.getString(R.string.label_bar_notification_bar_not_found))));
    }

    /** The owner of a bar with no description picks its category again and confirms: the update goes to the server. */
    @Test
    public void theOwnerOfABarWithNoDescriptionConfirmsACategory() throws Exception {
        BTBarHomeActivity home = line.home(ME, BAR);
        row(listOf(home.getWindow().getDecorView()), "Runners").performClick();
        BTBarThreadsActivity threads = line.open(home, BTBarThreadsActivity.class);
        threads.findViewById(R.id.bar_thread_header_avatar).performClick();
        BTBarProfileActivity profile = line.open(threads, BTBarProfileActivity.class);
        RequestObjectList categoriesAsked = line.next(7, RequestObjectList.class);
        line.answer(7, new ResponseCategory.Builder().requestid(categoriesAsked.requestid).error(0).infos(Collections.singletonList(
                new CategoryInfo$Builder().cateid(4).name("Sports").rank(1).build())).build());
        RequestObjectList adminsAsked = line.next(22, RequestObjectList.class);
        line.answer(22, new ResponseMemberInfo.Builder().requestid(adminsAsked.requestid).error(0).members(Collections.singletonList(
                new MemberInfo$Builder().barid(BAR).userid(ME).role(1).level(2).addtime(1000).build())).build());
        RequestObjectInfo barAsked = line.next(2, RequestObjectInfo.class);
        line.answer(2, new ResponseBarInfo$Builder().requestid(barAsked.requestid).error(0)
                .bars(Collections.singletonList(new BarInfo$Builder(bar(BAR, "Runners", 12, 34)).cateid(4).build())).build());
        View screen = profile.getWindow().getDecorView();
        assertTrue(TestMainServer.await(() -> action(screen, R.drawable.profile_settings_icon) != null
                && withText(screen, "Sports") != null));
        action(screen, R.drawable.profile_settings_icon).performClick();
        profile.findViewById(R.id.spinner).performClick();
        ((ViewGroup) ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView())
                .getChildAt(0)).getChildAt(0).performClick();
        action(screen, R.drawable.ok_btn).performClick();
        assertEquals(Integer.valueOf(4), line.next(1, CreateBar.class).cateid);
    }
}
