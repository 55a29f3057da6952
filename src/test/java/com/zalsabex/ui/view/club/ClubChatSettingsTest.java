package com.zalsabex.ui.view.club;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.veltenex.media.UiPrefs;
import com.zalsabex.app.mm.R;
import com.zalsabex.club.ClubLine;
import com.zalsabex.club.ui.settings.BTClubSettingActivity;
import com.zalsabex.ui.view.chat.BTChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The club chat's menu button opens that club's settings.
 */
// BTApplication runs (its routes open the chat): in a JVM of its own (surefire execution "start").
@RunWith(RobolectricTestRunner.class)
public class ClubChatSettingsTest {

    private static final int CLUB = 1601;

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
    public void theMenuButtonOpensTheClubsSettings() throws Exception {
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        BTChatActivity.startClubChat(profile, CLUB, false);
        Activity chat = line.show(BTChatActivity.class, shadowOf(profile).getNextStartedActivity());

        ((View) chat.findViewById(R.id.myactionbar_item_btn).getParent()).performClick();
        Intent opened = shadowOf(chat).getNextStartedActivity();
        assertEquals(BTClubSettingActivity.class.getName(), opened.getComponent().getClassName());
        Activity settings = line.show(BTClubSettingActivity.class, opened);

        // a member's settings of this club: quitting it, not deleting it
        assertEquals(settings.getString(R.string.menu_quit_club),
                ((TextView) settings.findViewById(R.id.delete_club)).getText().toString());
    }
}
