// Stand-in for the shop's JSON API server (the app's model/net/HttpUrlUtil), which cannot be had here.
// It answers the paths the app's DataManager calls with {status, message, data}, computed from its own
// in-memory state (SMS codes, users, tokens, orders) and the catalogue in /apistub/api-data.json.
package apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * A small HTTP server on 127.0.0.1 (ephemeral port) that plays the app's API.
 *
 * <p>{@link #start()} starts it once per class loader and points the system property
 * {@code easy.clean.api} at it; {@link #lastCode(String)} is the "SMS inbox" of the codes
 * {@code sendYzm} issued. State lives in memory for the life of the server.
 */
public final class ApiServer {

    /** The system property the app's HttpUrlUtil reads for its address. */
    public static final String PROPERTY = "easy.clean.api";

    /** Where the catalogue is on the class path. */
    static final String DATA_RESOURCE = "/apistub/api-data.json";

    // Stand-in merchant settings: no real account, key or host behind any of them.
    static final String ALIPAY_APP_ID = "2021000000000001";
    static final String ALIPAY_KEY = "apistub-alipay-key";
    static final String ALIPAY_NOTIFY_URL = "http://m.service.example/notify/alipay";
    static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    static final String WX_PARTNER_ID = "1900000001";
    static final String WX_KEY = "apistub-wechat-pay-key-000000000";

    /** The WeChat "package" value of an app payment. */
    static final String WX_PACKAGE = "Sign=WXPay";

    private static final String INDEX_PREFIX = "/index.php/api/v1/";
    private static final String API_PREFIX = "/api/v1/";

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** A 1x1 transparent PNG, served for each image path the catalogue names. */
    private static final byte[] PIXEL_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static String baseUrl;
    private static ApiServer instance;

    private final String base;
    private final Catalogue catalogue;
    private final Map<String, Route> indexRoutes = new HashMap<>();
    private final Map<String, Route> apiRoutes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    // State, guarded by "this".
    private final Map<String, String> lastCodes = new ConcurrentHashMap<>();
    private final Map<String, String> pendingCodes = new HashMap<>();
    private final Map<String, User> usersByMobile = new HashMap<>();
    private final Map<String, User> usersByOpenid = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    private final AtomicInteger nextUserId = new AtomicInteger(1001);
    private final AtomicInteger nextInviteId = new AtomicInteger(1);
    private final AtomicInteger nextOrderId = new AtomicInteger(20001);

    private ApiServer(String base, Catalogue catalogue) {
        this.base = base;
        this.catalogue = catalogue;
        indexRoutes.put("home_category", this::homeCategory);
        indexRoutes.put("category", this::category);
        indexRoutes.put("servicegoods", this::serviceGoods);
        indexRoutes.put("banner", this::banner);
        indexRoutes.put("categoryservicegoodlimit", this::categoryLimit);
        indexRoutes.put("servicegoodsearch", this::search);
        indexRoutes.put("login", this::login);
        indexRoutes.put("checkinvitecode", this::checkInviteCode);
        indexRoutes.put("wx_login", this::wxLogin);
        indexRoutes.put("bind_wexin", this::bindWeixin);
        indexRoutes.put("user", this::user);
        indexRoutes.put("messagenum", this::messageNum);
        indexRoutes.put("app_update", this::appUpdate);
        apiRoutes.put("sendYzm", this::sendCode);
        apiRoutes.put("pay", this::pay);
        apiRoutes.put("dong_pay", this::repay);
        apiRoutes.put("serviceGoodsByType", this::goodsByType);
    }

    // ------------------------------------------------------------------ public API

    /**
     * Starts the server on the first call in this class loader; every call sets the system
     * property {@code easy.clean.api} to the base URL and returns it ({@code http://127.0.0.1:<port>}).
     */
    public static synchronized String start() {
        if (baseUrl == null) {
            try {
                final HttpServer server = HttpServer.create(
                        new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
                String base = "http://127.0.0.1:" + server.getAddress().getPort();
                final ApiServer api = new ApiServer(base, Catalogue.load());
                server.createContext("/", api::handle);
                ExecutorService executor = Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "apistub-worker");
                    t.setDaemon(true);
                    return t;
                });
                server.setExecutor(executor);
                // HttpServer's dispatcher thread takes its daemon flag from the thread that starts
                // it: start it from a daemon thread so that the server never keeps a JVM alive.
                Thread starter = new Thread(server::start, "apistub-start");
                starter.setDaemon(true);
                starter.start();
                starter.join();
                instance = api;
                baseUrl = base;
                log("listening on " + base);
            } catch (IOException e) {
                throw new IllegalStateException("apistub: cannot start the API stand-in", e);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException("apistub: interrupted while starting", e);
            }
        }
        System.setProperty(PROPERTY, baseUrl);
        return baseUrl;
    }

    /** The last SMS code issued for that mobile, or null if none was; the server must be started. */
    public static String lastCode(String mobile) {
        ApiServer api;
        synchronized (ApiServer.class) {
            api = instance;
        }
        return api == null || mobile == null ? null : api.lastCodes.get(mobile.trim());
    }

    // ------------------------------------------------------------------ HTTP

    private interface Route {
        Object answer(Call call);
    }

    /** One request: its form fields (query string and body) and headers. */
    static final class Call {
        final Map<String, String> form;
        final String token;

        Call(Map<String, String> form, String token) {
            this.form = form;
            this.token = token == null ? "" : token.trim();
        }

        String str(String name) {
            String value = form.get(name);
            return value == null ? "" : value.trim();
        }

        /** The field as an int, or fallback when missing or not a whole number. */
        int integer(String name, int fallback) {
            try {
                return Integer.parseInt(str(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> form = new LinkedHashMap<>();
            parseUrlEncoded(exchange.getRequestURI().getRawQuery(), form);
            parseUrlEncoded(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), form);
            log(exchange.getRequestMethod() + " " + path + headerSummary(exchange));

            Route route = null;
            if (path.startsWith(INDEX_PREFIX)) {
                route = indexRoutes.get(path.substring(INDEX_PREFIX.length()));
            } else if (path.startsWith(API_PREFIX)) {
                route = apiRoutes.get(path.substring(API_PREFIX.length()));
            } else if (catalogue.images.contains(path)) {
                send(exchange, 200, "image/png", PIXEL_PNG);
                return;
            }
            if (route == null) {
                send(exchange, 404, "application/json;charset=utf-8",
                        GSON.toJson(envelope(0, "接口不存在: " + path, null)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object answer = route.answer(new Call(form, exchange.getRequestHeaders().getFirst("accessusertoken")));
            send(exchange, 200, "application/json;charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "application/json;charset=utf-8",
                    GSON.toJson(envelope(0, "服务器错误", null)).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** The headers the app sends with each call, for the log only: none of them is checked. */
    private static String headerSummary(HttpExchange exchange) {
        StringBuilder sb = new StringBuilder();
        for (String name : new String[]{"apptype", "version", "did", "model"}) {
            String value = exchange.getRequestHeaders().getFirst(name);
            if (value != null) {
                sb.append(' ').append(name).append('=').append(value);
            }
        }
        if (exchange.getRequestHeaders().getFirst("sign") != null) {
            sb.append(" sign=yes");
        }
        if (exchange.getRequestHeaders().getFirst("accessusertoken") != null) {
            sb.append(" token=yes");
        }
        return sb.toString();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void parseUrlEncoded(String text, Map<String, String> form) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(decode(key), decode(value));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    // ------------------------------------------------------------------ answers

    static Map<String, Object> envelope(int status, String message, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        answer.put("message", message);
        answer.put("data", data);
        return answer;
    }

    private static Map<String, Object> ok(String message, Object data) {
        return envelope(1, message, data);
    }

    private static Map<String, Object> fail(String message) {
        return envelope(0, message, null);
    }

    private static Map<String, Object> relogin(String token) {
        return envelope(-1, token.isEmpty() ? "请先登录" : "登录已失效，请重新登录", null);
    }

    // --- catalogue

    private Object homeCategory(Call call) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (Category c : catalogue.categories) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", c.id);
            item.put("title", c.title);
            item.put("app_icon", c.app_icon);
            data.add(item);
        }
        return data.isEmpty() ? fail("暂无分类") : ok("获取成功", data);
    }

    private Object category(Call call) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (Category c : catalogue.categories) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", c.id);
            item.put("title", c.title);
            item.put("list_img", c.list_img);
            data.add(item);
        }
        return data.isEmpty() ? fail("暂无分类") : ok("获取成功", data);
    }

    private Object serviceGoods(Call call) {
        int categoryId = call.integer("category_id", -1);
        Category category = catalogue.category(categoryId);
        if (category == null) {
            return fail("分类不存在");
        }
        List<Map<String, Object>> data = new ArrayList<>();
        for (Goods g : category.goods) {
            data.add(g.toJson());
        }
        // 空分类: status 0 且 data 为空列表
        return envelope(data.isEmpty() ? 0 : 1, data.isEmpty() ? "该分类暂无服务" : "获取成功", data);
    }

    private Object goodsByType(Call call) {
        int type = call.integer("type", -1);
        List<Map<String, Object>> data = new ArrayList<>();
        for (Goods g : catalogue.allGoods()) {
            if (g.type == type) {
                data.add(g.toJson());
            }
        }
        return data.isEmpty() ? fail("暂无该类服务") : ok("获取成功", data);
    }

    private Object categoryLimit(Call call) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (Category c : catalogue.categories) {
            List<Map<String, Object>> service = new ArrayList<>();
            for (Goods g : c.goods) {
                if (g.limited) {
                    service.add(g.toJson());
                }
            }
            if (service.isEmpty()) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", c.id);
            item.put("title", c.title);
            item.put("list_img", c.list_img);
            item.put("service", service);
            data.add(item);
        }
        return data.isEmpty() ? fail("暂无限时服务") : ok("获取成功", data);
    }

    private Object search(Call call) {
        String keyword = call.str("keyword").toLowerCase(Locale.ROOT);
        List<Map<String, Object>> data = new ArrayList<>();
        for (Goods g : catalogue.allGoods()) {
            if (keyword.isEmpty()
                    || g.title.toLowerCase(Locale.ROOT).contains(keyword)
                    || g.name.toLowerCase(Locale.ROOT).contains(keyword)) {
                data.add(g.toJson());
            }
        }
        return ok(data.isEmpty() ? "没有找到相关服务" : "获取成功", data);
    }

    private Object banner(Call call) {
        int type = call.integer("type", -1);
        List<Map<String, Object>> data = new ArrayList<>();
        for (Banner b : catalogue.banners) {
            if (type < 0 || b.type == type) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("img", b.img);
                item.put("url", b.url);
                data.add(item);
            }
        }
        return data.isEmpty() ? fail("暂无轮播图") : ok("获取成功", data);
    }

    private Object appUpdate(Call call) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("version", catalogue.app.version);
        data.put("update_url", catalogue.app.update_url);
        return ok("获取成功", data);
    }

    // --- SMS login and users

    private Object sendCode(Call call) {
        String mobile = call.str("mobile");
        if (!MOBILE.matcher(mobile).matches()) {
            return fail("手机号格式不正确");
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        synchronized (this) {
            pendingCodes.put(mobile, code);
            lastCodes.put(mobile, code);
        }
        System.out.println("apistub SMS to " + mobile + ": " + code);
        return ok("验证码已发送", null);
    }

    private Object login(Call call) {
        String mobile = call.str("mobile");
        String code = call.str("code");
        if (!MOBILE.matcher(mobile).matches()) {
            return fail("手机号格式不正确");
        }
        if (code.isEmpty()) {
            return fail("请输入验证码");
        }
        synchronized (this) {
            String expected = pendingCodes.get(mobile);
            if (expected == null) {
                return fail("请先获取验证码");
            }
            if (!expected.equals(code)) {
                return fail("验证码错误");
            }
            pendingCodes.remove(mobile);
            User user = usersByMobile.get(mobile);
            if (user == null) {
                user = newUser();
                user.mobile = mobile;
                usersByMobile.put(mobile, user);
            }
            return ok("登录成功", loginData(user));
        }
    }

    private Object checkInviteCode(Call call) {
        String inviteCode = call.str("invite_code");
        synchronized (this) {
            User user = usersByToken.get(call.token);
            if (user == null) {
                return relogin(call.token);
            }
            if (inviteCode.isEmpty()) {
                return fail("请输入邀请码");
            }
            if (user.inviteId != 0) {
                return fail("您已填写过邀请码");
            }
            user.inviteId = nextInviteId.getAndIncrement();
            user.coupons++;
            return ok("提交成功", null);
        }
    }

    private Object wxLogin(Call call) {
        String code = call.str("code");
        if (code.isEmpty()) {
            return fail("微信授权失败");
        }
        String openid = openid(code);
        synchronized (this) {
            User user = usersByOpenid.get(openid);
            if (user == null) {
                user = newUser();
                user.openid = openid;
                usersByOpenid.put(openid, user);
            }
            return ok("登录成功", loginData(user));
        }
    }

    private Object bindWeixin(Call call) {
        String code = call.str("code");
        synchronized (this) {
            User user = usersByToken.get(call.token);
            if (user == null) {
                return relogin(call.token);
            }
            if (code.isEmpty()) {
                return fail("微信授权失败");
            }
            String openid = openid(code);
            User owner = usersByOpenid.get(openid);
            if (owner != null && owner != user) {
                return fail("该微信已绑定其他账号");
            }
            if (user.openid != null && !user.openid.equals(openid)) {
                return fail("该账号已绑定其他微信");
            }
            user.openid = openid;
            usersByOpenid.put(openid, user);
            return ok("绑定成功", null);
        }
    }

    private Object user(Call call) {
        synchronized (this) {
            User user = usersByToken.get(call.token);
            if (user == null) {
                return relogin(call.token);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("mobile", user.mobile == null ? "" : user.mobile);
            data.put("head_img", base + Catalogue.HEAD_IMG);
            data.put("coupon_count", user.coupons);
            return ok("获取成功", data);
        }
    }

    private Object messageNum(Call call) {
        synchronized (this) {
            User user = usersByToken.get(call.token);
            if (user == null) {
                return relogin(call.token);
            }
            return ok("获取成功", String.valueOf(user.unreadMessages.size()));
        }
    }

    /** A new user: one welcome message unread and one welcome coupon. Caller holds the lock. */
    private User newUser() {
        User user = new User(nextUserId.getAndIncrement());
        user.unreadMessages.add("欢迎使用，新人优惠券已放入您的账户");
        user.coupons = 1;
        return user;
    }

    /**
     * Gives the user a fresh token and answers {id, token, invite_id}. Earlier tokens stay valid,
     * as for a user signed in on several devices.
     */
    private Map<String, Object> loginData(User user) {
        String token = randomHex(16);
        usersByToken.put(token, user);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", user.id);
        data.put("token", token);
        data.put("invite_id", user.inviteId);
        return data;
    }

    /** The openid WeChat would give for an auth code: the same code always maps to the same one. */
    static String openid(String code) {
        return "o" + hex(digest("SHA-256", ("apistub-wx:" + code).getBytes(StandardCharsets.UTF_8))).substring(0, 27);
    }

    // --- orders and payment

    private Object pay(Call call) {
        synchronized (this) {
            User user = usersByToken.get(call.token);
            if (user == null) {
                return relogin(call.token);
            }
            Goods goods = catalogue.goods(call.integer("service_goods_id", -1));
            if (goods == null) {
                return fail("服务不存在");
            }
            BigDecimal price = money(call.str("final_price"));
            if (price == null) {
                return fail("支付金额有误");
            }
            Order order = new Order(nextOrderId.getAndIncrement(), user, goods, price);
            order.payChannel = call.integer("pay_channel", 0);
            orders.put(order.id, order);
            user.unreadMessages.add("您的订单 " + order.tradeNo + " 已提交，请尽快支付");
            return payAnswer(order);
        }
    }

    private Object repay(Call call) {
        synchronized (this) {
            User user = usersByToken.get(call.token);
            if (user == null) {
                return relogin(call.token);
            }
            Order order = orders.get(call.integer("order_id", -1));
            if (order == null || order.user != user) {
                return fail("订单不存在");
            }
            order.payChannel = call.integer("pay_channel", 0);
            return payAnswer(order);
        }
    }

    /** {order_id, alipay} for channel 1, else {order_id, wxpay {...}}. */
    private Object payAnswer(Order order) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("order_id", order.id);
        if (order.payChannel == 1) {
            data.put("alipay", alipayOrderString(order));
        } else {
            data.put("wxpay", wxpayRequest());
        }
        return ok("下单成功", data);
    }

    /**
     * An Alipay app-pay order string: the parameters sorted by name as k=v joined by &amp;, then
     * sign = base64(HMAC-SHA256(stand-in key, that string)). Values are not URL-encoded.
     */
    private String alipayOrderString(Order order) {
        Map<String, String> biz = new LinkedHashMap<>();
        biz.put("out_trade_no", order.tradeNo);
        biz.put("total_amount", order.price.toPlainString());
        biz.put("subject", order.goods.title);
        biz.put("product_code", "QUICK_MSECURITY_PAY");
        biz.put("timeout_express", "30m");

        Map<String, String> params = new TreeMap<>();
        params.put("app_id", ALIPAY_APP_ID);
        params.put("biz_content", GSON.toJson(biz));
        params.put("charset", "utf-8");
        params.put("format", "json");
        params.put("method", "alipay.trade.app.pay");
        params.put("notify_url", ALIPAY_NOTIFY_URL);
        params.put("sign_type", "HMAC-SHA256");
        params.put("timestamp", now("yyyy-MM-dd HH:mm:ss"));
        params.put("version", "1.0");
        String unsigned = join(params);
        // Alipay signs app-pay order strings with the merchant's RSA key (sign_type RSA2) and
        // URL-encodes each value. This string is instead signed with HMAC-SHA256 over unencoded
        // values, so only code that checks it the same way would accept it.
        return unsigned + "&sign=" + alipaySign(unsigned);
    }

    /** The sign of an Alipay order string without its sign. */
    static String alipaySign(String unsigned) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(ALIPAY_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(unsigned.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A WeChat app-pay request with a new prepay id, signed as WeChat pay signs. */
    private Map<String, Object> wxpayRequest() {
        Map<String, String> params = new TreeMap<>();
        params.put("appid", WX_APP_ID);
        params.put("partnerid", WX_PARTNER_ID);
        params.put("prepayid", "wx" + now("yyyyMMddHHmmss") + randomHex(9));
        params.put("package", WX_PACKAGE);
        params.put("noncestr", randomHex(16));
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000L));
        Map<String, Object> wxpay = new LinkedHashMap<>(params);
        wxpay.put("sign", wxSign(params));
        return wxpay;
    }

    /** MD5 of the sorted k=v&amp; string (empty values left out) plus &amp;key=..., in upper-case hex. */
    static String wxSign(Map<String, String> params) {
        Map<String, String> sorted = new TreeMap<>();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null && !e.getValue().isEmpty() && !"sign".equals(e.getKey())) {
                sorted.put(e.getKey(), e.getValue());
            }
        }
        String text = join(sorted) + "&key=" + WX_KEY;
        return hex(digest("MD5", text.getBytes(StandardCharsets.UTF_8))).toUpperCase(Locale.ROOT);
    }

    private static String join(Map<String, String> sorted) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }

    /** A price such as "99" or "99.00" with at most two decimals, above zero; else null. */
    private static BigDecimal money(String text) {
        try {
            BigDecimal value = new BigDecimal(text);
            if (value.signum() <= 0 || value.scale() > 2) {
                return null;
            }
            return value.setScale(2);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ------------------------------------------------------------------ helpers

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return hex(b);
    }

    private static byte[] digest(String algorithm, byte[] input) {
        try {
            return MessageDigest.getInstance(algorithm).digest(input);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    /** The current time in the shop's zone (China), in that pattern. */
    static String now(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return format.format(new Date());
    }

    private static void log(String line) {
        System.out.println("apistub: " + line);
    }

    // ------------------------------------------------------------------ state

    static final class User {
        final int id;
        String mobile;
        String openid;
        int inviteId;
        int coupons;
        final List<String> unreadMessages = new ArrayList<>();

        User(int id) {
            this.id = id;
        }
    }

    static final class Order {
        final int id;
        final String tradeNo;
        final User user;
        final Goods goods;
        final BigDecimal price;
        int payChannel;

        Order(int id, User user, Goods goods, BigDecimal price) {
            this.id = id;
            this.tradeNo = "EC" + now("yyyyMMdd") + id;
            this.user = user;
            this.goods = goods;
            this.price = price;
        }
    }

    // ------------------------------------------------------------------ catalogue (api-data.json)

    static final class Catalogue {
        static final String HEAD_IMG = "/uploads/head.png";

        AppInfo app;
        List<Banner> banners = new ArrayList<>();
        List<Category> categories = new ArrayList<>();
        transient Set<String> images = new HashSet<>();

        static Catalogue load() {
            InputStream in = ApiServer.class.getResourceAsStream(DATA_RESOURCE);
            if (in == null) {
                throw new IllegalStateException("apistub: " + DATA_RESOURCE + " is not on the class path");
            }
            Catalogue c;
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                c = new Gson().fromJson(reader, Catalogue.class);
            } catch (IOException e) {
                throw new IllegalStateException("apistub: cannot read " + DATA_RESOURCE, e);
            }
            if (c == null || c.app == null || c.categories == null || c.banners == null) {
                throw new IllegalStateException("apistub: " + DATA_RESOURCE + " lacks app, banners or categories");
            }
            c.images = new HashSet<>();
            c.images.add(HEAD_IMG);
            Set<Integer> goodsIds = new HashSet<>();
            for (Category category : c.categories) {
                c.images.add(category.app_icon);
                c.images.add(category.list_img);
                if (category.goods == null) {
                    category.goods = new ArrayList<>();
                }
                for (Goods g : category.goods) {
                    if (!goodsIds.add(g.id)) {
                        throw new IllegalStateException("apistub: goods id " + g.id + " appears twice");
                    }
                    g.category_id = category.id;
                    c.images.add(g.list_img);
                }
            }
            for (Banner b : c.banners) {
                c.images.add(b.img);
            }
            return c;
        }

        Category category(int id) {
            for (Category c : categories) {
                if (c.id == id) {
                    return c;
                }
            }
            return null;
        }

        Goods goods(int id) {
            for (Goods g : allGoods()) {
                if (g.id == id) {
                    return g;
                }
            }
            return null;
        }

        List<Goods> allGoods() {
            List<Goods> all = new ArrayList<>();
            for (Category c : categories) {
                all.addAll(c.goods);
            }
            return all;
        }
    }

    static final class AppInfo {
        String version;
        String update_url;
    }

    static final class Banner {
        int type;
        String img;
        String url;
    }

    static final class Category {
        int id;
        String title;
        String app_icon;
        String list_img;
        List<Goods> goods;
    }

    static final class Goods {
        int id;
        int category_id;
        String title;
        String name;
        String subtitle;
        String list_img;
        int type;
        boolean limited;

        Map<String, Object> toJson() {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", id);
            item.put("category_id", category_id);
            item.put("title", title);
            item.put("name", name);
            item.put("subtitle", subtitle);
            item.put("list_img", list_img);
            item.put("type", type);
            return item;
        }
    }
}
