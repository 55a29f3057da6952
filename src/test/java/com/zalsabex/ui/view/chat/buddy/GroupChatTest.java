package com.zalsabex.ui.view.chat.buddy;

import static com.zalsabex.ui.view.chat.buddy.ChatLine.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sellevel.discussion.C2S.ChatInfo;
import com.squareup.wire.ByteString;
import com.sellevel.discussion.C2S.CreateDiscussion;
import com.sellevel.discussion.C2S.DiscussionTopic;
import com.sellevel.discussion.C2S.InviteMember;
import com.sellevel.discussion.C2S.LeaveDiscussion;
import com.sellevel.discussion.S2C.ChatInfo$Builder;
import com.sellevel.discussion.S2C.ChatInfoAck$Builder;
import com.sellevel.discussion.local.ChatItemInfo;
import com.sellevel.discussion.local.ImageInfo;
import com.sellevel.discussion.S2C.DiscussionInfo;
import com.sellevel.discussion.S2C.DiscussionMemberInfo;
import com.sellevel.discussion.S2C.DiscussionMemberInfo$Builder;
import com.sellevel.discussion.S2C.DiscussionMemberList$Builder;
import com.sellevel.discussion.S2C.Info$Builder;
import com.sellevel.discussion.S2C.MemberChangeType;
import com.sellevel.discussion.S2C.MemberJoin$Builder;
import com.sellevel.discussion.S2C.MemberLeave$Builder;
import com.sellevel.discussion.S2C.NewDiscussionArrival$Builder;
import com.veltenex.bean.BBRecentInfo;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.event.Listener;
import com.veltenex.media.ChatImageStore;
import com.veltenex.model.AppInfoData;
import com.veltenex.discussion.DiscussionInfoManager;
import com.veltenex.orm.main.UserDatabase;
import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.Screen;
import com.zalsabex.ui.view.TestMainServer;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.zalsabex.ui.view.chat.cell.view.BBWhisperImageItemUIView;
import com.zalsabex.ui.view.chat.create.BTChatCreateActivity;
import com.zalsabex.ui.view.chat.discussion.members.BTDiscussionMemberPlusItemHost;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;

import fileserver.FileServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

/**
 * A group chat: created from the recent chats' new-chat menu with two buddies, messaged, its settings
 * opened, a member added and the group left. The picker's check box is drawn ticked unlike unticked.
 * A whispered picture opens as its own kind (a gif or a still) in a row that showed another.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class GroupChatTest {

    private TestMainServer server;
    private FileServer files;

    @After
    public void signOut() throws Exception {
        if (server != null) {
            server.close();
        }
        if (files != null) {
            files.close();
        }
    }

    @Test
    public void aGroupIsCreatedMessagedGrownAndLeft() throws Exception {
        server = ChatLine.signIn();
        buddies(server, new int[] {501, 502, 503}, new String[] {"Bob", "Ann", "Kyaw"});
        Activity recents = Robolectric.buildActivity(BTHomeMenuActivity.class, new Intent().putExtra("_nav", 1)).setup().get();

        // recent chats: + -> new chat; Bob and Ann picked
        TestMainServer.await(() -> false);
        action(recents.getWindow().getDecorView(), "AddMenuAction").performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(menu.getContentView(), recents.getString(R.string.popover_new_chat));
        Intent create = shadowOf(recents).getNextStartedActivity();
        assertEquals(BTChatCreateActivity.class.getName(), create.getComponent().getClassName());
        BTChatCreateActivity picker = Robolectric.buildActivity(BTChatCreateActivity.class, create).setup().get();
        View decor = picker.getWindow().getDecorView();
        assertTrue(TestMainServer.await(() -> listShowing(decor, "Ann") != null));
        ListView buddyList = listShowing(decor, "Bob");
        Screen.draw(picker);
        Bitmap unticked = Screen.draw(((View) find(buddyList, "Bob").getParent()).findViewById(R.id.checkboxID));
        for (String name : new String[] {"Bob", "Ann"}) {
            int row = rowShowing(buddyList, name);
            buddyList.performItemClick(buddyList.getChildAt(row - buddyList.getFirstVisiblePosition()), row, row);
        }
        Screen.draw(picker);
        assertFalse("Bob's check box is drawn ticked", unticked.sameAs(
                Screen.draw(((View) find(buddyList, "Bob").getParent()).findViewById(R.id.checkboxID))));
        picker.findViewById(R.id.confirm_btn).performClick();
        CreateDiscussion asked = next(server, 160, 1, CreateDiscussion.class);
        assertNotNull("the group is asked for", asked);
        assertEquals(Arrays.asList(501, 502), asked.InviteList);

        // the server makes group 900 with me, Bob and Ann
        List<DiscussionMemberInfo> members = new ArrayList<DiscussionMemberInfo>();
        for (int id : new int[] {9, 501, 502}) {
            members.add(new DiscussionMemberInfo$Builder().UserId(id).Position(members.size()).build());
        }
        server.send(160, 5, new NewDiscussionArrival$Builder().DiscussionId(900L)
                .DiscussionInfo(new DiscussionInfo.Builder().DiscussionId(900L).Title(asked.Title).Kind(0).Option(0).Icon(0L)
                        .Version(1).MemberVersion(1).CreateDate((int) (System.currentTimeMillis() / 1000)).Status(0)
                        .Topic(ByteString.EMPTY).Vid(0).build())
                .MemberInfo(new DiscussionMemberList$Builder().DiscussionId(900L).Member(members).MemberVersion(1).build())
                .build());
        AtomicReference<Intent> opened = new AtomicReference<Intent>();
        assertTrue("the new group opens", TestMainServer.await(() -> opened.updateAndGet(
                known -> known != null ? known : shadowOf(picker).getNextStartedActivity()) != null));
        assertEquals(900L, opened.get().getLongExtra("userid", 0));
        ActivityController<BTChatActivity> groupScreen = Robolectric.buildActivity(BTChatActivity.class, opened.get()).setup();
        BTChatActivity group = groupScreen.get();

        // a message to the group, acked by the server
        ((TextView) group.findViewById(R.id.buddy_chat_content)).setText("hi all");
        group.findViewById(R.id.buddy_chat_btn_send).performClick();
        ChatInfo said = next(server, 160, 4, ChatInfo.class);
        assertNotNull("the message goes to the group", said);
        assertEquals(900L, (long) said.DiscussionId);
        server.send(160, 10, new ChatInfoAck$Builder().MsgId(said.MsgId).build());
        assertTrue("it is marked sent", TestMainServer.await(() ->
                UserDatabase.getInstance().getDiscussionChatMsg(900L, said.MsgId).getState() == 1));

        // settings -> + -> Kyaw added
        action(group.getWindow().getDecorView(), "ConfigMenuAction").performClick();
        Intent configIntent = shadowOf(group).getNextStartedActivity();
        Activity config = Robolectric.buildActivity(Class.forName(configIntent.getComponent().getClassName())
                .asSubclass(Activity.class), configIntent).setup().get();
        View configDecor = config.getWindow().getDecorView();
        assertTrue(TestMainServer.await(() -> first(configDecor, BTDiscussionMemberPlusItemHost.BTDiscussionMemberAddItemView.class) != null));
        first(first(configDecor, BTDiscussionMemberPlusItemHost.BTDiscussionMemberAddItemView.class), Button.class).performClick();
        Intent addIntent = shadowOf(config).getNextStartedActivity();
        Activity add = Robolectric.buildActivity(Class.forName(addIntent.getComponent().getClassName())
                .asSubclass(Activity.class), addIntent).setup().get();
        View addDecor = add.getWindow().getDecorView();
        assertTrue(TestMainServer.await(() -> listShowing(addDecor, "Kyaw") != null));
        ListView candidates = listShowing(addDecor, "Kyaw");
        int kyaw = rowShowing(candidates, "Kyaw");
        candidates.performItemClick(candidates.getAdapter().getView(kyaw, null, candidates), kyaw, kyaw);
        add.findViewById(R.id.confirm_btn).performClick();
        InviteMember invited = next(server, 160, 2, InviteMember.class);
        assertNotNull("Kyaw is invited", invited);
        assertEquals(Arrays.asList(503), invited.Members);
        server.send(160, 7, new MemberJoin$Builder().DiscussionId(900L).UserId(503).build());
        assertTrue("Kyaw is a member", TestMainServer.await(() ->
                DiscussionInfoManager.getInstance().getItem(900L).getMembers().size() == 4));

        // leave the group: settings -> leave, confirmed; the server lets me go
        config.findViewById(R.id.delete_discussion).performClick();
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        confirm.getContentView().findViewById(R.id.confirm_btn).performClick();
        LeaveDiscussion leaving = next(server, 160, 3, LeaveDiscussion.class);
        assertNotNull("the server is told", leaving);
        assertEquals(900L, (long) leaving.DiscussionId);
        server.send(160, 6, new MemberLeave$Builder().DiscussionId(900L).UserId(9).build());
        assertTrue("the settings close", TestMainServer.await(config::isFinishing));
        assertTrue("the group is gone from my groups and recent chats", TestMainServer.await(() ->
                !DiscussionInfoManager.getInstance().containsDiscussion(900L)
                        && UserDatabase.getInstance().recentDao.find("d.900") == null));
        groupScreen.pause().stop().destroy();
    }

    @Test
    public void aTopicOfAnIconAloneIsTheGroupsLastNotice() throws Exception {
        server = ChatLine.signIn();
        buddies(server, new int[] {501}, new String[] {"Bob"});
        int now = (int) (System.currentTimeMillis() / 1000);

        // Bob makes group 901 with me
        List<DiscussionMemberInfo> members = new ArrayList<DiscussionMemberInfo>();
        for (int id : new int[] {501, 9}) {
            members.add(new DiscussionMemberInfo$Builder().UserId(id).Position(members.size()).build());
        }
        server.send(160, 5, new NewDiscussionArrival$Builder().DiscussionId(901L)
                .DiscussionInfo(new DiscussionInfo.Builder().DiscussionId(901L).Title("Trip").Kind(0).Option(0).Icon(0L)
                        .Version(1).MemberVersion(1).CreateDate(now).Status(0).Topic(ByteString.EMPTY).Vid(0).build())
                .MemberInfo(new DiscussionMemberList$Builder().DiscussionId(901L).Member(members).MemberVersion(1).build())
                .build());
        assertTrue(TestMainServer.await(() -> DiscussionInfoManager.getInstance().containsDiscussion(901L)));

        // Bob gives the group a topic icon and no words
        DiscussionInfo topic = new DiscussionInfo.Builder().DiscussionId(901L).Title("Trip").Kind(0).Option(0).Icon(0L)
                .Version(2).MemberVersion(1).CreateDate(now).Status(0)
                .Topic(ByteString.of(new DiscussionTopic.Builder().Icon(5).build().toByteArray())).Vid(0).build();
        server.send(160, 12, new Info$Builder().DiscussionId(901L).FromId(501).Type(MemberChangeType.CHANGE).NewType(4)
                .MsgId(7101L).TimeStamp(now).Content(ByteString.of(topic.toByteArray())).build());
        String notice = String.format(RuntimeEnvironment.getApplication().getString(R.string.s_group_update_clear_topic), "Bob",
                RuntimeEnvironment.getApplication().getString(R.string.pl_has));
        assertTrue("recent chats show the notice as the group's last", TestMainServer.await(() -> {
            BBRecentInfo group = UserDatabase.getInstance().recentDao.find("d.901");
            return group != null && notice.equals(group.getTitle());
        }));
    }

    @Test
    public void aWhisperPictureInARecycledGroupRowOpensAsItsOwnKind() throws Exception {
        files = new FileServer(TestMainServer.port("zalsabex.fileserver"));
        server = ChatLine.signIn();
        buddies(server, new int[] {505}, new String[] {"Lin"});
        Activity recents = Robolectric.buildActivity(BTHomeMenuActivity.class, new Intent().putExtra("_nav", 1)).setup().get();
        int now = (int) (System.currentTimeMillis() / 1000);

        // Lin makes group 902 with me and whispers a still picture, then a gif
        List<DiscussionMemberInfo> members = new ArrayList<DiscussionMemberInfo>();
        for (int id : new int[] {505, 9}) {
            members.add(new DiscussionMemberInfo$Builder().UserId(id).Position(members.size()).build());
        }
        server.send(160, 5, new NewDiscussionArrival$Builder().DiscussionId(902L)
                .DiscussionInfo(new DiscussionInfo.Builder().DiscussionId(902L).Title("Lin's pics").Kind(0).Option(0).Icon(0L)
                        .Version(1).MemberVersion(1).CreateDate(now).Status(0).Topic(ByteString.EMPTY).Vid(0).build())
                .MemberInfo(new DiscussionMemberList$Builder().DiscussionId(902L).Member(members).MemberVersion(1).build())
                .build());
        assertTrue(TestMainServer.await(() -> DiscussionInfoManager.getInstance().containsDiscussion(902L)));
        ByteArrayOutputStream dot = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", dot);
        String[][] sent = {{"lin-still", "jpg"}, {"lin-gif", "gif"}};
        for (int i = 0; i < sent.length; i++) {
            files.put(sent[i][0], dot.toByteArray());
            server.send(160, 8, new ChatInfo$Builder().DiscussionId(902L).UserId(505).MsgId(7201L + i).TimeStamp(now).type(1)
                    .Content(ByteString.of(new ChatItemInfo.Builder().Tag("img").SubTag(sent[i][1]).content(ByteString.of(
                            new ImageInfo.Builder().ThumbUrl(sent[i][0]).ImageUrl(sent[i][0]).build().toByteArray()))
                            .build().toByteArray())).build());
        }

        // recent chats -> the group
        View recentsDecor = recents.getWindow().getDecorView();
        assertTrue(TestMainServer.await(() -> listShowing(recentsDecor, "Lin's pics") != null));
        ListView recentList = listShowing(recentsDecor, "Lin's pics");
        int recentRow = rowShowing(recentList, "Lin's pics");
        recentList.performItemClick(recentList.getAdapter().getView(recentRow, null, recentList), recentRow, recentRow);
        ActivityController<BTChatActivity> groupScreen = Robolectric.buildActivity(BTChatActivity.class,
                shadowOf(recents).getNextStartedActivity()).setup();
        BTChatActivity group = groupScreen.get();
        ListView history = (ListView) group.findViewById(R.id.buddy_chat_history);
        List<Integer> rows = new ArrayList<Integer>();
        assertTrue("both whispers show", TestMainServer.await(() -> {
            rows.clear();
            for (int i = 0; i < history.getAdapter().getCount(); i++) {
                if (first(history.getAdapter().getView(i, null, history), BBWhisperImageItemUIView.class) != null) {
                    rows.add(i);
                }
            }
            return rows.size() == 2;
        }));
        assertTrue("both pictures are fetched", TestMainServer.await(() ->
                ChatImageStore.getInstance().hasLocalFile("lin-still") && ChatImageStore.getInstance().hasLocalFile("lin-gif")));

        // the list scrolls: the still picture's row is bound again to the gif, which is held to view
        View row = history.getAdapter().getView(rows.get(0), null, history);
        assertTrue(row == history.getAdapter().getView(rows.get(1), row, history));
        AtomicReference<AppInfoData> shown = new AtomicReference<AppInfoData>();
        Listener viewer = param -> shown.set((AppInfoData) param);
        ChatEvents.getInstance().getDisplayWhisperImage().addListener(viewer);
        find(row, group.getString(R.string.label_hold_to_view)).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals("lin-gif", shown.get().appId);
        assertEquals("it opens as a gif", "gif", shown.get().summary);
        groupScreen.pause().stop().destroy();
    }
}
