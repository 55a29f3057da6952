/*
 * Members row variant that lists checked-in users instead. The ids come from the club's checked-in
 * list, the count is that list's size, and the label appends the count in grey HTML; for example,
 * 4 ids give the title followed by "(4)".
 */
package com.zalsabex.club.ui.profile.view;

import android.content.Context;

import com.zalsabex.club.R;
import com.veltenex.util.ResourceHelper;

import java.util.List;

public class BTClubProfileCheckInsItemView extends BTClubProfileMembersItemView {

    public BTClubProfileCheckInsItemView(Context context) {
        super(context);
    }

    @Override
    protected List<Integer> getUserIds() {
        return mClubInfo.getCheckedInIds();
    }

    @Override
    protected int getMemberCount() {
        return getUserIds().size();
    }

    @Override
    protected String getLabel(int count) {
        return ResourceHelper.getString(R.string.title_club_member_check_in) + " " + "<font color=\"#7e7e7e\">(" + count + ")</font>";
    }
}
