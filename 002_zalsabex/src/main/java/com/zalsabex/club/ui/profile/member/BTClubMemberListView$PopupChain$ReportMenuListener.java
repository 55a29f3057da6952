/*
 * Turns a chosen report reason into a text-input popup. The menu code picks a localized reason
 * label for the popup title, and the popup takes up to 100 characters of extra text. The callback
 * it installs carries the original code on to the report request.
 */
package com.zalsabex.club.ui.profile.member;

import com.zalsabex.club.R;
import com.veltenex.util.DrawableUtil;
import com.veltenex.ui.control.EditTextPopup;
import com.veltenex.ui.control.MenuItemListener;

class BTClubMemberListView$PopupChain$ReportMenuListener implements MenuItemListener
{
    final BTClubMemberListView$PopupChain chain;
    
    BTClubMemberListView$PopupChain$ReportMenuListener(final BTClubMemberListView$PopupChain chain) {
        this.chain = chain;
    }
    
    @Override
    public void onMenuItemClick(final Object o) {
        String s = null;
        switch ((int)o) {
            // Codes 0 to 3 and 5 have their own label; 4 and any other value use the generic
            // others label.
            default: {
                s = DrawableUtil.getString(R.string.bt_report_others);
                break;
            }
            case 0: {
                s = DrawableUtil.getString(R.string.bt_report_porn_pictures);
                break;
            }
            case 1: {
                s = DrawableUtil.getString(R.string.bt_report_scam);
                break;
            }
            case 2: {
                s = DrawableUtil.getString(R.string.bt_report_harassment);
                break;
            }
            case 3: {
                s = DrawableUtil.getString(R.string.bt_report_copyright);
                break;
            }
            case 5: {
                s = DrawableUtil.getString(R.string.bt_report_illegal_activities);
                break;
            }
        }
        final EditTextPopup editTextPopup = new EditTextPopup(this.chain.owner.getContext());
        editTextPopup.setTitle(DrawableUtil.formatString(R.string.label_user_reported_for, new Object[]{s}));
        // The input starts empty, and the popup is shown at the top of the owner view.
        editTextPopup.setDefault("");
        editTextPopup.setHint(DrawableUtil.getString(R.string.label_report_input));
        editTextPopup.setMaxTextLength(100);
        editTextPopup.setTitleMode(1);
        // The callback is also stored in the owner's popupCallback field when it is set on the
        // popup.
        editTextPopup.setCallBack(this.chain.owner.popupCallback = new BTClubMemberListView$PopupChain$ReportMenuListener$ReportInputCallback(this, o));
        editTextPopup.showAtTop(this.chain.owner);
    }
}
