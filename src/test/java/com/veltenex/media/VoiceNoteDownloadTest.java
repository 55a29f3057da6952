package com.veltenex.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.veltenex.app.AppInitializer;
import com.zalsabex.contact.ChatVoicePlayer;
import com.zalsabex.contact.VoiceNotePlayer;
import com.zalsabex.ui.view.TestMainServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;

/** A voice note that is not here yet is fetched from the file server by its id and kept for playing. */
@RunWith(RobolectricTestRunner.class)
public class VoiceNoteDownloadTest {

    /** The application's start ends on the main thread, as on a phone (its club chat queue is set there). */
    @Before
    public void startEnds() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(AtomicInteger done) throws InterruptedException {
        for (int i = 0; i < 1000 && done.get() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static Runnable counter(final AtomicInteger count) {
        return new Runnable() {
            @Override
            public void run() {
                count.incrementAndGet();
            }
        };
    }

    @Test
    public void aNoteIsFetchedByIdAndKeptAndAMissingOneReportsFailure() throws Exception {
        new AppInitializer(RuntimeEnvironment.getApplication());
        final byte[] note = { 35, 33, 65, 77, 82, 10, 1, 2, 3 };
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", TestMainServer.port("zalsabex.fileserver")), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestURI().getPath().equals("/vn-41") ? note : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        try {
            assertFalse(VoiceNoteManager.hasVoiceNote("vn-41"));
            AtomicInteger failed = new AtomicInteger();
            AtomicInteger finished = new AtomicInteger();
            VoiceNoteManager.downloadVoiceNote("vn-41", counter(failed), counter(finished), null);
            waitFor(finished);
            assertEquals(1, finished.get());
            assertEquals(0, failed.get());
            assertTrue("kept under its id", VoiceNoteManager.hasVoiceNote("vn-41"));
            assertArrayEquals(note, Files.readAllBytes(Paths.get(StoragePaths.getInstance().getVoiceNotePath("vn-41"))));

            VoiceNoteManager.downloadVoiceNote("vn-gone", counter(failed), counter(finished), null);
            waitFor(failed);
            assertEquals(1, failed.get());
            assertEquals(1, finished.get());
            assertFalse(VoiceNoteManager.hasVoiceNote("vn-gone"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aQueuedNoteThatCannotBeFetchedGoesOnToTheNextOne() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", TestMainServer.port("zalsabex.fileserver")), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestURI().getPath().startsWith("/vn-next") ? new byte[] { 35, 33, 65, 77, 82, 10 } : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        try {
            VoiceNotePlayer.getInstance().enqueue("vn-lost");
            VoiceNotePlayer.getInstance().enqueue("vn-next-1");
            VoiceNotePlayer.getInstance().stopPlaying();
            ChatVoicePlayer.getInstance().enqueue("vn-lost-2");
            ChatVoicePlayer.getInstance().enqueue("vn-next-2");
            ChatVoicePlayer.getInstance().stopPlaying();
            for (int i = 0; i < 500 && !(VoiceNoteManager.hasVoiceNote("vn-next-1") && VoiceNoteManager.hasVoiceNote("vn-next-2")); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue("the buzz player goes on to the next note", VoiceNoteManager.hasVoiceNote("vn-next-1"));
            assertTrue("the chat player goes on to the next note", VoiceNoteManager.hasVoiceNote("vn-next-2"));
        } finally {
            server.stop(0);
        }
    }
}
