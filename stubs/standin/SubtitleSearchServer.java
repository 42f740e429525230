// Stand-in for the OpenSubtitles.org REST search (rest.opensubtitles.org), on loopback (port 18082,
// R.string.subtitle_search_url): answers /search/query-<text>/sublanguageid-eng with the records of
// server-data/subtitles/records.json whose SubFileName holds the text, and serves the subtitle files
// they link to under /download/.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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

public class SubtitleSearchServer implements HttpHandler {
    /** The port the app's subtitle_search_url setting names. */
    public static final int PORT = 18082;

    public final File dataDir;
    public final HttpServer server;

    public SubtitleSearchServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
        server.start();
    }

    /** args: [data dir, default stubs/server-data/subtitles] [port]. */
    public static void main(String[] args) throws IOException {
        new SubtitleSearchServer(new File(args.length > 0 ? args[0] : "stubs/server-data/subtitles"),
                args.length > 1 ? Integer.parseInt(args[1]) : PORT);
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = null;
        if (path.startsWith("/search/query-")) {
            // Only the text up to the next slash is read, so the sublanguageid segment is ignored;
            // the real search filters results by that language.
            String query = URLDecoder.decode(path.substring(14).split("/")[0], "UTF-8").toLowerCase();
            JsonArray hits = new JsonArray();
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            for (JsonElement element : JsonParser.parseString(read(new File(dataDir, "records.json"))).getAsJsonArray()) {
                JsonObject record = element.getAsJsonObject();
                if (record.get("SubFileName").getAsString().toLowerCase().contains(query)) {
                    // The real service returns absolute download links; here each record's path
                    // gets this server's own address prefixed, so downloads also come to this
                    // server.
                    record.addProperty("SubDownloadLink", base + record.get("SubDownloadLink").getAsString());
                    hits.add(record);
                }
            }
            body = hits.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
        } else if (path.startsWith("/download/") && new File(dataDir, path.substring(10)).isFile()) {
            body = Files.readAllBytes(new File(dataDir, path.substring(10)).toPath());
        }
        exchange.sendResponseHeaders(body != null ? 200 : 404, body != null ? body.length : -1);
        if (body != null) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
        exchange.close();
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
