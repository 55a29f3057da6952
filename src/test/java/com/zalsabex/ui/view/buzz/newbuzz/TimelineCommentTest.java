package com.zalsabex.ui.view.buzz.newbuzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sellevel.dailylife.DailyBasicInfo$Builder;
import com.sellevel.dailylife.DailyItem$Builder;
import com.sellevel.dailylife.DailyItemsResponse$Builder;
import com.sellevel.dailylife.IDListResponse$Builder;
import com.sellevel.dailylife.OperationState$Builder;
import com.sellevel.dailylife.PostComment;
import com.sellevel.dailylife.RequestDailyItems;
import com.sellevel.dailylife.RequestIDList;
import com.sellevel.dailylife.UserDailyItem$Builder;
import com.veltenex.bean.BBDailyCommentInfo;
import com.veltenex.orm.main.DatabaseHelper2;
import com.squareup.wire.Message;
import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.TestMainServer;
import com.zalsabex.ui.view.buzz.newbuzz.friend.BTFriendBuzzTabView;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Commenting from the friends' buzz timeline: the comment button of a row opens the comment box,
 * the typed comment goes to the buzz server and shows under the post once the server took it.
 */
@RunWith(RobolectricTestRunner.class)
public class TimelineCommentTest {

    private TestMainServer server;
    private ActivityController<BTHomeMenuActivity> home;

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

    /** The next buzz command (161) of this sub-command, the screens running while it is waited for. */
    private <T extends Message> T next(int sub, Class<T> kind) throws Exception {
        List<T> got = new ArrayList<T>();
        TestMainServer.await(() -> {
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

    @Test
    public void aCommentTypedInATimelineRowIsSentAndShownAfterTheServersAnswer() throws Exception {
        server = TestMainServer.signIn(1901);
        home = Robolectric.buildActivity(BTHomeMenuActivity.class, new Intent().putExtra("_nav", 3)).setup();
        View screen = home.get().getWindow().getDecorView();
        assertTrue("the buzz tabs are shown", TestMainServer.await(() -> find(screen, TextView.class, "Friends") != null));
        ((View) find(screen, TextView.class, "Friends").getParent().getParent()).performClick();

        // the friends' timeline asks for its post ids, then for the posts it does not hold
        RequestIDList asked = next(5, RequestIDList.class);
        assertNotNull("the timeline is asked for", asked);
        server.send(161, 4, new IDListResponse$Builder().request_id(asked.request_id)
                .ids(Collections.singletonList(190101L)).build());
        RequestDailyItems posts = next(3, RequestDailyItems.class);
        assertNotNull("the post is asked for", posts);
        assertEquals(Collections.singletonList(190101L), posts.item_ids);
        server.send(161, 2, new DailyItemsResponse$Builder().request_id(posts.request_id)
                .items(Collections.singletonList(new UserDailyItem$Builder().user_id(1950)
                        .daily_item(Collections.singletonList(new DailyItem$Builder().item_id(190101L)
                                .basic_info(new DailyBasicInfo$Builder().timestamp(1000).build())
                                .memo("my cat").build())).build())).build());

        BTFriendBuzzTabView tab = find(screen, BTFriendBuzzTabView.class, null);
        ListView list = find(tab, ListView.class, null);
        layOut(tab, 480, 1600);
        assertTrue("the post is listed", TestMainServer.await(() -> {
            layOut(tab, 480, 1600);
            return row(list, "my cat") != null;
        }));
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

        assertTrue("the comment is kept under the server's id", TestMainServer.await(() -> {
            BBDailyCommentInfo kept = DatabaseHelper2.getInstance().commentDao.getComment(5501L);
            return kept != null && kept.getState() == 0 && "nice cat".equals(new String(kept.getComment()));
        }));
        assertTrue("the comment shows under the post", TestMainServer.await(() -> {
            layOut(tab, 480, 1600);
            View post = row(list, "my cat");
            // the comment row reads "name: comment"
            return post != null && texts(post).contains(": nice cat\n");
        }));
    }
}
