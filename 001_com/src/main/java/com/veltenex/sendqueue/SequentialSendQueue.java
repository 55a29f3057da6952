/*
 * Sends queued items one at a time in push order. Only the head is sent, and it is repeated until
 * ack by its key, pop or a timeout removes it; then the next head starts. _SendingNow sends and
 * returns a delay: zero or more posts a NextSendTask that resends after that many ms, and a
 * negative value posts nothing, so the head waits for an ack, which a Timer can bound.
 * m_bQueueRuning marks an active cycle, m_nSendingTimes counts attempts on the current head, and
 * m_curTask holds the pending resend so it can be cancelled.
 */
package com.veltenex.sendqueue;

import com.veltenex.loop.MainThread;
import com.veltenex.media.AppStateManager;
import com.veltenex.util.AppLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** 线性的发包设定，加入队列的包会按顺序的一个一个的发送
 * 
 *
 */
public abstract class SequentialSendQueue<T>{
	//	最大发送次数
	private final static int MAX_SENDING_TIMES = 5;
	
//	发送次数超过此值时，会发送ping
	private final static int SUGGEST_WARNING_SENDING_TIMES = 1;
	
	/**
	 * When false, the head is resent without bound for as long as _SendingNow keeps returning zero
	 * or more.
	 */
	private boolean limit_sending_time = true;
	public void setLimitSendingTimes(boolean limit) {
		limit_sending_time = limit;
	}
	
//	正在发送的列表
	public List<QueueItem<T>> m_sendingList;
	
	
//	队列正在发送中
	private boolean m_bQueueRuning;
	
//	正在发送的次数
	private int m_nSendingTimes;
	
	/**
	 * Package-visible so NextSendTask can clear it before resending.
	 */
	Runnable m_curTask;
	
	
	public SequentialSendQueue(){
		m_sendingList = new ArrayList<QueueItem<T>>(4);
		
		m_bQueueRuning = false;
		m_nSendingTimes = 0;
		m_curTask = null;
	}
	
	
//	判断该item是否已在存在
	private boolean __isExists(T item){
		// Items are compared with equals on the payload, not by key, so two keys with equal
		// payloads count as duplicates.
		Iterator<QueueItem<T>> it = m_sendingList.iterator();
		while(it.hasNext())
		{
			QueueItem<T> m = (QueueItem)it.next();
			if(m.item.equals(item))
				return true;
		}
		
		return false;
		
}

/**	通过item对象来删除item
 * 返回只是是否找到，并删除了item
 */
	private boolean __remove(T item){
		// The method returns right after list.remove, so the iterator is never advanced after the
		// list has changed.
		Iterator<QueueItem<T>> it = m_sendingList.iterator();
		while(it.hasNext())
		{
			QueueItem<T> m = (QueueItem)it.next();
			if(m.item.equals(item))
			{
				m_sendingList.remove(m);
				return true;
			}
		}
		
		return false;
	}	
	
	
//	 如果sending_item 已经存在，不应再push(这里是以item为准)
	public void push(long external_key, T sending_item){

		// A duplicate payload is logged and dropped; keys are not checked.
		if(__isExists(sending_item))
		{
			AppLog.error("you can not put send item again.");
		}
		else
		{
			QueueItem<T> m = new QueueItem<T>(external_key, sending_item);
			m_sendingList.add(m);
			// Starts a cycle only when the queue is idle; otherwise the new item waits behind the
			// head.
			__checkQueue();
		}
	}
	

	
	/**
	 * Matches by payload equality. A successful removal cancels the current resend and resets the
	 * count even if the removed item was not the head. For example, while head A is on its third
	 * attempt, popping B makes A be sent again as attempt 1.
	 */
	public void pop(long external_key, T sending_item){
		if(!m_sendingList.isEmpty())
		{
			boolean bRemoved = __remove(sending_item);
			if(bRemoved)
			{
				__cancelCurTask();
				m_nSendingTimes = 0;	
				__checkForStop();
			}
		
		}

	}
/** ack 队首的发送项
 */
	public T ack(long external_key){

		AppLog.debug("to ack message with ID " + external_key);
		
		if(m_sendingList.isEmpty())
		{
			AppLog.error("sending queue is empty, maybe already ack:%d", external_key);
			return null;
		}
		
		// Only the head can be acked. Any other key is logged and returns null, and the queue is
		// left unchanged.
		QueueItem<T> m = (QueueItem)m_sendingList.get(0);
		if(m.id != external_key)
		{
			AppLog.error("fail to ack :%d while the forerunner is: %d", external_key, m.id);
			return null;
		}
		
		checkNext();
		
		
		return m.item;
	}
	/**
	 * Precondition: the list must be non-empty, since get(0) on an empty ArrayList throws
	 * IndexOutOfBoundsException.
	 */
	public void checkNext()
	{
		QueueItem<T> m = m_sendingList.get(0);
		// The pending resend is cancelled before the head is dropped; otherwise that stale task
		// would fire on the new head and use up one of its attempts.
		__cancelCurTask();
		m_nSendingTimes = 0;
		
		m_sendingList.remove(0); 
		
		AppLog.debug("ack the sending item:%d", m.id);
		
		__checkForStop();
	}
	
/**	根据状态判断是否需要停止队列发送
 * 
 */
	private void __checkForStop(){
		// When no cycle is running there is nothing to continue, and the next push starts one.
		if(m_bQueueRuning)
		{
			if(m_sendingList.isEmpty())
			{
				AppLog.debug("No Task , so stop the sending queue.");
				m_bQueueRuning = false;
			}
			else
			{

				AppLog.debug("Sending queue still have packet:%d", m_sendingList.size());
				__startNewSending();
			}
		}
	}
	
//	开始发送一个新的任务
	private void __startNewSending(){
		__startSending();
	}


	
//	发送队首的项，超过最大次数则超时
	final void __startSending(){
		// The attempt count is reset to 0 whenever the head changes, so attempts 1 to 5 send and
		// the sixth call times out.
		m_nSendingTimes= m_nSendingTimes + 1;
		if(limit_sending_time && m_nSendingTimes > MAX_SENDING_TIMES)
			__onTimeout();
		else
		{
			// From the second attempt on, a ping goes out with each resend.
			if(m_nSendingTimes > SUGGEST_WARNING_SENDING_TIMES)
				AppStateManager.getInstance().sendPing();
			
			int delaytime = __sending();
			// A negative delay posts nothing. The cycle stays marked as running, and only ack,
			// pop, restart or a Timer move the queue on.
			if(delaytime >= 0)
			{
				AppLog.debug("Next Send the packet after:%d", delaytime);
				m_curTask = new NextSendTask(this);
				MainThread.getInstance().postDelayed(m_curTask,  delaytime);
			}
		}
	}
	
	private void __onTimeout(){
		if(m_sendingList.isEmpty())
		{
			AppLog.error("Can not happen.");
		}
		else
		{
			QueueItem<T> m = (QueueItem)m_sendingList.get(0);
			AppLog.error("send item timeout:%s", m.item);
			
			// The subclass is told while the item is still at the head; it is removed right after.
			_onItemSendingError(m.id,m.item);
			
			m_sendingList.remove(0);
			m_nSendingTimes = 0;
			__cancelCurTask();
			__checkForStop();
			
			AppStateManager.getInstance().sendPing();
		}
	}
	
	private void __cancelCurTask(){
		if(m_curTask != null)
		{
			AppLog.debug("Cancel the next task");
			MainThread.getInstance().cancel(m_curTask);
			m_curTask = null;
		}
	}
//	return  以 ms计 的下一次发送时间, <0,  不再发送
	private int __sending(){
		int delaytime = 0;

		if(m_sendingList.isEmpty())
		{
			AppLog.error("Can not happen for sending.");
			delaytime = 0;
		}
		else
		{
			QueueItem<T> m = (QueueItem)m_sendingList.get(0);
			delaytime = _SendingNow(m.id, m.item);
		}
		
		
		return delaytime;
	}
	
	
/** 发送任务包
 * 
 */
	protected void __checkQueue(){
		// This guard keeps to a single cycle; a push while a cycle is running only appends.
		if(!m_bQueueRuning)
		{
			m_bQueueRuning = true;
			m_nSendingTimes = 0;
			__startNewSending();
		}
	}
	
	/**
	 * Forces a new cycle: the running flag and the pending resend are cleared, so __checkQueue
	 * sends the head again as attempt 1.
	 */
	public void restart()
	{
		m_nSendingTimes = 0;
		m_bQueueRuning = false;
		__cancelCurTask();

		if(m_sendingList.isEmpty())
			AppLog.debug("restart the sending queue. but sending queue is empty");
		else
		{
			AppLog.debug("_restart the sending queue, still have:%d", m_sendingList.size());
			
			__checkQueue();
		}
	}


	/**
	 * Each queued item is reported to _onAppTerminate, and then the queue is emptied.
	 */
	public void onAppTerminate(){
		if(!m_sendingList.isEmpty())
		{
			Iterator<QueueItem<T>> it = m_sendingList.iterator();
			while(it.hasNext())
			{
				QueueItem<T> m = (QueueItem)it.next();
				_onAppTerminate(m.id, m.item);
			}
			
			m_sendingList.clear();
		}
	}
/**	返回： < 0， 表示放弃该包，
 * > 0：表示间隔时间，也就是多少ms后再发送。
 * = 0:  表示马上发送。
 */	
	protected abstract int _SendingNow(long external_key, T item);
	
	protected abstract void _onAppTerminate(long external_key, T item);
	
	
/**	当item发送超时之后，子类的处理
 */
	protected abstract void _onItemSendingError(long external_key, T item);

	/** Waits for the ack of an item that a subclass sends once (_SendingNow returned < 0); if the
	 * item is still queued when the time runs out, it is dropped and reported as a sending error.
	 */
	protected class Timer implements Runnable {
		/**
		 * Ten seconds to wait for the ack.
		 */
		private static final int TIMEOUT_MS = 10 * 1000;
		private final long id;
		private final T item;

		public Timer(long external_key, T sending_item) {
			id = external_key;
			item = sending_item;
		}

		/**
		 * The timer posts itself; cancel withdraws the same instance.
		 */
		public void start() {
			MainThread.getInstance().postDelayed(this, TIMEOUT_MS);
		}

		public void cancel() {
			MainThread.getInstance().cancel(this);
		}

		@Override
		public void run() {
			// The item is looked up by equality, so one already acked or popped is ignored. Unlike
			// __onTimeout, the item is popped before _onItemSendingError runs, so the queue has
			// already moved to the next head.
			if (__isExists(item)) {
				AppLog.error("send item timeout:%s", item);
				pop(id, item);
				_onItemSendingError(id, item);
			}
		}
	}
}
