/*
 * Profile cell that keeps one buzz view and refreshes it from the stored user id and relation
 * mode. The view is created on the first getItemView call and reused after that. setMode stores
 * the new mode and, once the view exists, pushes the change to it at once.
 */
package com.zalsabex.ui.view.profile.refactored.cell.item;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.profile.refactored.UserRelation;
import com.zalsabex.ui.view.profile.refactored.cell.view.BBProfileBuzzItemView;
import com.veltenex.ui.control.profile.cell.item.ProfileCellItem;

public final class BuzzCell extends ProfileCellItem
{
    private long userId;
    private UserRelation mode;

    private BBProfileBuzzItemView buzzView;

    public BuzzCell(long userId, UserRelation mode)
    {
        super(1);
        this.userId = userId;
        this.mode = mode;
    }

    @Override
    public final View getItemView(Context context)
    {
        if (buzzView == null)
        {
            buzzView = new BBProfileBuzzItemView(context);
        }

        buzzView.setUserInfo((int) userId, mode);
        return buzzView;
    }

    public final void setMode(UserRelation mode)
    {
        this.mode = mode;
        if (buzzView != null)
        {
            buzzView.setUserInfo((int) userId, this.mode);
        }
    }
}
