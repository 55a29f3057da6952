/*
 * Presents a club's buzz feed as a list. It owns a section of item hosts for one club and an
 * adapter that reads from that section, using the host view's activity as context. While
 * notifications are installed, a comments-updated event on the event bus rebinds the list. Callers
 * can mark the visible item views dirty, get the post id of the last loaded item for paging, and
 * advance the section's page.
 */
package com.zalsabex.club.ui.buzz;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.EventBus;
import com.zalsabex.buzz.event.Subscriber;
import com.zalsabex.buzz.ui.data.BTBuzzItem;
import com.zalsabex.buzz.ui.view.BTBuzzBaseItemView;
import com.zalsabex.club.ui.buzz.cell.BTClubBuzzBaseItemHost;
import com.veltenex.helper.LogHelper;
import com.veltenex.ui.base.ListViewPresenter;
import com.veltenex.ui.base.Section;
import com.veltenex.ui.base.SectionAdapter;

public class BTClubBuzzHost extends ListViewPresenter
{
    private final int mClubId;
    
    /**
     * Keeps no data of its own: every lookup goes to the presenter's m_section.
     */
    private class BTClubBuzzListAdapter extends SectionAdapter<BTClubBuzzBaseItemHost>
    {
        @Override
        protected Section<BTClubBuzzBaseItemHost> _getSection()
        {
            return m_section;
        }

        @Override
        protected Context _getContext()
        {
            return _getHostView().getActivity();
        }
    }
    
    public BTClubBuzzHost(int clubId)
    {
        mClubId = clubId;
        
        // The section is created before the adapter, because the adapter reads m_section.
        m_section = new BTClubBuzzHostSection(clubId);
        m_adapter = new BTClubBuzzListAdapter();
    }
 
    private Subscriber m_commentUpdate = new Subscriber()
    {
        @Override
        public void onEvent(Event event)
        {
            bindData();
        }
    };

    @Override
    protected void installNotifications()
    {
        super.installNotifications();

        EventBus.getInstance().register("COMMENTS_UPDATED", m_commentUpdate);
    }
    
    @Override
    protected void removeNotifications()
    {
        super.removeNotifications();

        EventBus.getInstance().unregister("COMMENTS_UPDATED", m_commentUpdate);
    }
    
    /**
     * Only children currently attached to the list, i.e. the visible rows, are marked dirty.
     */
    public void markAllDirty()
    {
        ListView listView = _getAttachedView();
        int childCount = listView.getChildCount();
        for (int i = 0; i < childCount; ++i)
        {
            View view = listView.getChildAt(i);
            if (view instanceof BTBuzzBaseItemView) {
                ((BTBuzzBaseItemView) view).setDirty();
            }
        }
    }
    
    /**
     * Returns 0 when the last entry is not an item host or holds no data. For example, a section
     * whose last row is another kind of cell yields 0.
     */
    public long getLastBuzzId()
    {
        long postId = 0;
        
        Object object =  m_section.getItem(m_section.getCount() - 1);
        
        if (object instanceof BTClubBuzzBaseItemHost)
        {
            BTClubBuzzBaseItemHost itemHost = (BTClubBuzzBaseItemHost) object;
            
            BTBuzzItem item = itemHost.getData();
            
            if (item != null){
                postId = item.getPostId();
            }
        }
        
        return postId;
    }

    
    public void incrementPage()
    {
        ((BTClubBuzzHostSection) m_section).incrementPage();
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        LogHelper.log("HI HI HI HI", new Object[0]);
    }

}
