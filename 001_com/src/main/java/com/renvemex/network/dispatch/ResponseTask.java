/*
 * Runnable that delivers a response packet's data and size to a ResponseHandler on the
 * dispatcher's single worker thread, in arrival order.
 */
package com.renvemex.network.dispatch;

final class ResponseTask
  implements Runnable
{
  final ResponseHandler handler;
  final byte[] data;
  final int size;
  final PacketDispatcher dispatcher;
  
  ResponseTask(PacketDispatcher dispatcher, ResponseHandler handler, byte[] data, int size)
  {
    this.dispatcher = dispatcher;
    this.handler = handler;
    this.data = data;
    this.size = size;
  }
  
  public final void run()
  {
    handler.handle(data, size);
  }
}
