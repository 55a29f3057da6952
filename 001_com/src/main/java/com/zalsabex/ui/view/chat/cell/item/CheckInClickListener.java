/*
 * Click handler for a check-in text label that opens the club check-in list for the cell's
 * message; it reads cell.messageId when the click happens, so it uses whatever id the cell holds
 * at that moment.
 */
package com.zalsabex.ui.view.chat.cell.item;

import android.view.View;

import com.zalsabex.club.ui.profile.member.BTClubCheckInListActivity;

final class CheckInClickListener implements View.OnClickListener {
    final QuickCheckInCell cell;

    CheckInClickListener(QuickCheckInCell cell) {
        this.cell = cell;
    }

    @Override
    public final void onClick(View v) {
        BTClubCheckInListActivity.navigate(v.getContext(), cell.messageId);
    }
}
