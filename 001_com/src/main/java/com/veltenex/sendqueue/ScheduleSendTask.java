/*
 * Fires when an entry's retry timer runs out and sends the entry again at once, without the
 * minimum-interval spacing.
 */
package com.veltenex.sendqueue;

/** 超时后重新发送的任务
 * 
 *
 */
final class ScheduleSendTask implements Runnable{
	
	final RetrySendQueue owner;
	final SendEntry entry;

	
	ScheduleSendTask(RetrySendQueue owner, SendEntry entry){
		this.owner = owner;
		this.entry = entry;
	}
	
	@Override
	public final void run() {
		owner.__scheduleSend(entry, SendMode.SEND_IMMEDIATELY);
	}

}
