package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 替身（stand-in）：真正的内容服务器无法获得。用 com.sun.net.httpserver 从数据目录提供
 * config、articles（按 dir、marker 分页）、article、apps、titles、qrcode 和 PNG 图片。
 */
public final class ContentServer {
    private final HttpServer server;
    private final File dir;

    public ContentServer(File dir, int port) throws IOException {
        this.dir = dir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = null;
        try {
            body = answer(exchange.getRequestURI().getPath().substring(1), exchange.getRequestURI().getRawQuery());
        } catch (Exception e) {
            // 没有这项数据：404
        }
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }

    private byte[] file(String name) throws IOException {
        return Files.readAllBytes(new File(dir, name).toPath());
    }

    private byte[] answer(String path, String rawQuery) throws Exception {
        if (rawQuery == null || path.equals("qrcode")) {
            return file(path.equals("qrcode") ? "qrcode.png" : path);
        }
        Map<String, String> query = new HashMap<>();
        for (String pair : rawQuery.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
        }
        if (!path.startsWith("article")) {
            String json = new String(file(path + ".json"), "UTF-8");
            Object answer = path.equals("titles") ? json : new JSONObject(json).get(query.get("type"));
            return answer.toString().getBytes("UTF-8");
        }
        JSONArray all = new JSONArray(new String(file("articles.json"), "UTF-8"));
        JSONArray page = new JSONArray();
        int start = 0;
        for (int i = 0; i < all.length(); i++) {
            JSONObject article = all.getJSONObject(i);
            if (article.getString("fileName").equals(query.get("id"))) {
                return new JSONObject(article, new String[] {"title", "content"}).toString().getBytes("UTF-8");
            }
            if (!"1".equals(query.get("dir")) && article.getString("title").equals(query.get("marker"))) {
                start = i + 1;
            }
        }
        for (int i = start; i < all.length() && page.length() < Integer.parseInt(query.get("limit")); i++) {
            page.put(new JSONObject(all.getJSONObject(i), new String[] {"title", "fileName", "imgUrl"}));
        }
        return page.toString().getBytes("UTF-8");
    }
}
