/*
 * Opens the club look-around screen when the club summary cell is tapped, starting
 * BTClubLookAroundActivity from the clicked view's context with an intent that carries no extras.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import android.content.Intent;
import android.view.View;

import com.zalsabex.club.ui.lookaround.BTClubLookAroundActivity;

final class LookAroundClubClickListener implements View.OnClickListener {
    final LookAroundClubHost host;

    LookAroundClubClickListener(LookAroundClubHost host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
		Intent intent = new Intent(v.getContext(), BTClubLookAroundActivity.class);
        v.getContext().startActivity(intent);
    }
}
