// Stand-in for the SDK's HTTP back end (account, pay, trace and the IP/country/time call) under the
// paths the SDK posts to (LoginUrl, PayUrl, URLConfig): form POST (JSON and query are read too),
// every call signed with `sign` = md5("MJ" + md5(values ordered by parameter name + secret)), the
// secret chosen by app_id (the manifest meta-data app_id/secret and app_ip_id/ipsecret); a wrong or
// missing sign is refused with code 403. Replies {"code":200,"msg":..,"timestamp":<s>,"err":0,"result":..}.
// Accounts, tokens, verification codes and orders are kept in memory; no payment is real.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class SdkBackend implements HttpHandler {

    static final String LOGIN_KEY = "MJ";
    /** app_id -> secret, as in src/main/AndroidManifest.xml (app_id/secret, app_ip_id/ipsecret). */
    static final Map<String, String> SECRETS = new LinkedHashMap<>();

    static {
        SECRETS.put("1001", "standin-secret");
        SECRETS.put("2001", "standin-ipsecret");
    }

    /** One account of the SDK back end. */
    static final class Account {
        String uid;
        String accountToken;
        String gameToken;
        String type;
        final Set<String> binds = new LinkedHashSet<>();
        int delStatus;
    }

    /** One recharge order as created. */
    static final class Order {
        String orderId;
        Map<String, String> params;
        boolean sub;
        boolean paid;
    }

    private static final Object LOCK = new Object();
    /** "platform:identity" -> account. */
    private static final Map<String, Account> ACCOUNTS = new LinkedHashMap<>();
    /** account token or game token -> account (tokens stay valid while the server runs). */
    private static final Map<String, Account> TOKENS = new LinkedHashMap<>();
    private static final Map<String, String> GRAPH_CODES = new LinkedHashMap<>();
    private static final Map<String, String> SMS_CODES = new LinkedHashMap<>();
    static final Map<String, Order> ORDERS = new LinkedHashMap<>();
    /** Play product id -> app product id, for getProduct. */
    static final Map<String, String> PRODUCTS = new LinkedHashMap<>();
    /** Trace reports received: path and parameters (for tests). */
    static final List<Map<String, String>> TRACES = Collections.synchronizedList(new ArrayList<>());
    private static long nextUid = 10_000_000;
    private static long nextOrder = 1;

    static void clear() {
        synchronized (LOCK) {
            ACCOUNTS.clear();
            TOKENS.clear();
            GRAPH_CODES.clear();
            SMS_CODES.clear();
            ORDERS.clear();
            PRODUCTS.clear();
            TRACES.clear();
            nextUid = 10_000_000;
            nextOrder = 1;
        }
    }

    /** The SMS code last sent to a mobile number (the stand-in sends none), or null. */
    static String smsCode(String mobile) {
        synchronized (LOCK) {
            return SMS_CODES.get(mobile);
        }
    }

    /** The picture code last made for a mobile number, or null. */
    static String graphCode(String mobile) {
        synchronized (LOCK) {
            return GRAPH_CODES.get(mobile);
        }
    }

    static boolean isPaid(String orderId) {
        synchronized (LOCK) {
            Order o = ORDERS.get(orderId);
            return o != null && o.paid;
        }
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> p = parseQuery(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (text.startsWith("{")) {
            try {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            } catch (RuntimeException e) {
                StandInServer.log("sdk: bad JSON body " + e);
            }
        } else if (type.startsWith("multipart/")) {
            p.putAll(parseMultipart(text, type));
        } else {
            p.putAll(parseQuery(text));
        }
        StandInServer.log("sdk " + ex.getRequestMethod() + " " + path + " " + p);
        if (path.equals("/standin/play/products")) {
            Gateway.reply(ex, 200, new Gson().toJson(playProducts(p.getOrDefault("ids", ""))));
            return;
        }
        if (!path.startsWith("/api/")) {
            Gateway.reply(ex, 404, "{}");
            return;
        }
        Map<String, Object> reply;
        String signError = checkSign(p);
        if (signError != null) {
            reply = answer(403, signError, null);
        } else {
            try {
                reply = route(path, p, ex.getRemoteAddress().getAddress().getHostAddress());
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = answer(500, String.valueOf(e), null);
            }
        }
        String json = new Gson().toJson(reply);
        StandInServer.log("sdk <- " + json);
        Gateway.reply(ex, reply == null ? 404 : 200, reply == null ? "{}" : json);
    }

    /** null when the sign fits; else the reason. */
    static String checkSign(Map<String, String> p) {
        String sign = p.get("sign");
        if (sign == null || sign.isEmpty()) {
            return "sign missing";
        }
        String secret = SECRETS.get(p.get("app_id"));
        if (secret == null) {
            return "unknown app_id";
        }
        List<String> names = new ArrayList<>(p.keySet());
        names.remove("sign");
        Collections.sort(names);
        StringBuilder sb = new StringBuilder();
        for (String n : names) {
            sb.append(p.get(n));
        }
        sb.append(secret);
        String expected = md5(LOGIN_KEY + md5(sb.toString()));
        return expected.equalsIgnoreCase(sign) ? null : "sign error";
    }

    private static Map<String, Object> route(String path, Map<String, String> p, String remoteIp) {
        switch (path) {
            case "/api/common/heartbeat":
                return answer(200, "ok", null);
            case "/api/ip": {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("ip", remoteIp);
                r.put("city", "US");
                r.put("region", "US");
                return answer(200, "ok", r);
            }
            case "/api/user/login":
                return gameLogin(p);
            case "/api/user/login/autoLogin": {
                Account a = byToken(p.get("token"));
                return a == null ? answer(401, "token invalid", null) : accountAnswer(a, false);
            }
            case "/api/common/VerifyCode": {
                String code = String.format("%04d", (int) (Math.random() * 10000));
                synchronized (LOCK) {
                    GRAPH_CODES.put(p.getOrDefault("mobile", ""), code);
                }
                StandInServer.log("sdk: picture code for " + p.get("mobile") + " is " + code);
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("mobile", p.get("mobile"));
                r.put("v_code_md5", md5(code));
                return answer(200, "ok", r);
            }
            case "/api/common/sms/sendLoginSmsCode": {
                String mobile = p.getOrDefault("mobile", "");
                synchronized (LOCK) {
                    String graph = GRAPH_CODES.get(mobile);
                    if (graph != null && !graph.equals(p.get("v_code"))) {
                        return answer(4001, "picture code wrong", null);
                    }
                    String code = String.format("%06d", (int) (Math.random() * 1_000_000));
                    SMS_CODES.put(mobile, code);
                    StandInServer.log("sdk: SMS code for " + mobile + " is " + code);
                }
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("mobile", mobile);
                return answer(200, "ok", r);
            }
            case "/api/user/account/mobileLogin": {
                String mobile = p.getOrDefault("mobile", "");
                synchronized (LOCK) {
                    String code = SMS_CODES.get(mobile);
                    if (code == null || !code.equals(p.get("mobile_code"))) {
                        return answer(4002, "SMS code wrong", null);
                    }
                    SMS_CODES.remove(mobile);
                }
                return platformLogin("mobile", mobile);
            }
            case "/api/user/account/guestLogin":
                return platformLogin("guest", p.get("imei"));
            case "/api/user/account/facebookLogin":
                return platformLogin("facebook", p.get("userID"));
            case "/api/user/account/googleLogin":
                return platformLogin("google", p.get("user_id"));
            case "/api/user/account/vkLogin":
                return platformLogin("vk", p.get("user_id"));
            case "/api/user/account/lineLogin":
                return platformLogin("line", p.get("user_id"));
            case "/api/user/account/wechatLogin":
                return platformLogin("wechat", p.get("code"));
            case "/api/user/account/qqLogin":
            case "/api/user/account/twitterLogin":
            case "/api/user/account/jiyanMobileLogin": {
                String platform = path.substring(path.lastIndexOf('/') + 1).replace("Login", "");
                String id = firstOf(p, "user_id", "userID", "openid", "mobile", "code", "token");
                return platformLogin(platform, id);
            }
            case "/api/user/account/bind":
            case "/api/user/account/unBind": {
                synchronized (LOCK) {
                    Account me = byToken(p.get("token"));
                    Account other = TOKENS.get(p.get("account_token"));
                    if (me == null || other == null) {
                        return answer(401, "token invalid", null);
                    }
                    if (path.endsWith("unBind")) {
                        me.binds.remove(other.type);
                    } else {
                        me.binds.add(other.type);
                        for (Map.Entry<String, Account> e : ACCOUNTS.entrySet()) {
                            if (e.getValue() == other) {
                                e.setValue(me);
                            }
                        }
                    }
                    return accountAnswer(me, false);
                }
            }
            case "/api/user/del":
            case "/api/user/del/close": {
                synchronized (LOCK) {
                    Account a = byToken(p.get("token"));
                    if (a == null) {
                        return answer(401, "token invalid", null);
                    }
                    a.delStatus = path.endsWith("close") ? 0 : 1;
                    return accountAnswer(a, false);
                }
            }
            case "/api/recharge/create":
            case "/api/recharge/create/sub":
                return createOrder(p, path.endsWith("/sub"));
            case "/api/recharge/create/getProduct": {
                List<Map<String, String>> list = new ArrayList<>();
                synchronized (LOCK) {
                    for (Map.Entry<String, String> e : PRODUCTS.entrySet()) {
                        Map<String, String> item = new LinkedHashMap<>();
                        item.put("pay_product_id", e.getKey());
                        item.put("app_product_id", e.getValue());
                        list.add(item);
                    }
                }
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("pay_type", p.getOrDefault("pay_type", "google"));
                r.put("product", list);
                // the client reads result.toString() as JSON text
                return answer(200, "ok", new Gson().toJson(r));
            }
            default:
                if (path.startsWith("/api/game_trace/")) {
                    Map<String, String> t = new LinkedHashMap<>(p);
                    t.put("path", path);
                    TRACES.add(t);
                    return answer(200, "ok", new LinkedHashMap<>());
                }
                if (path.startsWith("/api/recharge/notify/")) {
                    return notifyPaid(p);
                }
                return null;
        }
    }

    private static Map<String, Object> gameLogin(Map<String, String> p) {
        synchronized (LOCK) {
            Account a = TOKENS.get(p.get("account_token"));
            if (a == null) {
                return answer(401, "account_token invalid", null);
            }
            a.gameToken = UUID.randomUUID().toString().replace("-", "");
            TOKENS.put(a.gameToken, a);
            return accountAnswer(a, false);
        }
    }

    private static Map<String, Object> platformLogin(String platform, String identity) {
        if (identity == null || identity.isEmpty() || "null".equals(identity)) {
            return answer(400, platform + " login without identity", null);
        }
        synchronized (LOCK) {
            String key = platform + ":" + identity;
            Account a = ACCOUNTS.get(key);
            boolean isNew = a == null;
            if (isNew) {
                a = new Account();
                a.uid = String.valueOf(++nextUid);
                a.type = platform;
                a.binds.add(platform);
                ACCOUNTS.put(key, a);
            }
            a.accountToken = UUID.randomUUID().toString().replace("-", "");
            TOKENS.put(a.accountToken, a);
            return accountAnswer(a, isNew);
        }
    }

    private static Account byToken(String token) {
        synchronized (LOCK) {
            return token == null ? null : TOKENS.get(token);
        }
    }

    private static Map<String, Object> accountAnswer(Account a, boolean isNew) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("uid", a.uid);
        r.put("user_id", a.uid);
        r.put("account_token", a.accountToken);
        r.put("account_type", a.type);
        if (a.gameToken != null) {
            r.put("token", a.gameToken);
        }
        r.put("is_new", isNew ? 1 : 0);
        r.put("bind_list", new ArrayList<>(a.binds));
        r.put("del_status", a.delStatus);
        return answer(200, "ok", r);
    }

    private static Map<String, Object> createOrder(Map<String, String> p, boolean sub) {
        Order o = new Order();
        synchronized (LOCK) {
            o.orderId = "SO" + System.currentTimeMillis() + "_" + (nextOrder++);
            o.params = new LinkedHashMap<>(p);
            o.sub = sub;
            ORDERS.put(o.orderId, o);
            String product = p.getOrDefault("product_id", "");
            if (!product.isEmpty()) {
                PRODUCTS.putIfAbsent(product, product);
            }
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("order_id", o.orderId);
        r.put("sku_id", p.get("product_id"));
        r.put("extension", p.get("extension"));
        Map<String, Object> reply = answer(200, "ok", r);
        String payType = p.getOrDefault("pay_type", "");
        String chanle = p.getOrDefault("chanle", "");
        if (payType.contains("ali") || chanle.equals("9")) {
            Map<String, Object> sign = new LinkedHashMap<>();
            sign.put("pay_sign_info", "order_id=" + o.orderId);
            reply.put("pay_sign_data", sign);
        } else if (payType.contains("wechat") || payType.equals("wx") || chanle.equals("8")) {
            Map<String, Object> sign = new LinkedHashMap<>();
            sign.put("prepayid", o.orderId);
            sign.put("partnerid", "standin");
            sign.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            sign.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            reply.put("pay_sign", "standin");
            reply.put("pay_sign_data", sign);
        }
        return reply;
    }

    /**
     * Play's side (for the billing stand-in, GET /standin/play/products?ids=a,b): the products the back
     * end lists, each priced as its latest order asked (amount, amount_type), else 0.99 USD.
     */
    private static List<Map<String, Object>> playProducts(String ids) {
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (LOCK) {
            for (String id : ids.split(",")) {
                if (!PRODUCTS.containsKey(id)) {
                    continue;
                }
                double amount = 0.99;
                String currency = "USD";
                for (Order o : ORDERS.values()) {
                    if (id.equals(o.params.get("product_id"))) {
                        try {
                            amount = Double.parseDouble(o.params.get("amount"));
                        } catch (RuntimeException ignored) {
                            // no amount sent: keeps the last one
                        }
                        String type = o.params.get("amount_type");
                        currency = type == null || type.isEmpty() || "null".equals(type) ? currency : type;
                    }
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("productId", id);
                item.put("name", id);
                item.put("description", id);
                item.put("priceAmountMicros", Math.round(amount * 1_000_000));
                item.put("priceCurrencyCode", currency);
                list.add(item);
            }
        }
        return list;
    }

    /** The purchase names the order (json_data.obfuscatedAccountId, or an order id in it); only a kept order is paid. */
    private static Map<String, Object> notifyPaid(Map<String, String> p) {
        String jsonData = p.getOrDefault("json_data", "");
        String orderId = null;
        try {
            JsonObject o = JsonParser.parseString(jsonData).getAsJsonObject();
            if (o.has("obfuscatedAccountId")) {
                orderId = o.get("obfuscatedAccountId").getAsString();
            }
        } catch (RuntimeException ignored) {
            // not JSON: looked up as text below
        }
        synchronized (LOCK) {
            Order order = orderId == null ? null : ORDERS.get(orderId);
            if (order == null) {
                for (Order o : ORDERS.values()) {
                    if (jsonData.contains(o.orderId)) {
                        order = o;
                    }
                }
            }
            if (order == null) {
                return answer(404, "order not found", null);
            }
            order.paid = true;
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("order_id", order.orderId);
            r.put("product_id", order.params.get("product_id"));
            r.put("app_order_id", order.params.get("app_order_id"));
            return answer(200, "ok", r);
        }
    }

    private static Map<String, Object> answer(int code, String msg, Object result) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("msg", msg);
        r.put("timestamp", System.currentTimeMillis() / 1000);
        r.put("err", code == 200 ? 0 : 1);
        if (result != null) {
            r.put("result", result);
        }
        return r;
    }

    private static String firstOf(Map<String, String> p, String... names) {
        for (String n : names) {
            String v = p.get(n);
            if (v != null && !v.isEmpty() && !"null".equals(v)) {
                return v;
            }
        }
        return null;
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Decodes "a=1&b=2" (form or query); null gives an empty map. */
    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** The text fields of a multipart/form-data body. */
    private static Map<String, String> parseMultipart(String body, String contentType) {
        Map<String, String> map = new LinkedHashMap<>();
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return map;
        }
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "");
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int nameAt = part.indexOf("name=\"");
            int split = part.indexOf("\r\n\r\n");
            if (nameAt < 0 || split < 0) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            map.put(name, value);
        }
        return map;
    }
}
