package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the feedback server (feedback.example) on 127.0.0.1, reached through the setting
 * {@code feedback_server} (FeedbackUploadTask.FEEDBACK_SERVER): it takes each upload (a JSON body
 * posted to its path), keeps it and answers 200.
 */
public final class FeedbackServerStandIn implements AutoCloseable {
    /** The uploads as received: path, then the body. */
    public final List<String[]> received = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public FeedbackServerStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** The value of the feedback_server setting that points at this server. */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void answer(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            received.add(new String[]{exchange.getRequestURI().getPath(), new String(in.readAllBytes(), StandardCharsets.UTF_8)});
        }
        exchange.sendResponseHeaders(200, -1);
        exchange.close();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
