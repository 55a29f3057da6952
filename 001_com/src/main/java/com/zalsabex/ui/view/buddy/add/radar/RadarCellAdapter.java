/*
 * Supplies the radar list's rows: the section is the controller's RadarUserPool, and row views use
 * the host view's activity as their context.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.content.Context;

import com.veltenex.ui.base.Section;
import com.veltenex.ui.base.SectionAdapter;

final class RadarCellAdapter extends SectionAdapter<RadarUserCell> {
    final RadarListController owner;

    RadarCellAdapter(RadarListController owner) {
        this.owner = owner;
    }

    @Override
    protected final Section<RadarUserCell> _getSection() {
        // Returns the pool object itself, so changes to the pool reach the list once
        // notifyDataSetChanged is called.
        return this.owner.userPool;
    }

    @Override
    protected final Context _getContext() {
        return this.owner._getHostView().getActivity();
    }
}
