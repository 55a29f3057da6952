package com.ixtefen.android.gpns.net;

import android.util.Pair;

import com.ixtefen.android.gpns.net.socket.TcpSocket;
import com.ixtefen.android.gpns.prefs.PrefStore;

public final class ConnectionFactory
{
    /** Host and port of the push (region) server; the system property zalsabex.push points it elsewhere (this machine) */
    public static String pushServerAddress = System.getProperty("zalsabex.push", "203.0.113.10:10086");

    /**
     * Type 0 uses the stored regional address or a default. Type 1 uses the stored connection
     * address and is marked running. Type 2 uses the push server's address. Any other type returns null.
     */
    public static TcpSocket create(int formatType)
    {
        TcpSocket connection = null;
        Pair pair;
        switch (formatType)
        {
            case 0:
                pair = parseAddress(PrefStore.getInstance().getString("REGIONAL_SERVER_ADDRESS", pushServerAddress));
                connection = newConnection((String) (pair.first), ((Integer) (pair.second)).intValue(), formatType);
                connection.setRunning(false);
                break;
            case 1:
                // CONNECTION_ADDRESS must already hold host:port. Without a colon, parseAddress
                // throws.
                pair = parseAddress(PrefStore.getInstance().getString("CONNECTION_ADDRESS", ""));
                connection = newConnection((String) (pair.first), ((Integer) (pair.second)).intValue(), formatType);
                connection.setRunning(true);
                break;
            case 2:
                pair = parseAddress(pushServerAddress);
                connection = newConnection((String) (pair.first), ((Integer) (pair.second)).intValue(), formatType);
                connection.setRunning(false);
                break;
        }
        return connection;
    }

    private static TcpSocket newConnection(String host, int port, int formatType)
    {
        return new TcpSocket(host, port, formatType);
    }

    private static Pair<String, Integer> parseAddress(String address)
    {
        String as[] = address.split(":");
        String ip = as[0];
        int port = Integer.parseInt(as[1]);
        return new Pair(ip, Integer.valueOf(port));
    }
}
