/*
 * Profile footer cell whose view mode follows the club's state. The view is built once with the
 * club id and reused. Each getItemView call works out the mode again from the club's current
 * flags.
 */
package com.zalsabex.club.ui.profile.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.ui.profile.view.BTClubProfileFooterItemView;
import com.veltenex.ui.control.profile.cell.item.ProfileCellItem;

public class BTClubProfileFooterItemHost extends ProfileCellItem
{
    private final BTClubInfo mClub;
    BTClubProfileFooterItemView itemView;

    public BTClubProfileFooterItemHost(BTClubInfo mClub)
    {
        super(2);

        this.mClub = mClub;
    }

    @Override
    protected View getItemView(Context context)
    {
        if (itemView == null)
        {
            itemView = new BTClubProfileFooterItemView(context, mClub.getClubId());
        }
        
        // Order matters: deleted takes priority over pending or rejected creation, and both take
        // priority over membership.
        if (mClub.isDeleted()) {
        		itemView.setMode(BTClubProfileFooterItemView.MODE_DELETED);
        } else if (mClub.isCreateRejected() || mClub.isCreateUnderReview()) {
            itemView.setMode(BTClubProfileFooterItemView.MODE_AUDIT_ONLY);
        } else {
        		// Owning the club is enough: an owner whose isMemberMe returns false still gets
        		// MODE_NORMAL.
        		if(mClub.isMemberMe() || mClub.isOwnerMe()) {
        			itemView.setMode(BTClubProfileFooterItemView.MODE_NORMAL);
        		} else {
                // For example, a club that is neither deleted nor in review, and that the user
                // neither owns nor belongs to, gets the not-member footer.
                itemView.setMode(BTClubProfileFooterItemView.MODE_NOT_MEMBER);
        		}	
        }
        
        return itemView;
    }

}
