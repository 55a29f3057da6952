/*
 * Drives the circle-picking list: init wires an adapter and a section, fills the section and
 * attaches a click listener. Later, getSelectedCircles reads back the checked rows as circle ids
 * in list order.
 */
package com.zalsabex.buzz.ui.circle;

import android.widget.ListView;

import com.zalsabex.buzz.bean.BBBuzzCircleInfo;
import com.veltenex.ui.base.ViewHost;

import java.util.ArrayList;

public class BTBuzzPostCircleViewHost extends ViewHost<ListView>
{
    BTBuzzPostCircleViewHost$BTBuzzCircleListViewAdapter m_adapter;
    BTBuzzPostCircleViewHost$BTBuzzMyCircleHostSection m_itemSection;
    
    @Override
    public void onHostInit()
    {
        // The adapter reads m_itemSection only when asked, so creating it before the section works
        // as long as both exist before setAdapter.
        m_adapter = new BTBuzzPostCircleViewHost$BTBuzzCircleListViewAdapter(this);
        m_itemSection = new BTBuzzPostCircleViewHost$BTBuzzMyCircleHostSection();
        _getAttachedView().setAdapter(m_adapter);
        bindData();
        
        _getAttachedView().setOnItemClickListener(new BTBuzzPostCircleViewHost$CircleItemClickListener(this));
    }
    
    public void bindData()
    {
        m_itemSection.reset();
        m_adapter.notifyDataSetChanged();
    }
    
    public ArrayList<Integer> getSelectedCircles()
    {
        int count = m_adapter.getCount();
        ArrayList<Integer> circles = new ArrayList<Integer>();
        for (int i = 0; i < count; i++)
        {
            // The cast holds for rows built by reset, each carrying circle info as its data.
            BTBuzzCircleInfoItemHost item = (BTBuzzCircleInfoItemHost) m_adapter.getItem(i);
            if (item.isChecked)
                circles.add(((BBBuzzCircleInfo) item.getData()).getCircleId());
        }
        
        return circles;
    }
    
}
