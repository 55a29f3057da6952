package com.zalsabex.locationservice.location;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckedTextView;

/**
 * Marks the tapped row as checked and uses its text as the selected address.
 */
final class CompatSelectItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    CompatSelectItemClickListener(BBMapLocationSelectCompatView mapLocationSelectCompatView) {
        view = mapLocationSelectCompatView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view1, int i1, long l) {
        ((CheckedTextView) view1).setChecked(true);
        if (view.selectedLocation != null) {
            // The position is used as an index into pendingItems, so it must match the adapter's
            // order.
            view.selectedLocation.address = view.pendingItems.get(i1);
        }
    }

    final BBMapLocationSelectCompatView view;
}
