package com.zalsabex.locationservice.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.veltenex.app.AppInitializer;
import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.loop.MainThread;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.TimeUtils;
import com.veltenex.util.UserDisplayHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The device's location for the whole program. A request runs the platform providers until the
 * first fix (LocationFixCallback), or until the fallback task answers with the best last-known
 * fix or an error code (4096 unknown, 4097 no location service, 4099 GPS off, 4100 network off,
 * 4102 both off). Listeners given to requestLocation hear one answer; listeners added with
 * addListener hear every answer until removed, and with tracking on they get a new request after
 * each answer.
 */
public final class DeviceLocator {
    /** How long a request waits for a fix before the fallback task answers. */
    private static final int REQUEST_TIMEOUT_MS = 20000;
    /** The pause between two requests while tracking. */
    private static final int TRACKING_INTERVAL_MS = 10000;
    /** A fix younger than this answers a request at once. */
    private static final int FRESH_SECONDS = 60;
    /** A last-known fix older than this is not used by the fallback task. */
    private static final long STALE_MILLIS = 30L * 60L * 1000L;

    private static DeviceLocator instance;

    /**
     * Who hears the answer of the running request; the callbacks walk this list, and a listener
     * may remove itself meanwhile.
     */
    final List<LocationResultListener> listeners = new CopyOnWriteArrayList<LocationResultListener>();
    final List<LocationResultListener> oneShotListeners = new ArrayList<LocationResultListener>();
    final List<LocationResultListener> persistentListeners = new ArrayList<LocationResultListener>();

    PlatformLocationSource locationProvider;
    PlatformLocationSource networkProvider;
    Location lastLocation;
    Location lastProviderLocation;
    int lastLocationTime;
    boolean locating;
    CancelableRunnable gpsTimeoutTask;
    CancelableRunnable networkTimeoutTask;

    private Runnable fallbackTask;
    /** Requests start on the main thread after the current callbacks, never inside one. */
    private final Runnable startTask = new Runnable() {
        @Override
        public void run() {
            startRequest();
        }
    };
    private final Runnable trackingTask = new Runnable() {
        @Override
        public void run() {
            if (tracking && !persistentListeners.isEmpty()) {
                startRequest();
            }
        }
    };

    private boolean enabled = true;
    private boolean tracking;
    private boolean passive;
    private boolean forceRefresh;
    private boolean useLastKnown;
    private boolean useNetwork;
    private boolean backgroundMode;
    private boolean silentMode;

    private DeviceLocator() {
    }

    public static synchronized DeviceLocator getInstance() {
        if (instance == null) {
            instance = new DeviceLocator();
        }
        return instance;
    }

    public static void init() {
        getInstance();
    }

    /** Starts the background update that uploads the position, unless updates are disabled. */
    public static void start() {
        if (getInstance().enabled && isLocationEnabled()) {
            MainThread.getInstance().post(new BackgroundLocationUpdater());
        }
    }

    public static void refreshLocation() {
        start();
    }

    private static LocationManager getManager() {
        return (LocationManager) AppInitializer.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    private static boolean isProviderEnabled(String provider) {
        LocationManager manager = getManager();
        try {
            return manager != null && manager.isProviderEnabled(provider);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** True when GPS or network location is switched on. */
    public static boolean isLocationEnabled() {
        return isProviderEnabled(LocationManager.GPS_PROVIDER) || isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static boolean isEnabled() {
        return isLocationEnabled();
    }

    public static boolean isLocationDisabled() {
        return !isLocationEnabled();
    }

    /** True when the device has a location service with at least one provider. */
    public static boolean isLocationSupported() {
        LocationManager manager = getManager();
        return manager != null && !manager.getAllProviders().isEmpty();
    }

    public final boolean isGpsAvailable() {
        return isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public final boolean isLocationAvailable() {
        return getLastLocation() != null;
    }

    /**
     * The place chosen on the debug screen, else the fix of this run, else the platform's
     * last-known one; null when there is none.
     */
    public final Location getLastLocation() {
        Location debug = DebugLocationProvider.getInstance().getLocation();
        if (debug != null) {
            return debug;
        }
        return lastLocation != null ? lastLocation : getLastKnownLocation();
    }

    /** The fix of this run only. */
    public final Location getCurrentLocation() {
        return lastLocation;
    }

    public final Location getLastKnownLocation() {
        return new PlatformLocationSource(AppInitializer.getApplication(), null, false).getLastKnownLocation();
    }

    /** The distance from here to the target, formatted; empty when this device has no fix. */
    public final String getDistanceText(Location target) {
        Location here = getLastLocation();
        if (here == null || target == null) {
            return "";
        }
        return UserDisplayHelper.formatDistance(UserDisplayHelper.calculateDistance(here.getLatitude(),
                here.getLongitude(), target.getLatitude(), target.getLongitude()));
    }

    public final String formatDistance(Location target) {
        return getDistanceText(target);
    }

    /** The distance to a user whose position the server sent; empty when it is not known. */
    public final String getLocationText(int userId) {
        BBUserGeoInfo geoInfo = UserDatabase.getInstance().geoInfoDao.get(userId);
        if (geoInfo == null) {
            return "";
        }
        Location target = new Location("user");
        target.setLatitude(geoInfo.getLatitude());
        target.setLongitude(geoInfo.getLongitude());
        return getDistanceText(target);
    }

    public final String getLocationName(int userId) {
        return getLocationText(userId);
    }

    public final String getCachedDistance(int userId) {
        return getLocationText(userId);
    }

    /** Asks for one answer. */
    public final void requestLocation(LocationResultListener listener) {
        Location known = useLastKnown ? getLastLocation() : null;
        boolean fresh = lastLocation != null && !forceRefresh
                && TimeUtils.getCurrentSeconds() - lastLocationTime < FRESH_SECONDS;
        if (known == null && (fresh || passive)) {
            known = passive ? getLastLocation() : lastLocation;
        }
        if (known != null) {
            listener.onGetNiceLocation(known);
            return;
        }
        if (!oneShotListeners.contains(listener)) {
            oneShotListeners.add(listener);
        }
        hearRunningRequest(listener, true);
    }

    public final void start(LocationResultListener listener) {
        requestLocation(listener);
    }

    /** Adds a listener that hears every answer; unless passive, a request starts now. */
    public final void addListener(LocationResultListener listener) {
        if (!persistentListeners.contains(listener)) {
            persistentListeners.add(listener);
        }
        hearRunningRequest(listener, !passive);
    }

    /** Joins the running request, or else posts a new one when asked to. */
    private void hearRunningRequest(LocationResultListener listener, boolean startIfIdle) {
        if (locating) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        } else if (startIfIdle) {
            MainThread.getInstance().post(startTask);
        }
    }

    public final void addLocationListener(LocationResultListener listener) {
        addListener(listener);
    }

    public final void setListener(LocationResultListener listener) {
        addListener(listener);
    }

    public final void removeListener(LocationResultListener listener) {
        persistentListeners.remove(listener);
        oneShotListeners.remove(listener);
        listeners.remove(listener);
        if (persistentListeners.isEmpty()) {
            MainThread.getInstance().cancel(trackingTask);
        }
    }

    public final void removeLocationListener(LocationResultListener listener) {
        removeListener(listener);
    }

    /** Whether start() may run the background update. */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Whether the persistent listeners get a new request after each answer. */
    public final void setTracking(boolean tracking) {
        this.tracking = tracking;
        if (!tracking) {
            MainThread.getInstance().cancel(trackingTask);
        }
    }

    public final void setAutoRefresh(boolean autoRefresh) {
        setTracking(autoRefresh);
    }

    public final void setRequestUpdates(boolean requestUpdates) {
        setTracking(requestUpdates);
    }

    public final void setSingleUpdate(boolean singleUpdate) {
        setTracking(!singleUpdate);
    }

    /** A passive provider answers from the last-known fix and starts no request of its own. */
    public final void setPassive(boolean passive) {
        this.passive = passive;
    }

    public final void setPassiveMode(boolean passive) {
        setPassive(passive);
    }

    /** The next request ignores a fresh fix. */
    public final void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    /** Requests answer at once with the last-known fix when there is one. */
    public final void setUseLastKnown(boolean useLastKnown) {
        this.useLastKnown = useLastKnown;
    }

    /** Requests also run the network-only source beside the fix provider. */
    public final void setUseNetwork(boolean useNetwork) {
        this.useNetwork = useNetwork;
    }

    /** The next request uses network location only. */
    public final void setBackgroundMode(boolean backgroundMode) {
        this.backgroundMode = backgroundMode;
    }

    /** The next request answers only the listener that asked, not the persistent listeners. */
    public final void setSilentMode(boolean silentMode) {
        this.silentMode = silentMode;
    }

    public final void setRequesting(boolean requesting) {
        if (requesting) {
            MainThread.getInstance().post(startTask);
        }
    }

    final void startRequest() {
        if (locating) {
            return;
        }
        listeners.clear();
        listeners.addAll(oneShotListeners);
        if (!silentMode) {
            for (LocationResultListener listener : persistentListeners) {
                if (!listeners.contains(listener)) {
                    listeners.add(listener);
                }
            }
        }
        if (listeners.isEmpty()) {
            return;
        }
        locating = true;
        // A place chosen on the debug screen answers as a fix, and no provider runs.
        Location debug = DebugLocationProvider.getInstance().getLocation();
        if (debug != null) {
            new LocationFixCallback(this).onLocation(debug);
            return;
        }
        Context context = AppInitializer.getApplication();
        if (locationProvider == null) {
            locationProvider = new PlatformLocationSource(context, new LocationFixCallback(this), backgroundMode);
            locationProvider.start();
        }
        if (useNetwork && locating && networkProvider == null) {
            networkProvider = new PlatformLocationSource(context, new NetworkLocationCallback(this), true);
            networkProvider.start();
        }
        if (locating) {
            fallbackTask = new LocationFallbackTask(this);
            MainThread.getInstance().postDelayed(fallbackTask, REQUEST_TIMEOUT_MS);
        }
    }

    /** Ends the running request: the one-shot listeners and one-request modes are dropped. */
    final void finishRequest() {
        if (fallbackTask != null) {
            MainThread.getInstance().cancel(fallbackTask);
            fallbackTask = null;
        }
        oneShotListeners.removeAll(listeners);
        listeners.clear();
        forceRefresh = false;
        backgroundMode = false;
        silentMode = false;
        if (tracking && !persistentListeners.isEmpty()) {
            MainThread.getInstance().cancel(trackingTask);
            MainThread.getInstance().postDelayed(trackingTask, TRACKING_INTERVAL_MS);
        }
    }

    /** A last-known fix too old to report. */
    final boolean isStale(Location location) {
        return System.currentTimeMillis() - location.getTime() > STALE_MILLIS;
    }

    static void setLocationProvider(DeviceLocator owner, PlatformLocationSource provider) {
        owner.locationProvider = provider;
    }

    static void setNetworkProvider(DeviceLocator owner, PlatformLocationSource provider) {
        owner.networkProvider = provider;
    }

    static void setLocating(DeviceLocator owner, boolean locating) {
        owner.locating = locating;
    }

    static boolean isStale(DeviceLocator owner, Location location) {
        return owner.isStale(location);
    }
}
