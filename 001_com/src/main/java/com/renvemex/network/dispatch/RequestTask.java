/*
 * Timeout action for a request scheduled by sendRequest(). Unless cancelled, it pushes the UTF-8
 * bytes of the request key to the PushHandler registered under the request's id, then clears the
 * request's bookkeeping through cancelRequest().
 */
package com.renvemex.network.dispatch;

import com.renvemex.network.request.Request;

import java.io.UnsupportedEncodingException;

public final class RequestTask
  implements Runnable
{
  final PacketDispatcher dispatcher;
  private Request request;
  private String key;
  /**
   * Set by cancelRequest() and checked once at the start of run().
   */
  protected boolean cancelled;
  
  RequestTask(PacketDispatcher dispatcher, Request request, String key, byte b)
  {
    this(dispatcher, request, key);
  }

  private RequestTask(PacketDispatcher dispatcher, Request request, String key)
  {
    this.dispatcher = dispatcher;
    this.request = request;
    this.key = key;
    this.cancelled = false;
  }
  
  public final void run()
  {
    if (!cancelled)
    {
      if (key != null) {
        try
        {
            byte[] bs = key.getBytes("UTF-8");

          PacketDispatcher.getInstance().dispatchPush(request.getId(), 
        		  bs, 
        		  bs.length);
          
          dispatcher.cancelRequest(key);
            } catch (UnsupportedEncodingException e){ }
      } else {
    	  // Without a key there is no entry to clear, so only a push with null data and size 0 is
    	  // sent.
    	  PacketDispatcher.getInstance().dispatchPush(request.getId(), null, 0);
      }
    }
  }
}
