// stubs/: stand-in for the maker's backend, on the JDK's HTTP server. Its data comes from
// stubs/server-data.json; every answer is computed from the request. Run alone with
// "mvn -q compile exec:java" (port 8089), or start it in-process with start(port).
package com.zsxf.framework.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

public class StandInServer {
    private final String dataFile;
    public JsonObject data;
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Set<String> devices = new HashSet<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final AtomicInteger orders = new AtomicInteger();
    private HttpServer server;
    private String base;

    public StandInServer(String dataFile) throws IOException {
        this.dataFile = dataFile;
        reset();
    }

    /** Back to the data file's state: no users, devices or requests yet. */
    public synchronized void reset() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        users.clear();
        devices.clear();
        requests.clear();
    }

    public static void main(String[] args) throws IOException {
        new StandInServer(args.length > 1 ? args[1] : "stubs/server-data.json").start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
    }

    /** Starts on 127.0.0.1 (port 0 takes a free one) and returns the base address. */
    public String start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.out.println("stand-in server at " + base);
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    /** The requests answered so far under one api path (their JSON bodies). */
    public List<String> requests(String path) {
        List<String> found = new ArrayList<>();
        synchronized (requests) {
            for (String r : requests) if (r.startsWith(path + " ")) found.add(r.substring(path.length() + 1));
        }
        return found;
    }

    /** Not reachable over HTTP: only a test's own call makes a user VIP. */
    public synchronized void makeVip(String token, String endDate) {
        users.get(token).addProperty("userType", "1");
        users.get(token).addProperty("endDate", endDate);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        int status = 200;
        if (path.startsWith("/api/")) {
            String name = path.substring(5);
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(name + " " + text);
            JsonObject req = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            body = new Gson().toJson(answer(name, req)).replace("{base}", base).getBytes(StandardCharsets.UTF_8);
        } else if (path.endsWith(".png") || path.endsWith(".jpg")) {
            BufferedImage image = new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB);
            int colour = 0x404040 | (path.hashCode() & 0xBFBFBF);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 40; y++) image.setRGB(x, y, colour);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            body = png.toByteArray();
            type = "image/png";
        } else if (path.startsWith("/doc/") || path.startsWith("/pay/")) {
            body = ("<html><body><h3>" + path + "</h3></body></html>").getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            body = new byte[0];
            status = 404;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject ok(String key, JsonElement value) {
        JsonObject answer = error("0", "ok");
        answer.add(key, value);
        return answer;
    }

    private static JsonObject error(String code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    private synchronized JsonObject answer(String name, JsonObject req) {
        switch (name) {
            case "config": {
                JsonObject row = data.getAsJsonObject("config").getAsJsonObject(str(req, "keyword"));
                if (row == null) return error("1", "未知配置: " + str(req, "keyword"));
                JsonArray list = new JsonArray();
                list.add(row);
                return ok("data", list);
            }
            case "adList": {
                JsonObject list = data.getAsJsonObject("adLists").getAsJsonObject(str(req, "code"));
                return list == null ? error("1", "未知广告位: " + str(req, "code")) : ok("data", list);
            }
            case "platAd": {
                JsonObject ad = data.getAsJsonObject("platAds").getAsJsonObject(str(req, "adType"));
                if (ad == null) return error("1", "无广告: " + str(req, "adType"));
                JsonObject answer = ok("data", ad);
                if (ad.has("code")) answer.add("code", ad.get("code"));
                return answer;
            }
            case "video":
                return videos(req);
            case "products":
                return ok("data", data.get("products"));
            case "payConfig":
                return ok("data", data.get("payConfig"));
            case "version": {
                JsonObject latest = data.getAsJsonObject("version").getAsJsonObject(str(req, "packageName"));
                return latest == null ? error("1", "未知应用: " + str(req, "packageName")) : ok("data", latest);
            }
            case "succOrders": {
                JsonArray all = data.getAsJsonArray("succOrders");
                JsonArray page = new JsonArray();
                int size = req.has("pageSize") ? req.get("pageSize").getAsInt() : all.size();
                for (int i = 0; i < Math.min(size, all.size()); i++) page.add(all.get(i));
                return ok("data", page);
            }
            case "login": {
                String phone = str(req, "phone").trim();
                if (phone.isEmpty()) return error("1", "手机号不能为空");
                String token = null;
                for (Map.Entry<String, JsonObject> u : users.entrySet()) if (phone.equals(str(u.getValue(), "phone"))) token = u.getKey();
                if (token == null) {
                    token = UUID.randomUUID().toString();
                    JsonObject user = new JsonObject();
                    user.addProperty("phone", phone);
                    user.addProperty("userName", phone.length() > 7 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
                    user.addProperty("avatar", "");
                    user.addProperty("userType", "0");
                    user.addProperty("endDate", "");
                    users.put(token, user);
                }
                JsonObject result = new JsonObject();
                result.addProperty("token", token);
                return ok("data", result);
            }
            case "userInfo": {
                JsonObject user = users.get(str(req, "token"));
                return user == null ? error("401", "登录已失效") : ok("data", user);
            }
            case "device": {
                JsonObject result = new JsonObject();
                result.addProperty("firstActivation", devices.add(str(req, "deviceNo")));
                return ok("data", result);
            }
            case "order":
                return order(req);
            default:
                return error("404", "未知接口: " + name);
        }
    }

    private JsonObject videos(JsonObject req) {
        JsonObject category = data.getAsJsonObject("categories").getAsJsonObject(str(req, "categoryId"));
        if (category == null) return error("1", "分类不存在: " + str(req, "categoryId"));
        int count = category.get("count").getAsInt();
        int size = Integer.parseInt(str(req, "pageSize"));
        int first = (Integer.parseInt(str(req, "pageIndex")) - 1) * size + 1;
        JsonArray rows = new JsonArray();
        for (int i = first; i < first + size && i <= count; i++) {
            String id = str(req, "categoryId") + "-" + i;
            JsonObject video = new JsonObject();
            video.addProperty("title", str(category, "name") + " 第" + i + "课");
            video.addProperty("description", str(category, "name") + "：第" + i + "课");
            video.addProperty("link", base + "media/" + id + ".mp4");
            video.addProperty("coverImage", base + "img/" + id + ".png");
            video.addProperty("keywords", str(category, "name"));
            video.addProperty("duration", "05:00");
            video.addProperty("upVote", String.valueOf(i * 37));
            rows.add(video);
        }
        JsonObject answer = ok("rows", rows);
        answer.addProperty("total", String.valueOf(count));
        return answer;
    }

    private JsonObject order(JsonObject req) {
        if (!users.containsKey(str(req, "token"))) return error("401", "请先登录");
        for (JsonElement p : data.getAsJsonArray("products")) {
            if (!str(p.getAsJsonObject(), "productId").equals(str(req, "productId"))) continue;
            String tradeNo = "T" + System.currentTimeMillis() + "-" + orders.incrementAndGet();
            JsonObject order = new JsonObject();
            order.addProperty("outTradeNo", tradeNo);
            order.addProperty("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
            order.addProperty("payDomain", base);
            boolean h5 = req.get("payType").getAsInt() == 1 && data.getAsJsonObject("payConfig").get("wxH5Pay").getAsBoolean();
            order.addProperty("mwebUrl", h5 ? base + "pay/h5?outTradeNo=" + tradeNo : "");
            return ok("data", order);
        }
        return error("1", "商品不存在: " + str(req, "productId"));
    }
}
