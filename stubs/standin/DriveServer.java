package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;

/**
 * Stand-in for the Google Drive v3 server, which can't be reached here: HTTP on 127.0.0.1 with the
 * calls the app's Drive client makes. Each request carries the OAuth token of a signed-in account
 * ({@link GoogleSignInService}); each account has its own files. It keeps what it receives and
 * serves it back:
 * <ul>
 * <li>create with upload (resumable: {@code POST /upload/drive/v3/files?uploadType=resumable} with
 * the file's metadata, then {@code PUT} of the content to the session it hands out);</li>
 * <li>list ({@code GET /drive/v3/files}) with {@code spaces} (drive, appDataFolder: a file is in the
 * app data folder when that is its parent), {@code orderBy} (createdTime, modifiedTime, name, each
 * with an optional desc) and {@code pageSize};</li>
 * <li>get ({@code GET /drive/v3/files/ID}), with {@code alt=media} the content.</li>
 * </ul>
 * A run starts it and points the app's Drive client at it with the block_sp setting
 * {@code drive_server} (backup.DriveBackupService.DRIVE_SERVER) = {@link #address()}. Given a store
 * file, it keeps its files there, as Drive keeps them past an install: a later run (a fresh install)
 * finds what an earlier one uploaded.
 */
public final class DriveServer implements AutoCloseable {

    /** A file as the server keeps it. */
    public static final class StoredFile {
        public final String id;
        public final String account;
        public final JsonObject metadata;
        public byte[] content = new byte[0];
        final long order;

        StoredFile(String id, String account, JsonObject metadata, long order) {
            this.id = id;
            this.account = account;
            this.metadata = metadata;
            this.order = order;
        }

        /** The content as text. */
        public String text() {
            return new String(content, StandardCharsets.UTF_8);
        }

        boolean inAppData() {
            return metadata.has("parents") && metadata.getAsJsonArray("parents").contains(new JsonPrimitive("appDataFolder"));
        }
    }

    private static final DateTimeFormatter TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private final Map<String, StoredFile> files = new HashMap<>();
    private final Map<String, StoredFile> sessions = new HashMap<>();
    private final AtomicInteger counter = new AtomicInteger();
    private long lastTime;
    private final HttpServer server;
    private final Path store;

    public DriveServer() throws IOException {
        this(null);
    }

    /** A server whose files are kept in the store (JSON, read now and written at each upload), or only in memory (null). */
    public DriveServer(Path store) throws IOException {
        this.store = store;
        if (store != null && Files.exists(store)) {
            for (JsonElement element : JsonParser.parseString(Files.readString(store)).getAsJsonArray()) {
                JsonObject kept = element.getAsJsonObject();
                StoredFile file = new StoredFile(kept.get("id").getAsString(), kept.get("account").getAsString(),
                        kept.getAsJsonObject("metadata"), counter.incrementAndGet());
                file.content = kept.get("content").getAsString().getBytes(StandardCharsets.UTF_8);
                files.put(file.id, file);
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** The Drive client's root URL that reaches this server (the drive_server setting's value). */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The files the account holds, oldest first. */
    public synchronized List<StoredFile> files(String account) {
        List<StoredFile> list = new ArrayList<>();
        for (StoredFile file : files.values()) {
            if (file.account.equals(account)) {
                list.add(file);
            }
        }
        list.sort(Comparator.comparingLong(file -> file.order));
        return list;
    }

    private synchronized void answer(HttpExchange exchange) throws IOException {
        try {
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            String account = GoogleSignInService.accountOf(
                    authorization == null ? null : authorization.replaceFirst("^Bearer ", ""));
            if (account == null) {
                error(exchange, 401, "Request had invalid authentication credentials.");
                return;
            }
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            if (method.equals("POST") && path.equals("/upload/drive/v3/files")) {
                startUpload(exchange, account, query);
            } else if (method.equals("PUT") && path.equals("/upload/drive/v3/files")) {
                finishUpload(exchange, account, query);
            } else if (method.equals("GET") && path.equals("/drive/v3/files")) {
                list(exchange, account, query);
            } else if (method.equals("GET") && path.startsWith("/drive/v3/files/")) {
                get(exchange, account, path.substring("/drive/v3/files/".length()), query);
            } else {
                error(exchange, 404, "Not found: " + method + " " + path);
            }
        } catch (RuntimeException e) {
            // A request the server can't read (bad JSON, bad range, bad number) is a bad request.
            error(exchange, 400, e.toString());
        } finally {
            exchange.close();
        }
    }

    /** Opens an upload session for the file's metadata. */
    private void startUpload(HttpExchange exchange, String account, Map<String, String> query) throws IOException {
        if (!"resumable".equals(query.get("uploadType"))) {
            error(exchange, 400, "uploadType not served: " + query.get("uploadType"));
            return;
        }
        byte[] body = read(exchange);
        JsonObject metadata = body.length == 0 ? new JsonObject()
                : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        int number = counter.incrementAndGet();
        StoredFile file = new StoredFile("file" + number, account, metadata, number);
        metadata.addProperty("kind", "drive#file");
        metadata.addProperty("id", file.id);
        if (!metadata.has("name")) {
            metadata.addProperty("name", "Untitled");
        }
        String session = "session" + number;
        sessions.put(session, file);
        exchange.getResponseHeaders().set("Location",
                address() + "upload/drive/v3/files?uploadType=resumable&upload_id=" + session);
        exchange.sendResponseHeaders(200, -1);
    }

    /** Receives the content of an upload session and keeps the file. */
    private void finishUpload(HttpExchange exchange, String account, Map<String, String> query) throws IOException {
        StoredFile file = sessions.remove(query.get("upload_id"));
        if (file == null || !file.account.equals(account)) {
            error(exchange, 404, "No upload session: " + query.get("upload_id"));
            return;
        }
        file.content = read(exchange);
        // The server's clock: each new file is later than the one before, to the millisecond.
        lastTime = Math.max(lastTime + 1, System.currentTimeMillis());
        String now = TIME.format(Instant.ofEpochMilli(lastTime));
        file.metadata.addProperty("createdTime", now);
        file.metadata.addProperty("modifiedTime", now);
        files.put(file.id, file);
        if (store != null) {
            JsonArray kept = new JsonArray();
            files.values().stream().sorted(Comparator.comparingLong(each -> each.order)).forEach(each -> {
                JsonObject entry = new JsonObject();
                entry.addProperty("id", each.id);
                entry.addProperty("account", each.account);
                entry.add("metadata", each.metadata);
                entry.addProperty("content", each.text());
                kept.add(entry);
            });
            Files.writeString(store, new Gson().toJson(kept));
        }
        json(exchange, 200, file.metadata);
    }

    /** Lists the account's files in the spaces asked for, in the order asked for. */
    private void list(HttpExchange exchange, String account, Map<String, String> query) throws IOException {
        List<String> spaces = List.of(query.getOrDefault("spaces", "drive").split(","));
        List<StoredFile> found = new ArrayList<>();
        for (StoredFile file : files(account)) {
            if (spaces.contains(file.inAppData() ? "appDataFolder" : "drive")) {
                found.add(file);
            }
        }
        Comparator<StoredFile> order = null;
        for (String key : query.getOrDefault("orderBy", "").split(",")) {
            String[] words = key.trim().split("\\s+");
            if (words[0].isEmpty()) {
                continue;
            }
            if (!List.of("createdTime", "modifiedTime", "name").contains(words[0])) {
                error(exchange, 400, "orderBy not served: " + words[0]);
                return;
            }
            Comparator<StoredFile> next = Comparator.comparing(file -> file.metadata.get(words[0]).getAsString());
            if (words.length > 1 && words[1].equals("desc")) {
                next = next.reversed();
            }
            order = order == null ? next : order.thenComparing(next);
        }
        if (order != null) {
            found.sort(order);
        }
        int pageSize = Integer.parseInt(query.getOrDefault("pageSize", "100"));
        JsonArray array = new JsonArray();
        for (StoredFile file : found.subList(0, Math.min(pageSize, found.size()))) {
            array.add(file.metadata);
        }
        JsonObject list = new JsonObject();
        list.addProperty("kind", "drive#fileList");
        list.add("files", array);
        json(exchange, 200, list);
    }

    /** A file's metadata, or with alt=media its content. */
    private void get(HttpExchange exchange, String account, String id, Map<String, String> query) throws IOException {
        StoredFile file = files.get(id);
        if (file == null || !file.account.equals(account)) {
            error(exchange, 404, "File not found: " + id);
            return;
        }
        if ("media".equals(query.get("alt"))) {
            exchange.getResponseHeaders().set("Content-Type", file.metadata.has("mimeType")
                    ? file.metadata.get("mimeType").getAsString() : "application/octet-stream");
            // A range ("bytes=FIRST-LAST", as the client's downloader asks) gets that part.
            String range = exchange.getRequestHeaders().getFirst("Range");
            int length = file.content.length;
            if (range != null && range.startsWith("bytes=") && length > 0) {
                String[] ends = range.substring("bytes=".length()).split("-", -1);
                int first = Integer.parseInt(ends[0]);
                int last = ends[1].isEmpty() ? length - 1 : (int) Math.min(Long.parseLong(ends[1]), length - 1);
                exchange.getResponseHeaders().set("Content-Range", "bytes " + first + "-" + last + "/" + length);
                exchange.sendResponseHeaders(206, last - first + 1);
                exchange.getResponseBody().write(file.content, first, last - first + 1);
            } else {
                exchange.sendResponseHeaders(200, length == 0 ? -1 : length);
                exchange.getResponseBody().write(file.content);
            }
        } else {
            json(exchange, 200, file.metadata);
        }
    }

    private static void error(HttpExchange exchange, int code, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", error);
        json(exchange, code, body);
    }

    private static void json(HttpExchange exchange, int code, JsonObject body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int equals = pair.indexOf('=');
                String key = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8);
                query.put(key, equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    /** The request's body, unzipped when the client sent it gzip-encoded (as the Drive client does). */
    private static byte[] read(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
