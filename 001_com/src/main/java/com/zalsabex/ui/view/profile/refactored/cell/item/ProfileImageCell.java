/*
 * Profile cell holding one image control, created on the first getItemView call with that call's
 * context and reused after that. Each call reloads the images for the stored user id before
 * returning the same control.
 */
package com.zalsabex.ui.view.profile.refactored.cell.item;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.profile.refactored.BBUserProfileImageControl;
import com.veltenex.ui.control.profile.cell.item.ProfileCellItem;

public final class ProfileImageCell extends ProfileCellItem
{
    private BBUserProfileImageControl imageControl;
    private long userId;

    public ProfileImageCell(long userId)
    {
        super(0);
        this.userId = userId;
    }

    @Override
    public final View getItemView(Context context)
    {
        if (imageControl == null)
        {
            imageControl = new BBUserProfileImageControl(context);
        }
        imageControl.loadImages(this.userId);
        return imageControl;
    }
}
