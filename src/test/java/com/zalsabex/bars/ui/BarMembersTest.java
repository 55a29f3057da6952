package com.zalsabex.bars.ui;

import static com.zalsabex.bars.ui.BarLine.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import Auth.Buddy.C2S.RequestUserInfoList;
import Auth.Buddy.C2S.RequestUserInfoSingle;
import Auth.Buddy.S2C.RequestUserInfoListResult$Builder;
import Auth.Buddy.S2C.RequestUserInfoResult;
import Auth.Buddy.S2C.RequestUserInfoResult$Builder;
import Auth.Buddy.S2C.UserInfo$Builder;

import com.squareup.wire.ByteString;
import com.zalsabex.app.mm.R;
import com.zalsabex.bars.protocol.cmd.MemberInfo;
import com.zalsabex.bars.protocol.cmd.MemberInfo$Builder;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponseBarInfo$Builder;
import com.zalsabex.bars.protocol.cmd.ResponseMemberInfo;
import com.zalsabex.bars.protocol.cmd.ResponseThreadInfo$Builder;
import com.zalsabex.bars.protocol.cmd.ThreadExtraInfo;
import com.zalsabex.bars.protocol.cmd.ThreadInfo;
import com.zalsabex.bars.protocol.cmd.ThreadInfo$Builder;
import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.protocol.cmd.RequestOneBarList;
import com.zalsabex.bars.protocol.cmd.ResponseUserStats$Builder;
import com.zalsabex.bars.protocol.cmd.UserStats$Builder;
import com.zalsabex.bars.ui.user.BTBarUserActivity;
import com.zalsabex.bars.ui.home.BTBarHomeActivity;
import com.zalsabex.bars.ui.profile.BTBarMemberActivity;
import com.zalsabex.bars.ui.profile.BTBarProfileActivity;
import com.zalsabex.bars.ui.profile.view.BTBarProfileMemberItemView;
import com.zalsabex.bars.ui.threads.BTBarThreadsActivity;
import com.zalsabex.ui.view.TestMainServer;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A bar's members, from its profile: the member screen asks the bar server for the bar's members (sub
 * command 23 over command 163) and the main server for the infos of the users it does not know yet.
 */
@RunWith(RobolectricTestRunner.class)
public class BarMembersTest {

    private static int users = 7401;

    private final int ME = users++;
    private final int OWNER = ME + 50, RUNNER = ME + 51, NEWCOMER = ME + 52;
    private final int BAR = 701 + 10 * (ME - 7401);
    private final long THREAD = 49001 + 10L * (ME - 7401);

    private BarLine line;

    @Before
    public void signIn() throws Exception {
        line = new BarLine(ME);
    }

    @After
    public void signOut() throws Exception {
        line.close();
    }

    /** The bar's members, as the real server lists them: the owner, then the members by their join. */
    private ResponseMemberInfo members(ByteString requestid, int... users) {
        List<MemberInfo> members = new ArrayList<MemberInfo>();
        for (int user : users) {
            members.add(new MemberInfo$Builder().barid(BAR).userid(user).role(user == OWNER ? 1 : 0).level(user == OWNER ? 9 : 2)
                    .addtime(1000).build());
        }
        return new ResponseMemberInfo.Builder().requestid(requestid).error(0).members(members).build();
    }

    private ThreadInfo thread(long id, int user, String title) {
        return new ThreadInfo$Builder().threadid(id).barid(BAR).userid(user).addtime(1100).updatetime(1100).stattime(1100)
                .activetime(1100).postcount(1).likecount(0).flag(0).status(0).floornum(1).viewcount(3L)
                .protoinfo(ByteString.of(new ThreadExtraInfo.Builder().title(title).build().toByteArray())).build();
    }

    /** A user's info as the main server gives it: each of them joined a bar (the forum flag of Exp). */
    private static RequestUserInfoResult user(int id, String name) {
        return new RequestUserInfoResult$Builder().UserId(id).RequestId(0).UserInfo(new UserInfo$Builder().Nickname(name)
                .Icon(0L).Exp(0x40).Version(1).Gender(2).Birthday(0).Cover(0L).Relationship(0).build()).build();
    }

    /**
     * The main server's answer to each user info request the program has sent so far, as the real server
     * gives it: each asked user's info. The ids asked. The other commands sent meanwhile (the bar profile's own
     * requests, which this test leaves unanswered) are dropped, so that a later bar command is the next screen's.
     */
    private List<Integer> answerUserInfos() {
        List<Integer> asked = new ArrayList<Integer>();
        try {
            RequestUserInfoList request;
            while ((request = line.server.next(122, RequestUserInfoList.class, 20)) != null) {
                List<RequestUserInfoResult> infos = new ArrayList<RequestUserInfoResult>();
                for (int id : ids(request)) {
                    infos.add(user(id, id == OWNER ? "Olga" : id == RUNNER ? "Rita" : id == NEWCOMER ? "Nina" : "Me"));
                }
                asked.addAll(ids(request));
                line.server.send(138, new RequestUserInfoListResult$Builder().RequestId(request.RequestId).Error(0)
                        .UserInfos(infos).build());
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return asked;
    }

    private static List<Integer> ids(RequestUserInfoList asked) {
        List<Integer> ids = new ArrayList<Integer>();
        for (RequestUserInfoSingle single : asked.Requests) {
            ids.add(single.UserId);
        }
        return ids;
    }

    private static <V extends View> V find(View view, Class<V> kind) {
        if (kind.isInstance(view)) {
            return kind.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), kind);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theMemberRowOfABarsProfileListsItsMembersAndAMembersThreadsOpenFromTheirProfile() throws Exception {
        BTBarHomeActivity home = line.home(ME, BAR);
        row(listOf(home.getWindow().getDecorView()), "Runners").performClick();
        BTBarThreadsActivity threads = line.open(home, BTBarThreadsActivity.class);
        for (int asked = 0; asked < 2; asked++) {
            RequestObjectList listAsked = line.next(36, RequestObjectList.class);
            line.answer(36, new ResponseThreadInfo$Builder().requestid(listAsked.requestid).error(0)
                    .threads(Collections.singletonList(new ThreadInfo$Builder().threadid(THREAD).updatetime(1100).build()))
                    .build());
        }
        RequestObjectInfo threadAsked = line.next(35, RequestObjectInfo.class);
        line.answer(35, new ResponseThreadInfo$Builder().requestid(threadAsked.requestid).error(0)
                .threads(Collections.singletonList(thread(THREAD, ME, "Morning run"))).build());
        threads.findViewById(R.id.bar_thread_header_avatar).performClick();
        BTBarProfileActivity profile = line.open(threads, BTBarProfileActivity.class);

        // the profile stores the bar's members as it opens, and asks for the infos of the users it does not know
        RequestObjectList profileAsked = line.next(23, RequestObjectList.class);
        assertEquals(Long.valueOf(BAR), profileAsked.objid);
        line.answer(23, members(profileAsked.requestid, OWNER, ME, RUNNER));
        assertTrue(TestMainServer.await(() -> answerUserInfos().contains(RUNNER)));

        // meanwhile another user joined: the member screen lists them and asks for their info
        find(profile.getWindow().getDecorView(), BTBarProfileMemberItemView.class).performClick();
        BTBarMemberActivity memberScreen = line.open(profile, BTBarMemberActivity.class);
        RequestObjectList membersAsked = line.next(23, RequestObjectList.class);
        assertEquals(Long.valueOf(BAR), membersAsked.objid);
        line.answer(23, members(membersAsked.requestid, OWNER, ME, RUNNER, NEWCOMER));
        assertTrue(TestMainServer.await(() -> answerUserInfos().contains(NEWCOMER)));

        // four a row: the owner (with the owner's label), me, the runner and the newcomer, by name
        ListView list = listOf(memberScreen.getWindow().getDecorView());
        row(list, "Nina");
        assertEquals("Olga Bar role owner Me Rita Nina", rows(list).get(0));

        // a tap on a member (I am no admin of the bar) opens their profile
        View rita = (View) withText(row(list, "Rita"), "Rita").getParent();
        rita.findViewById(R.id.bt_bar_member_avatar).performClick();
        BTUserInfoActivity ritasProfile = line.open(memberScreen, BTUserInfoActivity.class);
        assertEquals(RUNNER, ritasProfile.getIntent().getIntExtra("userid", 0));

        // the profile's bar part: the bars Rita joined, then her activity in them
        RequestOneBarList barsAsked = line.next(26, RequestOneBarList.class);
        assertEquals(Integer.valueOf(RUNNER), barsAsked.userid);
        line.answer(26, new ResponseMemberInfo.Builder().requestid(barsAsked.requestid).error(0)
                .members(members(null, RUNNER).members).build());
        // the bar's info is asked afresh (the server gave it no cache time)
        RequestObjectInfo barAsked = line.next(2, RequestObjectInfo.class);
        assertEquals(Long.valueOf(BAR), barAsked.objs.get(0).objid);
        line.answer(2, new ResponseBarInfo$Builder().requestid(barAsked.requestid).error(0)
                .bars(Collections.singletonList(bar(BAR, "Runners", 12, 34))).build());
        RequestObjectInfo statsAsked = line.next(96, RequestObjectInfo.class);
        assertEquals(Long.valueOf(RUNNER), statsAsked.objs.get(0).objid);
        line.answer(96, new ResponseUserStats$Builder().requestid(statsAsked.requestid).error(0)
                .users(Collections.singletonList(new UserStats$Builder().userid(RUNNER).threadcount(1).postcount(0)
                        .commentcount(0).likecount(0).build())).build());
        assertTrue(TestMainServer.await(() -> ritasProfile.findViewById(R.id.threads_num) != null
                && ritasProfile.findViewById(R.id.threads_num).isShown()));

        // her threads, from the count of them
        ((View) ritasProfile.findViewById(R.id.threads_num).getParent()).performClick();
        BTBarUserActivity ritasThreads = line.open(ritasProfile, BTBarUserActivity.class);
        RequestObjectList threadsAsked = line.next(97, RequestObjectList.class);
        assertEquals(Long.valueOf(RUNNER), threadsAsked.objid);
        line.answer(97, new ResponseThreadInfo$Builder().requestid(threadsAsked.requestid).error(0)
                .threads(Collections.singletonList(new ThreadInfo$Builder().barid(BAR).threadid(THREAD + 1).build()))
                .cursor(new CursorInfo.Builder().start(0).build()).build());
        RequestObjectInfo threadAsked2 = line.next(35, RequestObjectInfo.class);
        assertEquals(Long.valueOf(THREAD + 1), threadAsked2.objs.get(0).objid);
        line.answer(35, new ResponseThreadInfo$Builder().requestid(threadAsked2.requestid).error(0)
                .threads(Collections.singletonList(thread(THREAD + 1, RUNNER, "Evening run"))).build());
        assertTrue(TestMainServer.await(() -> withText(ritasThreads.getWindow().getDecorView(), "Evening run") != null));
    }

    @Test
    public void aMemberPageWhoseUserInfosGoUnansweredOffersATryAgain() throws Exception {
        // users of this case alone: a user whose info another case loaded (or asked) is not asked again
        int runner = ME + 70, walker = ME + 71, newcomer = ME + 72;
        BTBarHomeActivity home = line.home(ME, BAR);
        row(listOf(home.getWindow().getDecorView()), "Runners").performClick();
        BTBarThreadsActivity threads = line.open(home, BTBarThreadsActivity.class);
        for (int asked = 0; asked < 2; asked++) {
            RequestObjectList listAsked = line.next(36, RequestObjectList.class);
            line.answer(36, new ResponseThreadInfo$Builder().requestid(listAsked.requestid).error(0)
                    .threads(Collections.singletonList(new ThreadInfo$Builder().threadid(THREAD).updatetime(1100).build()))
                    .build());
        }
        RequestObjectInfo threadAsked = line.next(35, RequestObjectInfo.class);
        line.answer(35, new ResponseThreadInfo$Builder().requestid(threadAsked.requestid).error(0)
                .threads(Collections.singletonList(thread(THREAD, ME, "Morning run"))).build());
        threads.findViewById(R.id.bar_thread_header_avatar).performClick();
        BTBarProfileActivity profile = line.open(threads, BTBarProfileActivity.class);
        RequestObjectList profileAsked = line.next(23, RequestObjectList.class);
        line.answer(23, members(profileAsked.requestid, runner, ME, walker));
        assertTrue(TestMainServer.await(() -> answerUserInfos().contains(walker)));

        // the member screen's only page (no cursor): the newcomer's info is asked, and no answer comes (the
        // request times out)
        find(profile.getWindow().getDecorView(), BTBarProfileMemberItemView.class).performClick();
        BTBarMemberActivity memberScreen = line.open(profile, BTBarMemberActivity.class);
        RequestObjectList membersAsked = line.next(23, RequestObjectList.class);
        line.answer(23, members(membersAsked.requestid, runner, ME, walker, newcomer));
        assertTrue(TestMainServer.await(() -> asksFor(newcomer)));
        View poorNetwork = memberScreen.findViewById(R.id.network_poor);
        boolean offered = false;
        for (int turn = 0; turn < 12 && !offered; turn++) {
            offered = TestMainServer.await(() -> poorNetwork.getVisibility() == View.VISIBLE);
        }
        assertTrue("the lost page is offered again, not shown as the end", offered);
        assertTrue(memberScreen.findViewById(R.id.bar_try_again).isShown());
    }

    /** Whether a user info request that the program sent meanwhile asks for this user; none is answered. */
    private boolean asksFor(int user) {
        try {
            RequestUserInfoList request;
            while ((request = line.server.next(122, RequestUserInfoList.class, 20)) != null) {
                if (ids(request).contains(user)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
