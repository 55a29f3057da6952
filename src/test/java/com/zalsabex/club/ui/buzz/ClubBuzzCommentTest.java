package com.zalsabex.club.ui.buzz;

import static com.zalsabex.club.ClubLine.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sellevel.dailylife.LocalDailyClubItem;
import com.squareup.wire.ByteString;
import com.zalsabex.app.mm.R;
import com.zalsabex.buzz.ui.comment.BTBuzzCommentItem;
import com.zalsabex.buzz.ui.comment.BTBuzzLikeList;
import com.zalsabex.buzz.ui.post.BTBuzzCommentView;
import com.zalsabex.buzz.ui.post.BTBuzzPostFooter;
import com.zalsabex.buzz.ui.view.BTBuzzBaseItemView;
import com.zalsabex.club.ClubLine;
import com.zalsabex.club.data.buzz.BTClubBuzzItem;
import com.zalsabex.club.protocol.BuzzInfo;
import com.zalsabex.club.protocol.ClubBuzzSysMsg;
import com.zalsabex.club.protocol.GetBuzz;
import com.zalsabex.club.protocol.GetBuzzComment;
import com.zalsabex.club.protocol.GetBuzzCommentSimple;
import com.zalsabex.club.protocol.GetBuzzSimple;
import com.zalsabex.club.protocol.PostBuzzComment;
import com.zalsabex.club.protocol.ResponseBuzz$Builder;
import com.zalsabex.club.protocol.ResponseBuzzComment$Builder;
import com.zalsabex.club.protocol.ResponseBuzzCommentSimple$Builder;
import com.zalsabex.club.protocol.ResponseBuzzSimple$Builder;
import com.zalsabex.club.ui.buzz.cell.BTBuzzNotificationItemHost;
import com.zalsabex.club.ui.buzz.notification.BTClubBuzzNotificationActivity;

import PBData.bee_club_db.Buzz;
import PBData.bee_club_db.BuzzComment;
import PBData.bee_club_db.BuzzCommentSimple;
import PBData.bee_club_db.BuzzCommentSimple$Builder;
import PBData.bee_club_db.BuzzSimple$Builder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Commenting on a club buzz post, in its detail or from the list through the post's comment button:
 * the comment posted goes to the server for that post, and once the server has it the post holds it.
 * A like, chosen through the post's rate button, counts in the post's likes once the server has it.
 * An unread message about a post, deleted from the unread messages, leaves them one "view more" row.
 */
// BTApplication runs (its routes): in a JVM of its own (surefire execution "start").
@RunWith(RobolectricTestRunner.class)
public class ClubBuzzCommentTest {

    private static final int CLUB = 1701;
    private static final long POST = 17000000001L;

    private ClubLine line;

    @Before
    public void signIn() throws Exception {
        line = ClubLine.open();
        line.club(CLUB, 9, "Painters", new int[] {9, 2}, new int[] {ClubLine.MY_ID, 0});
    }

    @After
    public void signOut() throws Exception {
        line.close();
    }

    /** The club's buzz, its one post fetched as the screen asks for it. */
    private Activity openBuzz() throws Exception {
        return openBuzz(Collections.<BuzzComment>emptyList());
    }

    /** The club's buzz, its one post and, when there are any, the post's comments fetched as the screen asks for them. */
    private Activity openBuzz(List<BuzzComment> comments) throws Exception {
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        BTClubBuzzHomeActivity.showClubBuzz(profile, CLUB);
        Activity buzz = line.show(BTClubBuzzHomeActivity.class, shadowOf(profile).getNextStartedActivity());
        GetBuzzSimple page = line.next(35, GetBuzzSimple.class);
        line.answer(35, new ResponseBuzzSimple$Builder().RequestId(page.RequestId).ErrorCode(0).clubid(CLUB)
                .BuzzSimple(Collections.singletonList(new BuzzSimple$Builder().buzzid(POST).commentversion(0).build())).build());
        GetBuzz asked = line.next(26, GetBuzz.class);
        line.answer(26, new ResponseBuzz$Builder().RequestId(asked.RequestId).ErrorCode(0)
                .Buzz(Collections.singletonList(new Buzz.Builder().buzzid(POST).clubid(CLUB).userid(9).status(0)
                        .ctime(1700000000).commentversion(0)
                        .content(ByteString.of(new LocalDailyClubItem.Builder().memo("first sketch").build().toByteArray()))
                        .build())).build());
        if (!comments.isEmpty()) {
            List<BuzzCommentSimple> listed = new ArrayList<BuzzCommentSimple>();
            for (BuzzComment comment : comments) {
                listed.add(new BuzzCommentSimple$Builder().buzzid(POST).commentid(comment.commentid)
                        .commenttype(comment.commenttype).build());
            }
            GetBuzzCommentSimple list = line.next(39, GetBuzzCommentSimple.class);
            line.answer(39, new ResponseBuzzCommentSimple$Builder().RequestId(list.RequestId).ErrorCode(0).ClubId(CLUB)
                    .BuzzCommentSimple(listed).build());
            GetBuzzComment fetch = line.next(27, GetBuzzComment.class);
            line.answer(27, new ResponseBuzzComment$Builder().RequestId(fetch.RequestId).ErrorCode(0).BuzzComment(comments).build());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return buzz;
    }

    /** The cell the list shows for the post. */
    private static BTBuzzBaseItemView cell(Activity buzz) {
        ListView list = (ListView) find(buzz.getWindow().getDecorView(), BTClubBuzzHomeView.class).findViewById(R.id.buzz_list);
        ListAdapter shown = list.getAdapter();
        for (int i = 0; i < shown.getCount(); i++) {
            View row = shown.getView(i, null, list);
            if (row instanceof BTBuzzBaseItemView) {
                return (BTBuzzBaseItemView) row;
            }
        }
        return null;
    }

    /** Posts the text in the comment box; the server gets it and answers with the comment. */
    private void comment(View screen, String text) throws Exception {
        BTBuzzCommentView box = find(screen, BTBuzzCommentView.class);
        box.getEditView().setText(text);
        box.findViewById(R.id.comment_btn_send).performClick();
        ClubLine.idle();

        PostBuzzComment sent = line.next(25, PostBuzzComment.class);
        assertEquals(POST, (long) sent.BuzzComment.buzzid);
        assertEquals(CLUB, (int) sent.BuzzComment.clubid);
        assertEquals(text, new String(sent.BuzzComment.content.toByteArray(), StandardCharsets.UTF_8));
        line.answer(25, new ResponseBuzzComment$Builder().RequestId(sent.RequestId).ErrorCode(0)
                .BuzzComment(Collections.singletonList(new BuzzComment.Builder(sent.BuzzComment).commentid(31L)
                        .userid(ClubLine.MY_ID).status(0).ctime(1700000100).build())).build());
    }

    private static boolean shows(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aCommentTypedInThePostsDetailGoesToThatPost() throws Exception {
        Activity buzz = openBuzz();
        BTBuzzBaseItemView post = cell(buzz);
        assertNotNull("the post is listed", post);
        post.performClick();
        Intent detail = shadowOf(buzz).getNextStartedActivity();
        assertEquals(BTClubBuzzDetailActivity.class.getName(), detail.getComponent().getClassName());

        comment(line.show(BTClubBuzzDetailActivity.class, detail).getWindow().getDecorView(), "lovely colours");

        BTClubBuzzItem kept = new BTClubBuzzItem(CLUB + "_" + POST);
        assertEquals(1, kept.getComments().size());
        assertEquals("lovely colours", kept.getComments().get(0).comment);
    }

    @Test
    public void aPostsCommentButtonInTheListCommentsOnThatPostAndTheListShowsIt() throws Exception {
        Activity buzz = openBuzz();
        find(cell(buzz), BTBuzzPostFooter.class).findViewById(R.id.dl_item_btn_comments).performClick();
        ClubLine.idle();

        // the list's comment box pops up
        PopupWindow box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(box.isShowing());
        comment(box.getContentView(), "lovely colours");

        BTBuzzBaseItemView post = cell(buzz);
        assertEquals(View.VISIBLE, post.findViewById(R.id.comment_section).getVisibility());
        assertTrue(shows(post.findViewById(R.id.comment_list), "lovely colours"));
    }

    @Test
    public void aPlainCommentAfterAReplyBoxWasClosedUnsentIsNoReply() throws Exception {
        Activity buzz = openBuzz();
        // the post's comments: one by the owner
        GetBuzzCommentSimple listed = line.next(39, GetBuzzCommentSimple.class);
        line.answer(39, new ResponseBuzzCommentSimple$Builder().RequestId(listed.RequestId).ErrorCode(0).ClubId(CLUB)
                .BuzzCommentSimple(Collections.singletonList(new BuzzCommentSimple$Builder().buzzid(POST).commentid(30L)
                        .commenttype(0).build())).build());
        GetBuzzComment asked = line.next(27, GetBuzzComment.class);
        line.answer(27, new ResponseBuzzComment$Builder().RequestId(asked.RequestId).ErrorCode(0)
                .BuzzComment(Collections.singletonList(new BuzzComment.Builder().commentid(30L).buzzid(POST).clubid(CLUB)
                        .userid(9).status(0).ctime(1700000050).commenttype(0)
                        .content(ByteString.of("thanks".getBytes(StandardCharsets.UTF_8))).build())).build());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // a tap on the owner's comment opens the reply box; it is closed unsent
        find(cell(buzz), BTBuzzCommentItem.class).performClick();
        ClubLine.idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        find(cell(buzz), BTBuzzPostFooter.class).findViewById(R.id.dl_item_btn_comments).performClick();
        ClubLine.idle();

        BTBuzzCommentView box = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                BTBuzzCommentView.class);
        box.getEditView().setText("lovely colours");
        box.findViewById(R.id.comment_btn_send).performClick();
        ClubLine.idle();
        assertNull("a plain comment", line.next(25, PostBuzzComment.class).BuzzComment.mentioneduid);
    }

    /** How many likes the like list's "more" button says it hides. */
    private static int hiddenLikes(View post) {
        String label = find(post.findViewById(R.id.like_list), TextView.class).getText().toString();
        return Integer.parseInt(label.substring(0, label.indexOf(' ')));
    }

    @Test
    public void myLikeOnAPostWithManyLikesCountsInItsMoreButton() throws Exception {
        // the post's likes: one from each of 30 members, more than the like list shows
        List<BuzzComment> likes = new ArrayList<BuzzComment>();
        for (int i = 0; i < 30; i++) {
            likes.add(new BuzzComment.Builder().commentid(40L + i).buzzid(POST).clubid(CLUB).userid(100 + i).status(0)
                    .ctime(1700000050).commenttype(3).content(ByteString.EMPTY).build());
        }
        Activity buzz = openBuzz(likes);
        View post = find(find(buzz.getWindow().getDecorView(), BTClubBuzzHomeView.class).findViewById(R.id.buzz_list),
                BTBuzzBaseItemView.class);
        int hidden = hiddenLikes(post);

        find(post, BTBuzzPostFooter.class).findViewById(R.id.dl_item_btn_rate).performClick();
        ClubLine.idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.dl_like_item_heart).performClick();
        ClubLine.idle();
        PostBuzzComment sent = line.next(25, PostBuzzComment.class);
        assertEquals(3, (int) sent.BuzzComment.commenttype);
        line.answer(25, new ResponseBuzzComment$Builder().RequestId(sent.RequestId).ErrorCode(0)
                .BuzzComment(Collections.singletonList(new BuzzComment.Builder(sent.BuzzComment).commentid(80L)
                        .userid(ClubLine.MY_ID).status(0).ctime(1700000100).build())).build());

        assertEquals(31, new BTClubBuzzItem(CLUB + "_" + POST).getLikes().size());
        assertEquals(hidden + 1, hiddenLikes(post));
    }

    @Test
    public void deletingAnUnreadMessageKeepsOneViewMoreRow() throws Exception {
        Activity buzz = openBuzz();
        // two members comment on my post; the server tells me of each
        for (int i = 0; i < 2; i++) {
            line.answer(34, new ClubBuzzSysMsg.Builder().MsgId(90L + i).ClubId(CLUB).Buzzid(POST).OpId(9).MsgCode(3)
                    .Timestamp(1700000200 + i).HasNoti(false).BuzzInfo(new BuzzInfo.Builder().infotype(1).isrelative(1)
                            .content(ByteString.of("nice".getBytes(StandardCharsets.UTF_8))).commentid(50L + i)
                            .commenttype(0).commentversion(1 + i).build()).build());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ListView list = (ListView) find(buzz.getWindow().getDecorView(), BTClubBuzzHomeView.class).findViewById(R.id.buzz_list);
        // the list's row of unread messages opens them
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof BTBuzzNotificationItemHost) {
                list.getAdapter().getView(i, null, list).performClick();
            }
        }
        Intent opened = shadowOf(buzz).getNextStartedActivity();
        assertEquals(BTClubBuzzNotificationActivity.class.getName(), opened.getComponent().getClassName());
        Activity messages = line.show(BTClubBuzzNotificationActivity.class, opened);
        ListView shown = (ListView) messages.findViewById(R.id.listView);
        assertEquals(2, shown.getAdapter().getCount() - shown.getFooterViewsCount());

        // a long press on a message offers to delete it
        shown.getChildAt(0).performLongClick();
        ClubLine.idle();
        View delete = withText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                messages.getString(R.string.label_delete));
        while (!delete.hasOnClickListeners()) {
            delete = (View) delete.getParent();
        }
        delete.performClick();
        ClubLine.idle();

        assertEquals(1, shown.getAdapter().getCount() - shown.getFooterViewsCount());
        assertEquals("one 'view more' row", 1, shown.getFooterViewsCount());
    }

    private static View withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
