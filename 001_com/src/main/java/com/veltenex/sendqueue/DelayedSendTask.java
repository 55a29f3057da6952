package com.veltenex.sendqueue;

import com.veltenex.loop.MainThread;

/** 延迟发送任务
 * 
 *
 */
final class DelayedSendTask implements Runnable{
	
	final RetrySendQueue owner;
	final SendEntry entry;

	
	DelayedSendTask(RetrySendQueue owner, SendEntry entry){
		this.owner = owner;
		this.entry = entry;
	}
	
	@Override
	public final void run() {
		// An entry taken out of the queue (removeMsg, ack, shutdownAll) while it waited is dropped.
		if(!owner.m_sendingList.contains(entry))
			return;
		// Validity is checked again when the delay ends, since the item may have expired while
		// waiting.
		if(owner.__isItemValid(entry.item))
			owner.__send(entry.item);
		else
		{
			// The retry timer was already posted, so it must be cancelled here or it would send
			// the expired item.
			MainThread.getInstance().cancel(entry.timeoutTask);
			entry.timeoutTask = null;
			owner._onItemTimeout(entry.item);
		}
	}

}
