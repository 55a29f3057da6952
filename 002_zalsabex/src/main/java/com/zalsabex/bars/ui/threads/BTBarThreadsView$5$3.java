package com.zalsabex.bars.ui.threads;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies editor results on the event loop; a reload first clears the list and sticky threads.
 */
class BTBarThreadsView$5$3 implements Runnable
{
  final BTBarThreadsView$5 this$1;
  final List threads;

  BTBarThreadsView$5$3(BTBarThreadsView$5 subscriber, List threadList) {
    this$1 = subscriber;
    threads = threadList;
  }

  @Override
  public void run() {
    if (this$1.reload) {
      this$1.this$0.mEditor.mThreads = new ArrayList();
      this$1.this$0.reloadStickyThread();
    }
    
    this$1.this$0.mEditor.mThreads.addAll(threads);
    // Skipped when another filter is shown or the view is gone.
    if ((this$1.this$0.mCurrent == this$1.this$0.mEditor) && (this$1.this$0.getListView() != null)) {
      this$1.this$0.onFinishLoading(this$1.this$0.mLoadingStatus);
      if (this$1.reload)
        this$1.this$0.getListView().smoothScrollToPosition(0);
    }
  }
}
