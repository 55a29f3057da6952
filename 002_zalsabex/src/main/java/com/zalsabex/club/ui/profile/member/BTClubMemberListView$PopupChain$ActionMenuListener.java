/*
 * Maps a chosen menu item code to a member action. Codes 51, 52 and 54 open a confirm box whose
 * callback sets admin, removes admin or removes the member. Code 53 goes through the view's
 * transfer confirm, and 55 reopens the chain with show(20).
 */
package com.zalsabex.club.ui.profile.member;

import com.zalsabex.club.R;
import com.veltenex.ui.control.MenuItemListener;

class BTClubMemberListView$PopupChain$ActionMenuListener implements MenuItemListener
{
    final BTClubMemberListView$PopupChain chain;
    
    BTClubMemberListView$PopupChain$ActionMenuListener(final BTClubMemberListView$PopupChain chain) {
        this.chain = chain;
    }
    
    @Override
    public void onMenuItemClick(final Object o) {
        // The item must be an Integer or the unboxing cast throws; any code outside 51 to 55 does
        // nothing.
        switch ((int)o) {
            case 51: {
                this.chain.confirm(R.string.text_confirm_club_set_admin, this.chain.setAdminCallback);
                break;
            }
            case 52: {
                this.chain.confirm(R.string.text_confirm_club_remove_admin, this.chain.unsetAdminCallback);
                break;
            }
            case 53: {
                this.chain.owner.confirmTransfer(this.chain.owner, this.chain.member.getUserId(), this.chain.transferClubCallback);
                break;
            }
            case 54: {
                this.chain.confirm(R.string.text_confirm_club_remove_member, this.chain.removeFromClubCallback);
                break;
            }
            case 55: {
                this.chain.show(20);
                break;
            }
        }
    }
}
