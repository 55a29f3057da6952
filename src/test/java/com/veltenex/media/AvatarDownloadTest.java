package com.veltenex.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** A buddy's avatar is fetched by its id and kept; a dropped connection is tried again, a missing file is not. */
@RunWith(RobolectricTestRunner.class)
public class AvatarDownloadTest {

    /** The application's start ends on the main thread, as on a phone (its club chat queue is set there). */
    @Before
    public void startEnds() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitUntil(AtomicInteger count, int value, long millis) throws InterruptedException {
        for (long i = 0; i < millis / 10 && count.get() < value; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void anAvatarArrivesAfterADroppedConnectionAndAMissingOneIsAskedOnce() throws Exception {
        new AppInitializer(RuntimeEnvironment.getApplication());
        final byte[] image = { 1, 2, 3, 4, 5 };
        final Map<String, AtomicInteger> asked = new ConcurrentHashMap<String, AtomicInteger>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", TestMainServer.port("zalsabex.fileserver")), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            asked.computeIfAbsent(path, p -> new AtomicInteger()).incrementAndGet();
            if (path.equals("/41") && asked.get(path).get() == 1) {
                exchange.close(); // the first try breaks off without an answer
                return;
            }
            boolean found = path.equals("/41");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? image.length : -1);
            if (found) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(image);
                }
            }
            exchange.close();
        });
        server.start();
        try {
            AvatarManager avatars = AvatarManager.getInstance();
            final AtomicInteger done = new AtomicInteger();
            Runnable onSaved = new Runnable() {
                @Override
                public void run() {
                    done.incrementAndGet();
                }
            };
            avatars.downloadAvatarThumb(41, onSaved);
            waitUntil(done, 1, 10000);
            assertEquals(1, done.get());
            assertTrue(avatars.hasAvatarFile(41));
            assertEquals("tried again after the dropped connection", 2, asked.get("/41").get());

            avatars.downloadAvatarThumb(42, onSaved);
            for (int i = 0; i < 500 && !asked.containsKey("/42"); i++) {
                Thread.sleep(10);
            }
            waitUntil(done, 2, 1000);
            assertEquals(1, done.get());
            assertFalse(avatars.hasAvatarFile(42));
            assertEquals("a missing avatar is not asked again", 1, asked.get("/42").get());
        } finally {
            server.stop(0);
        }
    }
}
