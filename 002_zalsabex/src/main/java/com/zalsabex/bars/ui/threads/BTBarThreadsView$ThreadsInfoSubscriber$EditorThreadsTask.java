package com.zalsabex.bars.ui.threads;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies editor results on the event loop; a reload first clears the list and sticky threads.
 */
class BTBarThreadsView$ThreadsInfoSubscriber$EditorThreadsTask implements Runnable
{
  final BTBarThreadsView$ThreadsInfoSubscriber subscriber;
  final List threads;

  BTBarThreadsView$ThreadsInfoSubscriber$EditorThreadsTask(BTBarThreadsView$ThreadsInfoSubscriber subscriber, List threadList) {
    this.subscriber = subscriber;
    threads = threadList;
  }

  @Override
  public void run() {
    if (subscriber.reload) {
      subscriber.threadsView.mEditor.mThreads = new ArrayList();
      subscriber.threadsView.reloadStickyThread();
    }
    
    subscriber.threadsView.mEditor.mThreads.addAll(threads);
    // Skipped when another filter is shown or the view is gone.
    if ((subscriber.threadsView.mCurrent == subscriber.threadsView.mEditor) && (subscriber.threadsView.getListView() != null)) {
      subscriber.threadsView.onFinishLoading(subscriber.threadsView.mLoadingStatus);
      if (subscriber.reload)
        subscriber.threadsView.getListView().smoothScrollToPosition(0);
    }
  }
}
