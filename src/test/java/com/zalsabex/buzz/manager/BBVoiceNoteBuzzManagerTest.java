package com.zalsabex.buzz.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.veltenex.app.AppInitializer;
import com.veltenex.call.VoiceNotePlayingParam;
import com.veltenex.core.event.GeneralEvents;
import com.veltenex.event.Listener;
import com.veltenex.media.VoiceNoteManager;
import com.zalsabex.ui.view.TestMainServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The buzz voice-note playlist: notes are fetched one after the other, each once the one before has played. */
@RunWith(RobolectricTestRunner.class)
public class BBVoiceNoteBuzzManagerTest {

    private HttpServer server;
    private final List<String> downloaded = new ArrayList<String>();
    private final Listener downloading = new Listener() {
        @Override
        public void fire(Object data) {
            VoiceNotePlayingParam param = (VoiceNotePlayingParam) data;
            assertEquals("a fetched note reports the whole note", param.getMax(), param.getPosition());
            downloaded.add(param.getVoiceNoteId());
        }
    };

    @Before
    public void setUp() throws Exception {
        // the application's start ends on the main thread, as on a phone
        shadowOf(Looper.getMainLooper()).idle();
        new AppInitializer(RuntimeEnvironment.getApplication());
        final byte[] note = { 35, 33, 65, 77, 82, 10 };
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", TestMainServer.port("zalsabex.fileserver")), 0);
        server.createContext("/", exchange -> {
            boolean known = exchange.getRequestURI().getPath().startsWith("/vn-");
            exchange.sendResponseHeaders(known ? 200 : 404, known ? note.length : -1);
            if (known) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(note);
                }
            }
            exchange.close();
        });
        server.start();
        GeneralEvents.getInstance().getVoiceNoteDownloading().addListener(downloading);
    }

    @After
    public void tearDown() {
        GeneralEvents.getInstance().getVoiceNoteDownloading().removeListener(downloading);
        BBVoiceNoteBuzzManager.getInstance().clearPlaylist();
        server.stop(0);
    }

    private void waitFor(int count) throws InterruptedException {
        for (int i = 0; i < 1000 && downloaded.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void notesArePlayedInOrderEachAfterTheOneBeforeEnds() throws Exception {
        BBVoiceNoteBuzzManager playlist = BBVoiceNoteBuzzManager.getInstance();
        playlist.addToPlaylist("vn-1");
        playlist.addToPlaylist("vn-2");

        playlist.playAll();
        waitFor(1);
        assertEquals(1, downloaded.size());
        assertEquals("vn-1", downloaded.get(0));
        assertTrue(VoiceNoteManager.hasVoiceNote("vn-1"));

        // the player calls back when the note has ended: the next one is fetched
        playlist.stopPlaying();
        waitFor(2);
        assertEquals("vn-2", downloaded.get(1));

        // nothing is left: the end of the last note starts nothing
        playlist.stopPlaying();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, downloaded.size());
    }

    @Test
    public void aNoteThatCannotBeFetchedIsReportedAndNotRetried() throws Exception {
        BBVoiceNoteBuzzManager playlist = BBVoiceNoteBuzzManager.getInstance();
        playlist.addToPlaylist("gone-1");
        playlist.addToPlaylist("vn-3");

        playlist.playAll();
        // a toast of the application's start may come first: wait for the note's
        for (int i = 0; i < 1000 && !"Unable to play voice note.".equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("Unable to play voice note.", ShadowToast.getTextOfLatestToast());
        assertTrue(downloaded.isEmpty());

        // the failed note left the queue: the next play takes the following one
        playlist.playNext();
        waitFor(1);
        assertEquals("vn-3", downloaded.get(0));
    }
}
