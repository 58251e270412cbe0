package com.online.video.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

/**
 * The stand-in server's state and the answer of each endpoint, computed from that state and the
 * request's form fields. Course and discovery sections come from seed.json.
 */
class Store {

    /** A failed request: answered with code 1 and this message. */
    static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    static class User {
        String id, phone, passwd, nickName, avatar = "", introduction = "", birthday = "";
        int gender = -1, balance;
        final Set<String> following = new LinkedHashSet<>();
    }

    static class Moment {
        int id;
        String userId, message, pictures, createDate;
        final Set<String> upvoters = new LinkedHashSet<>();
        final List<Comment> comments = new ArrayList<>();
    }

    static class Comment {
        String id, momentId, fromUser, toUser, content, createDate, parentId;
        final List<Comment> replies = new ArrayList<>();
    }

    static class Message {
        String id, toUser, fromUser, type, title, content, createDate;
    }

    static class PayOrder {
        String id, userId, itemId;
        int price;
        boolean paid;
        String createDate;
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<Integer, Moment> moments = new LinkedHashMap<>();
    final List<Message> messages = new ArrayList<>();
    final Map<String, PayOrder> payOrders = new LinkedHashMap<>();
    /** user id → study records: [date, course id]. */
    final Map<String, List<String[]>> studies = new HashMap<>();
    final String seed;
    private final Random random = new Random();
    private int nextId = 1;

    Store() {
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            seed = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private String newId() {
        return String.valueOf(nextId++);
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String need(Map<String, String> form, String key) {
        String v = form.get(key);
        if (v == null || v.trim().isEmpty()) throw new Fail(key.equals("user_id") ? "请先登录" : "缺少参数" + key);
        return v.trim();
    }

    User user(String id) {
        User u = users.get(id);
        if (u == null) throw new Fail("用户不存在");
        return u;
    }

    private User byPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    private void useCode(String phone, String code) {
        if (!code.equals(codes.get(phone))) throw new Fail("验证码错误");
        codes.remove(phone);
    }

    private Moment moment(String id) {
        Moment m = null;
        try {
            m = moments.get(Integer.parseInt(id));
        } catch (NumberFormatException ignored) {
        }
        if (m == null) throw new Fail("动态不存在");
        return m;
    }

    private void notify(String toUser, User from, String type, String title, String content) {
        if (from != null && from.id.equals(toUser)) return;
        Message m = new Message();
        m.id = newId();
        m.toUser = toUser;
        m.fromUser = from == null ? "0" : from.id;
        m.type = type;
        m.title = title;
        m.content = content;
        m.createDate = now();
        messages.add(m);
    }

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "成功");
        return o;
    }

    // ---- accounts ----

    JsonObject getCode(Map<String, String> f) {
        String phone = need(f, "phone");
        if (!phone.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        // The code reaches only this process's standard output; no text message is sent to the
        // phone.
        System.out.println("[短信] " + phone + " 验证码: " + code);
        return ok();
    }

    JsonObject register(Map<String, String> f) {
        String phone = need(f, "phone"), passwd = need(f, "passwd");
        if (byPhone(phone) != null) throw new Fail("该手机号已注册");
        useCode(phone, need(f, "code"));
        User u = new User();
        u.id = String.valueOf(10000 + users.size() + 1);
        u.phone = phone;
        u.passwd = passwd;
        u.nickName = "用户" + phone.substring(phone.length() - 4);
        users.put(u.id, u);
        notify(u.id, null, "2", "欢迎加入", "注册成功，欢迎使用！");
        return userInfo(u);
    }

    JsonObject login(Map<String, String> f) {
        User u = byPhone(need(f, "phone"));
        if (u == null) throw new Fail("用户不存在");
        if (!u.passwd.equals(need(f, "passwd"))) throw new Fail("密码错误");
        return userInfo(u);
    }

    JsonObject loginByCode(Map<String, String> f) {
        String phone = need(f, "phone");
        User u = byPhone(phone);
        if (u == null) throw new Fail("用户不存在");
        useCode(phone, need(f, "code"));
        return userInfo(u);
    }

    JsonObject resetPassword(Map<String, String> f) {
        String phone = need(f, "phone"), passwd = need(f, "passwd");
        User u = byPhone(phone);
        if (u == null) throw new Fail("用户不存在");
        useCode(phone, need(f, "code"));
        u.passwd = passwd;
        return ok();
    }

    JsonObject checkLogin(Map<String, String> f) {
        User u = users.get(need(f, "user_id"));
        if (u == null || !u.phone.equals(f.get("phone"))) throw new Fail("登录已失效，请重新登录");
        return userInfo(u);
    }

    JsonObject update(Map<String, String> f) {
        User u = user(need(f, "user_id"));
        String v;
        if (!(v = f.getOrDefault("nick_name", "")).isEmpty()) u.nickName = v;
        if (!(v = f.getOrDefault("introduction", "")).isEmpty()) u.introduction = v;
        if (!(v = f.getOrDefault("avatar", "")).isEmpty()) u.avatar = v;
        if (!(v = f.getOrDefault("birthday", "")).isEmpty()) u.birthday = v;
        if (!(v = f.getOrDefault("gender", "")).isEmpty()) {
            try {
                u.gender = Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new Fail("性别不正确");
            }
        }
        return ok();
    }

    private int followers(User u) {
        int n = 0;
        for (User o : users.values()) if (o.following.contains(u.id)) n++;
        return n;
    }

    private JsonObject userInfo(User u) {
        JsonObject d = new JsonObject();
        d.addProperty("user_id", u.id);
        d.addProperty("phone", u.phone);
        d.addProperty("avatar", u.avatar);
        d.addProperty("nick_name", u.nickName);
        d.addProperty("gender", u.gender);
        d.addProperty("introduction", u.introduction);
        d.addProperty("birthday", u.birthday);
        d.addProperty("balance", String.valueOf(u.balance));
        d.addProperty("following", u.following.size());
        d.addProperty("follower", followers(u));
        JsonObject o = ok();
        o.add("data", d);
        return o;
    }

    JsonObject follow(Map<String, String> f) {
        User u = user(need(f, "user_id")), t = user(need(f, "follow_user_id"));
        if (u == t) throw new Fail("不能关注自己");
        if (!u.following.remove(t.id)) {
            u.following.add(t.id);
            notify(t.id, u, "1", u.nickName + "关注了你", "");
        }
        return ok();
    }

    // ---- moments ----

    private JsonObject momentJson(Moment m, String viewer) {
        User a = users.get(m.userId);
        User v = users.get(viewer);
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        o.addProperty("moment_id", String.valueOf(m.id));
        o.addProperty("user_id", m.userId);
        o.addProperty("message", m.message);
        o.addProperty("pictures", m.pictures);
        o.addProperty("audit", 1);
        o.addProperty("create_date", m.createDate);
        o.addProperty("follow", v != null && v.following.contains(m.userId) ? 1 : 0);
        o.addProperty("upvote", m.upvoters.contains(viewer) ? 1 : 0);
        o.addProperty("upvote_num", m.upvoters.size());
        int n = 0;
        for (Comment c : m.comments) n += 1 + c.replies.size();
        o.addProperty("comment_num", n);
        o.addProperty("user_avatar", a.avatar);
        o.addProperty("nick_name", a.nickName);
        return o;
    }

    JsonObject publish(Map<String, String> f) {
        User u = user(need(f, "user_id"));
        String message = f.getOrDefault("message", "").trim(), pictures = f.getOrDefault("pictures", "");
        if (message.isEmpty() && pictures.isEmpty()) throw new Fail("内容不能为空");
        Moment m = new Moment();
        m.id = moments.size() + 1;
        m.userId = u.id;
        m.message = message;
        m.pictures = pictures;
        m.createDate = now();
        moments.put(m.id, m);
        return ok();
    }

    private JsonArray list(List<Moment> ms, String viewer) {
        JsonArray a = new JsonArray();
        for (Moment m : ms) a.add(momentJson(m, viewer));
        return a;
    }

    private List<Moment> newestFirst(String author) {
        List<Moment> l = new ArrayList<>();
        for (Moment m : moments.values()) if (author == null || m.userId.equals(author)) l.add(m);
        l.sort(Comparator.comparingInt((Moment m) -> m.id).reversed());
        return l;
    }

    JsonObject momentList(Map<String, String> f) {
        User u = user(need(f, "user_id"));
        boolean followed = "2".equals(f.get("type"));
        int page;
        try {
            page = Math.max(1, Integer.parseInt(f.getOrDefault("page", "1")));
        } catch (NumberFormatException e) {
            throw new Fail("页码不正确");
        }
        List<Moment> all = new ArrayList<>();
        for (Moment m : newestFirst(null)) if (!followed || u.following.contains(m.userId)) all.add(m);
        int from = Math.min(all.size(), (page - 1) * 10);
        JsonObject o = ok();
        o.add("moments", list(all.subList(from, Math.min(all.size(), from + 10)), u.id));
        // Recommended with the first page only: the authors of the newest moments, then the other users.
        JsonArray rec = new JsonArray();
        Set<User> order = new LinkedHashSet<>();
        for (Moment m : newestFirst(null)) order.add(users.get(m.userId));
        order.addAll(users.values());
        for (User r : order) {
            if (page > 1 || r == u || u.following.contains(r.id) || rec.size() == 5) continue;
            JsonObject j = new JsonObject();
            j.addProperty("id", r.id);
            j.addProperty("nick_name", r.nickName);
            j.addProperty("avatar", r.avatar);
            rec.add(j);
        }
        o.add("recommend_users", rec);
        return o;
    }

    JsonObject person(Map<String, String> f) {
        User u = user(need(f, "user_id")), t = user(need(f, "target_user_id"));
        List<Moment> ms = newestFirst(t.id);
        int likes = 0;
        for (Moment m : ms) likes += m.upvoters.size();
        JsonObject p = new JsonObject();
        p.addProperty("user_id", t.id);
        p.addProperty("avatar", t.avatar);
        p.addProperty("nick_name", t.nickName);
        p.addProperty("follow", u.following.contains(t.id) ? 1 : 0);
        p.addProperty("total_like", String.valueOf(likes));
        p.addProperty("attentioned_num", String.valueOf(followers(t)));
        p.addProperty("moment_num", String.valueOf(ms.size()));
        p.addProperty("introduction", t.introduction);
        JsonObject o = ok();
        o.add("user_info", p);
        o.add("moments", list(ms, u.id));
        o.add("recommend_users", new JsonArray());
        return o;
    }

    JsonObject momentGet(Map<String, String> f) {
        Moment m = moment(need(f, "moment_id"));
        JsonObject o = ok();
        o.add("moment", momentJson(m, f.get("user_id")));
        return o;
    }

    private JsonObject commentJson(Comment c, boolean top) {
        JsonObject o = new JsonObject();
        User from = users.get(c.fromUser), to = c.toUser == null ? null : users.get(c.toUser);
        o.addProperty("id", c.id);
        o.addProperty("moment_id", c.momentId);
        if (top) o.addProperty("parent_id", c.parentId);
        else o.addProperty("parent_id", Integer.parseInt(c.parentId));
        o.addProperty("from_user", c.fromUser);
        o.addProperty("from_user_name", from.nickName);
        o.addProperty("from_user_avatar", from.avatar);
        o.addProperty("to_user", to == null ? "" : to.id);
        o.addProperty("to_user_name", to == null ? "" : to.nickName);
        o.addProperty("content", c.content);
        o.addProperty("create_date", c.createDate);
        o.addProperty("upvote", 0);
        if (top) {
            JsonArray r = new JsonArray();
            for (Comment c2 : c.replies) r.add(commentJson(c2, false));
            o.add("reply", r);
        }
        return o;
    }

    JsonObject momentDetail(Map<String, String> f) {
        JsonObject o = momentGet(f);
        JsonArray cs = new JsonArray();
        for (Comment c : moment(need(f, "moment_id")).comments) cs.add(commentJson(c, true));
        o.add("comments", cs);
        return o;
    }

    private Comment comment(User u, Moment m, String content, String toUser, String parentId) {
        Comment c = new Comment();
        c.id = newId();
        c.momentId = String.valueOf(m.id);
        c.fromUser = u.id;
        c.toUser = toUser == null || toUser.isEmpty() ? null : user(toUser).id;
        c.content = content;
        c.parentId = parentId;
        c.createDate = now();
        return c;
    }

    JsonObject sendComment(Map<String, String> f) {
        User u = user(need(f, "user_id"));
        Moment m = moment(need(f, "moment_id"));
        String content = f.getOrDefault("content", "").trim();
        if (content.isEmpty()) throw new Fail("评论内容不能为空");
        m.comments.add(comment(u, m, content, f.get("to_user"), "0"));
        notify(m.userId, u, "1", u.nickName + "评论了你的动态", content);
        return ok();
    }

    JsonObject reply(Map<String, String> f) {
        User u = user(need(f, "user_id"));
        Moment m = moment(need(f, "moment_id"));
        String content = f.getOrDefault("content", "").trim(), parent = need(f, "parent_id");
        if (content.isEmpty()) throw new Fail("回复内容不能为空");
        Comment p = null;
        for (Comment c : m.comments) if (c.id.equals(parent)) p = c;
        if (p == null) throw new Fail("评论不存在");
        Comment r = comment(u, m, content, need(f, "to_user"), p.id);
        p.replies.add(r);
        notify(r.toUser, u, "1", u.nickName + "回复了你", content);
        return ok();
    }

    JsonObject upvote(Map<String, String> f) {
        User u = user(need(f, "user_id"));
        Moment m = moment(need(f, "moment_id"));
        if (!m.upvoters.remove(u.id)) {
            m.upvoters.add(u.id);
            notify(m.userId, u, "1", u.nickName + "赞了你的动态", "");
        }
        return ok();
    }

    // ---- messages, study records, orders ----

    JsonObject messageList(Map<String, String> f) {
        User u = user(need(f, "user_id"));
        JsonArray a = new JsonArray();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message m = messages.get(i);
            if (!m.toUser.equals(u.id)) continue;
            User from = users.get(m.fromUser);
            JsonObject o = new JsonObject();
            o.addProperty("id", m.id);
            o.addProperty("type", m.type);
            o.addProperty("title", m.title);
            o.addProperty("content", m.content);
            o.addProperty("create_date", m.createDate);
            o.addProperty("from_user", Integer.parseInt(m.fromUser));
            o.addProperty("to_user", Integer.parseInt(m.toUser));
            o.addProperty("status", 0);
            o.addProperty("del_flag", 0);
            o.addProperty("avatar", from == null ? "" : from.avatar);
            a.add(o);
        }
        JsonObject o = ok();
        o.add("messages", a);
        return o;
    }

    JsonObject messageDelete(Map<String, String> f) {
        String id = need(f, "id");
        if (!messages.removeIf(m -> m.id.equals(id))) throw new Fail("消息不存在");
        return ok();
    }

    /** The seed's courses with {server} replaced by the base URL; a user's course links carry the user (null: a guest). */
    JsonObject seed(String base, String userId) {
        String s = seed.replace("{server}", base);
        if (userId != null && !userId.isEmpty()) s = s.replaceAll("(page\\?id=\\d+)\"", "$1&user_id=" + userId + "\"");
        return new JsonParser().parse(s).getAsJsonObject();
    }

    JsonObject course(JsonObject seed, int id) {
        for (JsonElement e : seed.getAsJsonArray("courses")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new Fail("课程不存在");
    }

    private JsonObject orderJson(String id, String title, String price, String date, String url) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Integer.parseInt(id));
        o.addProperty("title", title);
        o.addProperty("price", price);
        o.addProperty("create_date", date);
        o.addProperty("url", url);
        return o;
    }

    JsonObject study(Map<String, String> f, String base) {
        User u = user(need(f, "user_id"));
        JsonObject seed = seed(base, null);
        Map<String, JsonArray> byDate = new TreeMap<>(Comparator.reverseOrder());
        for (String[] s : studies.getOrDefault(u.id, List.of())) {
            JsonObject c = course(seed, Integer.parseInt(s[1]));
            byDate.computeIfAbsent(s[0], d -> new JsonArray()).add(orderJson(s[1], c.get("title").getAsString(),
                    c.get("price").getAsString(), s[0], c.get("url").getAsString()));
        }
        JsonArray a = new JsonArray();
        byDate.forEach((d, items) -> {
            JsonObject r = new JsonObject();
            r.addProperty("date", d);
            r.add("items", items);
            a.add(r);
        });
        JsonObject o = ok();
        o.add("resources", a);
        return o;
    }

    JsonObject orders(Map<String, String> f) {
        User u = user(need(f, "user_id"));
        JsonArray a = new JsonArray();
        for (PayOrder p : payOrders.values()) {
            if (p.paid && p.userId.equals(u.id)) {
                a.add(orderJson(p.id, "充值" + p.price + "金扣", String.valueOf(p.price), p.createDate, ""));
            }
        }
        JsonObject o = ok();
        o.add("orders", a);
        return o;
    }

    /** Records the user's study of the course today, once per course and day. */
    void recordStudy(String userId, int courseId) {
        course(seed("", null), courseId);
        String[] record = {LocalDate.now().toString(), String.valueOf(courseId)};
        List<String[]> l = studies.computeIfAbsent(user(userId).id, k -> new ArrayList<>());
        for (String[] r : l) if (Arrays.equals(r, record)) return;
        l.add(record);
    }

    // ---- pay ----

    JsonObject payCreate(Map<String, String> f) {
        User u = user(need(f, "user_id"));
        int price;
        try {
            price = Integer.parseInt(need(f, "price"));
        } catch (NumberFormatException e) {
            price = 0;
        }
        if (price <= 0) throw new Fail("金额不正确");
        PayOrder p = new PayOrder();
        p.id = newId();
        p.userId = u.id;
        p.itemId = f.getOrDefault("item_id", "");
        p.price = price;
        p.createDate = now();
        payOrders.put(p.id, p);
        JsonObject o = ok();
        o.addProperty("order_id", p.id);
        o.addProperty("alipay_string", "out_trade_no=" + p.id + "&total_amount=" + price + "&subject=" + p.itemId);
        return o;
    }

    JsonObject payCheck(Map<String, String> f) {
        User u = user(need(f, "user_id"));
        PayOrder p = payOrders.get(need(f, "order_id"));
        if (p == null || !p.userId.equals(u.id)) throw new Fail("订单不存在");
        JsonObject d = new JsonObject();
        d.addProperty("order_id", p.id);
        d.addProperty("status", p.paid ? "paid" : "unpaid");
        d.addProperty("amount", String.valueOf(u.balance));
        JsonObject o = ok();
        o.add("data", d);
        return o;
    }

    void setPaid(String orderId) {
        PayOrder p = payOrders.get(orderId);
        if (p == null) throw new Fail("订单不存在");
        if (p.paid) return;
        p.paid = true;
        User u = user(p.userId);
        u.balance += p.price;
        notify(u.id, null, "3", "充值成功", "已到账" + p.price + "金扣");
    }

    // ---- course and discovery ----

    private JsonArray courses(JsonObject seed, JsonArray ids) {
        JsonArray a = new JsonArray();
        for (JsonElement id : ids) a.add(course(seed, id.getAsInt()));
        return a;
    }

    private static int videoCount(JsonArray updates) {
        int n = 0;
        for (JsonElement e : updates) n += e.getAsJsonObject().getAsJsonArray("videos").size();
        return n;
    }

    private static JsonObject lesson(JsonObject course, int serial) {
        JsonObject l = new JsonObject();
        l.addProperty("title", course.get("title").getAsString() + " 第" + serial + "课");
        l.addProperty("description", course.get("description").getAsString());
        l.addProperty("avatar", "");
        l.add("url", course.get("url"));
        return l;
    }

    JsonObject courseHome(Map<String, String> f, String base) {
        User u = user(need(f, "user_id"));
        JsonObject seed = seed(base, u.id), c = seed.getAsJsonObject("course"), o = ok();
        o.add("slides", c.get("slides"));
        o.add("courses", courses(seed, c.getAsJsonArray("courses")));
        o.add("hot_courses", courses(seed, c.getAsJsonArray("hot_courses")));
        o.add("all_courses", c.get("all_courses"));
        // Both keys are always sent; an empty one is a video not to show.
        o.add("current_video", new JsonObject());
        o.add("next_video", new JsonObject());
        List<String[]> studied = studies.getOrDefault(u.id, List.of());
        if (!studied.isEmpty()) {
            // The course studied last: its newest lesson, then the one to come while the course has more.
            JsonObject last = course(seed, Integer.parseInt(studied.get(studied.size() - 1)[1]));
            int serial = last.get("current_serial").getAsInt();
            o.add("current_video", lesson(last, serial));
            if (serial < last.get("total_serials").getAsInt()) o.add("next_video", lesson(last, serial + 1));
        }
        o.add("today_update_course", c.get("today_update_course"));
        o.addProperty("today_update_course_count", videoCount(c.getAsJsonArray("today_update_course")));
        return o;
    }

    JsonObject discovery(Map<String, String> f, String base) {
        String userId = f.get("user_id");
        if (userId != null && !userId.isEmpty()) user(userId); // open to guests as well

        JsonObject seed = seed(base, userId), d = seed.getAsJsonObject("discovery"), o = ok();
        for (String k : new String[]{"slides", "tags", "categories", "today_updates", "guess_you_like", "hot_resources"}) {
            o.add(k, d.get(k));
        }
        o.add("recommand_resources", courses(seed, d.getAsJsonArray("recommand_resources")));
        o.addProperty("today_updates_count", videoCount(d.getAsJsonArray("today_updates")));
        return o;
    }

    /** The courses whose title or description holds the keyword; their links carry the user (null: a guest). */
    List<JsonObject> search(String keyword, String base, String userId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : seed(base, userId).getAsJsonArray("courses")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("title").getAsString().contains(keyword) || c.get("description").getAsString().contains(keyword)) l.add(c);
        }
        return l;
    }
}
