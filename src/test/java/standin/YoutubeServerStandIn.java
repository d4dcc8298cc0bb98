package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * Stand-in for the YouTube look-up hosts on 127.0.0.1, reached through the setting
 * {@code youtube_server} (YoutubeService.YOUTUBE_SERVER): the oEmbed look-up
 * ({@code /oembed?format=json&url=<watch url>}) answers with the title and author the run gave for
 * the video the watch url names, and a thumbnail ({@code /vi/<id>/mqdefault.jpg}) with the image the
 * run gave for that id; anything else gets 404. It records each path and query it is asked.
 */
public final class YoutubeServerStandIn implements AutoCloseable {

    /** Each request as received: path, then "?" and the query when there is one. */
    public final List<String> asked = new CopyOnWriteArrayList<>();
    private final Map<String, String[]> videos = new ConcurrentHashMap<>();
    private final Map<String, byte[]> thumbnails = new ConcurrentHashMap<>();
    private final HttpServer server;
    /** While set, each request waits for it to count down before it is answered. */
    public volatile CountDownLatch hold;

    public YoutubeServerStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** The value of youtube_server that points at this server. */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The title and author of a video, by its bare YouTube id. */
    public YoutubeServerStandIn video(String id, String title, String author) {
        videos.put(id, new String[]{title, author});
        return this;
    }

    /** The thumbnail image of a video, by its bare YouTube id. */
    public YoutubeServerStandIn thumbnail(String id, byte[] image) {
        thumbnails.put(id, image);
        return this;
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        asked.add(query == null ? path : path + "?" + query);
        CountDownLatch latch = hold;
        if (latch != null) {
            try {
                latch.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        byte[] body = null;
        String type = "application/json";
        if (path.equals("/oembed") && query != null) {
            String[] video = videos.get(watchedId(query));
            if (video != null) {
                body = new JSONObject(Map.of("title", video[0], "author_name", video[1], "type", "video"))
                        .toString().getBytes(StandardCharsets.UTF_8);
            }
        } else if (path.startsWith("/vi/") && path.endsWith("/mqdefault.jpg")) {
            body = thumbnails.get(path.substring(4, path.length() - "/mqdefault.jpg".length()));
            type = "image/jpeg";
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().add("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** The id in the v parameter of the watch url that the query's url parameter holds. */
    private static String watchedId(String query) {
        for (String part : query.split("&")) {
            if (part.startsWith("url=")) {
                String url = URLDecoder.decode(part.substring(4), StandardCharsets.UTF_8);
                int v = url.indexOf("v=");
                if (v >= 0) {
                    int end = url.indexOf('&', v);
                    return url.substring(v + 2, end < 0 ? url.length() : end);
                }
            }
        }
        return "";
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
