package com.zalsabex.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sellevel.discussion.local.TextInfo;
import com.veltenex.media.MessageParser;
import com.veltenex.media.UiPrefs;
import com.zalsabex.app.mm.R;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.protocol.ClubChat;
import com.zalsabex.club.protocol.CommonResponse$Builder;
import com.zalsabex.club.protocol.MessageAck;
import com.zalsabex.club.ui.widget.checkin.BTClubCheckInMenu;
import com.zalsabex.ui.view.chat.BTChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Writing in a club's chat: the text typed and sent goes to the server as a club message, and the
 * server's answer marks it sent and is acknowledged; a quick check-in from the chat's check-in menu
 * goes out the same way and marks me checked in.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubChatSendTest {

    private static final int CLUB = 1201;

    private ClubLine line;

    @Before
    public void signIn() throws Exception {
        line = ClubLine.open();
        // the whisper tutorial is another job; it is not shown over this chat
        UiPrefs.getInstance().setWhisperTutorialSeen(true, false);
        line.club(CLUB, 9, "Writers", new int[] {9, 2}, new int[] {ClubLine.MY_ID, 0});
    }

    @After
    public void signOut() throws Exception {
        line.close();
    }

    @Test
    public void aTextSentInTheClubChatIsMarkedSentOnTheAnswer() throws Exception {
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        BTChatActivity.startClubChat(profile, CLUB, false);
        Activity chat = line.show(BTChatActivity.class, shadowOf(profile).getNextStartedActivity());

        ((EditText) chat.findViewById(R.id.buddy_chat_content)).setText("hello writers");
        chat.findViewById(R.id.buddy_chat_btn_send).performClick();
        ClubLine.idle();

        ClubChat sent = line.next(14, ClubChat.class);
        assertEquals(CLUB, (int) sent.ClubId);
        assertEquals("hello writers", MessageParser.parser.parseFrom(sent.Msg.toByteArray(), TextInfo.class).Content);
        DBClubChatInfo kept = DatabaseManager.getInstance().getClubChatInfoDao().get(sent.MsgId);
        assertNotEquals(1, kept.getState());

        line.answer(14, new CommonResponse$Builder().RequestId(sent.RequestId).ErrorCode(0).ClubId(CLUB)
                .MsgId(sent.MsgId).build());

        assertEquals(sent.MsgId, line.next(20, MessageAck.class).MsgId);
        ClubLine.idle();
        assertEquals(1, DatabaseManager.getInstance().getClubChatInfoDao().get(sent.MsgId).getState());
    }

    @Test
    public void aQuickCheckInFromTheChatIsSentAndMarksMeCheckedIn() throws Exception {
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        BTChatActivity.startClubChat(profile, CLUB, false);
        Activity chat = line.show(BTChatActivity.class, shadowOf(profile).getNextStartedActivity());
        BTClubCheckInMenu menu = ClubLine.find(chat.getWindow().getDecorView(), BTClubCheckInMenu.class);
        int before = DatabaseManager.getInstance().getClubMemberDao().get(CLUB, ClubLine.MY_ID).getAddTime();

        // the check-in button opens the menu of check-ins; the quick one needs nothing more
        menu.findViewById(R.id.check_in_btn).performClick();
        ClubLine.idle();
        View quick = null;
        ViewGroup items = (ViewGroup) menu.findViewById(R.id.floating_menu);
        for (int i = 0; i < items.getChildCount(); i++) {
            TextView label = (TextView) items.getChildAt(i).findViewById(R.id.label);
            if (chat.getString(R.string.bt_club_checkin_quick).equals(label.getText().toString())) {
                quick = items.getChildAt(i).findViewById(R.id.button);
            }
        }
        quick.performClick();
        ClubLine.idle();

        ClubChat sent = line.next(45, ClubChat.class);
        assertEquals(CLUB, (int) sent.ClubId);
        assertEquals("QuickCheckIn", sent.MetaTag);
        line.answer(45, new CommonResponse$Builder().RequestId(sent.RequestId).ErrorCode(0).ClubId(CLUB)
                .MsgId(sent.MsgId).build());

        assertTrue(DatabaseManager.getInstance().getClubMemberDao().get(CLUB, ClubLine.MY_ID).getAddTime() > before);
        assertEquals(1, DatabaseManager.getInstance().getClubChatInfoDao().get(sent.MsgId).getState());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.tick_image).getVisibility());
    }
}
