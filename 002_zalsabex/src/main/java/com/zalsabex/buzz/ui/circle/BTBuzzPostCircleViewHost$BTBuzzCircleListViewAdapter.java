/*
 * Feeds a section-based list adapter from its owning circle host, reading the host's item section
 * and the activity of the host's view at each call rather than caching either.
 */
package com.zalsabex.buzz.ui.circle;

import android.content.Context;

import com.veltenex.ui.base.ItemSection;
import com.veltenex.ui.base.SectionListAdapter;

class BTBuzzPostCircleViewHost$BTBuzzCircleListViewAdapter extends SectionListAdapter
{
    final BTBuzzPostCircleViewHost host;
    
    BTBuzzPostCircleViewHost$BTBuzzCircleListViewAdapter(BTBuzzPostCircleViewHost host)
    {
        super();
        this.host = host;
    }
    
    @Override
    protected ItemSection _getSection()
    {
        return host.m_itemSection;
    }
    
    @Override
    protected Context _getContext()
    {
        return host._getHostView().getActivity();
    }
    
}
