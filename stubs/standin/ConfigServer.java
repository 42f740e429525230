// Stand-in for the app's remote config server, on loopback (port 18080, R.string.config_url): a POST to
// /config answers with server-data/config/<package>.json for the form param "package" and 404s for a
// package it has no file for. Any other path serves the file of that name under server-data/ (GET),
// so other stand-in data can be served from here too.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ConfigServer implements HttpHandler {
    public static final int PORT = 18080;

    public final File dataDir;

    public ConfigServer(File dataDir) {
        this.dataDir = dataDir;
    }

    /** Starts a server on 127.0.0.1:PORT serving dataDir. */
    public static HttpServer start(File dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", new ConfigServer(dataDir));
        server.start();
        return server;
    }

    /** args: [data dir, default stubs/server-data]. */
    public static void main(String[] args) throws IOException {
        start(new File(args.length > 0 ? args[0] : "stubs/server-data"));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File file = null;
        if (path.equals("/config")) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2 && kv[0].equals("package")) {
                    file = new File(dataDir, "config/" + URLDecoder.decode(kv[1], "UTF-8") + ".json");
                }
            }
        } else if (!path.contains("..")) {
            file = new File(dataDir, path);
        }
        if (file == null || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", path.endsWith(".json") || path.equals("/config")
                ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
