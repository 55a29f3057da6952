/*
 * Receives bar_recommend_thread_load_finished events on the main thread and hands the thread list
 * to showThreads; events of any other type are ignored.
 */
package com.zalsabex.ui.view.hive;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class ThreadsLoadedListener extends MainThreadSubscriber {
   final BTHiveView owner;

   ThreadsLoadedListener(BTHiveView owner) {
      this.owner = owner;
   }

   @Override
   public final void onEvent(BusEvent event) {
      if(event instanceof ThreadListEvent) {
         BTHiveView.showThreads(this.owner, ((ThreadListEvent)event).threads);
      }

   }
}
