// Stand-in for the app's backend: a small HTTP server on 127.0.0.1 written from the requests the
// app sends and the replies its code reads. It is not the real service; every answer is computed
// from an in-memory store (seeded from stubs/server/seed.json) and the request.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * Requests are routed on the last segment of their path (the app keeps each ApiUrls path and
 * only swaps scheme and host, see the "app.server" property). Uploaded files are served back
 * under /files/. Sign-in and billing are plain stand-ins: OTPs and passwords go to the console
 * instead of an SMS, and students are unpaid unless a test marks them paid in-process.
 *
 * <p>Run: {@code java server.StubServer <port> [seed file]}. In a test: {@code StubServer.start(0)}.
 */
public final class StubServer {
    public static final String DEFAULT_SEED = "stubs/server/seed.json";

    /** The feature areas; each one registers its endpoints with {@link #route} when made. */
    private static final List<Consumer<StubServer>> AREAS = List.of(
            SignIn::new,
            Dashboard::new,
            Study::new,
            Parent::new,
            Doubts::new,
            Packages::new,
            Modules::new,
            ChapterTests::new,
            Analyser::new,
            JeeShikhar::new,
            Medishikhar::new,
            TestSeries::new);

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService executor;

    private StubServer(int port, Path seed) throws IOException {
        store.load(seed);
        AREAS.forEach(area -> area.accept(this));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on that port (0: a free one) with the default seed file. */
    public static StubServer start(int port) {
        return start(port, Path.of(DEFAULT_SEED));
    }

    public static StubServer start(int port, Path seed) {
        try {
            return new StubServer(port, seed);
        } catch (IOException e) {
            throw new IllegalStateException("stub server did not start: " + e, e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        if (args.length < 1) {
            System.err.println("usage: java server.StubServer <port> [seed file, default " + DEFAULT_SEED + "]");
            System.exit(2);
        }
        StubServer server = start(Integer.parseInt(args[0]), Path.of(args.length > 1 ? args[1] : DEFAULT_SEED));
        server.console("serving " + server.baseUrl() + " (run the app with -Dapp.server=" + server.baseUrl() + ")");
        new CountDownLatch(1).await();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:port, the value for the app's "app.server" property. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The store every answer is computed from; tests may read it (table names in the areas). */
    public Store store() {
        return store;
    }

    /** The newest OTP this server made for that mobile number (as it printed it), or null. */
    public String otp(String mobileNumber) {
        synchronized (store) {
            JsonObject row = store.table(SignIn.OTPS).last("mobile_number", mobileNumber);
            return row == null ? null : Json.str(row, "otp");
        }
    }

    /**
     * The one way a student becomes paid: an in-process call from a test. Nothing reachable over
     * HTTP does this.
     */
    public void markPaid(String studentId) {
        synchronized (store) {
            JsonObject student = store.table(SignIn.STUDENTS).get(studentId);
            if (student == null) {
                throw new IllegalArgumentException("no student " + studentId);
            }
            student.addProperty("membership_type", "paid");
            // A year's subscription from now; the dashboard's reminder counts the days left.
            student.addProperty("membership_end", java.time.LocalDate.now().plusYears(1).toString());
        }
    }

    /** Registers the handler of one endpoint, named by the last segment of its path. */
    public void route(String segment, Handler handler) {
        if (routes.putIfAbsent(segment, handler) != null) {
            throw new IllegalStateException("two handlers for " + segment);
        }
    }

    /** The server's console: its stand-in for SMS and its request log. */
    public void console(String line) {
        System.out.println("[stub-server] " + line);
    }

    /** A URL on this server that serves the stored file back. */
    String fileUrl(String id, FileData file) {
        return baseUrl() + "/files/" + id + "/" + URLEncoder.encode(file.fileName, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(exchange, path);
                return;
            }
            byte[] body = exchange.getRequestBody().readAllBytes();
            Request request = new Request(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(),
                    exchange.getRequestHeaders().getFirst("Content-Type"), body,
                    exchange.getRemoteAddress().getAddress().getHostAddress());
            Handler handler = routes.get(request.segment);
            int status;
            String reply;
            if (handler == null) {
                status = 404;
                reply = GSON.toJson(Json.no("Unknown endpoint " + request.segment));
            } else {
                synchronized (store) {
                    status = 200;
                    reply = GSON.toJson(handler.handle(request));
                }
            }
            console(request.method + " " + path + " -> " + status);
            send(exchange, status, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "application/json; charset=utf-8",
                    GSON.toJson(Json.no("Server error: " + e)).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void serveFile(HttpExchange exchange, String path) throws IOException {
        String[] parts = path.split("/");
        FileData file = parts.length > 2 ? store.file(parts[2]) : null;
        if (file == null) {
            send(exchange, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(file.fileName);
        send(exchange, 200, type != null ? type : file.contentType, file.bytes);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
