package com.veltenex.manager.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.veltenex.app.AppInitializer;
import com.zalsabex.ui.view.TestMainServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** A forum image is fetched from the file server by id: the thumbnail under the id, the original under "-large". */
@RunWith(RobolectricTestRunner.class)
public class ImageDownloadManagerTest {

    /** The application's start ends on the main thread, as on a phone (its club chat queue is set there). */
    @Before
    public void startEnds() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static byte[] fetch(ExecutorService worker, final String id, final int type) throws Exception {
        Future<byte[]> result = worker.submit(new Callable<byte[]>() {
            @Override
            public byte[] call() {
                return ImageDownloadManager.getInstance().downloadImage(id, type);
            }
        });
        // failures are handed on through the main thread, as in the app
        for (int i = 0; i < 1000 && !result.isDone(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result.get();
    }

    @Test
    public void thumbnailAndOriginalComeByIdAndAMissingFileGivesNull() throws Exception {
        new AppInitializer(RuntimeEnvironment.getApplication());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", TestMainServer.port("zalsabex.fileserver")), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = path.equals("/img7") ? new byte[] { 1, 2 }
                    : path.equals("/img7-large") ? new byte[] { 1, 2, 3, 4 } : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            assertArrayEquals(new byte[] { 1, 2 }, fetch(worker, "img7", ImageDownloadManager.TYPE_THUMB));
            assertArrayEquals(new byte[] { 1, 2, 3, 4 }, fetch(worker, "img7", ImageDownloadManager.TYPE_ORIGINAL));
            assertNull(fetch(worker, "gone", ImageDownloadManager.TYPE_THUMB));
        } finally {
            worker.shutdownNow();
            server.stop(0);
        }
    }
}
