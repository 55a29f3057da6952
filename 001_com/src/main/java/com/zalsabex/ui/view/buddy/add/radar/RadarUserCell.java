/*
 * A list row for a radar result that sets hideTime and, on click, attaches a listener that opens
 * the user's profile.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.view.View;

import com.zalsabex.ui.view.buddy.add.lookaround.cell.LookAroundUserHost;

public final class RadarUserCell extends LookAroundUserHost {
    public RadarUserCell() {
        this.hideTime = true;
    }

    @Override
    protected final void bindClick(View view) {
        view.setOnClickListener(new RadarUserCellClickListener(this));
    }
}
