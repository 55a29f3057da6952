/*
 * Holds the state of one thread-list filter: its type, request id, loaded threads, response thread
 * ids, cursor start and loading status. The methods act only on the first thread with a given id.
 */
package com.zalsabex.bars.ui.threads;

import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.ui.persistentreminder.BTBarPersistentReminderBasePullRefreshListView.LoadingStatus;
import com.veltenex.model.RequestId;

import java.util.Iterator;
import java.util.List;

class BTBarThreadsView$Filter
{
  public int mPosition;
  public BTBarThreadsView$FilterType type;
  public RequestId threadReqId;
  public List<BTBarThreadInfo> mThreads;
  public List<Long> responseThreadIds;
  public int mCursorStart;
  LoadingStatus mStatus;

  public BTBarThreadsView$Filter(BTBarThreadsView$FilterType type)
  {
    this.type = type;
  }

  /**
   * Marks the first thread with the given id for reload; a null list or an unknown id changes
   * nothing.
   */
  public void reloadThread(long id) {
    if (mThreads == null) {
    	return;
    }
    Iterator<BTBarThreadInfo> i = mThreads.iterator();
    while (i.hasNext()) {
      BTBarThreadInfo info = i.next();
      if (info.getThreadId() == id) {
        info.forceReload();
        break;
      }
    }
  }

  public void removeThread(long id) {
    if (mThreads == null) {
    	return;
    }
    Iterator<BTBarThreadInfo> i = mThreads.iterator();
    while (i.hasNext()) {
      BTBarThreadInfo info = i.next();
      if (info.getThreadId() == id) {
        // Only the first match is removed, and the break ends iteration right after the list
        // changes.
        mThreads.remove(info);
        break;
      }
    }
  }
}
