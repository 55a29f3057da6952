package com.zalsabex.club.ui.level;

import static com.zalsabex.club.ClubLine.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Html;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.club.ClubLine;
import com.squareup.wire.ByteString;
import com.zalsabex.club.protocol.ClubInfo$Builder;
import com.zalsabex.club.protocol.LevelRule;
import com.zalsabex.club.protocol.ResponseClubInfo$Builder;
import com.zalsabex.club.protocol.ResponseLevelRule$Builder;
import com.zalsabex.club.ui.profile.BTClubProfileActivity;
import com.zalsabex.club.ui.profile.view.BBProfileLevelItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import PBData.bee_club_db.Club;

/**
 * A club's level, opened from the level row of its profile: the level rules the server sent are
 * listed by active days, and a member sees how many active days the next level still needs.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubLevelTest {

    private static final int CLUB = 1401;

    private ClubLine line;

    @Before
    public void signIn() throws Exception {
        line = ClubLine.open();
    }

    @After
    public void signOut() throws Exception {
        line.close();
    }

    private static LevelRule rule(int level, int days, int members) {
        return new LevelRule.Builder().Level(level).ActiveDays(days).MemberMax(members).build();
    }

    @Test
    public void theRulesAreListedByDaysAndTheNextLevelsDaysShown() throws Exception {
        line.answer(28, new ResponseLevelRule$Builder().RequestId("4").ErrorCode(0)
                .Rule(Arrays.asList(rule(3, 60, 100), rule(1, 0, 20), rule(2, 30, 50))).build());
        line.club(CLUB, 9, "Climbers", new int[] {9, 2}, new int[] {ClubLine.MY_ID, 0});

        Activity search = Robolectric.buildActivity(Activity.class).setup().get();
        BTClubProfileActivity.showProfile(search, CLUB);
        Activity profile = line.show(BTClubProfileActivity.class, shadowOf(search).getNextStartedActivity());
        BBProfileLevelItemView levelRow = find(profile.getWindow().getDecorView(), BBProfileLevelItemView.class);
        assertNotNull(levelRow);
        // the activity holds the profile's edit listener weakly: a collection before the tap must not lose it
        System.gc();
        levelRow.performClick();
        ClubLine.idle();
        Activity level = line.show(BTClubLevelActivity.class, shadowOf(profile).getNextStartedActivity());

        TableLayout table = (TableLayout) level.findViewById(R.id.level_up_info_table);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < table.getChildCount(); i++) {
            if (table.getChildAt(i).findViewById(R.id.level) != null) {
                rows.append(((TextView) table.getChildAt(i).findViewById(R.id.level)).getText()).append(':')
                        .append(((TextView) table.getChildAt(i).findViewById(R.id.activeDays)).getText()).append(' ');
            }
        }
        assertEquals("1:- 2:30 3:60 ", rows.toString());
        // level 1 with no active days yet: 30 days to level 2
        assertEquals(0, ((ProgressBar) level.findViewById(R.id.progress_bar)).getProgress());
        assertEquals(Html.fromHtml(level.getString(R.string.label_club_level_progress, 30)).toString(),
                ((TextView) level.findViewById(R.id.text_max_member)).getText().toString());
    }

    @Test
    public void aClubAtTheTopLevelShowsNoNextLevelsDays() throws Exception {
        line.answer(28, new ResponseLevelRule$Builder().RequestId("4").ErrorCode(0)
                .Rule(Arrays.asList(rule(1, 0, 20), rule(2, 30, 50))).build());
        line.club(CLUB, 9, "Climbers", new int[] {9, 2}, new int[] {ClubLine.MY_ID, 0});
        // the club has reached level 2, the last level the rules name
        Club club = new Club.Builder().clubid(CLUB).poiid(0L).addtime(1).ownerid(9).version(2).memberversion(1)
                .buzzversion(1).status(0).membermax(50).adminmax(2)
                .name(ByteString.of("Climbers".getBytes(StandardCharsets.UTF_8))).build();
        line.answer(4, new ResponseClubInfo$Builder().RequestId("3").ErrorCode(0).UnderReview(false)
                .Clubs(Collections.singletonList(new ClubInfo$Builder().Club(club).ClubLevel(2).build())).build());

        Activity search = Robolectric.buildActivity(Activity.class).setup().get();
        BTClubProfileActivity.showProfile(search, CLUB);
        Activity profile = line.show(BTClubProfileActivity.class, shadowOf(search).getNextStartedActivity());
        find(profile.getWindow().getDecorView(), BBProfileLevelItemView.class).performClick();
        ClubLine.idle();
        Activity level = line.show(BTClubLevelActivity.class, shadowOf(profile).getNextStartedActivity());

        // no days to a next level: only the club's own active days
        assertEquals(level.getString(R.string.label_many_days_android, 0),
                ((TextView) level.findViewById(R.id.text_progress)).getText().toString());
        assertEquals(Html.fromHtml(level.getString(R.string.label_club_level_progress_max)).toString(),
                ((TextView) level.findViewById(R.id.text_max_member)).getText().toString());
    }
}
