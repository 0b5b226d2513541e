package host;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

/** 替身（stand-in）：代替内容服务器，回答数据目录里的文件，articles 按 dir、marker 分页 */
public final class ContentServer {
    private final HttpServer server;

    public ContentServer(File dir, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                byte[] body = answer(dir, exchange.getRequestURI().getPath().substring(1),
                        exchange.getRequestURI().getRawQuery());
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } catch (Exception e) {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private static byte[] answer(File dir, String path, String rawQuery) throws Exception {
        Map<String, String> query = new HashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
        }
        if (!path.equals("articles")) {
            String name = query.getOrDefault("type", query.get("id"));
            return Files.readAllBytes(new File(dir, name == null ? path : path + "/" + name).toPath());
        }
        JSONArray all = new JSONArray(new String(Files.readAllBytes(new File(dir, path).toPath()), "UTF-8"));
        JSONArray page = new JSONArray();
        int start = 0;
        for (int i = 0; i < all.length(); i++) {
            if (!"1".equals(query.get("dir")) && all.getJSONObject(i).getString("title").equals(query.get("marker"))) {
                start = i + 1;
            }
        }
        for (int i = start; i < all.length() && page.length() < Integer.parseInt(query.get("limit")); i++) {
            page.put(all.get(i));
        }
        return page.toString().getBytes("UTF-8");
    }
}
