/*
 * Stand-in for the program's link preview service (UrlUtils.buildExtractUrl, AppConfig.previewHost, the
 * setting zalsabex.preview), which is not had here. GET /extract?url=<a page's address, URL-encoded> fetches
 * that page and answers what the program reads of it (ChatSelectionMetadataCallback, PostMetadataCallback,
 * GameShareMetadataCallback, LinkPreviewRequest) as one JSON object:
 * - title: the page's og:title, else its <title>; "_UNKNOWN_TITLE" when it has neither (UrlUtils.isValidTitle)
 * - desc: its og:description, else its description meta; "" when it has none
 * - pic: its og:image, made absolute against the page's address; "" when it has none
 * - url: the page's address, after redirects
 * - type: "video" when its og:type names a video, else "link"
 * A page it cannot fetch gets 502, which the program takes as no preview (the link goes out bare).
 * Run alone: java preview.PreviewServer <port>, with the setting zalsabex.preview at http://127.0.0.1:<port>/; in
 * a test: new PreviewServer(TestMainServer.port("zalsabex.preview")).
 */
package preview;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PreviewServer {

    private static final Pattern META = Pattern.compile("<meta\\b[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern ATTRIBUTE = Pattern.compile("([\\w:-]+)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+))");
    private static final Pattern TITLE = Pattern.compile("<title[^>]*>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern CHARSET = Pattern.compile("charset=[\"']?([\\w-]+)", Pattern.CASE_INSENSITIVE);

    private final HttpServer http;

    /** Listens on this machine's loopback address; port 0 takes a free one. */
    public PreviewServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/extract", this::extract);
        http.start();
    }

    public static void main(String[] args) throws Exception {
        PreviewServer server = new PreviewServer(Integer.parseInt(args[0]));
        System.out.println("preview service at http://127.0.0.1:" + server.http.getAddress().getPort() + "/");
    }

    public void close() {
        http.stop(0);
    }

    private void extract(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String page = null;
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("url=")) {
                page = URLDecoder.decode(pair.substring(4), "UTF-8");
            }
        }
        byte[] body;
        int status = 200;
        try {
            body = describe(page).getBytes(StandardCharsets.UTF_8);
        } catch (IOException | RuntimeException unreachable) {
            status = page == null ? 400 : 502;
            body = String.valueOf(unreachable).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", status == 200 ? "application/json; charset=utf-8" : "text/plain");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Fetches the page and answers its preview as the JSON object the program reads. */
    static String describe(String page) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(page).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        connection.setInstanceFollowRedirects(true);
        if (connection.getResponseCode() >= 400) {
            throw new IOException("the page answered " + connection.getResponseCode());
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            in.transferTo(bytes);
        }
        URL at = connection.getURL();
        Matcher charset = CHARSET.matcher(String.valueOf(connection.getContentType()));
        String html = bytes.toString(charset.find() && Charset.isSupported(charset.group(1))
                ? Charset.forName(charset.group(1)) : StandardCharsets.UTF_8);

        // the meta tags by their property or name: og:title, og:description, og:image, og:type, description
        Map<String, String> meta = new HashMap<String, String>();
        Matcher tag = META.matcher(html);
        while (tag.find()) {
            Map<String, String> attributes = new HashMap<String, String>();
            Matcher attribute = ATTRIBUTE.matcher(tag.group());
            while (attribute.find()) {
                String value = attribute.group(2) != null ? attribute.group(2)
                        : attribute.group(3) != null ? attribute.group(3) : attribute.group(4);
                attributes.put(attribute.group(1).toLowerCase(), unescape(value));
            }
            String key = attributes.containsKey("property") ? attributes.get("property") : attributes.get("name");
            if (key != null && attributes.containsKey("content")) {
                meta.putIfAbsent(key.toLowerCase(), attributes.get("content").trim());
            }
        }
        Matcher titleTag = TITLE.matcher(html);
        String title = meta.containsKey("og:title") ? meta.get("og:title")
                : titleTag.find() ? unescape(titleTag.group(1)).replaceAll("\\s+", " ").trim() : "";
        String desc = meta.containsKey("og:description") ? meta.get("og:description") : meta.getOrDefault("description", "");
        String pic = meta.containsKey("og:image") ? new URL(at, meta.get("og:image")).toString() : "";
        String type = meta.getOrDefault("og:type", "").contains("video") ? "video" : "link";
        return "{\"title\":" + quote(title.isEmpty() ? "_UNKNOWN_TITLE" : title) + ",\"desc\":" + quote(desc)
                + ",\"pic\":" + quote(pic) + ",\"url\":" + quote(at.toString()) + ",\"type\":" + quote(type) + "}";
    }

    /** The character references of HTML text: named ones of the markup and numeric ones. */
    private static String unescape(String text) {
        StringBuffer out = new StringBuffer();
        Matcher reference = Pattern.compile("&(#x[0-9a-fA-F]+|#\\d+|amp|lt|gt|quot|apos|nbsp);").matcher(text);
        while (reference.find()) {
            String name = reference.group(1);
            int c = name.startsWith("#x") ? Integer.parseInt(name.substring(2), 16)
                    : name.startsWith("#") ? Integer.parseInt(name.substring(1))
                    : "amp".equals(name) ? '&' : "lt".equals(name) ? '<' : "gt".equals(name) ? '>'
                    : "quot".equals(name) ? '"' : "apos".equals(name) ? '\'' : ' ';
            reference.appendReplacement(out, Matcher.quoteReplacement(new String(Character.toChars(c))));
        }
        reference.appendTail(out);
        return out.toString();
    }

    private static String quote(String text) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.append('"').toString();
    }
}
