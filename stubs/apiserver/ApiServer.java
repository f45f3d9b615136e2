// Stand-in for the app's API server (the address in the admin_url preference): a small HTTP
// server on 127.0.0.1 and a free port that answers the app's calls from the data file next to it
// (api-data.json). Membership is a purchase check: nobody is paid unless a test calls setPaid(true).
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Requests go through handle, which folds repeated slashes, reads the query and body as form
 * fields, looks up the token header in users, and routes by path to a JSON answer or else to a
 * page, file, placeholder picture or 404. Sign-in drops the account's earlier token, while
 * accounts keeps one User per name, so group and expiry outlive tokens. Upgrades, redeemed cards
 * and paid orders end in join, which adds a group's days to the later of now and the current
 * expiry. Checkout keeps one order per token, and a paid status check removes it.
 */
public final class ApiServer {
    public static final File DATA = new File("stubs/apiserver/api-data.json");
    private static final String EXPIRED = "5000";
    // Videos on a page of a site's list.
    private static final int PAGE_SIZE = 10;

    private final HttpServer server;
    private final JsonObject data;
    private final byte[] picture;
    private final Set<String> pictures = new HashSet<>();
    // The signed-in tokens' accounts; an account (group, expiry) outlives its tokens.
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, User> accounts = new ConcurrentHashMap<>();
    private final Set<String> usedCards = ConcurrentHashMap.newKeySet();
    private final Map<String, Order> orders = new ConcurrentHashMap<>();
    private final AtomicInteger counter = new AtomicInteger();
    private volatile boolean paid;

    private static final class User {
        String account;
        int group = 1;
        long expire;
    }

    private static final class Order {
        String number;
        String memo;
        long time;
    }

    private ApiServer(File dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile.toPath())).getAsJsonObject();
        File png = new File(dataFile.getAbsoluteFile().getParentFile(), "placeholder.png");
        picture = Files.readAllBytes((png.exists() ? png : new File(DATA.getParentFile(), "placeholder.png")).toPath());
        collectPictures(data);
        pictures.add("qrcode/build");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static ApiServer start(File dataFile) throws IOException {
        return new ApiServer(dataFile);
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Only tests call this: with true, payments, card codes and upgrades go through.
     */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    private void collectPictures(JsonElement element) {
        if (element.isJsonObject()) {
            element.getAsJsonObject().entrySet().forEach(entry -> collectPictures(entry.getValue()));
        } else if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(this::collectPictures);
        } else if (element.isJsonPrimitive() && element.getAsString().matches("[\\w/.-]+\\.(png|jpg|jpeg|gif)")) {
            pictures.add(element.getAsString());
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            // A path that starts with "//" (admin_url + "/path") reads as an authority in a URI.
            URI uri = exchange.getRequestURI();
            String path = ((uri.getScheme() == null && uri.getRawAuthority() != null ? uri.getRawAuthority() + "/" : "")
                    + uri.getPath()).replaceAll("/+", "/").replaceFirst("^/", "");
            Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
            Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String token = exchange.getRequestHeaders().getFirst("token");
            User user = token == null ? null : users.get(token);
            switch (path) {
                case "api/main/init":
                    json(exchange, init(form));
                    break;
                case "api/index/addAuthLogin":
                    json(exchange, authLogin(form, exchange.getRequestHeaders().getFirst("isAuthToken")));
                    break;
                case "api/index/login":
                    json(exchange, login(form));
                    break;
                case "api/user/info":
                    json(exchange, user == null ? invalidToken() : loginAnswer(token, user, "ok"));
                    break;
                case "api/user/logout":
                    if (user != null) {
                        users.remove(token);
                    }
                    json(exchange, user == null ? invalidToken() : answer(1, "已退出登录"));
                    break;
                case "api/group/index": {
                    JsonObject answer = answer(1, "ok");
                    answer.add("data", data.get("groups"));
                    json(exchange, answer);
                    break;
                }
                case "api/group/upgradeGroup":
                    json(exchange, upgrade(user, form.get("groupId")));
                    break;
                case "api/Card/index":
                    json(exchange, redeem(user, form));
                    break;
                case "api/order/status":
                    orderStatus(exchange, token, user);
                    break;
                case "api/update/index":
                    json(exchange, update(query.get("version")));
                    break;
                case "index/Recharge/submit":
                    checkout(exchange, token, user, query);
                    break;
                default:
                    if (data.getAsJsonObject("pages").has(path)) {
                        send(exchange, 200, "text/html; charset=utf-8", data.getAsJsonObject("pages").get(path).getAsString().getBytes(StandardCharsets.UTF_8));
                    } else if (data.getAsJsonObject("files").has(path)) {
                        send(exchange, 200, "application/octet-stream", select(data.getAsJsonObject("files").get(path).getAsString(), query).getBytes(StandardCharsets.UTF_8));
                    } else if (pictures.contains(path)) {
                        send(exchange, 200, "image/png", picture);
                    } else {
                        send(exchange, 404, "text/plain; charset=utf-8", "404 Not Found".getBytes(StandardCharsets.UTF_8));
                    }
            }
        }
    }

    /**
     * The config, when the form is signed with md5(version + time).
     */
    private JsonObject init(Map<String, String> form) {
        if (!md5(form.get("version") + form.get("time")).equals(form.get("sign"))) {
            return answer(0, "签名错误");
        }
        if (!data.has("site")) {
            return answer(0, "站点未配置");
        }
        JsonObject config = new JsonObject();
        for (String key : new String[]{"site", "homeConfig", "storeConfig", "parsesConfig", "noticeList"}) {
            config.add(key, data.get(key));
        }
        JsonObject answer = answer(1, "ok");
        answer.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000L));
        answer.add("data", config);
        return answer;
    }

    /**
     * Sign-in by mark code: signed with md5(markCode + isAuthToken), or again with the token of
     * that mark code in the isAuthToken header.
     */
    private JsonObject authLogin(Map<String, String> form, String authToken) {
        String markCode = form.getOrDefault("markCode", "");
        if (markCode.isEmpty()) {
            return answer(0, "设备码不能为空");
        }
        if (form.containsKey("sign")) {
            if (!md5(markCode + form.get("isAuthToken")).equals(form.get("sign"))) {
                return answer(0, "签名错误");
            }
        } else {
            User user = authToken == null ? null : users.get(authToken);
            if (user == null || !markCode.equals(user.account)) {
                return answer(0, "登录已失效，请重新登录");
            }
        }
        return signIn(markCode);
    }

    /**
     * Sign-in with an account of the data file, or with a device's mark code and the device
     * password.
     */
    private JsonObject login(Map<String, String> form) {
        String account = form.getOrDefault("markCode", "");
        String password = form.getOrDefault("password", "");
        if (!md5(account + password).equals(form.get("sign"))) {
            return answer(0, "签名错误");
        }
        boolean known = password.equals(data.get("devicePassword").getAsString());
        for (JsonElement entry : data.getAsJsonArray("accounts")) {
            known |= account.equals(entry.getAsJsonObject().get("account").getAsString())
                    && password.equals(entry.getAsJsonObject().get("password").getAsString());
        }
        return account.isEmpty() || !known ? answer(0, "账号或密码错误") : signIn(account);
    }

    /**
     * A new token for the account; its earlier token stops working.
     */
    private JsonObject signIn(String account) {
        User user = accounts.computeIfAbsent(account, name -> {
            User created = new User();
            created.account = name;
            return created;
        });
        users.values().remove(user);
        String token = md5(account + ":" + counter.incrementAndGet() + ":" + System.nanoTime());
        users.put(token, user);
        return loginAnswer(token, user, "登录成功");
    }

    private JsonObject loginAnswer(String token, User user, String message) {
        JsonObject defaults = data.getAsJsonObject("user");
        JsonObject fields = new JsonObject();
        fields.addProperty("token", token);
        fields.addProperty("name", defaults.get("name").getAsString());
        fields.addProperty("avatar", defaults.get("avatar").getAsString());
        fields.addProperty("expire_time", user.expire);
        fields.addProperty("balance", defaults.get("balance").getAsString());
        fields.addProperty("service_url", data.getAsJsonObject("site").get("picture_service_url").getAsString());
        JsonObject group = new JsonObject();
        JsonObject current = group(String.valueOf(user.group));
        group.addProperty("id", user.group);
        group.addProperty("name", current.get("name").getAsString());
        group.addProperty("price", String.format("%.2f", current.get("price").getAsDouble()));
        JsonObject answer = answer(1, message);
        answer.addProperty("status", 1);
        answer.add("data", new JsonObject());
        answer.getAsJsonObject("data").add("user", fields);
        answer.add("info", new JsonObject());
        answer.getAsJsonObject("info").add("group", group);
        return answer;
    }

    private JsonObject upgrade(User user, String groupId) {
        JsonObject group = group(groupId);
        if (user == null) {
            return invalidToken();
        }
        if (group == null) {
            return answer(0, "会员组不存在");
        }
        if (!paid) {
            return answer(0, "余额不足，请先充值");
        }
        join(user, group);
        return answer(1, "升级成功");
    }

    /**
     * A card code of the data file's cards, signed with md5(card), is taken once, and only once it
     * has been paid for; it grants its group for its days.
     */
    private JsonObject redeem(User user, Map<String, String> form) {
        String card = form.getOrDefault("card", "");
        if (!md5(card).equals(form.get("sign"))) {
            return answer(0, "签名错误");
        }
        if (user == null) {
            return invalidToken();
        }
        if (!paid) {
            return answer(0, "卡密无效或未支付");
        }
        JsonObject grant = null;
        for (JsonElement entry : data.getAsJsonArray("cards")) {
            if (entry.getAsJsonObject().get("card").getAsString().equals(card)) {
                grant = new JsonObject();
                grant.add("id", entry.getAsJsonObject().get("group"));
                grant.add("days", entry.getAsJsonObject().get("days"));
            }
        }
        if (grant == null) {
            return answer(0, "卡密不存在");
        }
        if (!usedCards.add(card)) {
            return answer(0, "卡密已被使用");
        }
        join(user, grant);
        return answer(1, "兑换成功");
    }

    /**
     * The state of the token's last checkout: paid, waiting, or "5000" when there is none or it
     * is older than orderMinutes.
     */
    private void orderStatus(HttpExchange exchange, String token, User user) throws IOException {
        Order order = token == null ? null : orders.get(token);
        long age = order == null ? Long.MAX_VALUE : System.currentTimeMillis() - order.time;
        if (user == null || age > data.get("orderMinutes").getAsLong() * 60_000L) {
            send(exchange, 200, "text/plain; charset=utf-8", EXPIRED.getBytes(StandardCharsets.UTF_8));
        } else if (paid) {
            orders.remove(token);
            for (JsonElement group : data.getAsJsonArray("groups")) {
                if (group.getAsJsonObject().get("name").getAsString().equals(order.memo)) {
                    join(user, group.getAsJsonObject());
                }
            }
            json(exchange, answer(1, "支付成功"));
        } else {
            json(exchange, answer(0, "等待支付"));
        }
    }

    /**
     * The checkout page of an order: "微信|支付宝 ... 元" and the QR text in /qrcode/build?text=...,
     * or one of the error texts the app looks for.
     */
    private void checkout(HttpExchange exchange, String token, User user, Map<String, String> query) throws IOException {
        String payType = query.getOrDefault("paytype", "");
        String memo = query.getOrDefault("memo", "");
        double money;
        try {
            money = Double.parseDouble(query.getOrDefault("money", ""));
        } catch (NumberFormatException e) {
            money = 0;
        }
        String body;
        int status = 200;
        if (user == null) {
            body = "请先登录";
            status = 401;
        } else if (money <= 0) {
            body = "订单金额错误";
            status = 400;
        } else if (payType.isEmpty() || !data.getAsJsonObject("site").get("pay_type_list").getAsString().contains(payType)) {
            body = "后台未配置收款二维码";
        } else {
            Order order = new Order();
            order.number = "SI" + System.currentTimeMillis() + counter.incrementAndGet();
            order.memo = memo;
            order.time = System.currentTimeMillis();
            orders.put(token, order);
            body = "<p>请使用" + (payType.equals("alipay") ? "支付宝" : "微信") + "扫码支付 " + String.format("%.2f", money) + "元</p>"
                    + "<p>订单号: " + order.number + "</p><p>" + memo.replace("<", "&lt;") + "</p>"
                    + "<img src=\"/qrcode/build?text=standin-pay://order/" + order.number + "\">";
        }
        send(exchange, status, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>收银台</title></head><body>"
                + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /**
     * info names the data file's version when it is newer than the app's; info is null otherwise.
     */
    private JsonObject update(String version) {
        JsonObject latest = data.getAsJsonObject("update");
        JsonObject answer = answer(1, "已是最新版本");
        if (compare(latest.get("version").getAsString(), version == null ? "" : version) > 0) {
            JsonObject info = latest.deepCopy();
            info.addProperty("url", base() + info.get("url").getAsString());
            answer.addProperty("msg", "发现新版本");
            answer.add("info", info);
        }
        return answer;
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && x[i].matches("\\d+") ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && y[i].matches("\\d+") ? Long.parseLong(y[i]) : 0;
            if (p != q) {
                return Long.compare(p, q);
            }
        }
        return 0;
    }

    private JsonObject group(String id) {
        for (JsonElement group : data.getAsJsonArray("groups")) {
            if (group.getAsJsonObject().get("id").getAsString().equals(id)) {
                return group.getAsJsonObject();
            }
        }
        return null;
    }

    private static void join(User user, JsonObject group) {
        user.group = group.get("id").getAsInt();
        user.expire = Math.max(user.expire, System.currentTimeMillis() / 1000L) + group.get("days").getAsLong() * 86400L;
    }

    private static JsonObject invalidToken() {
        return answer(401, "登录已失效，请重新登录");
    }

    private static JsonObject answer(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", message);
        return answer;
    }

    /**
     * A site's video list answers the CMS query: wd keeps the videos whose title contains it, ids
     * the videos it names, t the videos of that category (type_id); pg picks the page of PAGE_SIZE
     * videos (1 when not given), and page, pagecount, limit and total tell where it is.
     */
    private static String select(String file, Map<String, String> query) {
        if (!query.containsKey("wd") && !query.containsKey("ids") && !query.containsKey("t") && !query.containsKey("pg")) {
            return file;
        }
        JsonObject answer = JsonParser.parseString(file).getAsJsonObject();
        List<String> ids = query.containsKey("ids") ? Arrays.asList(query.get("ids").split(",")) : null;
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement item : answer.getAsJsonArray("list")) {
            JsonObject vod = item.getAsJsonObject();
            if ((ids == null || ids.contains(vod.get("vod_id").getAsString()))
                    && (!query.containsKey("wd") || vod.get("vod_name").getAsString().contains(query.get("wd")))
                    && (!query.containsKey("t") || vod.has("type_id") && vod.get("type_id").getAsString().equals(query.get("t")))) {
                found.add(vod);
            }
        }
        int page = Integer.parseInt(query.getOrDefault("pg", "1"));
        JsonArray list = new JsonArray();
        found.subList(Math.min(found.size(), (page - 1) * PAGE_SIZE), Math.min(found.size(), page * PAGE_SIZE)).forEach(list::add);
        answer.add("list", list);
        answer.addProperty("page", page);
        answer.addProperty("pagecount", (found.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        answer.addProperty("limit", PAGE_SIZE);
        answer.addProperty("total", found.size());
        return answer.toString();
    }

    private static Map<String, String> parse(String text) {
        Map<String, String> values = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                values.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static void json(HttpExchange exchange, JsonObject answer) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
