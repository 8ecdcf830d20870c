package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's servers (they command devices, so they are not rebuilt): a small HTTP server on
 * 127.0.0.1. The app server part answers each GET or POST from a JSON file of its data folder: the path
 * "/a/b/c" is answered from "a/b/c.json", else "a/b.json", else "a.json" (so a trailing device id may be
 * left out of the file name); with no file it answers 404. The payment part (Rivhit, billing) answers a
 * POST to "/paymentPage" with a payment page URL; that page answers unpaid until a test's own call to
 * {@link #setPaid(boolean)} makes it redirect, as the real service does, to the vendor's success page
 * (https://vendor.example/success.html, where the app's payment client acts). Every request body is recorded.
 *
 * Start it by hand with: java -cp target/classes standin.StandInServer [port] [data folder]
 */
public class StandInServer {

    /** One recorded request. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String body;

        Request(String method, String path, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final File dataDir;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> overrides = new ConcurrentHashMap<>();
    private volatile boolean paid;

    public StandInServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File data = new File(args.length > 1 ? args[1] : "stubs/standin/data");
        StandInServer stand = new StandInServer(port, data);
        stand.start();
        System.out.println("stand-in server on http://127.0.0.1:" + stand.port() + "/ serving " + data);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL for the app's settings, e.g. "http://127.0.0.1:8080/". */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Answers the given path (without its leading "/", e.g. "apps") with this JSON instead of its file. */
    public void answer(String path, String json) {
        overrides.put(path, json);
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = read(exchange.getRequestBody());
        requests.add(new Request(exchange.getRequestMethod(), path, body));
        if (path.equals("/paymentPage")) {
            send(exchange, 200, "application/json", "{\"URL\":\"" + url() + "pay/" + requests.size() + "\"}");
        } else if (path.startsWith("/pay/")) {
            if (paid) {
                exchange.getResponseHeaders().add("Location", "https://vendor.example/success.html");
                send(exchange, 302, "text/html", "");
            } else {
                send(exchange, 200, "text/html", "<html><body><h1>Payment</h1><p>Not paid</p></body></html>");
            }
        } else {
            String json = find(path);
            if (json == null) {
                send(exchange, 404, "text/plain", "no data for " + path);
            } else {
                send(exchange, 200, "application/json", json);
            }
        }
    }

    private String find(String path) throws IOException {
        String name = path.replaceAll("^/+|/+$", "");
        while (!name.isEmpty()) {
            if (overrides.containsKey(name)) {
                return overrides.get(name);
            }
            File file = new File(dataDir, name + ".json");
            if (file.isFile()) {
                return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            }
            int slash = name.lastIndexOf('/');
            name = slash < 0 ? "" : name.substring(0, slash);
        }
        return null;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
