/*
 * Sends bar network requests one at a time on top of SequentialSendQueue, doing its work on the
 * main thread loop. When the base queue asks to send an item, a request that is still valid gets a
 * fresh Timer and is started, while an invalid one is popped and reported. An ack cancels the
 * timer before handing off to the base class, and pushing first drops queued duplicates of the new
 * request.
 */
package com.zalsabex.bars.manager;

import com.zalsabex.bars.network.TCPBarNetworkQueueRequest;
import com.veltenex.util.Logger;
import com.veltenex.loop.MainThreadLoop;
import com.veltenex.sendqueue.QueueItem;
import com.veltenex.sendqueue.SequentialSendQueue;

import java.util.Iterator;

public class BTBarGeneralSendingQueue extends SequentialSendQueue<TCPBarNetworkQueueRequest>
{
	private static volatile BTBarGeneralSendingQueue __instance;

	public static BTBarGeneralSendingQueue getInstance()
	{
		if (__instance == null)
		{
			synchronized (BTBarThreadSendingQueue.class)
			{
				if (__instance == null)
				{
					__instance = new BTBarGeneralSendingQueue();
				}
			}
		}
		return __instance;
	}

	/**
	 * Returns -1 at once, and the real start happens later in the posted Runnable. Only the most
	 * recent Timer is kept, and any older one is cancelled first.
	 */
	@Override
	protected int _SendingNow(final long id, final TCPBarNetworkQueueRequest r)
	{
		MainThreadLoop.getInstance().post(new Runnable()
		{

			@Override
			public void run()
			{
				if (r.isStillValid())
				{
					if (mTimer != null)
					{
						mTimer.cancel();
					}
					mTimer = new Timer(id, r);
					mTimer.start();
					r.start();
				}
				else
				{
					pop(id, r);
					// give the error message for this error
					_onItemSendingError(id, r);
				}
			}
		});
		return -1;
	}

	/**
	 * Holds at most one running Timer; ack and app termination both cancel and clear it.
	 */
	Timer mTimer;

	@Override
	protected void _onItemSendingError(long id, TCPBarNetworkQueueRequest r)
	{
		Logger.debug("General Sending queue item send error");
	}

	@Override
	protected void _onAppTerminate(long id, TCPBarNetworkQueueRequest r)
	{
		if (mTimer != null)
		{
			mTimer.cancel();
			mTimer = null;
		}
	}

	@Override
	public TCPBarNetworkQueueRequest ack(long id)
	{
		if (mTimer != null)
		{
			mTimer.cancel();
			mTimer = null;
		}
		return super.ack(id);
	}
	
	public void push(final TCPBarNetworkQueueRequest d)
	{
		MainThreadLoop.getInstance().post(new Runnable()
		{
			@Override
			public void run()
			{
				// drop queued duplicates of this request, but never the first entry
				boolean first = true;
				Iterator<QueueItem<TCPBarNetworkQueueRequest>> iter = m_sendingList.iterator();
				while(iter.hasNext())
				{
					TCPBarNetworkQueueRequest req = iter.next().getData();
					if (req.isDuplicateRequest(d))
					{
						if (!first)
						{
							iter.remove();
						}
					}
					first = false;
					
				}
				push(d.getId().getValue(), d);
			}
		});
		
	}

}
