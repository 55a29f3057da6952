package com.zalsabex.bars.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;
import com.zalsabex.app.mm.R;
import com.zalsabex.bars.beetalkapi.BarAPI;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.LocalStorage;
import com.zalsabex.bars.protocol.cmd.BarInfo;
import com.zalsabex.bars.protocol.cmd.BarInfo$Builder;
import com.zalsabex.bars.protocol.cmd.CommonAck$Builder;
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
import com.zalsabex.bars.protocol.cmd.ResponseMemberInfo;
import com.zalsabex.bars.protocol.cmd.ResponseRecommended;
import com.zalsabex.bars.protocol.cmd.ResponseRecommended$Builder;
import com.zalsabex.bars.protocol.cmd.PostExtraInfo;
import com.zalsabex.bars.protocol.cmd.PostInfo;
import com.zalsabex.bars.protocol.cmd.PostInfo$Builder;
import com.zalsabex.bars.protocol.cmd.ResponsePostInfo$Builder;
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
import com.veltenex.ui.control.Badge;
import com.veltenex.util.ResourceHelper;
import com.zalsabex.ui.view.TestMainServer;
import com.zalsabex.ui.view.hive.BTHiveView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The bars, from the hive tab's bar row, with the bar server's answers coming over the main line
 * (command 163, a sub command byte, the message) as the real server gives them.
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

    private TestMainServer server;
    private final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

    @Before
    public void signIn() throws Exception {
        server = TestMainServer.signIn(ME);
    }

    @After
    public void signOut() throws Exception {
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
        server.close();
        // the bar module's part of signing out: its stored flags are read afresh for the next user
        LocalStorage.getInstance().logout();
    }

    /** The next bar command of this sub command that the program sends (the main looper runs meanwhile). */
    private <M extends Message> M next(int sub, Class<M> kind) throws Exception {
        byte[][] body = new byte[1][];
        assertTrue("bar command " + sub + " sent", TestMainServer.await(() -> (body[0] = nextSub(sub)) != null));
        return new Wire().parseFrom(body[0], kind);
    }

    private byte[] nextSub(int sub) {
        try {
            return server.nextSub(163, sub, 0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private void answer(int sub, Message message) throws Exception {
        server.send(163, sub, message);
    }

    /** The screen that the last click started, built as the system builds it. */
    @SuppressWarnings("unchecked")
    private <A extends Activity> A open(Activity from, Class<A> kind) throws Exception {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(kind.getName(), started.getComponent().getClassName());
        ActivityController<A> screen = Robolectric.buildActivity(kind, started).setup();
        opened.add(screen);
        return screen.get();
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static ListView listOf(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listOf(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of a list that shows the given text, once it shows. */
    private static View row(ListView list, String text) throws Exception {
        View[] found = new View[1];
        TestMainServer.await(() -> (found[0] = rowOrNull(list, text)) != null);
        if (found[0] == null) {
            throw new AssertionError("no row shows " + text + ": " + rows(list));
        }
        return found[0];
    }

    private static View rowOrNull(ListView list, String text) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            if (withText(row, text) != null) {
                return row;
            }
        }
        return null;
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

    private static BarInfo bar(int id, String name, int threads, int members) {
        return new BarInfo$Builder().barid(id).name(name).userid(9).addtime(1000).updatetime(1000).stattime(1000)
                .activetime(1000).threadcount(threads).membercount(members).status(0).build();
    }

    /** The rows a list shows, each row's texts joined. */
    private static List<String> rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            StringBuilder texts = new StringBuilder();
            collect(row, texts);
            rows.add(texts.toString().trim());
        }
        return rows;
    }

    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.append(((TextView) view).getText()).append(' ');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void aNewUserPicksARecommendedBarJoinsItAndFindsItUnderMyBars() throws Exception {
        // the bar part of the session start, run again: signIn leaves behind the requests of the first run
        BarAPI.onAuthSuccess();
        RequestObjectList myBarsAsked = next(4, RequestObjectList.class);
        answer(4, new ResponseMemberInfo.Builder().requestid(myBarsAsked.requestid).error(0)
                .members(new ArrayList<MemberInfo>()).build());
        RequestObjectList recommendAsked = next(3, RequestObjectList.class);
        answer(3, new ResponseRecommended$Builder().requestid(recommendAsked.requestid).error(0).version(5)
                .info(new RecommendedInfo$Builder()
                        .barlist(new OrderedObjList$Builder().ids(Collections.singletonList(
                                new OrderedObjInfo$Builder().objid((long) BAR).rank(1).build())).build())
                        .threadlist(new OrderedObjList$Builder().ids(new ArrayList<OrderedObjInfo>()).build()).build())
                .build());
        RequestObjectInfo infoAsked = next(2, RequestObjectInfo.class);
        assertEquals(Long.valueOf(BAR), infoAsked.objs.get(0).objid);
        answer(2, new ResponseBarInfo$Builder().requestid(infoAsked.requestid).error(0)
                .bars(Collections.singletonList(bar(BAR, "Runners", 12, 34))).build());
        assertTrue(TestMainServer.await(() -> DatabaseManager.getInstance().getBarInfoDao().get(BAR) != null));

        Activity tabs = Robolectric.buildActivity(Activity.class).setup().get();
        new BTHiveView(tabs, true).findViewById(R.id.bar_row).performClick();
        BTBarWelcomeActivity welcome = open(tabs, BTBarWelcomeActivity.class);
        View topic = withText(welcome.getWindow().getDecorView(), "Runners");
        assertNotNull("the recommended bar is offered", topic);
        ((View) topic.getParent().getParent()).performClick();
        welcome.findViewById(R.id.welcome_start_button).performClick();

        UpdateBarMember join = next(17, UpdateBarMember.class);
        assertEquals(Integer.valueOf(BAR), join.barid);
        BTBarHomeActivity home = open(welcome, BTBarHomeActivity.class);
        answer(17, new ResponseMemberInfo.Builder().requestid(join.requestid).error(0)
                .members(Collections.singletonList(new MemberInfo$Builder().barid(BAR).userid(ME).role(0).level(1)
                        .addtime(1000).build())).build());

        assertTrue(TestMainServer.await(() -> DatabaseManager.getInstance().getBarMemberDao().getMyBars().size() == 1));
        ListView list = listOf(home.getWindow().getDecorView());
        // under my bars, with my level in it
        row(list, "Bar level 1");
    }

    /** I am a member of a bar, and another is recommended: both are stored as the server sends them. */
    private void myBarAndARecommendedOne() throws Exception {
        // the bar part of the session start, run again (see above)
        BarAPI.onAuthSuccess();
        RequestObjectList myBarsAsked = next(4, RequestObjectList.class);
        answer(4, new ResponseMemberInfo.Builder().requestid(myBarsAsked.requestid).error(0)
                .members(Collections.singletonList(new MemberInfo$Builder().barid(BAR).userid(ME).role(0).level(2)
                        .addtime(1000).build())).build());
        RequestObjectList recommendAsked = next(3, RequestObjectList.class);
        answer(3, new ResponseRecommended$Builder().requestid(recommendAsked.requestid).error(0).version(5)
                .info(new RecommendedInfo$Builder()
                        .barlist(new OrderedObjList$Builder().ids(Collections.singletonList(
                                new OrderedObjInfo$Builder().objid((long) OTHER_BAR).rank(1).build())).build())
                        .threadlist(new OrderedObjList$Builder().ids(new ArrayList<OrderedObjInfo>()).build()).build())
                .build());
        RequestObjectInfo infoAsked = next(2, RequestObjectInfo.class);
        answer(2, new ResponseBarInfo$Builder().requestid(infoAsked.requestid).error(0)
                .bars(java.util.Arrays.asList(bar(BAR, "Runners", 12, 34), bar(OTHER_BAR, "Walkers", 5, 6))).build());
        assertTrue(TestMainServer.await(() -> DatabaseManager.getInstance().getBarInfoDao().get(OTHER_BAR) != null));
    }

    @Test
    public void theHomeListsMyBarsThenRecommendedOnesABarOpensWithItsThreadsItsProfileShowsAndAThreadIsBookmarked() throws Exception {
        myBarAndARecommendedOne();
        Activity tabs = Robolectric.buildActivity(Activity.class).setup().get();
        new BTHiveView(tabs, true).findViewById(R.id.bar_row).performClick();
        BTBarHomeActivity home = open(tabs, BTBarHomeActivity.class);
        ListView bars = listOf(home.getWindow().getDecorView());
        List<String> shown = rows(bars);
        assertTrue(shown.toString(), shown.indexOf("Runners Bar level 2") > 0);
        // the recommended bar with its name, members and threads
        assertTrue(shown.toString(), shown.indexOf("6 5 Walkers") > shown.indexOf("Runners Bar level 2"));
        // separator rows and bar rows each have a type of their own, so the list never hands one the other's view
        for (int i = 0; i < bars.getAdapter().getCount(); i++) {
            assertTrue(bars.getAdapter().getItemViewType(i) < bars.getAdapter().getViewTypeCount());
        }

        row(bars, "Runners").performClick();
        BTBarThreadsActivity threads = open(home, BTBarThreadsActivity.class);
        // the screen asks for the bar's thread list as it opens and again as it shows: each is answered
        for (int asked = 0; asked < 2; asked++) {
            RequestObjectList listAsked = next(36, RequestObjectList.class);
            assertEquals(Long.valueOf(BAR), listAsked.objid);
            answer(36, new ResponseThreadInfo$Builder().requestid(listAsked.requestid).error(0)
                    .threads(Collections.singletonList(new ThreadInfo$Builder().threadid(THREAD).updatetime(1100).build()))
                    .build());
        }
        RequestObjectInfo threadAsked = next(35, RequestObjectInfo.class);
        assertEquals(Long.valueOf(THREAD), threadAsked.objs.get(0).objid);
        answer(35, new ResponseThreadInfo$Builder().requestid(threadAsked.requestid).error(0)
                .threads(Collections.singletonList(thread(THREAD, "Morning run"))).build());

        row(listOf(threads.getWindow().getDecorView()), "Morning run");

        // the bar's profile, from the threads' header: I am a member, so I may leave it
        threads.findViewById(R.id.bar_thread_header_avatar).performClick();
        BTBarProfileActivity profile = open(threads, BTBarProfileActivity.class);
        assertTrue(TestMainServer.await(() -> withText(profile.getWindow().getDecorView(), "Runners") != null
                && profile.findViewById(R.id.leave_button).getVisibility() == View.VISIBLE));

        row(listOf(threads.getWindow().getDecorView()), "Morning run").performClick();
        BTBarPostsActivity posts = open(threads, BTBarPostsActivity.class);
        assertEquals(Long.valueOf(THREAD), next(52, RequestObjectList.class).objid);

        posts.findViewById(R.id.bar_post_bookmark).performClick();
        UserSaveThread save = next(102, UserSaveThread.class);
        assertEquals(Long.valueOf(THREAD), save.threadid);
        answer(102, new CommonAck$Builder().requestid(save.requestid).error(0).data(1200L).build());
        assertTrue(TestMainServer.await(() -> DatabaseManager.getInstance().getBarBookmarkThreadDao().get(THREAD) != null));

        bars.getAdapter().getView(0, null, bars).findViewById(R.id.bar_bookmark).performClick();
        BTBarBookmarkActivity bookmarks = open(home, BTBarBookmarkActivity.class);
        RequestGetSavedThreads savedAsked = next(103, RequestGetSavedThreads.class);
        answer(103, new ResponseGetSavedThreads.Builder().requestid(savedAsked.requestid).error(0)
                .threads(Collections.singletonList(new UserSavedThread$Builder().userid(ME).threadid(THREAD)
                        .timestamp(1200).status(0).build())).build());
        assertTrue(TestMainServer.await(() -> withText(bookmarks.getWindow().getDecorView(), "Morning run") != null));
    }

    /** The bar home, opened from the hive tab by a member of a bar. */
    private BTBarHomeActivity home() throws Exception {
        // the bar part of the session start, run again (see above)
        BarAPI.onAuthSuccess();
        RequestObjectList myBarsAsked = next(4, RequestObjectList.class);
        answer(4, new ResponseMemberInfo.Builder().requestid(myBarsAsked.requestid).error(0)
                .members(Collections.singletonList(new MemberInfo$Builder().barid(BAR).userid(ME).role(0).level(2)
                        .addtime(1000).build())).build());
        RequestObjectInfo infoAsked = next(2, RequestObjectInfo.class);
        answer(2, new ResponseBarInfo$Builder().requestid(infoAsked.requestid).error(0)
                .bars(Collections.singletonList(bar(BAR, "Runners", 12, 34))).build());
        assertTrue(TestMainServer.await(() -> DatabaseManager.getInstance().getBarMemberDao().getMyBars().size() == 1));
        Activity tabs = Robolectric.buildActivity(Activity.class).setup().get();
        new BTHiveView(tabs, true).findViewById(R.id.bar_row).performClick();
        return open(tabs, BTBarHomeActivity.class);
    }

    /** The action bar button that shows the given icon. */
    private static View action(View view, int drawable) {
        if (view.getTag() instanceof Badge && ((Badge) view.getTag()).getDrawable() == drawable) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = action(((ViewGroup) view).getChildAt(i), drawable);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aTypedKeywordIsSearchedAndTheFoundThreadsShown() throws Exception {
        BTBarHomeActivity home = home();
        action(home.getWindow().getDecorView(), R.drawable.menu_search).performClick();
        BTBarSearchActivity search = open(home, BTBarSearchActivity.class);

        editText(search.getWindow().getDecorView()).setText("Morning");
        SearchBar asked = next(37, SearchBar.class);
        assertEquals("morning", asked.keyword);
        answer(37, new ResponseThreadInfo$Builder().requestid(asked.requestid).error(0)
                .threads(Collections.singletonList(new ThreadInfo$Builder().barid(BAR).threadid(THREAD).build())).build());
        RequestObjectInfo threadAsked = next(35, RequestObjectInfo.class);
        assertEquals(Long.valueOf(THREAD), threadAsked.objs.get(0).objid);
        answer(35, new ResponseThreadInfo$Builder().requestid(threadAsked.requestid).error(0)
                .threads(Collections.singletonList(thread(THREAD, "Morning run"))).build());
        assertTrue(TestMainServer.await(() -> withText(search.getWindow().getDecorView(), "Morning run") != null));
    }

    @Test
    public void aBarIsAppliedForWithANameAndRefusedWithoutOne() throws Exception {
        BTBarHomeActivity home = home();
        ListView bars = listOf(home.getWindow().getDecorView());
        bars.getAdapter().getView(0, null, bars).findViewById(R.id.bar_browser_by_category).performClick();
        Activity categories = open(home, BTBarCategoryActivity.class);
        View create = null;
        for (int i = 0; i < 50 && (create = categories.findViewById(R.id.bar_create_bar)) == null; i++) {
            TestMainServer.await(() -> categories.findViewById(R.id.bar_create_bar) != null);
        }
        create.performClick();
        BTBarCreateActivity form = open(categories, BTBarCreateActivity.class);

        form.findViewById(R.id.submit_button).performClick();
        assertNull(server.nextSub(163, 9, 300));

        ((EditText) form.findViewById(R.id.bar_create_name)).setText("Cyclists");
        form.findViewById(R.id.submit_button).performClick();
        CreateBar applied = next(9, CreateBar.class);
        assertEquals("Cyclists", applied.name);
        answer(9, new CommonAck$Builder().requestid(applied.requestid).error(0).build());
        // the application is taken: the screen says so
        assertTrue(TestMainServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
    }
}
