package youtubedata;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the YouTube Data API v3 on this machine: answers GET .../playlistItems?playlistId=...
 * with that playlist's items from a data file (playlists.json beside this file), in the API's
 * response shape, at most maxResults of them. An unknown playlist gets 404 with an error body. The
 * API key is not checked.
 */
public class YouTubeDataApiServer {

    private final HttpServer server;
    private final Path data;

    /**
     * Starts serving on the loopback address; port 0 takes a free one.
     */
    public YouTubeDataApiServer(Path data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * The address to give the app as its API base.
     */
    public String getBaseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/youtube/v3";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] keyValue = pair.split("=", 2);
            query.put(URLDecoder.decode(keyValue[0], UTF_8), keyValue.length > 1 ? URLDecoder.decode(keyValue[1], UTF_8) : "");
        }
        JsonObject playlists = JsonParser.parseString(Files.readString(data)).getAsJsonObject();
        // The required part parameter is never read, and every item carries a snippet whatever
        // part asks for, unlike the real API.
        String playlistId = query.getOrDefault("playlistId", "");
        JsonObject playlist = exchange.getRequestURI().getPath().endsWith("/playlistItems") && playlists.has(playlistId)
                ? playlists.getAsJsonObject(playlistId) : null;

        // The body holds only items (or error), with no kind, etag, pageInfo or nextPageToken as
        // the real API sends, so a caller cannot page past the first batch.
        JsonObject body = new JsonObject();
        int status = 200;
        if (playlist == null) {
            status = 404;
            JsonObject error = new JsonObject();
            error.addProperty("code", status);
            error.addProperty("message", "The playlist identified with the request's playlistId parameter cannot be found.");
            body.add("error", error);
        } else {
            JsonArray videos = playlist.getAsJsonArray("videos");
            // maxResults has no upper cap here, unlike the real API, which allows 0 to 50; a
            // non-numeric value throws NumberFormatException rather than getting a 400 error
            // response.
            int maxResults = Integer.parseInt(query.getOrDefault("maxResults", "5"));
            JsonArray items = new JsonArray();
            for (int i = 0; i < videos.size() && i < maxResults; i++) {
                JsonObject video = videos.get(i).getAsJsonObject();
                String videoId = video.get("videoId").getAsString();
                JsonObject snippet = new JsonObject();
                snippet.add("publishedAt", video.get("publishedAt"));
                snippet.add("title", video.get("title"));
                snippet.add("description", video.get("description"));
                JsonObject high = new JsonObject();
                high.addProperty("url", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/vi/" + videoId + "/hqdefault.jpg");
                // Only the high size is given, with a url and no width or height, while the real
                // API lists several thumbnail sizes.
                JsonObject thumbnails = new JsonObject();
                thumbnails.add("high", high);
                snippet.add("thumbnails", thumbnails);
                snippet.add("channelTitle", playlist.get("channelTitle"));
                snippet.addProperty("playlistId", playlistId);
                snippet.addProperty("position", i);
                JsonObject resourceId = new JsonObject();
                resourceId.addProperty("videoId", videoId);
                snippet.add("resourceId", resourceId);
                JsonObject item = new JsonObject();
                item.add("snippet", snippet);
                items.add(item);
            }
            body.add("items", items);
        }

        byte[] bytes = body.toString().getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
