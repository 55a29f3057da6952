/*
 * Profile cell that shows either a friend-invite entry or a club-full notice, chosen by comparing
 * the member count with the maximum. A new view is built on each getItemView call, so the choice
 * reflects the counts at that moment.
 */
package com.zalsabex.club.ui.profile.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.ui.profile.member.BTClubInviteFriendsActivity;
import com.zalsabex.club.ui.profile.view.BBProfileInviteItemView;
import com.veltenex.util.ResourceHelper;
import com.veltenex.ui.control.profile.cell.item.ProfileCellItem;
import com.ixtefen.android.widget.BTextView;

public class BTClubProfileInviteItemHost extends ProfileCellItem
{

    final BTClubInfo mClub;

    public BTClubProfileInviteItemHost(BTClubInfo mClub)
    {
        super(1);
        this.mClub = mClub;
    }

    @Override
    protected View getItemView(Context context)
    {
        View view;

        // The comparison is strictly less than: with 49 of 50 members the invite entry shows,
        // while 50 of 50 gives the full notice.
        if (mClub.getMemberCount() < mClub.getMaxMemberCount())
        {
            BBProfileInviteItemView inviteView = new BBProfileInviteItemView(context);
            view = inviteView;

            inviteView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The club id is read from the held club info at tap time.
                    BTClubInviteFriendsActivity.inviteFriendForClub(v.getContext(), mClub.getClubId());
                }
            });
        }
        else
        {
            BTextView textView = new BTextView(context);
            view = textView;

            StringBuilder builder = new StringBuilder();
            // The notice is the club-full string with an asterisk in front.
            builder.append("*");
            builder.append(ResourceHelper.getString(R.string.alert_club_full));
            textView.setText(builder.toString());
        }

        return view;
    }

}
