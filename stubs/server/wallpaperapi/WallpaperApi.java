/*
 * Stand-in for the wallpaper REST API at NetworkModule.BASE_URL, which cannot be had here.
 * A small HTTP server on 127.0.0.1 that computes every answer from a catalog file (catalog.txt
 * beside it: categories, tags and wallpapers): categories, gallery (amount, page, sort
 * date|popular|random, category, tag, search, filter), similar, suggest and pic, and each
 * wallpaper's preview and original, drawn as a PNG of the wallpaper's colour. The JSON is shaped
 * as the app's model classes read it. The app is pointed at it with -Dwallpapers.url=url().
 */
package wallpaperapi;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class WallpaperApi {
    private final Map<Integer, String[]> categories = new LinkedHashMap<>();
    private final Map<Integer, String> tags = new LinkedHashMap<>();
    private final List<String[]> wallpapers = new ArrayList<>();
    private final Gson gson = new Gson();
    private HttpServer server;
    private int port;

    /**
     * Loads the catalog that ships beside this class and serves it on the port (0: any free one).
     */
    public static WallpaperApi start(int port) throws IOException {
        WallpaperApi api = new WallpaperApi();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                WallpaperApi.class.getResourceAsStream("catalog.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] f = line.split("\\|", -1);
                if (f[0].equals("C")) api.categories.put(Integer.parseInt(f[1]), f);
                else if (f[0].equals("T")) api.tags.put(Integer.parseInt(f[1]), f[2]);
                else api.wallpapers.add(f);
            }
        }
        api.port = port;
        api.restart();
        return api;
    }

    /**
     * The base URL, with its trailing slash.
     */
    public String url() {
        return "http://127.0.0.1:" + port + "/";
    }

    /**
     * Stops answering: connections are refused until restart().
     */
    public void stop() {
        server.stop(0);
    }

    public void restart() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        port = server.getAddress().getPort();
        server.createContext("/", this::handle);
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        try {
            if (path.startsWith("/image/")) {
                send(exchange, 200, "image/png", image(path));
                return;
            }
            Object answer;
            switch (path) {
                case "/categories":
                    answer = Collections.singletonMap("data", categories.values().stream()
                            .map(this::category).collect(Collectors.toList()));
                    break;
                case "/gallery":
                    answer = gallery(query);
                    break;
                case "/similar":
                    answer = similar(query);
                    break;
                case "/suggest":
                    String typed = query.getOrDefault("search", "").toLowerCase(Locale.ROOT);
                    answer = Collections.singletonMap("data", tags.values().stream()
                            .filter(name -> name.startsWith(typed)).collect(Collectors.toList()));
                    break;
                case "/pic":
                    answer = Collections.singletonMap("data", pic(wallpaper(Integer.parseInt(query.get("id")))));
                    break;
                default:
                    throw new IllegalArgumentException("No such call: " + path);
            }
            send(exchange, 200, "application/json", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (IllegalArgumentException | NullPointerException | IndexOutOfBoundsException e) {
            // Malformed parameters and pages past the end: 400; missing ones, unknown ids and paths: 404.
            boolean bad = e instanceof NumberFormatException || e instanceof IndexOutOfBoundsException;
            send(exchange, bad ? 400 : 404, "text/plain",
                    String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Map<String, Object> gallery(Map<String, String> query) {
        Predicate<String[]> match = w -> true;
        if (query.containsKey("category")) {
            String category = query.get("category");
            match = match.and(w -> w[2].equals(category));
        }
        if (query.containsKey("tag")) {
            String tag = query.get("tag");
            match = match.and(w -> tagIds(w).contains(tag));
        }
        if (query.containsKey("filter")) {
            String filter = query.get("filter");
            match = match.and(w -> w[6].equals(filter));
        }
        if (query.containsKey("search")) {
            String term = query.get("search").toLowerCase(Locale.ROOT);
            match = match.and(w -> searchText(w).contains(term));
        }
        List<String[]> found = wallpapers.stream().filter(match).collect(Collectors.toList());
        switch (query.getOrDefault("sort", "date")) {
            case "popular":
                found.sort(Comparator.comparing((String[] w) -> Integer.parseInt(w[5])).reversed());
                break;
            case "random":
                Collections.shuffle(found);
                break;
            default:
                found.sort(Comparator.comparing((String[] w) -> w[4]).reversed());
        }
        return page(found, query);
    }

    /**
     * The wallpapers that share a tag or the category with the given one, most shared tags first.
     */
    private Map<String, Object> similar(Map<String, String> query) {
        String[] pic = wallpaper(Integer.parseInt(query.get("pic")));
        List<String> picTags = tagIds(pic);
        Map<String[], Long> shared = new HashMap<>();
        for (String[] w : wallpapers) {
            long common = tagIds(w).stream().filter(picTags::contains).count();
            if (w != pic && (common > 0 || w[2].equals(pic[2]))) shared.put(w, common);
        }
        List<String[]> found = new ArrayList<>(shared.keySet());
        found.sort(Comparator.comparing((String[] w) -> shared.get(w)).reversed()
                .thenComparing(w -> w[1]));
        return page(found, query);
    }

    private Map<String, Object> page(List<String[]> found, Map<String, String> query) {
        int amount = Integer.parseInt(query.getOrDefault("amount", "27"));
        int from = (Integer.parseInt(query.getOrDefault("page", "1")) - 1) * amount;
        // A list that has items ends with a 400 past its last page; an empty one stays empty.
        if (!found.isEmpty() && from >= found.size()) {
            throw new IndexOutOfBoundsException("No page past the last item " + found.size());
        }
        List<Map<String, Object>> list = found.stream().skip(Math.max(from, 0)).limit(amount)
                .map(w -> {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", Integer.parseInt(w[1]));
                    item.put("preview", url() + "image/" + w[1] + "/preview.png");
                    item.put("original", url() + "image/" + w[1] + "/original.png");
                    return item;
                }).collect(Collectors.toList());
        return Collections.singletonMap("list", list);
    }

    private Map<String, Object> pic(String[] w) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("original", url() + "image/" + w[1] + "/original.png");
        data.put("width", Integer.parseInt(w[7]));
        data.put("height", Integer.parseInt(w[8]));
        data.put("category", category(categories.get(Integer.parseInt(w[2]))));
        data.put("published", w[4]);
        data.put("user", Collections.singletonMap("nick", w[10]));
        data.put("tags", tagIds(w).stream().map(id -> {
            Map<String, Object> tag = new LinkedHashMap<>();
            tag.put("id", Integer.parseInt(id));
            tag.put("name", tags.get(Integer.parseInt(id)));
            return tag;
        }).collect(Collectors.toList()));
        Map<String, Object> meta = new LinkedHashMap<>();
        String[] keys = {"author", "authorSource", "license"};
        for (int i = 0; i < keys.length; i++) {
            if (!w[11 + i].isEmpty()) meta.put(keys[i], w[11 + i]);
        }
        data.put("picMeta", meta);
        return data;
    }

    private Map<String, Object> category(String[] c) {
        Map<String, Object> category = new LinkedHashMap<>();
        category.put("id", Integer.parseInt(c[1]));
        category.put("name", c[2]);
        category.put("url", url() + "image/category/" + c[1] + ".png");
        return category;
    }

    private String[] wallpaper(int id) {
        return wallpapers.stream().filter(w -> Integer.parseInt(w[1]) == id).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No wallpaper " + id));
    }

    private List<String> tagIds(String[] w) {
        return w[3].isEmpty() ? Collections.emptyList() : List.of(w[3].split(","));
    }

    /**
     * What a search term is matched against: the tags, the category, the nick and the author.
     */
    private String searchText(String[] w) {
        List<String> words = new ArrayList<>();
        tagIds(w).forEach(id -> words.add(tags.get(Integer.parseInt(id))));
        words.add(categories.get(Integer.parseInt(w[2]))[2]);
        words.add(w[10]);
        words.add(w[11]);
        return String.join(" ", words).toLowerCase(Locale.ROOT);
    }

    /**
     * /image/category/ID.png, /image/ID/preview.png (a quarter of the size) or
     * /image/ID/original.png.
     */
    private byte[] image(String path) throws IOException {
        String[] parts = path.split("/");
        String colour;
        int width, height;
        if (parts[2].equals("category")) {
            colour = categories.get(Integer.parseInt(parts[3].replace(".png", "")))[3];
            width = 320;
            height = 160;
        } else {
            String[] w = wallpaper(Integer.parseInt(parts[2]));
            int scale = parts[3].equals("preview.png") ? 4 : 1;
            colour = w[9];
            width = Integer.parseInt(w[7]) / scale;
            height = Integer.parseInt(w[8]) / scale;
        }
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(Integer.parseInt(colour, 16)));
        graphics.fillRect(0, 0, width, height);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
