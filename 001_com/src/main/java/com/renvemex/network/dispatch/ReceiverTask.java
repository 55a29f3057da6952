/*
 * Runnable queued by onReceivePacket() so that a PacketReceiver gets the data and size on the
 * dispatcher's worker thread instead of the caller's.
 */
package com.renvemex.network.dispatch;

final class ReceiverTask
  implements Runnable
{
  final PacketReceiver receiver;
  final byte[] data;
  final int size;
  final PacketDispatcher dispatcher;
  
  ReceiverTask(PacketDispatcher dispatcher, PacketReceiver receiver, byte[] data, int size)
  {
    this.dispatcher = dispatcher;
    this.receiver = receiver;
    this.data = data;
    this.size = size;
  }
  
  public final void run()
  {
    receiver.receive(data, size);
  }
}
