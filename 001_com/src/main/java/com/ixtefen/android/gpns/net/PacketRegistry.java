/*
 * Static table mapping packet types to handlers. registerAll fills it with the region, GPID and
 * push-message handlers, and dispatch hands each incoming packet's payload to the handler for its
 * type.
 */
package com.ixtefen.android.gpns.net;

import com.ixtefen.android.gpns.handler.GpidHandler;
import com.ixtefen.android.gpns.handler.PacketHandler;
import com.ixtefen.android.gpns.handler.PushMsgHandler;
import com.ixtefen.android.gpns.handler.RegionHandler;
import com.ixtefen.android.gpns.net.socket.Packet;

import java.util.HashMap;

public final class PacketRegistry
{
    private static HashMap<Integer, PacketHandler> processors = new HashMap<Integer, PacketHandler>();

    public static void registerAll()
    {
        // Clearing first makes registerAll repeatable; it is called on each service init.
        processors.clear();
        register(new RegionHandler());
        register(new GpidHandler());
        register(new PushMsgHandler());
    }

    private static void register(PacketHandler handler)
    {
        // HashMap.put replaces any earlier handler with the same type, so the last one registered
        // wins.
        processors.put(handler.getType(), handler);
    }

    public static void dispatch(Packet packet)
    {
        // A packet with no registered type is ignored.
        PacketHandler packetProcessor = processors.get(packet.getType());
        if (packetProcessor != null)
        {
            byte[] payload = packet.getPayload();
            // Packets with no payload, such as frames of length 1, never reach a handler.
            if (payload != null)
                try
                {
                    // Exceptions thrown by a handler are caught and dropped, so the reader loop
                    // keeps going.
                    packetProcessor.handle(payload, 0, payload.length);
                }
                catch (Exception exception)
                {
                }
        }
    }
}
