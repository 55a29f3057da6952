/*
 * Holds four server lists (connection, file download, file upload and voice) and writes the chosen
 * server of each into AppConfig fields. loadServerInfo fills the lists from the cached JSON when
 * its stored version is at least 22, else from the bundled resource, else from built-in defaults.
 * It sorts each list with ServerInfoComparator by the current country code and applies the first
 * entry of each. A fresh list is fetched at most once per 172800 seconds; its callback hands the
 * JSON on the main thread to handleServerInfoUpdate. Version and timestamps are kept in the
 * serverInfo profile.
 */
package com.veltenex.media;

import android.text.TextUtils;

import com.zalsabex.RawResources;
import com.renvemex.network.download.DownloadCallback;
import com.veltenex.app.AppConfig;
import com.veltenex.app.BuildSwitches;
import com.veltenex.chat3.ResourceLoader;
import com.veltenex.data.chat.BaseCacheManager;
import com.veltenex.download.AvatarDownloader;
import com.veltenex.download.FileCache;
import com.veltenex.util.AppLog;
import com.veltenex.util.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * the class holding all necessary information about how to connect to specific
 * server & ports
 */
public class ServerInfoManager extends BaseCacheManager
{
    /**
     * stores and applies the downloaded server info, only if its version is increased
     */
    static void handleServerInfoUpdate(ServerInfoManager owner, JSONObject json)
    {
        if (json != null)
        {
            int curVersion = owner._getInt("version", 0);
            int newVersion = 0;
            // A JSON without a readable integer version keeps newVersion at 0, which can never
            // exceed the stored version, so such data is not applied.
            try
            {
                newVersion = json.getInt("version");
            }
            catch (JSONException e)
            {
                // no version given, keep 0
            }

            AppLog.debug("server-list updated! %d %d", curVersion, newVersion);
            // Example: stored 22, received 23, so the lists are reparsed and re-sorted, the JSON
            // is cached and 23 is stored. applyServerJson does not touch AppConfig; that changes
            // on the next applyServerType call, as in loadServerInfo or rotateConnServer.
            if (newVersion > curVersion)
            {
                owner.applyServerJson(json);
                FileCache.getInstance();
                FileCache.writeTextFile(CACHE_SERVER_INFO_FILE, json.toString());
                owner._setInt("version", newVersion);
            }

            // Stored for every non-null response whatever its version, which restarts the wait
            // checked in fetchServerInfoIfExpired.
            owner._setInt("last_update_server_info", TimeUtils.getCurrentSeconds());
        }
    }

    @Override
    protected String _getUserProfileName()
    {
        return "serverInfo";
    }

    /**
     * Synchronized like applyServerType, rotateConnServer and pickServerExcluding, so those
     * methods do not see a list mid-refill. A key that is missing or fails to parse leaves its
     * list as it was.
     */
    private synchronized void applyServerJson(JSONObject json)
    {
        parseServerList(connServers, json, "conn");
        parseServerList(fileDownServers, json, "filed");
        parseServerList(fileUploadServers, json, "fileu");
        parseServerList(voiceServers, json, "voice");

        Collections.sort(connServers, serverComparator);
        Collections.sort(fileDownServers, serverComparator);
        Collections.sort(fileUploadServers, serverComparator);
        Collections.sort(voiceServers, serverComparator);
    }

    /**
     * Loads the server lists from the cache or the bundled resource, will use
     * default server address when the data can not be loaded
     */
    public final void loadServerInfo()
    {
        // Read before parsing so that the sort ranks servers of the last login country first, or
        // of OT when none is stored.
        countryCode = _getString("last_login_country", "OT");

        // read JSON from the cache
        String fromCached = FileCache.getInstance().readTextFile(CACHE_SERVER_INFO_FILE);
        if (!TextUtils.isEmpty(fromCached) && _getInt("version", 0) >= EXPECTED_SERVER_VER)
        {
            try
            {
                applyServerJson(new JSONObject(fromCached));
            }
            catch (JSONException e)
            {
                AppLog.logException(e);
                addDefaultServers();
            }
            catch (NullPointerException e)
            {
                AppLog.logException(e);
                addDefaultServers();
            }
        }
        else
        {
            JSONObject json = ResourceLoader.loadJsonObject(RawResources.serverinfo_v3);
            if (json != null)
            {
                applyServerJson(json);
            }
            else
            {
                AppLog.error("unable to parse cached json object");
                addDefaultServers();
            }
        }

        // Defaults are appended to all four lists without re-sorting, so a list that already had
        // entries keeps its head; this keeps every list non-empty for the get(0) calls below.
        if (connServers.isEmpty() || fileDownServers.isEmpty() || fileUploadServers.isEmpty()
                || voiceServers.isEmpty())
        {
            addDefaultServers();
        }
        applyServerType(ServerInfoManager.SERVER_CONNECTION);
        applyServerType(ServerInfoManager.SERVER_HTTP_DOWNLOAD);
        applyServerType(ServerInfoManager.SERVER_FILE_UPLOAD);
        applyServerType(ServerInfoManager.SERVER_P2P);

        // Runs after applyServerType so the test entry replaces the connection server taken from
        // the list.
        if (BuildSwitches.testServerMode)
        {
            AppConfig.userInfo = new ServerEntry("TEST", AppConfig.testServerAddress, 1);
        }

        if (BuildSwitches.debugMode)
        {
            AppLog.debug("server-country %s", this.countryCode);
            AppLog.debug("server-connection %s", AppConfig.userInfo.getAddress());
            AppLog.debug("server-http-download %s", AppConfig.fileServerAddress);
            AppLog.debug("server-file-upload %s", AppConfig.fileServerBackup);
            AppLog.debug("server-p2p %s", AppConfig.serverTimeOffset);
        }

        // Version 0 means no downloaded list has been stored yet; the fetch still happens only
        // when the last check is older than the expiry.
        if (_getInt("version", 0) == 0)
        {
            fetchServerInfoIfExpired();
        }
    }

    /**
     * adds the built-in default server addresses
     */
    private void addDefaultServers()
    {
        // default connection address
        ServerEntry connectServer = new ServerEntry("OT1", "conn1.chatservice.example:9100", 1);
        connServers.add(connectServer);

        // default http server
        ServerEntry httpServer = new ServerEntry("OT1", "http://filestoresg1.chatservice.example:8081/file",
                1);
        fileDownServers.add(httpServer);

        // default file upload server, we reuse the file download server
        ServerEntry fileServer = new ServerEntry("OT1", "filestoresg1.chatservice.example:18080", 1);
        fileUploadServers.add(fileServer);

        // default voice server
        ServerEntry voiceServer = new ServerEntry("OT1", "203.0.113.96:2000", 1);
        voiceServers.add(voiceServer);
    }

    /**
     * fetch the server list from the CDN, at most once per 2 days
     */
    public final void fetchServerInfoIfExpired()
    {
        // Example: a last check at 1000 allows a fetch from 173800 on; a stored 0 fetches once the
        // clock passes 172800.
        int lastUpdate = _getInt("last_update_server_info", 0);
        if (lastUpdate + CACHE_SERVER_INFO_EXPIRE <= TimeUtils.getCurrentSeconds())
        {
            String url = SERVER_INFO_URL;
            AvatarDownloader.getInstance().download(url, "server_info", updateCallback);
        }
    }

    /**
     * Sets the country code and reloads the server info when it changed
     */
    public final void setCountryCode(String countryCode)
    {
        if (BuildSwitches.debugMode)
        {
            AppLog.debug("set server-country origin %s new %s", this.countryCode, countryCode);
        }

        // countryCode must not be null. An unchanged code does nothing; a new one is stored and
        // triggers a full reload, which re-sorts the lists for that country.
        if (!countryCode.equals(this.countryCode))
        {
            this.countryCode = countryCode;
            _setString("last_login_country", countryCode);
            this.loadServerInfo();
        }
    }

    public final String getCountryCode()
    {
        return countryCode;
    }

    /**
     * change the suitable address based on server type; the settings zalsabex.server and
     * zalsabex.fileserver, when given, take the place of the lists' servers
     */
    private synchronized void applyServerType(int type)
    {
        switch (type)
        {
        case ServerInfoManager.SERVER_CONNECTION:
            // A set zalsabex.server property makes the connection server an entry built from
            // AppConfig.mainServerAddress instead of the list head.
            AppConfig.userInfo = System.getProperty("zalsabex.server") == null ? connServers.get(0)
                    : new ServerEntry("OT1", AppConfig.mainServerAddress, 1);
            break;

        case ServerInfoManager.SERVER_HTTP_DOWNLOAD:
            if (System.getProperty("zalsabex.fileserver") == null)
            {
                AppConfig.fileServerAddress = fileDownServers.get(0).getAddress();
            }
            break;

        case ServerInfoManager.SERVER_P2P:
        {
            // The voice address must be a.b.c.d:port; the IP is packed by ipToLong into
            // AppConfig.serverTimeOffset and the port parsed into AppConfig.connectTimeoutMs.
            String[] pair = voiceServers.get(0).getAddress().split(":");
            AppConfig.serverTimeOffset = ServerInfoManager.ipToLong(pair[0]);
            AppConfig.connectTimeoutMs = Integer.parseInt(pair[1]);
            break;
        }

        case ServerInfoManager.SERVER_FILE_UPLOAD:
            if (System.getProperty("zalsabex.fileserver") == null)
            {
                AppConfig.fileServerBackup = this.fileUploadServers.get(0).getAddress();
            }
            break;

        default:
            AppLog.error("invalid choice of server type");
        }
    }

    /**
     * Moves the head to the end with lastUsedTime set to now, then applies the new head. The list
     * is not re-sorted here; on a later sort the comparator ranks larger lastUsedTime values
     * later. get(0) relies on loadServerInfo leaving the list non-empty.
     */
    public final synchronized void rotateConnServer(int serverVer)
    {
        if (connServers != null)
        {
            ServerEntry tail = connServers.get(0);
            connServers.remove(0);
            tail.lastUsedTime = TimeUtils.getCurrentSeconds();
            connServers.add(tail);

            applyServerType(ServerInfoManager.SERVER_CONNECTION);
        }
    }

    /**
     * returns the first file upload server that is not excluded, otherwise the
     * current file upload server
     */
    public final synchronized String pickServerExcluding(
            Set<String> excludeList)
    {
        List<ServerEntry> usableServers;
        String address;

        usableServers = fileUploadServers;

        // Walks the upload list in sorted order; when every address is excluded it returns
        // AppConfig.fileServerBackup, even if that address is itself in the set.
        for (ServerEntry entry : usableServers)
        {
            if (!excludeList.contains(entry.getAddress()))
            {
                address = entry.getAddress();
                return address;
            }
        }

        address = AppConfig.fileServerBackup;
        return address;
    }

    private static void parseServerList(ArrayList<ServerEntry> list, JSONObject object,
                                        String key)
    {
        try
        {
            // getJSONArray throws for a missing key, which lands in the catch and keeps the old
            // list.
            JSONArray jsonArray = object.getJSONArray(key);
            int servCount = jsonArray.length();
            // Entries are collected first; the list is replaced only when every entry parses and
            // at least one is found, otherwise the previous entries stay.
            ArrayList<ServerEntry> parsed = new ArrayList<ServerEntry>(servCount);
            for (int i = 0; i < servCount; i++)
            {
                JSONObject jsonServer = jsonArray.getJSONObject(i);
                // Defaults to 1 when absent; hasOptionFlag tests the value-2 bit of this number.
                int option = 1;

                if (jsonServer.has("option"))
                {
                    option = jsonServer.getInt("option");
                }

                ServerEntry newEntry = new ServerEntry(jsonServer.getString("name"), jsonServer.getString("domain"), jsonServer.getInt("index"), option);
                parsed.add(newEntry);
            }
            if (!parsed.isEmpty())
            {
                list.clear();
                list.addAll(parsed);
            }
        }
        catch (JSONException e)
        {
            AppLog.logException(e);
        }
    }

    public final String pickFileUploadServer(int choice, int uid)
    {
        // uid must not be negative and the list must not be empty; for example uid 7 with 3
        // servers picks index 1. The setting zalsabex.fileserver, when given, is the one server.
        if (System.getProperty("zalsabex.fileserver") != null)
        {
            return AppConfig.fileServerBackup;
        }
        int index = uid % fileUploadServers.size();
        ServerEntry entry = fileUploadServers.get(index);
        return entry.getAddress();
    }

    public static long ipToLong(String strIp)
    {
        long[] ip = new long[4];
        String[] ipSec = strIp.split("\\.");
        for (int k = 0; k < 4; k++)
        {
            ip[k] = Long.parseLong(ipSec[k]);
        }

        long ret = 0;
        for (int i = 0; i < 4; i++)
        {
            ret += ip[i] << (24 - (i * 8));
        }

        return ret;
    }

    /**
     * assuming a valid ip address is passed into the function
     *
     * @return the ip address as texts
     */
    public static String longToIp(long longIp)
    {
        int[] ip = new int[4];
        ip[0] = (int) ((longIp >>> 24) & 0xFF);
        ip[1] = (int) ((longIp >>> 16) & 0xFF);
        ip[2] = (int) ((longIp >>> 8) & 0xFF);
        ip[3] = (int) ((longIp & 0xFF));

        StringBuilder builder = new StringBuilder(20);
        builder.append(ip[0]);
        builder.append('.');
        builder.append(ip[1]);
        builder.append('.');
        builder.append(ip[2]);
        builder.append('.');
        builder.append(ip[3]);

        return builder.toString();
    }

    /**
     * Shared source of the random priority each ServerEntry gets, which orders same-country
     * entries with the same flag.
     */
    static final Random random = new Random();
    public static final int SERVER_CONNECTION = 1;
    public static final int SERVER_HTTP_DOWNLOAD = 2;
    public static final int SERVER_FILE_UPLOAD = 4;
    public static final int SERVER_P2P = 3;
    private static final String CACHE_SERVER_INFO_FILE = "server_info_v3";
    private static final int CACHE_SERVER_INFO_EXPIRE = 172800;
    private static final int EXPECTED_SERVER_VER = 22;
    private static final String SERVER_INFO_URL = "https://cdn.messenger.example/client/android/serverinfo_v3.json";
    private static volatile ServerInfoManager instance;

    private boolean debugEnabled = false;
    private DownloadCallback updateCallback = new ServerInfoCallback(this);
    /**
     * Replaced in loadServerInfo by the stored country, which falls back to OT.
     */
    String countryCode = "SG"; // default country code

    private long lastCheckTime = 0;
    private ArrayList<ServerEntry> connServers = new ArrayList<ServerEntry>(10);
    private ArrayList<ServerEntry> fileDownServers = new ArrayList<ServerEntry>(6);
    private ArrayList<ServerEntry> fileUploadServers = new ArrayList<ServerEntry>(6);
    private ArrayList<ServerEntry> voiceServers = new ArrayList<ServerEntry>(6);
    private ServerInfoComparator serverComparator = new ServerInfoComparator(this);

    public static ServerInfoManager getInstance()
    {
        // Double-checked creation; the field is volatile so other threads see the finished
        // instance, and the base class's check() runs once on it while the lock is held.
        if (instance == null)
        {
            synchronized (ServerInfoManager.class)
            {
                if (instance == null)
                {
                    instance = new ServerInfoManager();
                    instance.check();
                }
            }
        }

        return instance;
    }

    public final void setDebug(boolean debug)
    {
        if (BuildSwitches.debugMode)
        {
            this.debugEnabled = true;
        }
    }

    public final boolean isDebug()
    {
        return debugEnabled;
    }

    private ServerInfoManager()
    {
    }
}
