/*
 * Click handler that sets the "location" privacy flag to true and then dispatches REFRESH_LIST.
 * The flag is written first so that handlers of the refresh can read the new value.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.view.View;

import com.veltenex.media.PrivacyPrefs;

final class EnableLocationClickListener implements View.OnClickListener {

    final BuzzLocationOffCell cell;

    EnableLocationClickListener(final BuzzLocationOffCell cell) {
        this.cell = cell;
    }

    @Override
    public final void onClick(final View v) {
        PrivacyPrefs.getInstance()._setBoolean("location", true);
        BuzzLocationOffCell.refreshList();
    }

}
