/*
 * Routes incoming packets and request timeouts to registered handlers on one background thread.
 * onReceivePacket() picks a ResponseHandler first, then a PacketReceiver, and queues the matching
 * task. sendRequest() gives each request an id and schedules a RequestTask that fires after the
 * request's timeout unless cancelRequest() removes it first. The executor has a single thread, so
 * all handler tasks run one at a time in submission order.
 */
package com.renvemex.network.dispatch;

import android.util.SparseArray;

import com.renvemex.network.client.PacketListener;
import com.renvemex.network.request.Request;
import com.renvemex.network.request.ResponseMode;

import java.util.HashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class PacketDispatcher implements PacketListener {
	private static PacketDispatcher instance;
	private SparseArray<ResponseHandler> responseHandlers = new SparseArray<ResponseHandler>();
	private SparseArray<PushHandler> pushHandlers;
	private SparseArray<PendingRequest> pendingRequests;
	private HashMap<String, Integer> requestIds;
	private AtomicInteger requestCounter;
	private HandlerRegistry registry;
	/**
	 * With one worker thread, handlers never run concurrently with each other, and a slow handler
	 * delays every later task.
	 */
	private ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1, new DispatcherThreadFactory(this));

	public static synchronized PacketDispatcher getInstance() {
		if (instance == null) {
			instance = new PacketDispatcher();
		}
		return instance;
	}

	private PacketDispatcher() {
	  pushHandlers = new SparseArray<PushHandler>();
	  pendingRequests = new SparseArray<PendingRequest>(100);
	  requestIds = new HashMap<String, Integer>();
	  requestCounter = new AtomicInteger(0);
	  registry = new HandlerRegistry();
	}

	public final void registerResponseHandler(ResponseHandler handler)
	{
	  int handlerId = handler.getId2();
	  if (responseHandlers.get(handlerId) != null) {
	    String.format("Error for register:%d", new Object[] { Integer.valueOf(handlerId) });
	  }
	  Object[] args = new Object[1];
	  args[0] = Integer.valueOf(handlerId);
	  // put replaces any handler already registered for the id, whereas HandlerRegistry keeps the
	  // first one.
	  responseHandlers.put(handlerId, handler);
	}

	public final void registerPushHandler(PushHandler handler)
	{
	  int handlerId = handler.getId();
	  if (pushHandlers.get(handlerId) != null) {
	    String.format("Error for register:%d", new Object[] { Integer.valueOf(handlerId) });
	  }
	  Object[] args = new Object[1];
	  args[0] = Integer.valueOf(handlerId);
	  pushHandlers.put(handlerId, handler);
	}

	public final void registerReceiver(PacketReceiver receiver)
	{
	  registry.register(receiver);
	}

	/**
	 * A ResponseHandler for an id takes precedence over a PacketReceiver with the same id; ids
	 * with neither are dropped.
	 */
	public final void onReceivePacket(int packetId, byte[] data, int size)
	{
	  ResponseHandler rh = responseHandlers.get(packetId);
	  if (rh == null)
	  {
	    PacketReceiver rc = registry.getReceiver(packetId);
	    if (rc == null)
	    {
	      Object[] args = new Object[1];
	      args[0] = Integer.valueOf(packetId);
	    }
	    // receivers only get packets that carry a payload
	    else if ((data != null) && (data.length != 0))
	    {
	      Object[] args = new Object[1];
	      args[0] = Integer.valueOf(packetId);
	      executor.execute(new ReceiverTask(this, rc, data, size));
	    }
	  }
	  else
	  {
	    Object[] args = new Object[1];
	    args[0] = Integer.valueOf(packetId);
	    executor.execute(new ResponseTask(this, rh, data, size));
	  }
	}

	public final void dispatchPush(int packetId, byte[] data, int size)
	{
	  PushHandler ph = pushHandlers.get(packetId);
	  executor.execute(new PushTask(this, ph, data, size));
	}


	public final int sendRequest(Request request, String requestKey)
	{
	  RequestTask task = new RequestTask(this, request, requestKey, (byte) 0);
	  int reqId = -1;
	  if (request.getMode() == ResponseMode.REQUEST_NO_RESPONSE)
	  {
	    reqId = -1;
	  }
	  else if (requestIds.containsKey(requestKey))
	  {
	    // A key that is already pending returns its existing id and schedules nothing new, so
	    // repeated calls with one key share one timeout.
	    reqId = requestIds.get(requestKey).intValue();
	  }
	  else
	  {
	    // Ids start at 1 because the counter starts at 0 and is incremented before use, so the -1
	    // returned above never clashes with a real id.
	    reqId = requestCounter.incrementAndGet();
	    pendingRequests.append(reqId, new PendingRequest(request, reqId, task));
	    // A null key is never stored, so each keyless request gets a fresh id and cannot be
	    // cancelled through cancelRequest().
	    if (requestKey != null) {
	      requestIds.put(requestKey, Integer.valueOf(reqId));
	    }
	    Object[] args = new Object[1];
	    args[0] = Integer.valueOf(reqId);
	    // The task runs after getTimeout() milliseconds and then notifies the push handler
	    // registered for the request's id.
	    executor.schedule(task, request.getTimeout(), TimeUnit.MILLISECONDS);
	  }
	  return reqId;
	}

	/**
	 * Keys that are unknown or already cleared are ignored.
	 */
	public final void cancelRequest(String reqKey)
	{
	  Object[] args = new Object[1];
	  args[0] = reqKey;
	  if (requestIds.containsKey(reqKey))
	  {
	    int requestId = requestIds.get(reqKey).intValue();
	    requestIds.remove(reqKey);
	    Object[] entry = new Object[2];
	    entry[0] = reqKey;
	    entry[1] = Integer.valueOf(requestId);

	    PendingRequest pr = pendingRequests.get(requestId);
	    if (pr != null)
	    {
	      Object[] args1 = new Object[1];
	      args1[0] = Integer.valueOf(requestId);

	      // Setting the flag first means run() does nothing even if the task still reaches it
	      // after the remove call.
	      pr.task.cancelled = true;
	      executor.remove(pr.task);
	      pendingRequests.remove(requestId);
	    }
	  }
	}
}
