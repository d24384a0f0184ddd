// Stand-in for the app's HTTP server, which can't be had here: it records reported devices and
// gives each an id, serves the config it is started with, stores feedback and pages it back
// (newest first, with the X-Pagination-Page-Count header), and offers the version it is given, with
// its file, as the latest one. Start: java stubs/server/StubServer.java [--port 8080]
// [--splash-ad-type 0] [--version 1.12 --file F [--enforce] [--content TEXT]]
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StubServer {

    static final int PAGE_SIZE = 10;

    private final HttpServer http;
    private final Map<String, Integer> devices = new LinkedHashMap<>();
    private final List<Map<String, String>> feedbacks = new ArrayList<>();
    private String version;
    private boolean enforce;
    private String content = "";
    private Path file;
    private int splashAdType;

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                send(exchange, 500, "{\"code\":500,\"message\":" + quote(String.valueOf(e.getMessage())) + ",\"data\":null}");
            }
        });
    }

    public static void main(String[] args) throws IOException {
        Map<String, String> options = new HashMap<>();
        for (int i = 0; i < args.length; i++) {
            boolean flag = args[i].equals("--enforce");
            options.put(args[i].substring(2), flag ? "1" : args[++i]);
        }
        StubServer server = new StubServer(Integer.parseInt(options.getOrDefault("port", "8080")));
        server.splashAdType = Integer.parseInt(options.getOrDefault("splash-ad-type", "0"));
        if (options.containsKey("version")) {
            server.offerVersion(options.get("version"), options.containsKey("enforce"),
                    options.getOrDefault("content", ""), Paths.get(options.get("file")));
        }
        server.start();
        System.out.println("Stub server on http://127.0.0.1:" + server.getPort() + "/");
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /**
     * Makes the latest-version call answer this version, downloaded from file.
     */
    public synchronized void offerVersion(String version, boolean enforce, String content, Path file) {
        this.version = version;
        this.enforce = enforce;
        this.content = content;
        this.file = file;
    }

    /**
     * The devices reported so far, as token|brand|model|sdk.
     */
    public synchronized List<String> getDevices() {
        return new ArrayList<>(devices.keySet());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        if (exchange.getRequestMethod().equals("POST")) {
            params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        }
        switch (path) {
            case "/api/device/report": {
                String key = params.get("token") + "|" + params.get("brand") + "|" + params.get("model") + "|" + params.get("sdk");
                Integer id = devices.computeIfAbsent(key, k -> devices.size() + 1);
                System.out.println("device " + id + ": " + params.get("brand") + " " + params.get("model")
                        + ", sdk " + params.get("sdk") + ", app " + params.get("version") + ", token " + params.get("token"));
                ok(exchange, "{\"id\":\"" + id + "\"}");
                break;
            }
            case "/api/config":
                ok(exchange, "{\"splash_ad_type\":" + splashAdType + "}");
                break;
            case "/api/version/latest":
                if (version == null) {
                    ok(exchange, "null");
                } else {
                    String url = "http://127.0.0.1:" + getPort() + "/download/" + file.getFileName();
                    ok(exchange, "{\"version\":" + quote(version) + ",\"is_enforce\":" + (enforce ? 1 : 0)
                            + ",\"content\":" + quote(content) + ",\"download_url\":" + quote(url) + "}");
                }
                break;
            case "/api/feedbacks":
                if (exchange.getRequestMethod().equals("POST")) {
                    addFeedback(exchange, params);
                } else {
                    pageFeedbacks(exchange, params, false);
                }
                break;
            case "/api/user/feedbacks":
                pageFeedbacks(exchange, params, true);
                break;
            default:
                if (file != null && path.equals("/download/" + file.getFileName())) {
                    byte[] bytes = Files.readAllBytes(file);
                    exchange.sendResponseHeaders(200, bytes.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(bytes);
                    }
                } else {
                    send(exchange, 404, "{\"code\":404,\"message\":\"not found\",\"data\":null}");
                }
        }
    }

    private void addFeedback(HttpExchange exchange, Map<String, String> params) throws IOException {
        Map<String, String> feedback = new HashMap<>();
        feedback.put("type", params.getOrDefault("type", "1"));
        feedback.put("content", params.getOrDefault("content", ""));
        feedback.put("contact_way", params.getOrDefault("contact_way", ""));
        feedback.put("token", params.get("token"));
        feedbacks.add(0, feedback);
        ok(exchange, "{\"id\":" + feedbacks.size() + "}");
    }

    /**
     * Pages are 1-based; a page past the end is empty. The user's list holds only that token's.
     */
    private void pageFeedbacks(HttpExchange exchange, Map<String, String> params, boolean own) throws IOException {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> feedback : feedbacks) {
            if (!own || (params.get("token") != null && params.get("token").equals(feedback.get("token")))) {
                list.add(feedback);
            }
        }
        int page = Math.max(1, Integer.parseInt(params.getOrDefault("page", "1")));
        StringBuilder data = new StringBuilder("[");
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(list.size(), page * PAGE_SIZE); i++) {
            Map<String, String> feedback = list.get(i);
            data.append(data.length() > 1 ? "," : "").append("{\"type\":").append(Integer.parseInt(feedback.get("type")))
                    .append(",\"content\":").append(quote(feedback.get("content")))
                    .append(",\"contact_way\":").append(quote(feedback.get("contact_way")))
                    .append(",\"reply\":\"\"}");
        }
        int pages = Math.max(1, (list.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        exchange.getResponseHeaders().add("X-Pagination-Page-Count", String.valueOf(pages));
        ok(exchange, data.append("]").toString());
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> params = new HashMap<>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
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

    private static void ok(HttpExchange exchange, String data) throws IOException {
        send(exchange, 200, "{\"code\":200,\"message\":\"ok\",\"data\":" + data + "}");
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
