package com.zalsabex.bars.ui.threads;

import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.data.ObjectId;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

class BTBarThreadsView$UpdatePostInfoSubscriber extends EventSubscriber {
	
	
	final BTBarThreadsView threadsView;

	BTBarThreadsView$UpdatePostInfoSubscriber(BTBarThreadsView view) {
		threadsView = view;
		
	}

	@Override
	public void onEvent(BusEvent data) {
		// Events whose payload is not an ObjectId, or whose ObjectId is for another bar, are
		// ignored.
		if (data == null
				|| data.data == null
				|| !(data.data instanceof ObjectId)) {
			return;
		}
		ObjectId objectId = (ObjectId) data.data;
		if (objectId.getBarId() != threadsView.mBarId)
			return;
		
		BTBarPostInfo bpinfo = new BTBarPostInfo(objectId.getPostId());
		// Only a first-floor post edit changes the thread's summary, so only then are cached
		// copies reloaded.
		if (bpinfo.isFirstFloor()) {
			long threadId = objectId.getThreadId();
			
			// Thread ids are taken to be unique in the sticky list, so the loop stops at the first
			// match.
			for (BTBarThreadInfo thread : threadsView.mStickyThreads) {
				if (thread.getThreadId() == threadId) {
					thread.forceReload();
					break;
				}
			}
			
			// The same thread can sit in the recent, editor and popular lists, so each list
			// reloads it.
			threadsView.mRecent.reloadThread(threadId);
			threadsView.mEditor.reloadThread(threadId);
			threadsView.mPopular.reloadThread(threadId);
			
			if (threadsView.getListHost() != null) {
				threadsView.getListHost().bindData();
			}
		}
	}
	
}
