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
import java.util.HashMap;
import java.util.Map;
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

    private final Map<String, DownloadCallback> failed = new HashMap<String, DownloadCallback>();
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

    public void download(final String source, final String key, final DownloadCallback callback) {
        BackgroundPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                fetch(source, key, callback);
            }
        });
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

    /** Downloads again what failed under key, with the callback it had. */
    public void retryDownload(String source, String key) {
        String k = key == null ? source : key;
        DownloadCallback callback;
        synchronized (this) {
            callback = failed.remove(k);
            Integer count = retries.get(k);
            int next = count == null ? 1 : count + 1;
            if (callback == null || next > MAX_RETRIES) {
                retries.remove(k);
                return;
            }
            retries.put(k, next);
        }
        download(source, k, callback);
    }

    void fetch(String source, String key, DownloadCallback callback) {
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
                callback.onFinish(data, data.length);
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
        synchronized (this) {
            failed.put(key, callback);
        }
        callback.onError(error);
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
