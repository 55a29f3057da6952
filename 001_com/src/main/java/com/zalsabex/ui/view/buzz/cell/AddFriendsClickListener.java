/*
 * Click handler for the empty-friends cell's add-friends button. It starts the buddy add-option
 * screen with the context the cell stored in createUI, and that context is set before this
 * listener is attached.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.content.Intent;
import android.view.View;

import com.zalsabex.ui.view.buddy.add.overview.BTBuddyNewOptionActivity;

final class AddFriendsClickListener implements View.OnClickListener
{
    final BuzzEmptyFriendsCell cell;

    AddFriendsClickListener(final BuzzEmptyFriendsCell cell)
    {
        this.cell = cell;
    }

    @Override
    public final void onClick(final View view)
    {
        cell.context.startActivity(new Intent(cell.context, BTBuddyNewOptionActivity.class));
    }
}
