package com.zalsabex.ui.view;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * The content server (the setting zalsabex.cdn) on this machine: it keeps the paths asked and
 * answers those a test gives it (404 for the rest).
 */
public final class ContentServer {

    public final List<String> asked = new CopyOnWriteArrayList<String>();
    public final Map<String, byte[]> answers = new ConcurrentHashMap<String, byte[]>();
    /** Each answer waits until this is counted down (a test holds one back with a latch of its own). */
    public volatile CountDownLatch hold = new CountDownLatch(0);
    private final HttpServer http;

    /** Starts it on a free port and names it in the setting, which the program reads at its start (call it in @BeforeClass). */
    public ContentServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().getPath());
            try {
                hold.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            byte[] body = answers.get(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        http.start();
        System.setProperty("zalsabex.cdn", "http://127.0.0.1:" + http.getAddress().getPort() + "/");
    }

    public void stop() {
        http.stop(0);
    }
}
