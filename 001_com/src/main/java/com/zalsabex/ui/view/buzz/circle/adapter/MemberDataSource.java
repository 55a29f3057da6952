/*
 * Supplies the avatar views for a circle row's member strip. It makes one view per id in the
 * item's memberIds, using the item's context and its shared square layout params.
 */
package com.zalsabex.ui.view.buzz.circle.adapter;

import android.view.View;

import com.veltenex.ui.control.BBUserAvatarMiniControl;
import com.veltenex.ui.control.ListDataSource;

final class MemberDataSource implements ListDataSource
{
    final CircleListItem item;
    
    MemberDataSource(final CircleListItem item) {
        super();
        this.item = item;
    }
    
    @Override
    public final int getCount() {
        return this.item.memberIds.size();
    }
    
    @Override
    public final View getView(final int n) {
        // Each call builds a new control, with no reuse of views.
        final BBUserAvatarMiniControl bbUserAvatarMiniControl = new BBUserAvatarMiniControl(this.item.context);
        bbUserAvatarMiniControl.setUserId((int)this.item.memberIds.get(n));
        bbUserAvatarMiniControl.setLayoutParams(this.item.memberParams);
        return (View)bbUserAvatarMiniControl;
    }
}
