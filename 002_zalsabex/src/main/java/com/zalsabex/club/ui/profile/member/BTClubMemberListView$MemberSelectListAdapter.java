/*
 * Variant of the member list used to pick a new club owner. It leaves the owner out of the rows,
 * and tapping any member row opens the transfer confirmation. Confirming sends a club transfer
 * request for the last tapped user. The tapped id is kept in userId between the click and the
 * confirm callback, so the two must happen in that order.
 */
package com.zalsabex.club.ui.profile.member;

import android.util.Pair;
import android.view.View;

import com.zalsabex.club.R;
import com.zalsabex.club.network.club.ClubTransferRequest;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.veltenex.util.ResourceHelper;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.control.ConfirmBoxCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

class BTClubMemberListView$MemberSelectListAdapter extends BTClubMemberListView$MemberListAdapter {

    /**
     * Id of the member last tapped; it stays zero until a row is tapped.
     */
    int userId;
    
    BTClubMemberListView$MemberSelectListAdapter(BTClubMemberListView bTClubMemberListView)
    {
        // The superclass constructor calls the overridden bindData below before callbackTransfer
        // is assigned, so bindData must not use this class's fields.
        super(bTClubMemberListView);
    }
    
    @Override
    public void bindData(){
        this.mData = new ArrayList<Pair<Integer, Object>>();
        ArrayList<DBClubMember> normalMember = new ArrayList<DBClubMember>();

        DBClubMember ownerMember = new DBClubMember(owner.mClubInfo.getClubId(), owner.mClubInfo.getOwnerId());
        ArrayList<DBClubMember> admins = new ArrayList<DBClubMember>();
        
        // The owner is skipped and no owner section is added, so the current owner never appears
        // as a choice.
        for (DBClubMember member : owner.mClubInfo.getMembers())
        {
            if (member.isOwner())
            {
                continue;
            }
            if (member.isAdmin())
            {
                admins.add(member); //club admin store here
            }
            else
            {
                normalMember.add(member); //normal member store here
            }
        }
        
        String roleString;

        // ADMIN SECTION
        if (owner.mClubInfo.getAdminIds().size() > 0)
        {
            roleString = ResourceHelper.getString(R.string.label_club_role_admin);
            this.mData.add(this.newTitleTypeItem(roleString));
            for (DBClubMember member : admins)
            {
                this.mData.add(this.newUserTypeItem(member));
            }
        }

        // MEMBERS SECTION
        Collections.sort(normalMember, new Comparator<DBClubMember>()
            {
                // Same ordering as the parent's, except that two equal non-empty names compare as
                // equal here. Collections.sort is stable, so such members keep their list order
                // instead of being ordered by user id.
                @Override
                public int compare(DBClubMember first, DBClubMember second)
                {
                    if (first.isNormal() && second.isNormal())
                    {
                        BBUserInfo user1 = UserInfoManager.getInstance().getUserInfo(first.getUserId());
                        BBUserInfo user2 = UserInfoManager.getInstance().getUserInfo(second.getUserId());
                        boolean named1 = user1.getDisplayName().length() > 0;
                        boolean named2 = user2.getDisplayName().length() > 0;
                        if (named1 && named2)
                        {
                            return user1.getDisplayName().compareTo(user2.getDisplayName());
                        }
                        if (named1 != named2)
                        {
                            return named1 ? -1 : 1;
                        }
                    }
                    return first.getUserId() - second.getUserId();
                }
            });
        
        if (normalMember.size() > 0)
        {
            roleString = ResourceHelper.getString(R.string.label_club_role_member);
            this.mData.add(this.newTitleTypeItem(roleString));
            for (DBClubMember member : normalMember)
            {
                this.mData.add(this.newUserTypeItem(member));
            }
        }
    }
    
    @Override
    protected View updateUserView(View convertView, final DBClubMember member)
    {
        // The parent fills the row. The click listener is set again on every call, replacing the
        // one a recycled row carried from an earlier member.
        final View item = super.updateUserView(convertView, member);
        
        item.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Stored in the field because the shared callbackTransfer below has no other way
                // to learn which member was chosen.
                userId = member.getUserId();           
                owner.confirmTransfer(item, userId, callbackTransfer);
            }
        });
        
        return item;
    }
    
    /**
     * One callback is shared by all rows. It reads userId when the button is pressed, and a cancel
     * sends nothing.
     */
    ConfirmBoxCallback callbackTransfer = new ConfirmBoxCallback()
    {
        @Override
        public void onBBPopupConfirmBoxButtonClicked(boolean isCancel)
        {
            if (!isCancel)
            {
                final ClubTransferRequest request = new ClubTransferRequest(owner.mClubInfo.getClubId(), userId);
                owner.startRequest(request);
            }
        }
    };
}
