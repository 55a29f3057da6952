/*
 * Hosts the club profile image control as a profile cell for one user id. The control is created
 * once, given a fixed view id, and reused, and each getItemView call reloads the images for that
 * id and applies the editable flag.
 */
package com.zalsabex.club.ui.profile.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.club.R;
import com.zalsabex.club.ui.profile.image.BTClubProfileImageControl;
import com.veltenex.ui.control.profile.cell.item.ProfileCellItem;

public class BBClubProfileImageControlItemHost extends ProfileCellItem
{
    private long mUserId;
    private BTClubProfileImageControl control;
    private boolean mIsEditable = false;

    public BBClubProfileImageControlItemHost(long userId)
    {
        super(0);
        this.mUserId = userId;
    }

    /**
     * Takes effect only on the next getItemView call, because an existing control is not updated
     * here.
     */
    public void setEditable(boolean mIsEditable) {
        this.mIsEditable = mIsEditable;
    }

    @Override
    public View getItemView(Context context)
    {
        if (control == null)
        {
            control = new BTClubProfileImageControl(context);
            control.setId(R.id.profile_image_control);
        }
        control.loadImages(mUserId);
        control.setEditable(mIsEditable);

        return control;
    }
}
