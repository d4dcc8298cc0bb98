package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the licence servers (activation, serial reset, licence date, device registration) on
 * 127.0.0.1, reached through the setting {@code licence_server} (FilterUpdater.LICENCE_SERVER). It
 * knows no serial, so it always refuses: an activation gets a result whose detail is the refusal
 * code {@link #REFUSED}, a serial reset and a licence-date query get status 0 with an error message,
 * a device registration gets 403. It records each request it receives.
 */
public final class LicenceServerStandIn implements AutoCloseable {
    /** The code an activation answer carries: the serial is unknown. */
    public static final int REFUSED = 2;

    /** A request as received: method, path, query and body (form fields or JSON as sent). */
    public static final class Received {
        public final String method;
        public final String path;
        public final String query;
        public final String body;

        Received(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        /** The body with its form encoding undone (the activation's xml field, the reset's fields). */
        public String decodedBody() {
            return URLDecoder.decode(body, StandardCharsets.UTF_8);
        }
    }

    public final List<Received> received = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public LicenceServerStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** The value of the licence_server setting that points at this server. */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        received.add(new Received(exchange.getRequestMethod(), path, query == null ? "" : query, body));
        int status = 200;
        String answer;
        if (path.startsWith("/Activation/")) {
            answer = "<data><resultCode>100</resultCode><detail>" + REFUSED + "</detail></data>";
        } else if (path.equals("/index.php")) {
            answer = "{\"status\":0,\"data\":{\"errmsg\":\"unknown serial number\"}}";
        } else {
            status = 403;
            answer = "{\"error\":\"unknown device\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
