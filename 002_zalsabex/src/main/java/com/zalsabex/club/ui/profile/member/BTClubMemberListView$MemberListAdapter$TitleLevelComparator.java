/*
 * Sorts club members for the member list by title level, highest first, by negating the difference
 * of the two levels.
 */
package com.zalsabex.club.ui.profile.member;

import com.zalsabex.club.orm.bean.DBClubMember;

import java.util.Comparator;

class BTClubMemberListView$MemberListAdapter$TitleLevelComparator implements Comparator<DBClubMember>
{
    final BTClubMemberListView$MemberListAdapter adapter;
    
    BTClubMemberListView$MemberListAdapter$TitleLevelComparator(final BTClubMemberListView$MemberListAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public int compare(final DBClubMember dbClubMember, final DBClubMember dbClubMember2) {
        // Example: levels 3 and 1 give -(3-1) = -2, so level 3 sorts first; equal levels give 0.
        return -(dbClubMember.getTitleLevel() - dbClubMember2.getTitleLevel());
    }
}
