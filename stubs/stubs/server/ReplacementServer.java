/*
 * Stands in for the app's backend, which no registry serves and whose host the code does not name.
 * A small HTTP server on 127.0.0.1 (port chosen at start) answering the endpoints of
 * app.networking.TeboninApi and AuthApi:
 *   POST login {"deviceId"} -> {"accessToken"}; every other API request needs "Authorization: <token>", else 401.
 *   PUT me, POST diagnoses/activities/vertigo_scores/exercise_progresses: the JSON body is checked for its
 *     fields (400 if one is missing), kept, and can be listed (received(), or GET /received).
 *   GET active, GET version_support_check: 200 unless setStatus(path, code) set another (423, 426, 5xx).
 *   GET uploads/audios/{lang}/{file}, uploads/videos/{file}: {"url": "<base>files/<file>"} for a zip lying in
 *     the folder given at start (404 if there is none); GET files/{file} sends it with Content-Length (no auth).
 * Start standalone: java -cp <classes> stubs.server.ReplacementServer [zip folder] (prints its base URL).
 */
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public final class ReplacementServer {

    /** One request the server kept: method, path (relative to the base), Authorization header, body. */
    public static final class Received {
        public final String method;
        public final String path;
        public final String authorization;
        public final String body;

        Received(String method, String path, String authorization, String body) {
            this.method = method;
            this.path = path;
            this.authorization = authorization;
            this.body = body;
        }

        public JsonObject json() {
            return new JsonParser().parse(body).getAsJsonObject();
        }
    }

    /** The fields each upload must carry. */
    private static final Map<String, String[]> UPLOADS = new HashMap<>();

    static {
        UPLOADS.put("PUT me", new String[]{"deviceId", "age", "gender", "country"});
        UPLOADS.put("POST diagnoses", new String[]{"diagnosisName"});
        UPLOADS.put("POST activities", new String[]{"startDate", "endDate"});
        UPLOADS.put("POST vertigo_scores", new String[]{"score"});
        UPLOADS.put("POST exercise_progresses", new String[]{"date", "progress"});
    }

    private final HttpServer server;
    private final File zipFolder;
    /** token -> device id */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, Integer> statuses = new ConcurrentHashMap<>();
    private final List<Received> received = new CopyOnWriteArrayList<>();
    private final List<Received> logins = new CopyOnWriteArrayList<>();

    public ReplacementServer(File zipFolder) throws IOException {
        this.zipFolder = zipFolder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        // Requests are answered side by side (a long download does not hold up the others).
        server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task);
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    /** The base URL the app's Retrofit builders take (ends with "/"). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Makes GET active or GET version_support_check answer with the given status. */
    public void setStatus(String path, int code) {
        statuses.put(path, code);
    }

    /** Makes every issued token invalid, so the next API request gets 401. */
    public void revokeTokens() {
        tokens.clear();
    }

    /** The uploads kept, in arrival order. */
    public List<Received> received() {
        return new ArrayList<>(received);
    }

    /** The login requests, in arrival order. */
    public List<Received> logins() {
        return new ArrayList<>(logins);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath().substring(1);
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Received request = new Received(method, path, auth, body);

            if (path.startsWith("files/") && method.equals("GET")) {
                sendFile(exchange, path.substring("files/".length()));
            } else if (path.equals("received") && method.equals("GET")) {
                StringBuilder list = new StringBuilder();
                for (Received r : received) {
                    list.append(r.method).append(' ').append(r.path).append(' ').append(r.body).append('\n');
                }
                send(exchange, 200, "text/plain", list.toString());
            } else if (path.equals("login") && method.equals("POST")) {
                logins.add(request);
                String deviceId = field(body, "deviceId");
                if (deviceId == null || deviceId.isEmpty()) {
                    send(exchange, 400, null, null);
                } else {
                    String token = UUID.randomUUID().toString();
                    tokens.put(token, deviceId);
                    send(exchange, 200, "application/json", "{\"accessToken\":\"" + token + "\"}");
                }
            } else if (auth == null || !tokens.containsKey(auth)) {
                send(exchange, 401, null, null);
            } else if (UPLOADS.containsKey(method + " " + path)) {
                for (String name : UPLOADS.get(method + " " + path)) {
                    if (field(body, name) == null) {
                        send(exchange, 400, null, null);
                        return;
                    }
                }
                received.add(request);
                send(exchange, 200, null, null);
            } else if (method.equals("GET") && (path.equals("active") || path.equals("version_support_check"))) {
                send(exchange, statuses.getOrDefault(path, 200), null, null);
            } else if (method.equals("GET") && (path.matches("uploads/audios/[^/]+/[^/]+") || path.matches("uploads/videos/[^/]+"))) {
                String file = path.substring(path.lastIndexOf('/') + 1);
                if (new File(zipFolder, file).isFile()) {
                    send(exchange, 200, "application/json", "{\"url\":\"" + baseUrl() + "files/" + file + "\"}");
                } else {
                    send(exchange, 404, null, null);
                }
            } else {
                send(exchange, 404, null, null);
            }
        } finally {
            exchange.close();
        }
    }

    private void sendFile(HttpExchange exchange, String name) throws IOException {
        File file = new File(zipFolder, name);
        if (name.contains("/") || !file.isFile()) {
            send(exchange, 404, null, null);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/zip");
        exchange.sendResponseHeaders(200, file.length());
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file.toPath(), out);
        }
    }

    private static void send(HttpExchange exchange, int code, String type, String text) throws IOException {
        if (text == null) {
            exchange.sendResponseHeaders(code, -1);
            return;
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The value of a top-level JSON field as text, or null when the body has no such field. */
    private static String field(String body, String name) {
        try {
            JsonObject json = new JsonParser().parse(body).getAsJsonObject();
            return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static void main(String[] args) throws IOException {
        ReplacementServer server = new ReplacementServer(new File(args.length > 0 ? args[0] : "stubs/server-files"));
        System.out.println(server.baseUrl());
    }
}
