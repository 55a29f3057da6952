package com.zalsabex.bars.ui.threads;

import android.content.Context;

import com.zalsabex.bars.ui.threads.cells.BTBarThreadsBaseItemHost;
import com.veltenex.ui.base.ListViewPresenter;
import com.veltenex.ui.base.Section;
import com.veltenex.ui.base.SectionAdapter;

/**
 * Presenter of the thread list: its section builds the sticky and the current filter's thread
 * rows, its adapter shows them with the activity's context.
 */
class BTBarThreadsView$BTBarThreadsListHost extends ListViewPresenter
{
  BTBarThreadsView$BTBarThreadsListHost(BTBarThreadsView threadsView)
  {
    m_section = new BTBarThreadsView$BTBarThreadsHostSection(threadsView);
    m_adapter = new SectionAdapter<BTBarThreadsBaseItemHost>()
    {
      @Override
      protected Section<BTBarThreadsBaseItemHost> _getSection()
      {
        return m_section;
      }

      @Override
      protected Context _getContext()
      {
        return _getHostView().getActivity();
      }
    };
  }

  public int getCount()
  {
    return m_section.getCount();
  }
}
