package com.zalsabex.club.ui.profile.member;

import com.zalsabex.club.R;
import com.veltenex.ui.control.MenuItemListener;

/**
 * Handles the member action menu; numbers 51 to 55 match the items added in PopupChain.show(10).
 */
class BTClubMemberListView$PopupChain$6 implements MenuItemListener
{
    final BTClubMemberListView$PopupChain this$1;
    
    BTClubMemberListView$PopupChain$6(final BTClubMemberListView$PopupChain chain) {
        this.this$1 = chain;
    }
    
    @Override
    public void onMenuItemClick(final Object o) {
        switch ((int)o) {
            case 51: {
                this.this$1.confirm(R.string.text_confirm_club_set_admin, this.this$1.setAdminCallback);
                break;
            }
            case 52: {
                this.this$1.confirm(R.string.text_confirm_club_remove_admin, this.this$1.unsetAdminCallback);
                break;
            }
            case 53: {
                // Transfer uses the profile confirm popup, not the plain confirm box.
                this.this$1.owner.confirmTransfer(this.this$1.owner, this.this$1.member.getUserId(), this.this$1.transferClubCallback);
                break;
            }
            case 54: {
                this.this$1.confirm(R.string.text_confirm_club_remove_member, this.this$1.removeFromClubCallback);
                break;
            }
            case 55: {
                // Remove and report first opens the report category menu; removal waits for the
                // report ack.
                this.this$1.show(20);
                break;
            }
        }
    }
}
