/*
 * Sorts members for the selection list by title level in descending order; compare reads only the
 * two members.
 */
package com.zalsabex.club.ui.profile.member;

import com.zalsabex.club.orm.bean.DBClubMember;

import java.util.Comparator;

class BTClubMemberListView$MemberSelectListAdapter$TitleLevelComparator implements Comparator<DBClubMember>
{
    final BTClubMemberListView$MemberSelectListAdapter adapter;
    
    BTClubMemberListView$MemberSelectListAdapter$TitleLevelComparator(final BTClubMemberListView$MemberSelectListAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public int compare(final DBClubMember dbClubMember, final DBClubMember dbClubMember2) {
        // Example: levels 2 and 5 give -(2-5) = 3, so the level-5 member comes first.
        return -(dbClubMember.getTitleLevel() - dbClubMember2.getTitleLevel());
    }
}
