/*
 * Profile cell that returns a new non-buddy chat row for the stored user id on every getItemView
 * call and keeps no reference to the row.
 */
package com.zalsabex.ui.view.profile.refactored.cell.item;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.profile.refactored.cell.view.BBProfileNonBuddyChatItemView;
import com.veltenex.ui.control.profile.cell.item.ProfileCellItem;

public final class NonBuddyChatCell extends ProfileCellItem
{
    private final int userId;

    public NonBuddyChatCell(int userId)
    {
        super(0);
        this.userId = userId;
    }

    @Override
    protected final View getItemView(Context context)
    {
        return new BBProfileNonBuddyChatItemView(context, this.userId);
    }
}
