/*
 * Handles a tap on a circle row by toggling that row's item in the host adapter. When the row view
 * carries a holder tag, it also sets the row's checkbox to the item's new checked state.
 */
package com.zalsabex.buzz.ui.circle;

import android.view.View;
import android.widget.AdapterView;

class BTBuzzPostCircleViewHost$CircleItemClickListener implements AdapterView.OnItemClickListener
{
    final BTBuzzPostCircleViewHost host;
    
    BTBuzzPostCircleViewHost$CircleItemClickListener(BTBuzzPostCircleViewHost host)
    {
        this.host = host;
    }
    
    @Override
    public void onItemClick(AdapterView<?> arg0, View v, int index, long id)
    {
        BTBuzzCircleInfoItemHost item = (BTBuzzCircleInfoItemHost) host.m_adapter.getItem(index);
        item.toggleSelection();
        if (v.getTag() != null)
        {
            ((BTBuzzCircleInfoItemHost$UIHolder) v.getTag()).checkBox.setChecked(item.isChecked);
        }
    }
}
