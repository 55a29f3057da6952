package com.zalsabex.bars.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

import com.squareup.wire.Message;
import com.squareup.wire.Wire;
import com.zalsabex.bars.orm.LocalStorage;
import com.zalsabex.bars.protocol.cmd.BarInfo;
import com.zalsabex.bars.protocol.cmd.BarInfo$Builder;
import com.veltenex.ui.control.Badge;
import com.zalsabex.app.mm.R;
import com.zalsabex.bars.beetalkapi.BarAPI;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.protocol.cmd.MemberInfo$Builder;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponseBarInfo$Builder;
import com.zalsabex.bars.protocol.cmd.ResponseMemberInfo;
import com.zalsabex.bars.ui.home.BTBarHomeActivity;
import com.zalsabex.ui.view.hive.BTHiveView;
import com.zalsabex.ui.view.TestMainServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A signed-in user's line to the bar server: the bar commands the program sends over the main line
 * (command 163, a sub command byte, the message), the answers the real server gives, and the screens the
 * clicks open.
 */
public class BarLine {

    public final TestMainServer server;
    private final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();
    /** The hive tab that {@link #home} opens the bars from, kept as the home screen keeps it (the bus holds its listeners weakly). */
    public BTHiveView hive;

    public BarLine(int me) throws Exception {
        server = TestMainServer.signIn(me);
    }

    public void close() throws Exception {
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
        if (hive != null) {
            hive.onFreeBBNotification();
        }
        server.close();
        // the bar module's part of signing out: its stored flags are read afresh for the next user
        LocalStorage.getInstance().logout();
    }

    /** The next bar command of this sub command that the program sends (the main looper runs meanwhile). */
    public <M extends Message> M next(int sub, Class<M> kind) throws Exception {
        byte[][] body = new byte[1][];
        boolean sent = false;
        // up to five of await's turns: the machine may be busy (a thread's command waits for its uploads)
        for (int turn = 0; turn < 5 && !sent; turn++) {
            sent = TestMainServer.await(() -> (body[0] = nextSub(sub)) != null);
        }
        assertTrue("bar command " + sub + " sent", sent);
        return new Wire().parseFrom(body[0], kind);
    }

    private byte[] nextSub(int sub) {
        try {
            return server.nextSub(163, sub, 0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public void answer(int sub, Message message) throws Exception {
        server.send(163, sub, message);
    }

    /** The screen that the last click started, built as the system builds it. */
    @SuppressWarnings("unchecked")
    public <A extends Activity> A open(Activity from, Class<A> kind) throws Exception {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(kind.getName(), started.getComponent().getClassName());
        ActivityController<A> screen = Robolectric.buildActivity(kind, started).setup();
        opened.add(screen);
        return screen.get();
    }

    /** The back key on a screen, which closes it as the system closes a finishing one. */
    public void back(Activity screen) {
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        for (ActivityController<?> controller : opened) {
            if (controller.get() == screen && opened.remove(controller)) {
                controller.pause().stop().destroy();
                return;
            }
        }
    }

    public static View withText(View view, String text) {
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

    public static ListView listOf(View view) {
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
    public static View row(ListView list, String text) throws Exception {
        View[] found = new View[1];
        TestMainServer.await(() -> (found[0] = rowOrNull(list, text)) != null);
        if (found[0] == null) {
            throw new AssertionError("no row shows " + text + ": " + rows(list));
        }
        return found[0];
    }

    public static View rowOrNull(ListView list, String text) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            if (withText(row, text) != null) {
                return row;
            }
        }
        return null;
    }

    public static BarInfo bar(int id, String name, int threads, int members) {
        return new BarInfo$Builder().barid(id).name(name).userid(9).addtime(1000).updatetime(1000).stattime(1000)
                .activetime(1000).threadcount(threads).membercount(members).status(0).build();
    }

    /** The rows a list shows, each row's texts joined. */
    public static List<String> rows(ListView list) {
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

    /** The action bar button that shows the given icon. */
    public static View action(View view, int drawable) {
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

    public static EditText editText(View view) {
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

    /** The bar home, opened from the hive tab by a member of the bar "Runners" (level 2). */
    public BTBarHomeActivity home(int me, int bar) throws Exception {
        // the bar part of the session start, run again: signIn leaves behind the requests of the first run
        BarAPI.onAuthSuccess();
        RequestObjectList myBarsAsked = next(4, RequestObjectList.class);
        answer(4, new ResponseMemberInfo.Builder().requestid(myBarsAsked.requestid).error(0)
                .members(Collections.singletonList(new MemberInfo$Builder().barid(bar).userid(me).role(0).level(2)
                        .addtime(1000).build())).build());
        RequestObjectInfo infoAsked = next(2, RequestObjectInfo.class);
        answer(2, new ResponseBarInfo$Builder().requestid(infoAsked.requestid).error(0)
                .bars(Collections.singletonList(bar(bar, "Runners", 12, 34))).build());
        assertTrue(TestMainServer.await(() -> DatabaseManager.getInstance().getBarMemberDao().getMyBars().size() == 1));
        Activity tabs = Robolectric.buildActivity(Activity.class).setup().get();
        hive = new BTHiveView(tabs, true);
        hive.findViewById(R.id.bar_row).performClick();
        return open(tabs, BTBarHomeActivity.class);
    }
}
