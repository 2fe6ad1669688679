// Stand-in for the cloud backend: stores each object POSTed to /classes/<name> under that class
// name, gives it an id and answers with it. Start: java stubs/backend/Backend.java [port]
package backend;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Ids count up per class name from 1, as "Note-1" then "Note-2", assigned under a lock on that
 * name's list; request headers are ignored, and non-POST requests or a bare /classes/ path get 405
 * with no body.
 */
public class Backend {
    public final Map<String, List<String>> objects = new ConcurrentHashMap<>();
    private final HttpServer server;

    public Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/classes/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/classes/".length());
            if (!exchange.getRequestMethod().equals("POST") || name.isEmpty()) {
                exchange.sendResponseHeaders(405, -1);
                exchange.close();
                return;
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            List<String> stored = objects.computeIfAbsent(name, k -> new ArrayList<>());
            String id;
            synchronized (stored) {
                stored.add(body);
                id = name + "-" + stored.size();
            }
            System.out.println("stored " + id + ": " + body);
            byte[] answer = ("{\"objectId\":\"" + id + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(201, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        new Backend(port);
        System.out.println("backend stand-in on http://127.0.0.1:" + port);
    }
}
