/*
 * Badge row shown at the top of the picker when public accounts exist. It supplies only a title
 * and an icon, and its own onClick is empty because the controller handles the tap by matching the
 * title.
 */
package com.zalsabex.ui.view.buddy.selection;

import android.content.Context;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.contact.cell.BadgeCell;
import com.veltenex.util.ResourceHelper;

final class PublicAccountCell extends BadgeCell
{
    final BuddySelectDataSource parentAdapter;
    
    PublicAccountCell(BuddySelectDataSource parent)
    {
        super();
        this.parentAdapter = parent;
    }
    @Override
    public final void onClick(Context context)
    {
        
    }
    
    @Override
    public final String getTitle()
    {
        return ResourceHelper.getString(R.string.label_public_accounts);
    }
    @Override
    public final int getIconResId()
    {
        return R.drawable.icon_public_account;
    }
    
}
