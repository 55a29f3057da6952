package com.zalsabex.club.ui.clublist;

import static com.zalsabex.club.ClubLine.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.squareup.wire.ByteString;
import com.zalsabex.app.mm.R;
import com.zalsabex.club.ClubLine;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.protocol.ClubInfo;
import com.zalsabex.club.protocol.ClubInfo$Builder;
import com.zalsabex.club.protocol.ResponseClubInfo$Builder;
import com.zalsabex.club.protocol.Search;
import com.zalsabex.club.ui.add.BTClubFindByIdActivity;

import PBData.bee_club_db.Club;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Searching clubs by keyword from the add-club screen: the search is sent, the clubs found are
 * listed by place, and an answer without clubs says none was found and closes the list.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubSearchTest {

    private ClubLine line;
    private Activity results;

    @Before
    public void search() throws Exception {
        line = ClubLine.open();
        // the add-club menu's search entry
        Activity find = line.show(BTClubFindByIdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BTClubFindByIdActivity.class));
        ((EditText) find.findViewById(R.id.user_id_edittext)).setText("runners");
        find.findViewById(R.id.search_control).performClick();
        results = line.show(ClubListActivity.class, shadowOf(find).getNextStartedActivity());
        Search asked = line.next(31, Search.class);
        assertEquals("runners", asked.Keyword);
        requestId = asked.RequestId;
    }

    private String requestId;

    @After
    public void signOut() throws Exception {
        line.close();
    }

    private static ClubInfo club(int id, String name, long poiId) {
        return new ClubInfo$Builder().ClubLevel(1).MemberCount(3).Club(new Club.Builder().clubid(id).poiid(poiId)
                .addtime(1).ownerid(9).version(1).memberversion(1).buzzversion(1).status(0).membermax(50).adminmax(2)
                .name(ByteString.of(name.getBytes(StandardCharsets.UTF_8))).build()).build();
    }

    /** The search shows its answer a second after it arrives. */
    private static void aSecondLater() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void theClubsFoundAreListedByPlace() throws Exception {
        line.answer(31, new ResponseClubInfo$Builder().RequestId(requestId).ErrorCode(0)
                .Clubs(Arrays.asList(club(1101, "Morning Runners", 0L), club(1102, "Night Runners", 0L))).build());
        aSecondLater();

        ExpandableListView list = (ExpandableListView) find(results.getWindow().getDecorView(), BTClubListView.class)
                .findViewById(R.id.look_around_list);
        ExpandableListAdapter shown = list.getExpandableListAdapter();
        assertEquals(1, shown.getGroupCount());
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < shown.getChildrenCount(0); i++) {
            names.add(((BTClubInfo) shown.getChild(0, i)).getName());
        }
        assertEquals(2, names.size());
        assertTrue(names.containsAll(Arrays.asList("Morning Runners", "Night Runners")));
    }

    @Test
    public void anAnswerWithoutClubsSaysNoneWasFoundAndCloses() throws Exception {
        line.answer(31, new ResponseClubInfo$Builder().RequestId(requestId).ErrorCode(0).build());
        aSecondLater();

        assertEquals(results.getString(R.string.hud_club_not_found), ShadowToast.getTextOfLatestToast());
        assertTrue(results.isFinishing());
    }
}
