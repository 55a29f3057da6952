/*
 * Wraps a club profile image control as a profile cell, loading images for the stored id and
 * applying the editable flag each time the view is requested.
 */
package com.zalsabex.club.ui.profile.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.club.R;
import com.zalsabex.club.ui.profile.image.BTClubProfileImageControl;
import com.veltenex.ui.control.profile.cell.item.ProfileItemBase;

public class BBClubProfileImageControlItemHost extends ProfileItemBase {

    private long mUserId;
    /**
     * Defaults to read-only. setEditable does not touch an existing control, so a change shows
     * only on the next getItemView call.
     */
    private boolean mIsEditable = false;

    private BTClubProfileImageControl control;

    public BBClubProfileImageControlItemHost(long profileId) {
        super(0);
        mUserId = profileId;
    }

    public void setEditable(boolean editable) {
        mIsEditable = editable;
    }

    @Override
    public View getItemView(Context context) {
        if (control == null) {
            control = new BTClubProfileImageControl(context);
            // A fixed resource id lets this control be located by id within the view hierarchy.
            control.setId(R.id.profile_image_control);
        }
        // Runs on every request, so images load again even when the control is reused.
        control.loadImages(mUserId);
        control.setEditable(mIsEditable);

        return control;
    }
}
