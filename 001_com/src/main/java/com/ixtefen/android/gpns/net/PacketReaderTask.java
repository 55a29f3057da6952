/*
 * Reader loop run on its own thread: it reads packets with PacketReader and passes each to the
 * listener until the thread is interrupted or the connection closes. On close, it reports the
 * connection type through onStatus and ends.
 */
package com.ixtefen.android.gpns.net;

import com.ixtefen.android.gpns.net.error.ConnectionClosedException;
import com.ixtefen.android.gpns.net.socket.Packet;

public final class PacketReaderTask implements Runnable
{
    private final PacketReader reader;
    private final CallbackListener listener;
    private final int connectionType;

    public PacketReaderTask(int connection, PacketReader reader, CallbackListener listener)
    {
        connectionType = connection;
        this.reader = reader;
        this.listener = listener;
    }

    public final void run()
    {
        try
        {
            // Interruption is checked only between packets, so a blocked readPacket does not end
            // the loop by itself.
            while (!Thread.interrupted())
            {
                try
                {
                    Packet packet = reader.readPacket();
                    listener.onPacket(packet);
                }
                catch (ConnectionClosedException ex)
                {
                    // The status value is this task's connection type, which tells the listener
                    // which connection closed.
                    listener.onStatus(connectionType);
                    break;
                }
            }
        }
        catch (Exception ex2)
        {
        }
    }
}
