// Stand-in for the app's server (the code names http://203.0.113.10/): an HTTP server on loopback
// that answers each path from the data files under stubs/server/data. routes/<path>.json holds a
// list of answers; the first whose "when" query parameters all match the request is sent, either
// {"code":200,"message":"OK","data":<its data>} or, for an answer with a "status", that error
// status. "{base}" in data becomes this server's own address. Any other path is served from
// files/<path> (byte ranges too), or is 404.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {
    private static HttpServer server;
    private static List<Path> dataDirs;

    /** java server.StubServer [port, default 8089] [data dir...] */
    public static void main(String[] args) throws IOException {
        Path[] dirs = new Path[Math.max(0, args.length - 1)];
        for (int i = 0; i < dirs.length; i++) dirs[i] = Paths.get(args[i + 1]);
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8089, dirs);
        System.out.println("Stand-in server at " + url());
    }

    /**
     * Starts on the port (0: a free one) and returns it, and points the app at it (system property
     * server.url, read by ServerConfig.local). Files are looked up in the given data dirs first,
     * then in the default data (system property stub.data, else stubs/server/data).
     */
    public static synchronized int start(int port, Path... dirs) throws IOException {
        stop();
        dataDirs = new ArrayList<>(Arrays.asList(dirs));
        dataDirs.add(Paths.get(System.getProperty("stub.data", "stubs/server/data")));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", StubServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        System.setProperty("server.url", url());
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            System.clearProperty("server.url");
        }
    }

    /** The running server's address, e.g. http://127.0.0.1:8089/. */
    public static String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Path routes = find("routes", path + ".json");
            if (routes != null) {
                answer(ex, routes);
            } else {
                Path file = find("files", path);
                if (file == null || Files.isDirectory(file)) send(ex, 404, "text/plain", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
                else sendFile(ex, file);
            }
        } finally {
            ex.close();
        }
    }

    /** The first data dir's file under area for the path; null when none has it or it leaves the area. */
    private static Path find(String area, String path) {
        for (Path dir : dataDirs) {
            Path root = dir.resolve(area).toAbsolutePath().normalize();
            Path file = root.resolve(path).normalize();
            if (file.startsWith(root) && !file.equals(root) && Files.exists(file)) return file;
        }
        return null;
    }

    private static void answer(HttpExchange ex, Path routes) throws IOException {
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        JsonArray answers = JsonParser.parseString(new String(Files.readAllBytes(routes), StandardCharsets.UTF_8)).getAsJsonArray();
        for (JsonElement e : answers) {
            JsonObject a = e.getAsJsonObject();
            if (!matches(a.getAsJsonObject("when"), query)) continue;
            JsonObject body = new JsonObject();
            int status = a.has("status") ? a.get("status").getAsInt() : 200;
            body.addProperty("code", status);
            body.addProperty("message", a.has("message") ? a.get("message").getAsString() : "OK");
            if (a.has("data")) body.add("data", a.get("data"));
            String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            send(ex, status, "application/json; charset=utf-8", body.toString().replace("{base}", base).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 404, "application/json; charset=utf-8", "{\"code\":404,\"message\":\"No answer for these parameters\"}".getBytes(StandardCharsets.UTF_8));
    }

    private static boolean matches(JsonObject when, Map<String, String> query) {
        if (when == null) return true;
        for (Map.Entry<String, JsonElement> c : when.entrySet()) {
            if (!c.getValue().getAsString().equals(query.get(c.getKey()))) return false;
        }
        return true;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** The file, or from "Range: bytes=N-" on (resumed downloads) with 206. */
    private static void sendFile(HttpExchange ex, Path file) throws IOException {
        byte[] bytes = Files.readAllBytes(file);
        String type = Files.probeContentType(file);
        type = type != null ? type : "application/octet-stream";
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.matches("bytes=\\d+-")) {
            int from = Integer.parseInt(range.substring(6, range.length() - 1));
            if (from >= bytes.length) {
                send(ex, 416, type, new byte[0]);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
            send(ex, 206, type, Arrays.copyOfRange(bytes, from, bytes.length));
        } else {
            send(ex, 200, type, bytes);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
