package com.zalsabex.club.ui.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.veltenex.media.PrivacyPrefs;
import com.zalsabex.app.mm.R;
import com.zalsabex.club.ClubLine;
import com.zalsabex.club.protocol.RequestMyLimit;
import com.zalsabex.club.protocol.ResponseLimit$Builder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The first step of creating a club asks the server for my limits and lets me go on only while I
 * qualify and have creations left.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubCreateGateTest {

    private ClubLine line;
    private Activity create;

    @Before
    public void openCreate() throws Exception {
        line = ClubLine.open();
        // the privacy setting that creating a club requires
        PrivacyPrefs.getInstance()._setBoolean("contact", true);
        create = line.show(BTClubCreateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BTClubCreateActivity.class));
        assertFalse("nothing to go on with until the limits are known", create.findViewById(R.id.club_create_btn).isEnabled());
    }

    @After
    public void signOut() throws Exception {
        line.close();
    }

    private void limits(int createLimit, int createUsed) throws Exception {
        RequestMyLimit asked = line.next(15, RequestMyLimit.class);
        line.answer(15, new ResponseLimit$Builder().RequestId(asked.RequestId).ErrorCode(0).UserFlag(1)
                .CreateLimit(createLimit).CreateUsed(createUsed).JoinLimit(5).JoinUsed(0).MemberMax(50).build());
    }

    private String note() {
        return ((TextView) create.findViewById(R.id.capacity_note)).getText().toString();
    }

    @Test
    public void withCreationsLeftTheNextStepIsOpen() throws Exception {
        limits(2, 1);

        assertTrue(create.findViewById(R.id.club_create_btn).isEnabled());
        assertEquals(View.VISIBLE, create.findViewById(R.id.capacity_note).getVisibility());
        assertTrue(note().startsWith(create.getString(R.string.label_create_club_capacity, 1)));
        create.findViewById(R.id.club_create_btn).performClick();
        assertTrue(((BTClubCreateActivity) create).mCurrentView instanceof BTClubCreateStep2View);
    }

    @Test
    public void withTheCreationsUsedUpItStaysClosed() throws Exception {
        limits(2, 2);

        assertFalse(create.findViewById(R.id.club_create_btn).isEnabled());
        assertEquals("*" + create.getString(R.string.label_club_create_limit_exceeded), note());
    }
}
