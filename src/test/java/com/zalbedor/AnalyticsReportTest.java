package com.zalbedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zalsabex.ui.view.TestMainServer;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A reported event is stored, then posted by the report service to the analytics server (the setting
 * zalsabex.analytics) and removed once it took it.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsReportTest {

    /** The application's start ends on the main thread, as on a phone (its club chat queue is set there). */
    @Before
    public void startEnds() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aRecordedEventIsPostedByTheReportServiceAndThenRemoved() throws Exception {
        final AtomicReference<String> posted = new AtomicReference<String>();
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), TestMainServer.port("zalsabex.analytics")), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                body.write(buffer, 0, n);
            }
            posted.set(body.toString("UTF-8"));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            Intent record = new Intent(RuntimeEnvironment.getApplication(), BARecordService.class);
            record.putExtra("command", 2);
            record.putExtra("userid", 42);
            record.putExtra("description", "login failed");
            record.putExtra("cmd", "login");
            record.putExtra("country", "MM");
            Robolectric.buildIntentService(BARecordService.class, record).create().handleIntent();
            assertEquals(1, EventStore.countPendingEvents());

            Intent report = new Intent(RuntimeEnvironment.getApplication(), BAReportService.class);
            report.putExtra("command", 3);
            Robolectric.buildService(BAReportService.class, report).create().startCommand(0, 1);

            long end = System.currentTimeMillis() + 5000;
            while (EventStore.countPendingEvents() != 0 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals("the posted event is removed", 0, EventStore.countPendingEvents());
            JSONArray events = new JSONArray(posted.get());
            assertEquals(1, events.length());
            assertTrue(events.getJSONObject(0).toString().contains("login failed"));
        } finally {
            server.stop(0);
        }
    }
}
