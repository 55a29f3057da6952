/*
 * Runnable that the dispatcher's executor runs to hand data to a PushHandler on the worker thread;
 * the stored size is not passed to handle().
 */
package com.renvemex.network.dispatch;

final class PushTask
  implements Runnable
{
  final PushHandler handler;
  final byte[] data;
  final int size;
  final PacketDispatcher dispatcher;
  
  PushTask(PacketDispatcher dispatcher, PushHandler handler, byte[] data, int size)
  {
    this.dispatcher = dispatcher;
    this.handler = handler;
    this.data = data;
    this.size = size;
  }
  
  public final void run()
  {
    handler.handle(data);
  }
}
