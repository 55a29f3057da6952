/*
 * Drives the circle ListView. On init it creates the adapter and the row section, binds the rows
 * and toggles a row's checked state when it is tapped. bindData rebuilds the rows from saved
 * config, and getSelectedCircles reports the checked circle ids.
 */
package com.zalsabex.buzz.ui.circle;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.veltenex.ui.base.AttachedViewController;

import java.util.ArrayList;

public class BTBuzzPostCircleViewHost extends AttachedViewController<ListView> {
    BTBuzzCircleListViewAdapter m_adapter;
    BTBuzzMyCircleHostSection m_itemSection;

    @Override
    public void onHostInit() {
        m_adapter = new BTBuzzCircleListViewAdapter(this);
        m_itemSection = new BTBuzzMyCircleHostSection();

        // Both the adapter and the section exist by now, so the adapter's _getSection has
        // something to return when bindData notifies it.
        this._getAttachedView().setAdapter(m_adapter);
        this.bindData();

        this._getAttachedView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BTBuzzCircleInfoItemHost itemHost = (BTBuzzCircleInfoItemHost) m_adapter.getItem(position);
                // Flips the row host's isChecked; the notify then rebinds the rows so each
                // checkbox shows the new value.
                itemHost.toggleSelection();
                m_adapter.notifyDataSetChanged();
            }

        });

    }

    public void bindData() {
        m_itemSection.reset();
        m_adapter.notifyDataSetChanged();
    }

    /**
     * Walks every row in adapter order; for example, with rows 0 and 2 checked it returns their
     * two circle ids in that order, or an empty list when none are checked.
     */
    public ArrayList<Integer> getSelectedCircles() {
        int count = m_adapter.getCount();
        ArrayList<Integer> selected = new ArrayList<Integer>();
        for (int i = 0; i < count; i++) {
            BTBuzzCircleInfoItemHost host = (BTBuzzCircleInfoItemHost) m_adapter.getItem(i);
            if (host.isChecked) {
                selected.add(host.getData().getCircleId());
            }
        }
        return selected;
    }
}
