/*
 * Loads the tab-separated cate, good and thing rows from catalogue.txt once at start, then handles
 * each request by parsing its query, answering any /pic/ path with pic.png and sending other paths
 * to reply, where an unknown path gives 404. For /cate/goods it keeps the goods whose third field
 * is the cateId, orders them by sort, and returns slices of four, so with six goods page 2 holds
 * two rows and page 3 none; an unknown cateId gets code 404 and a message naming it.
 */
package shop;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Stand-in for the shop's API server, which can't be had here. It answers the app's four requests
 * over HTTP on loopback from catalogue.txt beside it, filtering, sorting and paging for real, and
 * serves pic.png as every category's picture. Start it from the project's root:
 * java stubs/shop/ApiServer.java PORT
 */
public class ApiServer {

    static final int PAGE_SIZE = 4;
    private static final Path DIR = Paths.get("stubs", "shop");

    private final List<String[]> cates = new ArrayList<>();
    private final List<String[]> goods = new ArrayList<>();
    private final List<String[]> things = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        System.out.println("listening on port " + start(Integer.parseInt(args[0])));
    }

    /**
     * Starts a server on the port of loopback (0: a free one) and gives its port.
     */
    public static int start(int port) throws IOException {
        ApiServer api = new ApiServer();
        for (String line : Files.readAllLines(DIR.resolve("catalogue.txt"))) {
            String[] f = line.split("\t");
            if (f[0].equals("cate")) api.cates.add(f);
            if (f[0].equals("good")) api.goods.add(f);
            if (f[0].equals("thing")) api.things.add(f);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", api::handle);
        server.start();
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        String path = exchange.getRequestURI().getPath();
        byte[] body = new byte[0];
        int status = 200;
        if (path.startsWith("/pic/")) {
            body = Files.readAllBytes(DIR.resolve("pic.png"));
            exchange.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            String json = reply(path, query, "http://" + exchange.getRequestHeaders().getFirst("Host") + "/pic/");
            if (json == null) {
                status = 404;
            } else {
                body = json.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            }
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String reply(String path, Map<String, String> query, String picUrl) {
        switch (path) {
            case "/home/cate":
                return "{\"code\":\"200\",\"msg\":\"ok\",\"result\":" + list(cates, 0, c -> "{\"name\":" + str(c[3])
                        + ",\"long_name\":" + str(c[4]) + ",\"pic\":" + str(picUrl + c[1] + ".png") + ",\"type\":" + c[2] + "}") + "}";
            case "/home/coupons":
                return "{\"code\":\"200\",\"result\":{\"products\":" + list(sorted(goods, "0"), page(query),
                        g -> "{\"itemid\":" + str(g[1]) + ",\"itemshorttitle\":" + str(g[7]) + "}") + "}}";
            case "/home/goodthing":
                return "{\"code\":\"200\",\"result\":" + list(things, 0, t -> "{\"name\":" + str(t[1]) + "}") + "}";
            case "/cate/goods":
                String cateId = query.get("cateId");
                if (cates.stream().noneMatch(c -> c[1].equals(cateId))) {
                    return "{\"code\":404,\"msg\":" + str("没有这个分类: " + cateId) + ",\"result\":[]}";
                }
                List<String[]> inCate = goods.stream().filter(g -> g[2].equals(cateId)).collect(Collectors.toList());
                return "{\"code\":200,\"msg\":\"ok\",\"result\":" + list(sorted(inCate, query.get("sort")), page(query),
                        g -> "{\"title\":" + str(g[7]) + ",\"num_iid\":" + str(g[1]) + ",\"goods_type\":" + g[3] + "}") + "}";
            default:
                return null;
        }
    }

    /**
     * Sort 0: newest first; 4: best sellers first; else (11) the recommended order.
     */
    private static List<String[]> sorted(List<String[]> rows, String sort) {
        Comparator<String[]> order = "0".equals(sort) ? Comparator.comparing((String[] g) -> g[5]).reversed()
                : "4".equals(sort) ? Comparator.comparing((String[] g) -> -Integer.parseInt(g[6]))
                : Comparator.comparing((String[] g) -> Integer.parseInt(g[4]));
        return rows.stream().sorted(order).collect(Collectors.toList());
    }

    private static int page(Map<String, String> query) {
        return Integer.parseInt(query.getOrDefault("page", "1"));
    }

    /**
     * A JSON array of the rows on the page (1 up; 0: all rows).
     */
    private static String list(List<String[]> rows, int page, Function<String[], String> json) {
        int from = page == 0 ? 0 : Math.min((page - 1) * PAGE_SIZE, rows.size());
        int to = page == 0 ? rows.size() : Math.min(from + PAGE_SIZE, rows.size());
        return rows.subList(from, to).stream().map(json).collect(Collectors.joining(",", "[", "]"));
    }

    private static String str(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
