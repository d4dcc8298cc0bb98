package jp.velberia.adblock.vpn;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the filter and API servers on 127.0.0.1: answers each path with the body a run hands
 * it ({@link #serve}), any other path with 404, and remembers the paths it was asked.
 */
public final class FilterServerStandIn implements AutoCloseable {
    public static final String AD_ZIP = "/v1/iandroid/android_ad_dictionary.zip";
    public static final String PHISHING_ZIP = "/v1/android/phishing_filter_android.zip";
    public static final String WHITE_LIST = "/v1/app/white_list";
    public static final String CSS_RULES = "/v1/ios/filters/2_optimized.txt";

    public final List<String> asked = new CopyOnWriteArrayList<>();
    private final Map<String, byte[]> bodies = new ConcurrentHashMap<>();
    private final HttpServer server;

    public FilterServerStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** The value of the filter server setting that points at this server. */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public FilterServerStandIn serve(String path, byte[] body) {
        bodies.put(path, body);
        return this;
    }

    /** A zip holding one file, as the filter server packs its lists. */
    public static byte[] zip(String name, byte[] content) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(content);
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        asked.add(path);
        try (InputStream in = exchange.getRequestBody()) {
            in.readAllBytes();
        }
        byte[] body = bodies.get(path);
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
