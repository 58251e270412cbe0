package com.online.video.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;
import javax.imageio.ImageIO;

/**
 * Stand-in for the app's absent backend server: serves the app's API (form posts answered with
 * JSON) from the in-memory state of {@link Store}, stores uploads and serves them back, and serves
 * plain course pages, search results and placeholder images.
 * Run: {@code mvn -q -f stubs/server/pom.xml compile exec:java [-Dexec.args=PORT]} (port 8080 by default).
 */
public class VideoServer {

    private final Store store = new Store();
    private final Map<String, BiFunction<Map<String, String>, String, JsonObject>> api = new HashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private final HttpServer http;

    private VideoServer(int port) throws IOException {
        api.put("/user/getCode", (f, b) -> store.getCode(f));
        api.put("/user/register", (f, b) -> store.register(f));
        api.put("/user/login", (f, b) -> store.login(f));
        api.put("/user/loginByCode", (f, b) -> store.loginByCode(f));
        api.put("/user/resetPassword", (f, b) -> store.resetPassword(f));
        api.put("/user/checkLogin", (f, b) -> store.checkLogin(f));
        api.put("/user/update", (f, b) -> store.update(f));
        api.put("/user/follow", (f, b) -> store.follow(f));
        api.put("/user/study", store::study);
        api.put("/user/orders", (f, b) -> store.orders(f));
        api.put("/course/home", store::courseHome);
        api.put("/course/discovery", store::discovery);
        api.put("/moment/list", (f, b) -> store.momentList(f));
        api.put("/moment/person", (f, b) -> store.person(f));
        api.put("/moment/detail", (f, b) -> store.momentDetail(f));
        api.put("/moment/get", (f, b) -> store.momentGet(f));
        api.put("/moment/publish", (f, b) -> store.publish(f));
        api.put("/moment/comment", (f, b) -> store.sendComment(f));
        api.put("/moment/reply", (f, b) -> store.reply(f));
        api.put("/moment/upvote", (f, b) -> store.upvote(f));
        api.put("/message/list", (f, b) -> store.messageList(f));
        api.put("/message/delete", (f, b) -> store.messageDelete(f));
        api.put("/pay/create", (f, b) -> store.payCreate(f));
        api.put("/pay/check", (f, b) -> store.payCheck(f));
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts a server on the port (0: a free one). */
    public static VideoServer start(int port) throws IOException {
        VideoServer s = new VideoServer(port);
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        VideoServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server on " + s.baseUrl());
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The last SMS code sent to the phone and not used yet, or null. */
    public synchronized String sentCode(String phone) {
        return store.codes.get(phone);
    }

    /** Confirms a pay order, as the payment provider would: the amount is added to the balance. */
    public synchronized void setPaid(String orderId) {
        store.setPaid(orderId);
    }

    /** The id of the user's newest pay order, or null. */
    public synchronized String lastPayOrder(String userId) {
        String id = null;
        for (Store.PayOrder p : store.payOrders.values()) if (p.userId.equals(userId)) id = p.id;
        return id;
    }

    /** Records that the user studied the seed course today, as opening its page does. */
    public synchronized void recordStudy(String userId, int courseId) {
        store.recordStudy(userId, courseId);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/";
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> form = parseForm(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                form.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
            }
            BiFunction<Map<String, String>, String, JsonObject> call = api.get(path);
            if (call != null) {
                json(ex, answer(() -> call.apply(form, base)));
            } else if (path.equals("/upload")) {
                json(ex, answer(() -> upload(type, body, base)));
            } else if (path.startsWith("/files/")) {
                byte[] data;
                synchronized (this) {
                    data = files.get(path.substring(7));
                }
                if (data == null) send(ex, 404, "text/plain", "没有这个文件".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, fileTypes.get(path.substring(7)), data);
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", placeholder(path));
            } else if (path.equals("/page") || path.equals("/search")) {
                send(ex, 200, "text/html; charset=utf-8", page(form, base).getBytes(StandardCharsets.UTF_8));
            } else {
                JsonObject o = new JsonObject();
                o.addProperty("code", 404);
                o.addProperty("msg", "接口不存在");
                send(ex, 404, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private synchronized JsonObject answer(java.util.function.Supplier<JsonObject> call) {
        try {
            return call.get();
        } catch (Store.Fail f) {
            JsonObject o = new JsonObject();
            o.addProperty("code", 1);
            o.addProperty("msg", f.getMessage());
            return o;
        }
    }

    private void json(HttpExchange ex, JsonObject o) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** Stores the multipart part named "file"; answers the URL it is served back at. */
    private JsonObject upload(String type, byte[] body, String base) {
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) throw new Store.Fail("上传格式不正确");
        byte[] sep = ("--" + type.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        for (int at = indexOf(body, sep, 0); at >= 0; ) {
            int next = indexOf(body, sep, at + sep.length);
            if (next < 0) break;
            int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), at);
            String headers = new String(body, at, head - at, StandardCharsets.UTF_8);
            if (headers.contains("name=\"file\"")) {
                String name = headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                if (name.equals(headers)) name = "file";
                String ct = headers.replaceAll("(?is).*content-type:\\s*([^\\r\\n]*).*", "$1");
                byte[] data = java.util.Arrays.copyOfRange(body, head + 4, next - 2);
                if (data.length == 0) throw new Store.Fail("文件为空");
                String key = (files.size() + 1) + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
                files.put(key, data);
                fileTypes.put(key, ct.equals(headers) ? "application/octet-stream" : ct);
                JsonObject o = Store.ok();
                o.addProperty("file", base + "files/" + key);
                return o;
            }
            at = next;
        }
        throw new Store.Fail("没有上传文件");
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A 160x90 image of one colour, picked by the image's name. */
    private static byte[] placeholder(String name) throws IOException {
        BufferedImage img = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int x = 0; x < 160; x++) for (int y = 0; y < 90; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /**
     * A course page (id), the search results (keyword), or the list of all courses. A known user_id
     * records the user's study of the opened course, and the listed links carry it.
     */
    private synchronized String page(Map<String, String> form, String base) {
        String user = store.users.containsKey(form.get("user_id")) ? form.get("user_id") : null, title;
        StringBuilder sb = new StringBuilder();
        try {
            if (form.containsKey("id")) {
                int id = Integer.parseInt(form.get("id"));
                JsonObject c = store.course(store.seed(base, null), id);
                if (user != null) store.recordStudy(user, id);
                title = c.get("title").getAsString();
                sb.append("<h1>").append(esc(title)).append("</h1><p>")
                        .append(esc(c.get("description").getAsString())).append("</p>");
            } else {
                String k = form.getOrDefault("keyword", "");
                title = k.isEmpty() ? "全部课程" : "搜索：" + k;
                sb.append("<h1>").append(esc(title)).append("</h1><ul>");
                for (JsonObject c : store.search(k, base, user)) {
                    sb.append("<li><a href=\"").append(c.get("url").getAsString()).append("\">")
                            .append(esc(c.get("title").getAsString())).append("</a></li>");
                }
                sb.append("</ul>");
            }
        } catch (RuntimeException e) {
            title = "课程不存在";
            sb.append("<p>课程不存在</p>");
        }
        return "<html><meta charset=\"utf-8\"><title>" + esc(title) + "</title><body>" + sb + "</body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
