// Stand-in for the two servers the app calls, cricapi (GET <base>/matches, which needs the apikey
// parameter) and the cricket news RSS feed, plus the team and venue images: a small HTTP server on
// 127.0.0.1 that serves the files of a data folder (the setting standin.data, stubs/data by default)
// on the port that the setting standin.port gives (8089 by default, 0 for any free port).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class StandInServer {
    private final HttpServer server;
    private final File dataDir;

    private StandInServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/matches", this::matches);
        server.createContext("/rss/", exchange -> send(exchange, new File(dataDir, "news.xml"), "application/rss+xml"));
        server.createContext("/images/", exchange -> send(exchange,
                new File(dataDir, "images/" + new File(exchange.getRequestURI().getPath()).getName()), "image/png"));
        server.start();
    }

    public static StandInServer start() throws IOException {
        return new StandInServer(Integer.getInteger("standin.port", 8089), new File(System.getProperty("standin.data", "stubs/data")));
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    private void matches(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        if (query == null || !query.matches("(.*&)?apikey=[^&]+.*")) {
            byte[] body = "{\"error\":\"apikey missing\"}".getBytes("UTF-8");
            exchange.sendResponseHeaders(401, body.length);
            write(exchange, body);
            return;
        }
        send(exchange, new File(dataDir, "matches.json"), "application/json");
    }

    private static void send(HttpExchange exchange, File file, String type) throws IOException {
        if (!file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        write(exchange, body);
    }

    private static void write(HttpExchange exchange, byte[] body) throws IOException {
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
