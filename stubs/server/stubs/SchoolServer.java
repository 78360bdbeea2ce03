package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * STAND-IN for the school's web service, which can't be had here. A small HTTP server on this
 * machine: the app reaches it through the JVM's proxy setting (http.proxyHost=127.0.0.1,
 * http.proxyPort=its port). It loads its seed data fresh at each start (stubs/data/*.json), answers
 * each JSON "action" the app posts from that data, keeps what the app writes, and serves files by
 * the last segment of the requested path.
 *
 * Run alone: mvn -q test-compile exec:java   (port 18080)
 */
public class SchoolServer {

    /** One action of the web service: the posted JSON in, the answer out. */
    public interface Action {
        JsonObject handle(JsonObject request, Db db);
    }

    /** The seed files, each one area's tables; the Db merges them. */
    static final String[] SEED_FILES = {"accounts.json", "drawer.json", "chat.json", "guest.json", "resources.json", "exams.json", "records.json", "news.json", "attendance.json", "leaves.json"};

    private final HttpServer server;
    private final Db db;
    private final Map<String, Action> actions = new HashMap<>();

    private SchoolServer(int port) throws IOException {
        db = new Db();
        for (String name : SEED_FILES) {
            db.load(resource("stubs/" + name));
        }
        AccountActions.register(actions);
        DrawerActions.register(actions);
        ChatActions.register(actions);
        GuestActions.register(actions);
        ResourceActions.register(actions);
        ExamActions.register(actions);
        RecordsActions.register(actions);
        NewsActions.register(actions);
        AttendanceActions.register(actions);
        LeaveActions.register(actions);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
    }

    public static SchoolServer start(int port) throws IOException {
        return new SchoolServer(port);
    }

    public void stop() {
        server.stop(0);
    }

    public Db db() {
        return db;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port);
        System.out.println("School web service stand-in on 127.0.0.1:" + port);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String path = uri.getPath();
            if ("POST".equals(exchange.getRequestMethod()) && path.endsWith(".php")) {
                String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
                byte[] body = readAll(exchange.getRequestBody());
                JsonObject answer;
                if (contentType.startsWith("multipart/form-data")) {
                    answer = Uploads.store(contentType, body, db);
                } else {
                    answer = answer(new String(body, StandardCharsets.UTF_8));
                }
                send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                String name = path.substring(path.lastIndexOf('/') + 1);
                byte[] file = db.file(name);
                if (file == null) {
                    send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, Uploads.contentType(name), file);
                }
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    JsonObject answer(String body) {
        JsonObject request;
        try {
            request = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            return failure("Invalid request.");
        }
        String name = request.has("action") ? request.get("action").getAsString() : "";
        Action action = actions.get(name);
        if (action == null) {
            return failure("Unknown action: " + name);
        }
        synchronized (db) {
            return action.handle(request, db);
        }
    }

    // ---- answers ----

    public static JsonObject failure(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "false");
        o.addProperty("message", message);
        return o;
    }

    public static JsonObject success(String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "true");
        o.addProperty("message", message);
        if (data != null) o.add("data", data);
        return o;
    }

    /** The request's value as text, "" when it is missing. */
    public static String text(JsonObject request, String key) {
        JsonElement e = request.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    // ---- plumbing ----

    static InputStream resource(String name) {
        InputStream in = SchoolServer.class.getClassLoader().getResourceAsStream(name);
        if (in == null) throw new IllegalStateException("missing seed resource " + name);
        return in;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) > 0) out.write(chunk, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    static final Gson GSON = new Gson();

    static JsonObject parse(InputStream in) {
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static JsonArray array(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }
}
