/*
 * Eager singleton holding a fixed table of 256 handler slots, read back by key type.
 */
package com.veltenex.callsignal;

public final class PacketHandlerRegistry
{
    private static PacketHandlerRegistry instance = new PacketHandlerRegistry();

    public static PacketHandlerRegistry getInstance()
    {
        return instance;
    }


    private PacketHandler[] handlers;

    private PacketHandlerRegistry()
    {
        handlers = new PacketHandler[256];
    }

    /**
     * keyType must be 0 to 255 or the array access throws; an unset slot returns null.
     */
    public final PacketHandler getHandler(int keyType)
    {
        return handlers[keyType];
    }
}
