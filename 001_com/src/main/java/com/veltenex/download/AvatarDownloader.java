package com.veltenex.download;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.renvemex.network.download.DownloadCallback;
import com.veltenex.app.AppConfig;
import com.veltenex.loop.BackgroundPool;
import com.veltenex.loop.MainThread;
import com.veltenex.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Downloads files in the background: a full http(s) URL as it is, anything else as a file id on the
 * file server (AppConfig.fileServerAddress). The callback gets the bytes or an error code:
 * ERROR_NOT_FOUND, ERROR_NETWORK (worth a retry) or ERROR_FAILED. A download that failed can be
 * retried by its key, at most MAX_RETRIES times.
 */
public final class AvatarDownloader {

    public static final int ERROR_NOT_FOUND = 1;
    public static final int ERROR_NETWORK = 34;
    public static final int ERROR_FAILED = 272;
    private static final int MAX_RETRIES = 3;
    private static final int TIMEOUT_MS = 15000;

    private static final AvatarDownloader INSTANCE = new AvatarDownloader();

    /** The callbacks waiting on each key; they are cleared once told the outcome. */
    final Map<String, List<DownloadCallback>> pendingCallbacks = new HashMap<String, List<DownloadCallback>>();
    /** The keys being downloaded; a request for one of them waits for that download. */
    private final Set<String> pending = new HashSet<String>();
    /** The retryable callbacks of a key whose download failed, kept for retryDownload. */
    private final Map<String, List<DownloadCallback>> failed = new HashMap<String, List<DownloadCallback>>();
    private final Map<String, Integer> retries = new HashMap<String, Integer>();

    private AvatarDownloader() {
    }

    public static AvatarDownloader getInstance() {
        return INSTANCE;
    }

    /** The URL that a source names: itself when it is one, else the file server's URL of that file id. */
    static String urlOf(String source) {
        if (source.startsWith("http://") || source.startsWith("https://")) {
            return source;
        }
        String base = AppConfig.fileServerAddress;
        if (!base.startsWith("http://") && !base.startsWith("https://")) {
            base = "http://" + base;
        }
        return base.endsWith("/") ? base + source : base + "/" + source;
    }

    public void download(String source, DownloadCallback callback) {
        download(source, source, callback);
    }

    /**
     * Downloads source once for all callers that ask for it under the same key while it runs: a
     * download by URL alone reports through UrlDownloadCallback, one under its own key through
     * DownloadRequest.
     */
    public void download(final String source, final String key, final DownloadCallback callback) {
        synchronized (pendingCallbacks) {
            List<DownloadCallback> waiting = pendingCallbacks.get(key);
            if (waiting == null) {
                waiting = new ArrayList<DownloadCallback>();
                pendingCallbacks.put(key, waiting);
            }
            waiting.add(callback);
            if (!pending.add(key)) {
                return;
            }
        }
        final DownloadCallback relay = key.equals(source)
                ? new UrlDownloadCallback(this, key, (byte) 0)
                : new DownloadRequest(this, key);
        BackgroundPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                fetch(source, key, relay);
            }
        });
    }

    /** Drops the key from the running downloads, so that the next request downloads again. */
    final void removePending(String key) {
        synchronized (pendingCallbacks) {
            pending.remove(key);
        }
    }

    public void load(String source, DownloadCallback callback) {
        download(source, source, callback);
    }

    public void load(String source, String key, DownloadCallback callback) {
        download(source, key, callback);
    }

    public void enqueue(String source, String key, DownloadCallback callback) {
        download(source, key, callback);
    }

    /** Runs a download job of the caller's own in the background. */
    public void submit(String key, final Callable<?> task) {
        BackgroundPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.call();
                } catch (Exception e) {
                    Logger.exception(e);
                }
            }
        });
    }

    /** Downloads an image and shows it in the view. */
    public void download(String source, final ImageView view) {
        download(source, source, new DownloadCallback() {
            @Override
            public void onFinish(byte[] data, int length) {
                final Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, length);
                if (bitmap != null) {
                    MainThread.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            view.setImageBitmap(bitmap);
                        }
                    });
                }
            }

            @Override
            public void onError(int error) {
                Logger.warn("image %s not loaded: %d", view, error);
            }
        });
    }

    /** Downloads again what failed under key, for the retryable callbacks that waited on it. */
    public void retryDownload(String source, String key) {
        String k = key == null ? source : key;
        List<DownloadCallback> callbacks;
        synchronized (this) {
            callbacks = failed.remove(k);
            Integer count = retries.get(k);
            int next = count == null ? 1 : count + 1;
            if (callbacks == null || next > MAX_RETRIES) {
                retries.remove(k);
                return;
            }
            retries.put(k, next);
        }
        for (DownloadCallback callback : callbacks) {
            download(source, k, callback);
        }
    }

    void fetch(String source, String key, DownloadCallback relay) {
        int error;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(urlOf(source)).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            int status = connection.getResponseCode();
            if (status == HttpURLConnection.HTTP_OK) {
                byte[] data = readAll(connection.getInputStream());
                synchronized (this) {
                    failed.remove(key);
                    retries.remove(key);
                }
                relay.onFinish(data, data.length);
                return;
            }
            error = status == HttpURLConnection.HTTP_NOT_FOUND ? ERROR_NOT_FOUND : ERROR_FAILED;
        } catch (IOException e) {
            error = ERROR_NETWORK;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        List<DownloadCallback> retryable = new ArrayList<DownloadCallback>();
        synchronized (pendingCallbacks) {
            List<DownloadCallback> waiting = pendingCallbacks.get(key);
            if (waiting != null) {
                for (DownloadCallback callback : waiting) {
                    if (callback instanceof RetryableCallback) {
                        retryable.add(callback);
                    }
                }
            }
        }
        synchronized (this) {
            failed.put(key, retryable);
        }
        relay.onError(error);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
