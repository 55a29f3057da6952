/*
 * Runs after each delay that the sequential queue asks for: it clears the pending-task slot, then
 * sends the head item again.
 */
package com.veltenex.sendqueue;

/** 发送任务
 * 
 *
 */
final class NextSendTask implements Runnable{
	
	final SequentialSendQueue queue;

	
	NextSendTask(SequentialSendQueue queue){
		this.queue = queue;
	}
	
	@Override
	public final void run() {
		this.queue.m_curTask = null;
		
		queue.__startSending();
	}

}
