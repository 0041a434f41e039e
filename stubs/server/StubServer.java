package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * A STAND-IN for the app's backend, which is a sign-in and billing server: not the real service.
 * It answers every request of the app (request.* posts its fields to /<class name without
 * "Request">) in the JSON its caller parses, keeps accounts, codes and counts in memory, and reads
 * its lists (home promotions, member zone, news, mark templates) and switches from the files beside
 * it. Reset codes are "sent" to its log. No payment ever completes here: the pay switch is on and
 * memberships stay unpaid unless a test's own call changes them (set, setMember).
 * Run from the repository root: java stubs/server/StubServer.java [port]   (default 18964, the
 * port of the app's server_url). Tests: StubServer.start(port) / StubServer.stop().
 */
public class StubServer {

    static final Path DIR = Paths.get("stubs", "server");
    static final Map<String, Double> PLANS = new HashMap<>();

    static {
        PLANS.put("三个月会员", 68d);
        PLANS.put("六个月会员", 88d);
        PLANS.put("永久会员", 98d);
        PLANS.put("SVIP1会员", 168d);
        PLANS.put("SVIP2会员", 168d);
        PLANS.put("SVIP3会员", 288d);
        PLANS.put("SVIP4会员", 888d);
        PLANS.put("单独水印会员", 9.9);
    }

    static class User {
        String phone, password, email, token, code, invitedCode = "", nickname = "", avatar = "";
        String dueDate = "", svipDate = "", created;
        int svip;
        final Set<String> devices = new LinkedHashSet<>();
        final Set<String> redeemed = new LinkedHashSet<>();
    }

    private static StubServer current;

    final HttpServer http;
    final String base;
    final Properties settings = new Properties();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> deviceOwners = new HashMap<>();
    final Map<String, String> resetCodes = new HashMap<>();
    final Map<String, Integer> shares = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, List<Map<String, String>>> received = new HashMap<>();
    final List<String> fans = new ArrayList<>();
    final Random random = new Random();
    KeyPair payKey;

    StubServer(int port) throws IOException {
        base = "http://127.0.0.1:" + port + "/";
        try (InputStreamReader in = new InputStreamReader(Files.newInputStream(DIR.resolve("server.properties")),
                StandardCharsets.UTF_8)) {
            settings.load(in);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static synchronized void start(int port) throws IOException {
        stop();
        current = new StubServer(port);
    }

    public static synchronized void stop() {
        if (current != null) {
            current.http.stop(0);
            current = null;
        }
    }

    /** Changes a switch of server.properties: vip (on/off), close, latest, message, ticker; payments (a test's own "on"). */
    public static void set(String key, String value) {
        current.settings.setProperty(key, value);
    }

    /** A test's own grant of membership to a registered phone (dates yyyy-MM-dd, "" for none). */
    public static synchronized void setMember(String phone, String dueDate, int svip, String svipDate) {
        User user = current.users.get(phone);
        user.dueDate = dueDate;
        user.svip = svip;
        user.svipDate = svipDate;
    }

    /** The fields of every request received at a path, oldest first. */
    public static synchronized List<Map<String, String>> received(String path) {
        return current.received.getOrDefault(path, new ArrayList<>());
    }

    /** The reset code last "sent" to an e-mail address. */
    public static synchronized String resetCode(String email) {
        return current.resetCodes.get(email);
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18964);
        System.out.println("stand-in backend on " + current.base);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] body = ex.getRequestBody().readAllBytes();
        byte[] out;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("img/")) {
            out = image(path);
            type = "image/png";
        } else if (path.startsWith("files/") && files.containsKey(path)) {
            out = files.get(path);
            type = "image/jpeg";
        } else if (path.startsWith("download/")) {
            out = ("WeChatShot " + settings.getProperty("latest") + " (stand-in package)\n").getBytes(StandardCharsets.UTF_8);
            type = "application/vnd.android.package-archive";
        } else if (path.startsWith("page/")) {
            out = read("page.html").replace("{title}", path.substring(5).replace(".html", "")).getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            Map<String, String> fields = new LinkedHashMap<>();
            byte[] file = parse(ex.getRequestHeaders().getFirst("Content-Type"), body, fields);
            received.computeIfAbsent(path, k -> new ArrayList<>()).add(fields);
            String reply;
            try {
                reply = answer(path, fields, file);
            } catch (RuntimeException e) {
                reply = reply(500, "服务器错误: " + e, null);
            }
            System.out.println(path + " " + fields + " -> " + reply);
            out = reply.getBytes(StandardCharsets.UTF_8);
            if (!reply.startsWith("{")) {
                type = "text/plain; charset=utf-8";
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    String answer(String path, Map<String, String> f, byte[] file) throws IOException {
        switch (path + ":" + action(path, f)) {
            case "address:register": return register(f.get("city"), f.get("district"), f.get("contact"), f.get("street"), f.get("zipCode"));
            case "list:login": return deviceLogin(f.get("keyword"));
            case "product:login": return phoneLogin(f.get("description"), f.get("category"), f.get("location"), f.get("price"));
            case "rename:email": return sendCode(f.get("newName"));
            case "review:resetpwd": return resetPassword(f.get("score"), f.get("targetId"), f.get("remark"));
            case "imageupload:avatar": return avatar(user(f.get("userId")), file);
            case "reply:username": return rename(user(f.get("content")), f.get("author"));
            case "reply:advice": return feedback(user(f.get("content")), f.get("author"));
            case "reply:invitedcode": return invitedBy(user(f.get("content")), f.get("author"));
            case "status:": return obj("status", 200, "msg", "", "version", settings.getProperty("version"), "vip", settings.getProperty("vip"));
            case "detail:": return reply(200, "", "[" + obj("name", settings.getProperty("package"),
                    "version", settings.getProperty("version"), "close", settings.getProperty("close")) + "]");
            case "cancel:version3": return reply(200, "", obj("version", settings.getProperty("latest"),
                    "message", settings.getProperty("message"), "link", base + "download/wechatshot.apk"));
            case "home:": return reply(200, "", "[" + String.join(",", lines("home.jsonl")) + "]");
            case "refresh:": return obj("status", 200, "msg", "", "content", settings.getProperty("ticker"));
            case "page:ticket": return page(lines("member.jsonl"), f.get("page"));
            case "page:news": return page(lines("news.jsonl"), f.get("page"));
            case "search:invitation": return invitations(user(f.get("userId")));
            case "filter:member": return redeem(user(f.get("endDate")), f.get("keyword"), f.get("status"));
            case "login:privatekey2": return payKey(f.get("password"));
            case "password:": return order(f.get("oldPassword"), f.get("newPassword"));
            case "register:apppay": return paid(f);
            case "logout:": return reply(200, "", "[" + String.join(",", lines("marks.jsonl")) + "]");
            case "reset:commend": return passiveFans(user(f.get("code")));
            case "update:share": return share(f.get("content"));
            default: return reply(404, "未知请求", null);
        }
    }

    /** The field that names the action, for each request class that carries one. */
    static String action(String path, Map<String, String> f) {
        for (String pair : ("address=province list=category product=name rename=itemId review=sourceId "
                + "imageupload=fileName reply=id cancel=requestId page=keyword search=action filter=startDate "
                + "login=phone register=username reset=account update=id").split(" ")) {
            if (pair.startsWith(path + "=")) {
                return f.getOrDefault(pair.substring(path.length() + 1), "");
            }
        }
        return "";
    }

    // ---- accounts

    String register(String phone, String password, String email, String device, String inviter) {
        if (empty(phone) || empty(password)) {
            return reply(300, "请填写账号和密码", obj("msg", "请填写账号和密码"));
        }
        if (users.containsKey(phone)) {
            return reply(300, "该账号已注册", obj("msg", "该账号已注册"));
        }
        if (!empty(inviter) && byCode(inviter) == null) {
            return reply(300, "邀请码错误", obj("msg", "邀请码错误"));
        }
        User user = new User();
        user.phone = phone;
        user.password = password;
        user.email = email;
        user.token = UUID.randomUUID().toString().replace("-", "");
        do {
            StringBuilder code = new StringBuilder();
            while (code.length() < 6) {
                code.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
            }
            user.code = code.toString();
        } while (byCode(user.code) != null);
        user.invitedCode = inviter == null ? "" : inviter;
        user.created = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        users.put(phone, user);
        if (!empty(device)) {
            user.devices.add(device);
            deviceOwners.putIfAbsent(device, phone);
        }
        return reply(200, "注册成功", account(user, "注册成功"));
    }

    String deviceLogin(String device) {
        String phone = empty(device) ? null : deviceOwners.get(device);
        return phone == null ? reply(300, "该设备尚未注册", null) : reply(200, "登录成功", account(users.get(phone), "登录成功"));
    }

    String phoneLogin(String phone, String password, String device, String deviceName) {
        User user = users.get(phone);
        if (user == null || !user.password.equals(password)) {
            return reply(300, "账号或密码错误", null);
        }
        if (!empty(device) && !user.devices.contains(device)) {
            if (user.devices.size() >= 3) {
                return reply(700, "同一个账号最多只能在三台手机上登陆", null);
            }
            user.devices.add(device);
        }
        return obj("status", 200, "msg", "登录成功", "device_name", deviceName, "sy", member(user) ? "1" : "0",
                "data", raw(account(user, "登录成功")));
    }

    String account(User u, String msg) {
        return obj("username", u.phone, "phone", u.phone, "password", u.password, "token", u.token,
                "myinvitationCode", u.code, "invitedcode", u.invitedCode, "ismember", member(u) ? 1 : 0,
                "InvitationCount", invited(u).size(), "sharenum", 0, "avatar", u.avatar, "nickname", u.nickname,
                "sy", member(u) ? "1" : "0", "free", 0, "dueDate", u.dueDate, "svipDate", u.svipDate,
                "svip", u.svip, "msg", msg);
    }

    static boolean member(User u) {
        return !empty(u.dueDate) && LocalDate.parse(u.dueDate).compareTo(LocalDate.now()) >= 0
                || !empty(u.svipDate) && LocalDate.parse(u.svipDate).compareTo(LocalDate.now()) >= 0;
    }

    String sendCode(String email) {
        if (empty(email) || users.values().stream().noneMatch(u -> email.equals(u.email))) {
            return reply(300, "该邮箱未注册", null);
        }
        String code = String.format("%06d", random.nextInt(1000000));
        resetCodes.put(email, code);
        System.out.println("reset code for " + email + ": " + code);
        return reply(200, "发送成功", null);
    }

    String resetPassword(String email, String code, String password) {
        if (empty(code) || !code.equals(resetCodes.get(email))) {
            return reply(300, "验证码错误", null);
        }
        resetCodes.remove(email);
        users.values().stream().filter(u -> email.equals(u.email)).forEach(u -> u.password = password);
        return reply(200, "密码重置成功", null);
    }

    String avatar(User user, byte[] file) {
        if (user == null) {
            return reply(400, "登录已失效", null);
        }
        if (file == null) {
            return reply(300, "未收到图片", null);
        }
        String name = "files/avatar_" + user.phone + "_" + System.currentTimeMillis() + ".jpg";
        files.put(name, file);
        user.avatar = base + name;
        return reply(200, "头像修改成功", obj("avatar", user.avatar));
    }

    String rename(User user, String name) {
        if (user == null) {
            return reply(400, "登录已失效", null);
        }
        user.nickname = name;
        return reply(200, "昵称修改成功", null);
    }

    String feedback(User user, String text) {
        if (empty(text)) {
            return reply(300, "请输入内容", null);
        }
        System.out.println("feedback from " + (user == null ? "?" : user.phone) + ": " + text);
        return reply(200, "感谢您的反馈", null);
    }

    String invitedBy(User user, String code) {
        if (user == null) {
            return reply(400, "登录已失效", null);
        }
        User inviter = byCode(code);
        if (inviter == null || inviter == user) {
            return reply(300, "邀请码错误", null);
        }
        user.invitedCode = code;
        return reply(200, "填写成功", null);
    }

    String invitations(User user) {
        if (user == null) {
            return reply(400, "登录已失效", null);
        }
        List<String> rows = new ArrayList<>();
        for (User u : invited(user)) {
            rows.add(obj("username", u.phone, "time", u.created));
        }
        return reply(200, "", "[" + String.join(",", rows) + "]");
    }

    /** Checks a redemption tier against the invitations and records it; membership is granted by the real service. */
    String redeem(User user, String tier, String term) {
        if (user == null) {
            return reply(400, "登录已失效", null);
        }
        if (empty(tier) || invited(user).size() < Integer.parseInt(tier)) {
            return reply(300, "邀请人数不足", null);
        }
        if (!user.redeemed.add(tier + ":" + term)) {
            return reply(300, "已兑换过该奖励", null);
        }
        return reply(200, "兑换成功", null);
    }

    String passiveFans(User user) {
        if (user == null) {
            return reply(400, "登录已失效", null);
        }
        if (!fans.contains(user.phone)) {
            fans.add(user.phone);
        }
        return reply(200, "已加入被动加粉", null);
    }

    String share(String device) {
        if (empty(device)) {
            return reply(400, "登录已失效", null);
        }
        return reply(200, "", obj("sharenum", shares.merge(device, 1, Integer::sum)));
    }

    // ---- billing: a key and orders, never a completed payment

    String payKey(String password) throws IOException {
        if (byPassword(password) == null) {
            return reply(400, "登录已失效", null);
        }
        return reply(200, "", obj("key", Base64.getEncoder().encodeToString(keys().getPrivate().getEncoded()),
                "appid", settings.getProperty("appid")));
    }

    String order(String plan, String price) throws IOException {
        Double full = PLANS.get(plan);
        double asked = empty(price) ? -1 : Double.parseDouble(price);
        if (full == null || asked != full && !(plan.startsWith("SVIP") && asked == full - 50)) {
            return reply(300, "订单信息错误", null);
        }
        String content = "app_id=" + settings.getProperty("appid") + "&biz_content=" + obj("out_trade_no",
                "T" + System.currentTimeMillis(), "total_amount", price, "subject", plan, "product_code",
                "QUICK_MSECURITY_PAY") + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + "&version=1.0";
        try {
            Signature signer = Signature.getInstance("SHA256withRSA");
            signer.initSign(keys().getPrivate());
            signer.update(content.getBytes(StandardCharsets.UTF_8));
            return content + "&sign=" + Base64.getEncoder().encodeToString(signer.sign());
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /** A paid order reported by the app: answers the due date of its plan, grants nothing here. */
    String paid(Map<String, String> f) {
        if (!"on".equals(settings.getProperty("payments"))) {
            return reply(500, "支付未完成", null); // no payment completes here unless a test's own set("payments", "on")
        }
        if (byPassword(f.get("password")) == null) {
            return reply(400, "登录已失效", null);
        }
        int months = Integer.parseInt(f.get("phone"));
        return reply(200, "充值成功", obj("dueDate", LocalDate.now().plusMonths(months).toString()));
    }

    KeyPair keys() throws IOException {
        if (payKey == null) {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                payKey = generator.generateKeyPair();
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
        return payKey;
    }

    // ---- lists and files

    String page(List<String> rows, String page) {
        int from = Math.max(0, (empty(page) ? 0 : Integer.parseInt(page) - 1) * 10);
        List<String> part = rows.subList(Math.min(from, rows.size()), Math.min(from + 10, rows.size()));
        return obj("status", 200, "msg", "", "total", part.size(), "data", raw("[" + String.join(",", part) + "]"));
    }

    List<String> lines(String name) throws IOException {
        List<String> rows = new ArrayList<>();
        for (String line : read(name).split("\n")) {
            if (!line.trim().isEmpty()) {
                rows.add(line.trim());
            }
        }
        return rows;
    }

    String read(String name) throws IOException {
        return new String(Files.readAllBytes(DIR.resolve(name)), StandardCharsets.UTF_8).replace("{base}", base);
    }

    /** img/<name>.png: one solid colour picked by the name. */
    static byte[] image(String path) throws IOException {
        BufferedImage img = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.8f));
        g.fillRect(0, 0, 300, 200);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- lookups

    User user(String id) {
        if (empty(id)) {
            return null;
        }
        return users.values().stream().filter(u -> id.equals(u.phone) || id.equals(u.token) || id.equals(u.code))
                .findFirst().orElse(null);
    }

    User byCode(String code) {
        return users.values().stream().filter(u -> u.code.equalsIgnoreCase(code)).findFirst().orElse(null);
    }

    User byPassword(String password) {
        return empty(password) ? null : users.values().stream().filter(u -> password.equals(u.password)).findFirst().orElse(null);
    }

    List<User> invited(User user) {
        List<User> list = new ArrayList<>();
        users.values().stream().filter(u -> user.code.equalsIgnoreCase(u.invitedCode)).forEach(list::add);
        return list;
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    // ---- form, multipart and JSON

    /** Fills fields from a form or multipart body; returns the bytes of an uploaded file, if any. */
    static byte[] parse(String contentType, byte[] body, Map<String, String> fields) {
        if (contentType != null && contentType.startsWith("multipart/")) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            byte[] file = null;
            String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
            for (String part : text.split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0 || !part.contains("name=\"")) {
                    continue;
                }
                String head = part.substring(0, split);
                String name = head.substring(head.indexOf("name=\"") + 6);
                name = name.substring(0, name.indexOf('"'));
                byte[] value = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                if (head.contains("filename=")) {
                    file = value;
                } else {
                    fields.put(name, new String(value, StandardCharsets.UTF_8));
                }
            }
            return file;
        }
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
        return null;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            return s;
        }
    }

    static String reply(int status, String msg, String data) {
        return data == null ? obj("status", status, "msg", msg) : obj("status", status, "msg", msg, "data", raw(data));
    }

    static StringBuilder raw(String json) {
        return new StringBuilder(json);
    }

    /** A JSON object from key, value pairs: strings are quoted, numbers and raw() JSON are not. */
    static String obj(Object... kv) {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < kv.length; i += 2) {
            sb.append(i == 0 ? "" : ",").append(quote(kv[i].toString())).append(':');
            Object v = kv[i + 1];
            sb.append(v instanceof String || v == null ? quote(v == null ? "" : (String) v) : v.toString());
        }
        return sb.append('}').toString();
    }

    static String quote(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.append('"').toString();
    }
}
