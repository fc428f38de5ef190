// Stand-in for the resource server behind StkResApi (resapi.example): the JDK's HTTP server.
package stark.common.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Answers from a small JSON data set (stubs/resdata.json); by hand: ResServer [port] [data file].
 * GET /api/tag/getTagResourceList/{tag}?page&pageSize: one page of the tag's items.
 * GET /api/tag/getTagResourceSetsList/{set}?keyword&page&pageSize: one page of the items of the
 * set's tags whose name contains keyword (any case). Answer: {"pageInfo": {page, pageSize, total,
 * list}}; 404 for an unknown tag or set, 400 for a page or pageSize below 1.
 */
public final class ResServer {
    /** The data set: "tags" maps a tag to its items, "sets" maps a set to the tags it joins. */
    private final JsonObject data;
    /** Path and query of every request answered so far, oldest first. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer server;

    public ResServer(int port, Path dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/tag/", this::answer);
        server.start();
    }

    /** The port listened on (the one chosen when 0 was given). */
    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(query == null ? path : path + "?" + query);
        Map<String, String> params = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        List<JsonElement> items = null;
        if (path.startsWith("/api/tag/getTagResourceList/")) {
            items = items(name);
        } else if (path.startsWith("/api/tag/getTagResourceSetsList/")
                && data.getAsJsonObject("sets").has(name)) {
            items = new ArrayList<>();
            String keyword = params.getOrDefault("keyword", "").toLowerCase(Locale.ROOT);
            for (JsonElement tag : data.getAsJsonObject("sets").getAsJsonArray(name)) {
                for (JsonElement item : items(tag.getAsString())) {
                    String itemName = item.getAsJsonObject().get("name").getAsString();
                    if (itemName.toLowerCase(Locale.ROOT).contains(keyword)) {
                        items.add(item);
                    }
                }
            }
        }
        int page = number(params.get("page"), 1);
        int pageSize = number(params.get("pageSize"), 10);
        if (items == null) {
            send(exchange, 404, "{\"error\":\"no such tag or set: " + name + "\"}");
        } else if (page < 1 || pageSize < 1) {
            send(exchange, 400, "{\"error\":\"page and pageSize start at 1\"}");
        } else {
            JsonArray list = new JsonArray();
            long from = (long) (page - 1) * pageSize;
            for (long i = from; i < Math.min(items.size(), from + pageSize); i++) {
                list.add(items.get((int) i));
            }
            JsonObject pageInfo = new JsonObject();
            pageInfo.addProperty("page", page);
            pageInfo.addProperty("pageSize", pageSize);
            pageInfo.addProperty("total", items.size());
            pageInfo.add("list", list);
            JsonObject body = new JsonObject();
            body.add("pageInfo", pageInfo);
            send(exchange, 200, new Gson().toJson(body));
        }
    }

    /** The items of a tag, or null for a tag the data set does not have. */
    private List<JsonElement> items(String tag) {
        JsonArray array = data.getAsJsonObject("tags").getAsJsonArray(tag);
        return array == null ? null : array.asList();
    }

    private static int number(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Arguments: [port, default 8765] [data file, default stubs/resdata.json]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Path dataFile = Paths.get(args.length > 1 ? args[1] : "stubs/resdata.json");
        ResServer server = new ResServer(port, dataFile);
        System.out.println("ResServer on 127.0.0.1:" + server.port() + " - point the app at it with -D"
                + StkResApi.HOST_PROPERTY + "=127.0.0.1:" + server.port());
    }
}
