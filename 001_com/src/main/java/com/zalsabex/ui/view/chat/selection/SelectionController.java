/*
 * Default presenter of the selection list. It backs the list with a SessionSection and hands each
 * tap to the tapped cell's onClick. While its notifications are installed, it sends
 * forward-command events to SelectionClickListener.
 */
package com.zalsabex.ui.view.chat.selection;

import android.view.View;
import android.widget.AdapterView;

import com.zalsabex.ui.view.chat.selection.cell.SelectionCell;
import com.veltenex.event.Listener;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.ui.base.ListViewPresenter;

public class SelectionController extends ListViewPresenter
{
    private Listener sessionClickListener = new SelectionClickListener(this);
    
    public SelectionController()
    {
        m_section = new SessionSection();
        m_adapter = new SelectionControllerAdapter(this);
    }
    
    /**
     * position indexes the section directly, so the header cells at 0 and 1 receive taps too, e.g.
     * the new-chat cell fires its command.
     */
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id)
    {
        ((SelectionCell)m_section.getItem(position)).onClick();
    }
    
    @Override
    protected void installNotifications()
    {
        ChatEvents.getInstance().getForwardCommand().addListener(sessionClickListener);
    }
    
    @Override
    protected void removeNotifications()
    {
        ChatEvents.getInstance().getForwardCommand().removeListener(sessionClickListener);
    }
}
