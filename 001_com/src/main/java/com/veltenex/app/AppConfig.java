package com.veltenex.app;

import com.veltenex.media.ServerEntry;

/**
 * Mutable process-wide settings; the screen fields and currentYear are filled in by
 * AppInitializer.initFramework.
 */
public final class AppConfig {
    public static int platformType = 1;

    /**
     * Read at class load by CdnConfig through debugMode, so later changes to debugMode do not
     * affect that URL.
     */
    public static int environment = 0;

    public static boolean debugMode = false;

    /** The Myanmar font and language switches show on the login screens. */
    public static boolean myanmarFeaturesEnabled = true;

    /** Country names are listed in English whatever the app's language. */
    public static boolean englishOnly = false;

    /** The Facebook features (sharing, linking) show. */
    public static boolean facebookEnabled = true;

    /** The club check-in menu ignores the cached check-in state. */
    public static boolean skipCachedCheckIn = false;

    /** Package name for current app */
    public static String packageName = "com.zalsabex";

    public static String serverToken = "";

    public static boolean loggedIn = false;

    public static boolean networkReady = false;

    public static ServerEntry userInfo = null;

    /** IP and port of the main server; the system property zalsabex.server points it elsewhere (this machine) */
    public static String mainServerAddress = System.getProperty("zalsabex.server", "203.0.113.1:9101");

    /** IP and port of the test environment's main server; the system property zalsabex.server.test points it elsewhere */
    public static String testServerAddress = System.getProperty("zalsabex.server.test", "203.0.113.1:9101");

    /** The game list's server; the system property zalsabex.appinfo points it elsewhere (this machine) */
    public static String appInfoUrl = System.getProperty("zalsabex.appinfo", "http://appinfo.gameportal.example");

    /** The game list's server of the test environment; the system property zalsabex.appinfo.test points it elsewhere */
    public static String testAppInfoUrl = System.getProperty("zalsabex.appinfo.test", "http://testappinfo.gameportal.example");

    /** Host and port of the file server; the system property zalsabex.fileserver points it elsewhere (this machine) */
    public static String fileServerAddress = System.getProperty("zalsabex.fileserver", "filestore.example:18080");

    /** Host and port of the backup file server; the system property zalsabex.fileserver points it elsewhere */
    public static String fileServerBackup = System.getProperty("zalsabex.fileserver", "filestore.example:18080");

    /** Remote uri for crash report; the system property zalsabex.crashlog points it elsewhere */
    public static String crashLogUrl = System.getProperty("zalsabex.crashlog", "http://203.0.113.2/crash/logs/");

    /** Host for crash report server */
    public static String crashHost = "crashreporter.example";

    /** Base of the sticker server's lists and images; the system property zalsabex.stickers points it elsewhere */
    public static String stickerHost = System.getProperty("zalsabex.stickers", "http://cdn.stickerhost.example/");

    /** Base of the content server (the picker's stickers, splash ads, update check, banner ads, recommended public accounts, club and bars' keywords, Check update, the debug app download, keyword animations); the system property zalsabex.cdn points it elsewhere */
    public static String cdnHost = System.getProperty("zalsabex.cdn", "https://cdn.chatapp.example/");

    /** The phone number check's server (a number the local check refuses is asked of it); the system property zalsabex.phonecheck points it elsewhere */
    public static String phoneCheckUrl = System.getProperty("zalsabex.phonecheck", "http://validate.example");

    /** The error report's server (the update check's failure); the system property zalsabex.stats points it elsewhere */
    public static String statsUrl = System.getProperty("zalsabex.stats", "http://stats.example");

    /** Base of the link preview service (a shared link's title, description and picture); the system property zalsabex.preview points it elsewhere */
    public static String previewHost = System.getProperty("zalsabex.preview", "http://preview.example:10070/");

    public static Integer sessionId = 0;

    public static boolean pushEnabled = false;

    /** Current year */
    public static int currentYear = 0;

    /**
     * Time offset in milliseconds applied to server timestamps.
     */
    public static long serverTimeOffset = -881484960;

    /**
     * Connection timeout in milliseconds.
     */
    public static int connectTimeoutMs = 2000;

    public static int screenWidth;
    public static int screenHeight;
    public static int screenDensity;
}
