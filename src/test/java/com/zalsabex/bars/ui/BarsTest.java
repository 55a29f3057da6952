package com.zalsabex.bars.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.wire.Message;
import com.squareup.wire.Wire;
import com.zalsabex.app.mm.R;
import com.zalsabex.bars.beetalkapi.BarAPI;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.protocol.cmd.BarInfo;
import com.zalsabex.bars.protocol.cmd.BarInfo$Builder;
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
import com.zalsabex.bars.protocol.cmd.UpdateBarMember;
import com.zalsabex.bars.ui.home.BTBarHomeActivity;
import com.zalsabex.bars.ui.welcome.BTBarWelcomeActivity;
import com.zalsabex.ui.view.TestMainServer;
import com.zalsabex.ui.view.hive.BTHiveView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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

    private static final int ME = 7101, BAR = 301;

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
    }

    private <M extends Message> M next(int sub, Class<M> kind) throws Exception {
        byte[] body = server.nextSub(163, sub, 3000);
        assertNotNull("bar command " + sub + " sent", body);
        return new Wire().parseFrom(body, kind);
    }

    private void answer(int sub, Message message) throws Exception {
        server.send(163, sub, message);
        TestMainServer.await(() -> false);
    }

    /** The screen that the last click started, built as the system builds it. */
    @SuppressWarnings("unchecked")
    private <A extends Activity> A open(Activity from, Class<A> kind) throws Exception {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(kind.getName(), started.getComponent().getClassName());
        ActivityController<A> screen = Robolectric.buildActivity(kind, started).setup();
        opened.add(screen);
        TestMainServer.await(() -> false);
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
        // the session start after the login answer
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

        assertEquals(1, DatabaseManager.getInstance().getBarMemberDao().getMyBars().size());
        ListView list = listOf(home.getWindow().getDecorView());
        List<String> shown = rows(list);
        assertTrue(shown.toString(), shown.toString().contains("Runners"));
    }
}
