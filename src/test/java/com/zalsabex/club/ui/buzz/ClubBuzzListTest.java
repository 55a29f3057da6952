package com.zalsabex.club.ui.buzz;

import static com.zalsabex.club.ClubLine.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.sellevel.dailylife.LocalDailyClubItem;
import com.squareup.wire.ByteString;
import com.zalsabex.app.mm.R;
import com.zalsabex.buzz.ui.view.BTBuzzBaseItemView;
import com.zalsabex.club.ClubLine;
import com.zalsabex.club.data.buzz.BTClubBuzzItem;
import com.zalsabex.club.protocol.ClubSysEvent$Builder;
import com.zalsabex.club.protocol.ClubSysMsg$Builder;
import com.zalsabex.club.protocol.GetBuzz;
import com.zalsabex.club.protocol.GetBuzzSimple;
import com.zalsabex.club.protocol.ResponseBuzz$Builder;
import com.zalsabex.club.protocol.ResponseBuzzSimple$Builder;
import com.zalsabex.club.ui.buzz.cell.BTClubBuzzBaseItemHost;
import com.zalsabex.club.ui.buzz.cell.BTClubBuzzWordItemHost;

import PBData.bee_club_db.Buzz;
import PBData.bee_club_db.BuzzSimple$Builder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A club's buzz, opened by a member: the screen asks for the post ids, then for the posts it does
 * not hold, and lists them newest first, each in the cell of its kind, once they are stored. Opened
 * by a stranger, it lists the public posts, and the rows a member sees once the stranger has joined.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubBuzzListTest {

    private static final int CLUB = 1301;

    private ClubLine line;
    private ActivityController<BTClubBuzzHomeActivity> buzzScreen;

    @Before
    public void signIn() throws Exception {
        line = ClubLine.open();
        line.club(CLUB, 9, "Painters", new int[] {9, 2}, new int[] {ClubLine.MY_ID, 0});
    }

    @After
    public void signOut() throws Exception {
        buzzScreen.destroy();
        line.close();
    }

    private static Buzz post(long id, String memo) {
        return new Buzz.Builder().buzzid(id).clubid(CLUB).userid(9).status(0).ctime((int) (id / 10)).commentversion(0)
                .content(ByteString.of(new LocalDailyClubItem.Builder().memo(memo).build().toByteArray())).build();
    }

    @Test
    public void thePostsAreFetchedAndListedNewestFirst() throws Exception {
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        BTClubBuzzHomeActivity.showClubBuzz(profile, CLUB);
        // created, not yet drawn: the post cells' own views are the buzz part's
        buzzScreen = Robolectric.buildActivity(BTClubBuzzHomeActivity.class, shadowOf(profile).getNextStartedActivity())
                .create().start();
        Activity buzz = buzzScreen.get();

        GetBuzzSimple page = line.next(35, GetBuzzSimple.class);
        assertEquals(CLUB, (int) page.ClubId);
        line.answer(35, new ResponseBuzzSimple$Builder().RequestId(page.RequestId).ErrorCode(0).clubid(CLUB)
                .BuzzSimple(Arrays.asList(new BuzzSimple$Builder().buzzid(17000000001L).commentversion(0).build(),
                        new BuzzSimple$Builder().buzzid(17000000002L).commentversion(0).build()))
                .build());

        GetBuzz asked = line.next(26, GetBuzz.class);
        assertEquals(Arrays.asList(17000000001L, 17000000002L), asked.BuzzIds);
        line.answer(26, new ResponseBuzz$Builder().RequestId(asked.RequestId).ErrorCode(0)
                .Buzz(Arrays.asList(post(17000000001L, "first sketch"), post(17000000002L, "second sketch"))).build());
        // the list is bound again a second after the update
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        ListAdapter shown = ((ListView) find(buzz.getWindow().getDecorView(), BTClubBuzzHomeView.class)
                .findViewById(R.id.buzz_list)).getAdapter();
        List<Long> posts = new ArrayList<Long>();
        for (int i = 0; i < shown.getCount(); i++) {
            if (shown.getItem(i) instanceof BTClubBuzzBaseItemHost
                    && ((BTClubBuzzBaseItemHost) shown.getItem(i)).getData() instanceof BTClubBuzzItem) {
                posts.add(((BTClubBuzzItem) ((BTClubBuzzBaseItemHost) shown.getItem(i)).getData()).getPostId());
                // text posts get the word cell, not the unsupported one
                assertTrue(shown.getItem(i) instanceof BTClubBuzzWordItemHost);
            }
        }
        assertEquals(Arrays.asList(17000000002L, 17000000001L), posts);
    }

    @Test
    public void aStickiedPostAlreadyStoredStaysListedWhenTheBuzzOpensAgain() throws Exception {
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        // the pinned post is newer than the oldest post of the page, but the page does not hold it
        ResponseBuzzSimple$Builder page = new ResponseBuzzSimple$Builder().ErrorCode(0).clubid(CLUB)
                .BuzzSimple(Arrays.asList(new BuzzSimple$Builder().buzzid(17000000003L).commentversion(0).build(),
                        new BuzzSimple$Builder().buzzid(17000000001L).commentversion(0).build()))
                .StickiedBuzzSimple(Arrays.asList(new BuzzSimple$Builder().buzzid(17000000002L).commentversion(0).build()));
        for (int opening = 0; opening < 2; opening++) {
            if (buzzScreen != null) {
                buzzScreen.destroy();
            }
            BTClubBuzzHomeActivity.showClubBuzz(profile, CLUB);
            buzzScreen = Robolectric.buildActivity(BTClubBuzzHomeActivity.class, shadowOf(profile).getNextStartedActivity())
                    .create().start();
            line.answer(35, page.RequestId(line.next(35, GetBuzzSimple.class).RequestId).build());
            if (opening == 0) {
                GetBuzz asked = line.next(26, GetBuzz.class);
                line.answer(26, new ResponseBuzz$Builder().RequestId(asked.RequestId).ErrorCode(0)
                        .Buzz(Arrays.asList(post(17000000001L, "first sketch"), post(17000000002L, "pinned rules"),
                                post(17000000003L, "third sketch"))).build());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }

        ListAdapter shown = ((ListView) find(buzzScreen.get().getWindow().getDecorView(), BTClubBuzzHomeView.class)
                .findViewById(R.id.buzz_list)).getAdapter();
        List<Long> posts = new ArrayList<Long>();
        for (int i = 0; i < shown.getCount(); i++) {
            if (shown.getItem(i) instanceof BTClubBuzzBaseItemHost
                    && ((BTClubBuzzBaseItemHost) shown.getItem(i)).getData() instanceof BTClubBuzzItem) {
                posts.add(((BTClubBuzzItem) ((BTClubBuzzBaseItemHost) shown.getItem(i)).getData()).getPostId());
            }
        }
        // the pinned post heads the list, the page follows newest first
        assertEquals(Arrays.asList(17000000002L, 17000000003L, 17000000001L), posts);
    }

    /** The rows on screen that show a post, by the post's key. */
    private static BTBuzzBaseItemView row(ListView list, String postKey) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row instanceof BTBuzzBaseItemView && postKey.equals(((BTBuzzBaseItemView) row).getPostId())) {
                return (BTBuzzBaseItemView) row;
            }
        }
        return null;
    }

    @Test
    public void aRowThatShowedAPublicPostToAStrangerOffersRatingAndCommentsOnceHeJoined() throws Exception {
        final int open = 1302;
        line.club(open, 9, "Hikers", new int[] {9, 2});
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        BTClubBuzzHomeActivity.showClubBuzz(profile, open);
        buzzScreen = Robolectric.buildActivity(BTClubBuzzHomeActivity.class, shadowOf(profile).getNextStartedActivity())
                .setup();
        GetBuzzSimple page = line.next(35, GetBuzzSimple.class);
        line.answer(35, new ResponseBuzzSimple$Builder().RequestId(page.RequestId).ErrorCode(0).clubid(open)
                .BuzzSimple(Collections.singletonList(new BuzzSimple$Builder().buzzid(13020000001L).commentversion(0).build()))
                .build());
        GetBuzz asked = line.next(26, GetBuzz.class);
        // status 2: a public post
        line.answer(26, new ResponseBuzz$Builder().RequestId(asked.RequestId).ErrorCode(0)
                .Buzz(Collections.singletonList(new Buzz.Builder(post(13020000001L, "open trail")).clubid(open).status(2).build()))
                .build());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ListView list = (ListView) find(buzzScreen.get().getWindow().getDecorView(), BTClubBuzzHomeView.class)
                .findViewById(R.id.buzz_list);
        BTBuzzBaseItemView shown = row(list, open + "_13020000001");
        assertEquals(View.GONE, shown.findViewById(R.id.dl_item_btn_rate).getVisibility());

        // the owner accepts my join request; the club's members now hold me
        line.answer(17, new ClubSysEvent$Builder().MsgId(71L).ClubId(open).OpId(9).EventCode(6)
                .UserIds(Arrays.asList(ClubLine.MY_ID)).Timestamp(1700000000).HasNoti(false).build());
        line.answer(16, new ClubSysMsg$Builder().MsgId(72L).ClubId(open).OpId(9).MsgCode(1)
                .UserIds(Arrays.asList(ClubLine.MY_ID)).MemberVersion(2).Timestamp(1700000001).HasNoti(false).build());
        line.club(open, 9, "Hikers", new int[] {9, 2}, new int[] {ClubLine.MY_ID, 0});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // I pull the list down to refresh it; a members' post, newer, now heads it
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 60; y <= 600; y += 60) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 600, 0));
        ClubLine.idle();
        page = line.next(35, GetBuzzSimple.class);
        line.answer(35, new ResponseBuzzSimple$Builder().RequestId(page.RequestId).ErrorCode(0).clubid(open)
                .BuzzSimple(Arrays.asList(new BuzzSimple$Builder().buzzid(13020000002L).commentversion(0).build(),
                        new BuzzSimple$Builder().buzzid(13020000001L).commentversion(0).build()))
                .build());
        asked = line.next(26, GetBuzz.class);
        line.answer(26, new ResponseBuzz$Builder().RequestId(asked.RequestId).ErrorCode(0)
                .Buzz(Collections.singletonList(new Buzz.Builder(post(13020000002L, "members' trail")).clubid(open).build()))
                .build());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // the row that showed the public post now shows the members' post, with its buttons
        assertEquals(shown, row(list, open + "_13020000002"));
        assertEquals(View.VISIBLE, shown.findViewById(R.id.dl_item_btn_rate).getVisibility());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.dl_item_btn_comments).getVisibility());
    }
}
