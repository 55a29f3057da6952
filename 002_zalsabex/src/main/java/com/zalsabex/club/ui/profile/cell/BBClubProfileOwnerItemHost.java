/*
 * Builds the club-owner row of a club profile. getItemView creates the row, labels it, and asks
 * the club info for the owner's user record, passing this object as the callback. onFinish then
 * writes the owner's name and avatar into the last row built. Clicking the row opens the owner's
 * user profile using the club's owner id.
 */
package com.zalsabex.club.ui.profile.cell;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.ui.profile.view.BTClubProfileOwnerItemView;
import com.zalsabex.club.util.ActivityLauncher;
import com.zalsabex.game.data.DataCallback;
import com.zalsabex.game.data.ResponseCode;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.ui.control.profile.cell.item.SingleLineCellItem;

public class BBClubProfileOwnerItemHost extends SingleLineCellItem implements View.OnClickListener, DataCallback<BBUserInfo>
{
    private final BTClubInfo mClubInfo;
    /**
     * Holds the most recently built row so the owner lookup can update it when it answers; null
     * until getItemView has run.
     */
    private BTClubProfileOwnerItemView view;

    public BBClubProfileOwnerItemHost(BTClubInfo clubInfo)
    {
        super(1);
        mClubInfo = clubInfo;
    }

    @Override
    public void onFinish(BBUserInfo data, ResponseCode result)
    {
        // Any response other than success leaves the row showing only its label.
        if (result != ResponseCode.SUCCESS)
        {
            return;
        }

        if (view != null)
        {
            view.setValue(data.getDisplayName());
            view.setAvatarId(data.getAvatar());
        }
    }

    @NonNull
    public View getItemView(Context context)
    {
        // The view is assigned before the owner request goes out, so the callback finds it even if
        // it answers at once.
        view = new BTClubProfileOwnerItemView(context);
        view.setLabel(R.string.label_club_owner);
        mClubInfo.getOwnerInfo(this);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v)
    {
        ActivityLauncher.userProfile(v.getContext(), mClubInfo.getOwnerId());
    }

}
