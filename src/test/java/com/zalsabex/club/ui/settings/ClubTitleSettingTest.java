package com.zalsabex.club.ui.settings;

import static com.zalsabex.club.ClubLine.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.squareup.wire.ByteString;
import com.veltenex.media.MessageParser;
import com.zalsabex.app.mm.R;
import com.zalsabex.club.ClubLine;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.protocol.ClubInfo$Builder;
import com.zalsabex.club.protocol.ResponseClubInfo$Builder;
import com.zalsabex.club.protocol.UpdateClub;
import com.zalsabex.club.ui.profile.BTClubProfileActivity;
import com.zalsabex.club.ui.profile.view.BTClubProfileFooterItemView;
import com.zalsabex.ui.view.Screen;

import LocalApp.AuthCache.LocalClubNoAuditExtraInfo;
import PBData.bee_club_db.Club;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The owner names the member levels of a club: the titles typed are sent as the club's
 * unaudited info, and the server's answer stores them and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubTitleSettingTest {

    private static final int CLUB = 1501;

    private ClubLine line;

    @Before
    public void signIn() throws Exception {
        line = ClubLine.open();
        line.club(CLUB, ClubLine.MY_ID, "Skaters", new int[] {ClubLine.MY_ID, 2}, new int[] {8003, 0});
    }

    @After
    public void signOut() throws Exception {
        line.close();
    }

    /** The owner opens the titles from the club's settings: at a phone's size each level's row shows below the last. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void eachLevelsTitleRowShowsBelowTheLastOnTheScreen() throws Exception {
        Activity search = Robolectric.buildActivity(Activity.class).setup().get();
        BTClubProfileActivity.showProfile(search, CLUB);
        Activity profile = line.show(BTClubProfileActivity.class, shadowOf(search).getNextStartedActivity());
        ClubLine.find(profile.getWindow().getDecorView(), BTClubProfileFooterItemView.class)
                .findViewById(R.id.setting_panel).performClick();
        Activity settings = line.show(BTClubSettingActivity.class, shadowOf(profile).getNextStartedActivity());
        settings.findViewById(R.id.title_option).performClick();
        Activity titles = line.show(BTClubTitleSettingActivity.class, shadowOf(settings).getNextStartedActivity());
        titles.findViewById(R.id.title_switch).performClick();

        View screen = Screen.draw(titles);
        Screen.assertShown("the switch", screen, titles.findViewById(R.id.title_switch));
        LinearLayout rows = (LinearLayout) titles.findViewById(R.id.title_list);
        assertEquals(7, rows.getChildCount());
        Rect last = new Rect();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View title = rows.getChildAt(i).findViewById(R.id.title_description);
            Screen.assertShown("the title of rank " + (7 - i), screen, title);
            Screen.assertShown("the clear button of rank " + (7 - i), screen, rows.getChildAt(i).findViewById(R.id.clear_btn));
            Rect at = new Rect();
            rows.getChildAt(i).getGlobalVisibleRect(at);
            assertTrue("row " + i + " " + at + " lies below " + last, at.top >= last.bottom);
            last = at;
        }
        Screen.assertShown("the templates", screen, titles.findViewById(R.id.title_template));
    }

    @Test
    public void theTitlesTypedAreSentAndKeptOnTheAnswer() throws Exception {
        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
        BTClubTitleSettingActivity.navigate(settings, CLUB);
        Activity titles = line.show(BTClubTitleSettingActivity.class, shadowOf(settings).getNextStartedActivity());

        titles.findViewById(R.id.title_switch).performClick();
        LinearLayout rows = (LinearLayout) titles.findViewById(R.id.title_list);
        List<String> typed = new ArrayList<String>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            typed.add("rank " + (7 - i));
            ((EditText) rows.getChildAt(i).findViewById(R.id.title_description)).setText(typed.get(i));
        }
        ((View) titles.findViewById(R.id.myactionbar_item_btn).getParent()).performClick();
        idle();

        UpdateClub asked = line.next(2, UpdateClub.class);
        LocalClubNoAuditExtraInfo sent = MessageParser.parser.parseFrom(
                asked.ClubInfo.noauditprotoinfo.toByteArray(), LocalClubNoAuditExtraInfo.class);
        assertEquals(typed, sent.rankTitles);

        Club updated = new Club.Builder().clubid(CLUB).poiid(0L).addtime(1).ownerid(ClubLine.MY_ID).version(2)
                .memberversion(1).buzzversion(1).status(0).membermax(50).adminmax(2).opt(asked.ClubInfo.opt)
                .name(ByteString.of("Skaters".getBytes(StandardCharsets.UTF_8)))
                .noauditprotoinfo(asked.ClubInfo.noauditprotoinfo).build();
        line.answer(2, new ResponseClubInfo$Builder().RequestId(asked.RequestId).ErrorCode(0).UnderReview(false)
                .Clubs(Collections.singletonList(new ClubInfo$Builder().Club(updated).ClubLevel(1).build())).build());

        assertEquals(typed, new BTClubInfo(CLUB).getTitles());
        assertTrue(titles.isFinishing());
    }

    @Test
    public void turningTheTitlesOffAloneIsSentOnSave() throws Exception {
        Club shown = new Club.Builder().clubid(CLUB).poiid(0L).addtime(1).ownerid(ClubLine.MY_ID).version(2)
                .memberversion(1).buzzversion(1).status(0).membermax(50).adminmax(2).opt(1 << 2)
                .name(ByteString.of("Skaters".getBytes(StandardCharsets.UTF_8))).build();
        line.answer(4, new ResponseClubInfo$Builder().RequestId("3").ErrorCode(0).UnderReview(false)
                .Clubs(Collections.singletonList(new ClubInfo$Builder().Club(shown).ClubLevel(1).build())).build());
        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
        BTClubTitleSettingActivity.navigate(settings, CLUB);
        Activity titles = line.show(BTClubTitleSettingActivity.class, shadowOf(settings).getNextStartedActivity());
        assertTrue(((CompoundButton) titles.findViewById(R.id.title_switch)).isChecked());

        titles.findViewById(R.id.title_switch).performClick();
        ((View) titles.findViewById(R.id.myactionbar_item_btn).getParent()).performClick();
        idle();

        UpdateClub asked = line.next(2, UpdateClub.class);
        assertEquals("titles off", 0, asked.ClubInfo.opt & 1 << 2);
    }
}
