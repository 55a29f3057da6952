/*
 * Keeps unacknowledged items, keyed by an external id, and resends each one until ack, removeMsg
 * or shutdownAll takes it out. Each send posts a ScheduleSendTask on the main thread whose delay
 * grows with the send count, so an unacknowledged item is resent after 5 s, then 10 s more, then
 * 15 s more. Sends made by push, reset and restart are spaced at least 300 ms apart. The spacing
 * uses a static last-send time shared by all instances, and sends that come too soon are deferred
 * through DelayedSendTask. Subclasses supply __send, the validity test and the timeout, shutdown
 * and error hooks.
 */
package com.veltenex.sendqueue;

import com.veltenex.loop.MainThread;
import com.veltenex.util.AppLog;
import com.veltenex.util.TimeUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** 发送池
 * 超时发送池
 * 1、发送失败超时时，会警告，并在下一个周期再次重发  重发间隔为：MAX_TIMEOUT_INTERVAL*发送次数
 * 2、发送项的发送频率是，尽可能保证在__minimum_sending_interval 内不超过一次。如果自动发送时间没有差距再此范围，会自动延迟发送
  * 3、当处理多个发送项时，会进一步的均化，而不是同时触发发送。
 */
public class RetrySendQueue<T> {
	
//	默认发送超时设定
	private final static int MAX_TIMEOUT_INTERVAL = 5000;
	
//	超时重发次数，超过此次数，会提供警报
	private final static int WARNING_TIMEOUT_NUM = 2;

	
//	上一次发送的时间
	private static long mLastSendingTime = TimeUtils.getCurrentMillis();
	
	
//	正在发送的列表
	protected List<SendEntry<T>> m_sendingList;
	
	
	public RetrySendQueue(){
		m_sendingList = new ArrayList<SendEntry<T>>();
	}
	

//	所有项都需要ACK ! 
//	如果sending_item 包 external key 已经存在，则会cancel原发送项，同时发出最新的发送项
//  该方法会强行停止之前的发送，然后从0开始重新发送！！！！
	public void push(long external_key, T sending_item){
		SendEntry<T> old = null;
		Iterator<SendEntry<T>> it = m_sendingList.iterator();
		while(it.hasNext())
		{
			old = (SendEntry)it.next();
			// Keys are unique in the list, so a matching entry is reused in place and its count is
			// reset, which makes the retry delay start again at 5000 ms.
			if(old.id == external_key)
			{
//				取消之前的发送
				old.sendCount = 0;
				old.item = sending_item;
				// The old retry timer is cancelled first, so only the timer posted by the new send
				// stays pending for this entry.
				if(old.timeoutTask != null)
				{
					MainThread.getInstance().cancel(old.timeoutTask);
					old.timeoutTask = null;
				}
				
				__scheduleSend(old, SendMode.SEND_WITH_MINIMUM_INTERVAL);
				return;
			}
		}
		
//		未找到，新建发送项
		SendEntry<T> newEntryItem = new SendEntry<T>();
		newEntryItem.item = sending_item;
		newEntryItem.id	= external_key;
		newEntryItem.sendCount = 0;
		newEntryItem.timeoutTask = null;	//	确保没有任何task可以再使用这个参数
		// The list keeps insertion order, and reset and shutdownAll walk it in that order.
		m_sendingList.add(newEntryItem);
		
		
		__scheduleSend(newEntryItem, SendMode.SEND_WITH_MINIMUM_INTERVAL);
	}
	
	/** The item still pending under the key, or null; it stays in the list. */
	public T get(long external_key){
		// Linear scan that returns the first entry with the key.
		for (SendEntry<T> entry : m_sendingList)
		{
			if(entry.id == external_key)
				return entry.item;
		}
		return null;
	}

/** ack 一个msg， 会遍历整个列表, return value = null	表示ack重复
 */
	public T ack(Long external_key){
//		遍历找到该项
		SendEntry<T> m = null;
		// external_key must not be null, because the comparison below unboxes it.
		Iterator<SendEntry<T>> it = m_sendingList.iterator();
		while(it.hasNext())
		{
			m = (SendEntry)it.next();
			// m is set back to null on every miss, so after the loop it is non-null only if some
			// key matched.
			if(external_key == m.id)
				break;
			else
				m = null;
		
		}
	
//		当ACK数据过时的时候
		if(m == null)
		{
			// A missing key means the item was already acked or removed, or was never pushed.
			AppLog.error("Already Ack:%s", external_key.toString());
			return null;
		}
		
//		剩余的remove
		m_sendingList.remove(m);
		// Cancelling the retry timer stops a resend of an acked item. A pending DelayedSendTask
		// finds the entry gone from the list and does nothing.
		if(m.timeoutTask != null)
		{
			MainThread.getInstance().cancel(m.timeoutTask);
			m.timeoutTask = null;
		}
		
		AppLog.debug("Ack sending item:%s", m);
		return m.item;
	}
	

	
	
/** 重置发送信息，重新发送仍有效的项
 * 
 *
 * @return 已失效的项
 */
	public ArrayList<T> reset(){
		// Every entry gets count 0 and loses its pending timer. Valid items are scheduled again
		// under the 300 ms spacing, and invalid items are collected for the caller; reset itself
		// does not take their entries out of the list.
		ArrayList<T> removed_list = new ArrayList<T>();
		Iterator<SendEntry<T>> it = m_sendingList.iterator();
		while(it.hasNext())
		{
			SendEntry<T> m = (SendEntry)it.next();
			
//			清空发送计数
			m.sendCount = 0;
			// The old timer must be cancelled here because __scheduleSend replaces timeoutTask
			// with a new task, and after that the old one could no longer be reached to cancel.
			if(m.timeoutTask != null)
				MainThread.getInstance().cancel(m.timeoutTask);
			
//		验证item是否还有效
			if(__isItemValid(m.item))
				__scheduleSend(m, SendMode.SEND_WITH_MINIMUM_INTERVAL);
			else
			{
				removed_list.add(m.item);
			}
		}
		
		
		return removed_list;
	}
	
//	判断项是否有效
	protected boolean  __isItemValid(T item){
		// By default every item is valid. An override that returns false sends the item to
		// _onItemTimeout instead of sending it.
		return true;
	}
	
	protected void _onItemShutdown(T item){
		
	}
	
	
	
/** 发送一个项目，并等待下一次发送计时
 * 
 *
 */
	final void __scheduleSend(SendEntry<T> entry, SendMode send_mode){
		entry.timeoutTask = null;	//	确保没有task可以再使用这个参数
		if(!__isItemValid(entry.item))
		{
			_onItemTimeout(entry.item);
			return;
		}
		// A fresh ScheduleSendTask is made for each send and kept on the entry, so ack, removeMsg,
		// push and reset can cancel it.
		entry.timeoutTask = new ScheduleSendTask(this, entry);
		__sendNow(entry,  send_mode);
	}
	
	
/** 即刻发送同时等待下次发送计时
 */
	private void __sendNow(SendEntry<T> entry, SendMode send_mode){
		// The count goes up before the interval is computed, so the first send waits 5000 ms, the
		// second 10000 ms and the third 15000 ms.
		entry.sendCount++;
	
		int timeout_interval;
		long current_time,  timeDiff;
		timeout_interval = entry.sendCount * MAX_TIMEOUT_INTERVAL;
		switch(send_mode)
		{
			// Used by retries. This mode ignores the spacing and leaves mLastSendingTime
			// unchanged.
			case SEND_IMMEDIATELY:
				// From the third send on, __onNonFatalError is reported, but sending goes on.
				if(entry.sendCount > WARNING_TIMEOUT_NUM)
					__onNonFatalError();
				// The retry timer is posted before __send, so an ack that arrives during __send
				// can still cancel it.
				if(__isItemValid(entry.item))
				{
//					信息未超时，继续发送
					MainThread.getInstance().postDelayed(entry.timeoutTask, timeout_interval);
					AppLog.debug("send item now:%s", entry);
					__send(entry.item);
			
				}
				else
				{
//					信息超时，停止发送
					AppLog.debug("send item not valid:%s", entry);
					MainThread.getInstance().cancel(entry.timeoutTask);
					entry.timeoutTask = null;
					_onItemTimeout(entry.item);
				}
				break;
			case SEND_WITH_MINIMUM_INTERVAL:
				current_time = TimeUtils.getCurrentMillis();
				// For example, a last send 100 ms ago gives timeDiff 100, which is not above 300,
				// so the send is deferred.
				timeDiff = current_time - mLastSendingTime;
				final long __minimum_sending_interval = 300;
				// The test is strict: exactly 300 ms since the last send still takes the deferred
				// path, with a delay of 0.
				if(timeDiff > __minimum_sending_interval)
				{
					if(entry.sendCount > WARNING_TIMEOUT_NUM)
						__onNonFatalError();
					if(__isItemValid(entry.item))
					{
//					信息未超时，继续发送
						MainThread.getInstance().postDelayed(entry.timeoutTask, timeout_interval);
						AppLog.debug("send item now:%s" + current_time, entry);
						__send(entry.item);
						mLastSendingTime = current_time;
					}
					else
					{
//					信息超时，停止发送
						AppLog.debug("send item not valid:%s" + current_time, entry);
						MainThread.getInstance().cancel(entry.timeoutTask);
						entry.timeoutTask = null;
						_onItemTimeout(entry.item);
					}
				}
				else
				{
					// Example: timeDiff 100 becomes a 200 ms wait. On a first send the timeout is
					// then 5000 + 200 ms, so the retry window starts at the deferred send.
					timeDiff = __minimum_sending_interval - timeDiff;
//					超时计时包含延迟时间
					MainThread.getInstance().postDelayed(entry.timeoutTask, timeout_interval + (int)timeDiff);
					if(entry.sendCount > WARNING_TIMEOUT_NUM)
						__onNonFatalError();
					// The DelayedSendTask is not stored on the entry and cannot be cancelled; it
					// checks list membership when it runs instead.
					MainThread.getInstance().postDelayed(new DelayedSendTask(this, entry),  (int)timeDiff);
					
					AppLog.debug(	"send item with delay %d:%s",
															timeDiff,
															entry);
					// This reserves the future slot. If the last send was at 900 and the time is
					// now 1000, the item is delayed 200 ms and the last-send time becomes 1200. A
					// second item pushed at 1000 gets timeDiff -200, waits 500 ms and goes out at
					// 1500, so items leave 300 ms apart.
					mLastSendingTime = current_time + timeDiff;
				}
				
				break;
		}
		
	}
	

	
/**	非致命错误：发送次数超出 WARNING_TIMEOUT_NUM
 * 
 */
	protected void __onNonFatalError(){
		
	}
	

	
//	shutdown any exsisting stuff
	public void shutdownAll(){

		SendEntry<T> m = null;
		// A copy is walked: _onItemShutdown may take the item out of the list (removeMsg).
		Iterator<SendEntry<T>> it = new ArrayList<SendEntry<T>>(m_sendingList).iterator();
		while(it.hasNext())
		{
			m = (SendEntry)it.next();
			m.sendCount = 0;
			if(m.timeoutTask != null)
				MainThread.getInstance().cancel(m.timeoutTask);
			
			_onItemShutdown(m.item);
		}
		
		// The list is cleared only after every item has been reported. Any DelayedSendTask still
		// pending then finds its entry gone.
		m_sendingList.clear();
	}

	/**
	 * The real transmission happens in a subclass override; the default does nothing.
	 */
	protected void __send(T item){
	}
	
	/**
	 * Called when an item is found invalid at send time, and by restart for each item that reset
	 * returned.
	 */
	protected void _onItemTimeout(T item){
		
	}
	
	/**
	 * Removes the first entry with the key and cancels its retry timer. An unknown key changes
	 * nothing.
	 */
	public void removeMsg(long external_key)
	{
		int i;
		for(i = 0; i < m_sendingList.size();i++)
		{
			SendEntry<T> entry = m_sendingList.get(i);
			if(entry.id != external_key)
			{
				continue;
			}
			else
			{
				if(entry.timeoutTask != null)
				{
					MainThread.getInstance().cancel(entry.timeoutTask);
					entry.timeoutTask = null;
				}

				// The entry is removed by index and the loop breaks at once, so the shifted
				// indexes are never read.
				m_sendingList.remove(i);
				break;
			}
			
		}
	}
	/**
	 * Resends the valid items with fresh counts, then reports each invalid item through
	 * _onItemTimeout.
	 */
	public void restart(){
		ArrayList<T> removed_list = null;
		Iterator<T> it = null;
		removed_list  = this.reset();
		it = removed_list.iterator();
		while(it.hasNext())
			this._onItemTimeout(it.next());
	}

	/**
	 * Same effect as shutdownAll: every pending item goes to _onItemShutdown and the list is
	 * emptied.
	 */
	public void onAppTerminate(){
		shutdownAll();
	}
}
