/*
 * Profile cell that builds a fresh age, gender and location row each time its view is requested.
 * It fills the row from the user info cached under the stored id, together with the location
 * string given at construction.
 */
package com.zalsabex.ui.view.profile.refactored.cell.item;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.profile.refactored.cell.view.BBProfileAgeGenderRowView;
import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.control.profile.cell.item.ProfileCellItem;

public final class AgeGenderCell extends ProfileCellItem
{
    private final long userId;
    private final String location;

    public AgeGenderCell(long userId, String location)
    {
        super(0);
        this.userId = userId;
        this.location = location;
    }

    @Override
    public final View getItemView(Context context)
    {
        BBProfileAgeGenderRowView view = new BBProfileAgeGenderRowView(context);
        view.setUserInfo(UserInfoManager.getInstance().getUserInfo((int) userId), location);
        return view;
    }
}
