package com.veltenex.media;

import com.veltenex.app.AppConfig;

/**
 * One entry for one server, index is the order of this entry in the list, priority is
 * a random value used for ordering entries of the same country
 */
public final class ServerEntry
{
    String address;
    String name;
    int priority;
    int index;
    int lastUsedTime;

    private int optionFlags;

    public ServerEntry(String name, String address, int index)
    {
        // The three-argument form always uses option 1.
        this(name, address, index, 1);
    }

    public ServerEntry(String name, String address, int index, int optionFlag)
    {
        this.name = name;
        this.address = address;
        this.index = index;
        this.lastUsedTime = 0;
        this.optionFlags = optionFlag;
        this.priority = ServerInfoManager.random.nextInt(128);
    }

    public final boolean hasOptionFlag()
    {
        // Only bit 2 counts, so the default option value 1 gives false.
        return (optionFlags & 2) > 0;
    }

    public final String getAddress()
    {
        return address;
    }

    /** The "host:port" the TCP connection opens. */
    public final String getHost()
    {
        return address;
    }

    public final String getConnectionServer()
    {
        return address;
    }

    /**
     * The one option bit of an entry (bit 2) marks the servers that take a secured socket; the
     * list puts them first among a country's servers.
     */
    public final boolean useSsl()
    {
        return hasOptionFlag();
    }

    public final String getName()
    {
        return name;
    }

    public final boolean isTestServer()
    {
        return address.equals(AppConfig.testServerAddress);
    }

    public final boolean isDebugEnvironment()
    {
        return isTestServer();
    }

    public final String getAppInfoUrl()
    {
        return isTestServer() ? AppConfig.testAppInfoUrl : AppConfig.appInfoUrl;
    }
}
