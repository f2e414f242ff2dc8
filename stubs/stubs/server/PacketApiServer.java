/*
 * Stands in for the app's own coin / user backend https://packet-api.example/ (reached through
 * app.net4.WorkApiClient and the Retrofit interface app.net4.AuthApi). It is a small working server on
 * the JDK HttpServer that keeps users, tokens, coins, daily limits, sign-in records, withdraw items and
 * records and the deletion state in memory and does the work of every endpoint AuthApi declares.
 *
 * Wire format, as the app's client expects it:
 *  - request bodies are JSON (app.net2.JsonRequestBodyConverter sends them plain when its AES key is empty);
 *  - every answer is {"code","message","data"} encrypted with AES/CBC/PKCS5Padding (key and IV
 *    "AES_KEY_16_BYTES", the values app.net.EncryptedResponseInterceptor decrypts with) and Base64 encoded;
 *  - success is HTTP 200 (the interceptor then sets code 200); a business refusal is HTTP 403 carrying its
 *    code (4030003, 4030007, 4030012, 4030013, 4030014 ...), an unknown token HTTP 401 with code 401.
 *
 * start(port) also sets the system property "packet.api.base" that WorkApiClient reads for its base URL.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class PacketApiServer {

    public static final String BASE_PROPERTY = "packet.api.base";

    // reward types of GetRewardParam.reward_type
    static final int TYPE_NEWCOMER = 2, TYPE_PLATE = 7, TYPE_VIDEO = 8, TYPE_SIGN = 9, TYPE_SIGN_DOUBLE = 10,
            TYPE_SIGN_SEVENTH = 11, TYPE_DOUBLE = 12;

    // business codes the app reacts to (app.withdraw2.WithdrawRepo, app.login.LoginRepo)
    static final int CODE_WECHAT_TAKEN = 4030003, CODE_IN_DELETION = 4030007, CODE_NOT_BOUND = 4030012,
            CODE_PENDING = 4030013, CODE_BANNED = 4030014;
    // further refusals (the app shows its general error for them)
    static final int CODE_BAD_PARAM = 4030001, CODE_BAD_CODE = 4030004, CODE_NO_ITEM = 4030010,
            CODE_NO_BALANCE = 4030011, CODE_NO_TIMES = 4030015, CODE_TOO_SOON = 4030016;

    static final int NEWCOMER_COINS = 8888;
    static final int[] SIGN_COINS = {100, 200, 300, 400, 500, 600, 1000};
    static final int[] PLATE_EXTRA_SPINS = {0, 3, 6, 10};
    static final int[] PLATE_EXTRA_COINS = {0, 500, 800, 1000};
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static PacketApiServer running;

    /** Starts the server on 127.0.0.1:port (0 = any free port), once; returns its base URL. */
    public static synchronized String start(int port) throws IOException {
        if (running == null || (port != 0 && running.port() != port)) {
            stop();
            running = new PacketApiServer(port);
        }
        String base = "http://127.0.0.1:" + running.port() + "/";
        System.setProperty(BASE_PROPERTY, base);
        return base;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    /** The running server's state (for tests that read what the app caused). */
    public static synchronized PacketApiServer get() {
        return running;
    }

    // ---------------------------------------------------------------- state

    static final class WithdrawItem {
        final int id; final double amount; final int coin; final int type; final int times; final int intervalHours;
        WithdrawItem(int id, double amount, int coin, int type, int times, int intervalHours) {
            this.id = id; this.amount = amount; this.coin = coin; this.type = type; this.times = times;
            this.intervalHours = intervalHours;
        }
    }

    public static final class WithdrawRecord {
        public final int id; public final int userId; public final double amount; public final int coin;
        public int status; public final String createdAt;
        WithdrawRecord(int id, int userId, double amount, int coin, int status, String createdAt) {
            this.id = id; this.userId = userId; this.amount = amount; this.coin = coin; this.status = status;
            this.createdAt = createdAt;
        }
    }

    public static final class User {
        public final int id; public final String token; public final String hashId;
        public String nickName; public String avatar = ""; public String openId;
        public int coins; public int status = 1; // 1 normal, 2 deletion requested, 3 banned
        public boolean newcomerTaken;
        public int totalSigns; public LocalDate lastSign;
        public int videosToday;
        LocalDate day; int coinsToday; int platesToday; int scratchesToday;
        final Set<Integer> plateExtrasToday = new HashSet<>();
        final Set<Integer> scratchIdsToday = new HashSet<>();
        final Map<Integer, Integer> withdrawCount = new HashMap<>();
        final Map<Integer, LocalDateTime> lastWithdraw = new HashMap<>();
        User(int id, String token, String hashId) {
            this.id = id; this.token = token; this.hashId = hashId; this.nickName = "用户" + id;
        }
        void rollDay() {
            LocalDate today = LocalDate.now();
            if (!today.equals(day)) {
                day = today; videosToday = 0; coinsToday = 0; platesToday = 0; scratchesToday = 0;
                plateExtrasToday.clear(); scratchIdsToday.clear();
            }
        }
    }

    static final class Reward { final int userId; final int coins; boolean doubled;
        Reward(int userId, int coins) { this.userId = userId; this.coins = coins; } }

    public final int videoLimit = Integer.getInteger("packet.video.limit", 10);
    public final int coinLimit = Integer.getInteger("packet.coin.limit", 50000);
    public final int plateLimit = Integer.getInteger("packet.plate.limit", 20);
    public final int scratchLimit = Integer.getInteger("packet.scratch.limit", 10);

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<String, User> byToken = new HashMap<>();
    public final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> openIds = new HashMap<>();
    private final Set<String> usedCodes = new HashSet<>();
    private final Map<Long, Reward> rewards = new HashMap<>();
    public final List<WithdrawRecord> records = new ArrayList<>();
    private final List<WithdrawItem> items = new ArrayList<>();
    private int nextUserId = 100001;
    private long nextSerial = System.currentTimeMillis();

    private PacketApiServer(int port) throws IOException {
        items.add(new WithdrawItem(1, 0.3, 3000, 1, 1, 0));
        items.add(new WithdrawItem(2, 0.5, 5000, 2, 0, 24));
        items.add(new WithdrawItem(3, 1.0, 10000, 2, 0, 24));
        items.add(new WithdrawItem(4, 5.0, 50000, 2, 0, 72));
        items.add(new WithdrawItem(5, 10.0, 100000, 2, 0, 168));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Thrown by an endpoint to answer with a refusal. */
    static final class Refusal extends Exception {
        final int http; final int code;
        Refusal(int http, int code, String message) { super(message); this.http = http; this.code = code; }
    }

    private void handle(HttpExchange ex) throws IOException {
        int http = 200;
        JsonObject answer = new JsonObject();
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            JsonObject body = readBody(ex.getRequestBody());
            Object data;
            synchronized (this) {
                data = route(method, path, body, ex.getRequestHeaders().getFirst("Authorization"));
            }
            answer.addProperty("code", 200);
            answer.addProperty("message", "OK");
            answer.add("data", gson.toJsonTree(data));
        } catch (Refusal r) {
            http = r.http;
            answer.addProperty("code", r.code);
            answer.addProperty("message", r.getMessage());
            answer.add("data", null);
        } catch (Exception e) {
            http = 500;
            answer.addProperty("code", 500);
            answer.addProperty("message", String.valueOf(e));
        }
        byte[] out = encrypt(answer.toString().getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        ex.sendResponseHeaders(http, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject readBody(InputStream in) throws IOException {
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        JsonElement e = JsonParser.parseString(text);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static byte[] encrypt(byte[] plain) {
        try {
            byte[] key = "AES_KEY_16_BYTES".getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
            return Base64.getEncoder().encode(cipher.doFinal(plain));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private Object route(String method, String path, JsonObject body, String auth) throws Refusal {
        if (path.equals("/api/device/register") && method.equals("POST")) return register();
        User u = user(auth);
        switch (method + " " + path) {
            case "GET /api/user/info": return userInfo(u);
            case "GET /api/user/wallet": return wallet(u);
            case "POST /api/user/bind-wechat": return bindWechat(u, str(body, "code"));
            case "POST /api/user/delete": u.status = 2; return ok();
            case "POST /api/reward/get": return reward(u, num(body, "reward_type"), dbl(body, "ecpm"), lng(body, "coin_serial_no"));
            case "POST /api/reward/plate-extra": return plateExtra(u, num(body, "plate_id"));
            case "POST /api/reward/scratch": return scratch(u, num(body, "scratch_id"));
            case "GET /api/reward/limit": return limit(u);
            case "GET /api/sign/record": return signRecord(u);
            case "POST /api/withdraw": return withdraw(u, num(body, "config_id"));
            case "GET /api/withdraw/records": return withdrawRecords(u);
            default: throw new Refusal(404, 404, "no such endpoint: " + method + " " + path);
        }
    }

    private User user(String auth) throws Refusal {
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
        User u = byToken.get(token);
        if (u == null) throw new Refusal(401, 401, "unauthorized");
        u.rollDay();
        return u;
    }

    private static Map<String, Object> ok() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ok", true);
        return m;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }
    private static int num(JsonObject o, String k) throws Refusal {
        if (!o.has(k) || o.get(k).isJsonNull()) throw new Refusal(400, CODE_BAD_PARAM, "missing " + k);
        return o.get(k).getAsInt();
    }
    private static double dbl(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsDouble() : 0.0;
    }
    private static Long lng(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsLong() : null;
    }

    // ---------------------------------------------------------------- endpoints

    private Map<String, Object> register() {
        int id = nextUserId++;
        User u = new User(id, UUID.randomUUID().toString().replace("-", ""), Integer.toHexString(id * 7919));
        u.rollDay();
        users.put(id, u);
        byToken.put(u.token, u);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("access_token", u.token);
        m.put("hash_id", u.hashId);
        m.put("is_new", 1);
        m.put("user_id", id);
        m.put("news_reward_coins", NEWCOMER_COINS);
        return m;
    }

    private Map<String, Object> userInfo(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", u.id);
        m.put("nick_name", u.nickName);
        m.put("wechat_avatar", u.avatar);
        m.put("coin_balance", u.coins);
        m.put("status", u.status);
        return m;
    }

    private Map<String, Object> wallet(User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (WithdrawItem it : items) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", it.id);
            m.put("amount", it.amount);
            m.put("coin", it.coin);
            m.put("type", it.type);
            m.put("times", it.times);
            m.put("status", 1);
            m.put("sort_value", it.id);
            m.put("time_interval", it.intervalHours);
            if (it.type == 1) m.put("remaining_times", Math.max(0, it.times - u.withdrawCount.getOrDefault(it.id, 0)));
            String enable = enableTime(u, it);
            if (enable != null) m.put("enable_time", enable);
            list.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("coin_balance", u.coins);
        m.put("withdrawal_config_list", list);
        return m;
    }

    /** For an interval item: the time it may be used again, while that is still ahead. */
    private static String enableTime(User u, WithdrawItem it) {
        if (it.type != 2) return null;
        LocalDateTime last = u.lastWithdraw.get(it.id);
        if (last == null) return null;
        LocalDateTime next = last.plusHours(it.intervalHours);
        return next.isAfter(LocalDateTime.now()) ? next.format(TIME) : null;
    }

    private Map<String, Object> bindWechat(User u, String code) throws Refusal {
        if (code == null || code.isEmpty() || !usedCodes.add(code)) throw new Refusal(403, CODE_BAD_CODE, "invalid code");
        String openId = "wx_" + code;
        Integer owner = openIds.get(openId);
        if (owner != null && owner != u.id) throw new Refusal(403, CODE_WECHAT_TAKEN, "wechat already bound");
        if (u.openId != null) openIds.remove(u.openId);
        openIds.put(openId, u.id);
        u.openId = openId;
        u.nickName = "微信用户" + code.substring(Math.max(0, code.length() - 4));
        return ok();
    }

    private Map<String, Object> limit(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("reach_video_limit", u.videosToday >= videoLimit ? 1 : 0);
        m.put("reach_coin_limit", u.coinsToday >= coinLimit ? 1 : 0);
        return m;
    }

    private Map<String, Object> signRecord(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("today_signed", LocalDate.now().equals(u.lastSign) ? 1 : 0);
        m.put("total_signs", u.totalSigns);
        return m;
    }

    /** Grants coins (0 when the daily coin limit is reached) and answers like GetRewardBean. */
    private Map<String, Object> grant(User u, int coins) {
        if (coins > 0 && u.coinsToday >= coinLimit) coins = 0;
        Long serial = null;
        if (coins > 0) {
            u.coins += coins;
            u.coinsToday += coins;
            serial = ++nextSerial;
            rewards.put(serial, new Reward(u.id, coins));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("reward_coins", coins);
        m.put("coin_serial_no", serial);
        m.put("coin_balance", u.coins);
        return m;
    }

    private Map<String, Object> reward(User u, int type, double ecpm, Long serial) throws Refusal {
        switch (type) {
            case TYPE_NEWCOMER:
                if (u.newcomerTaken) return grant(u, 0);
                u.newcomerTaken = true;
                return grant(u, NEWCOMER_COINS);
            case TYPE_PLATE:
                if (u.platesToday >= plateLimit) return grant(u, 0);
                u.platesToday++;
                return grant(u, 50 + random.nextInt(251));
            case TYPE_VIDEO:
                if (u.videosToday >= videoLimit) return grant(u, 0);
                u.videosToday++;
                return grant(u, videoCoins(ecpm));
            case TYPE_SIGN:
            case TYPE_SIGN_DOUBLE:
            case TYPE_SIGN_SEVENTH: {
                if (LocalDate.now().equals(u.lastSign)) return grant(u, 0);
                int day = u.totalSigns % 7 + 1;
                if (type == TYPE_SIGN_SEVENTH && day != 7) throw new Refusal(403, CODE_BAD_PARAM, "not the seventh day");
                int coins = SIGN_COINS[day - 1] * (type == TYPE_SIGN ? 1 : 2);
                u.totalSigns++;
                u.lastSign = LocalDate.now();
                return grant(u, coins);
            }
            case TYPE_DOUBLE: {
                Reward r = serial == null ? null : rewards.get(serial);
                if (r == null || r.userId != u.id || r.doubled) return grant(u, 0);
                r.doubled = true;
                return grant(u, r.coins);
            }
            default:
                throw new Refusal(403, CODE_BAD_PARAM, "unknown reward type " + type);
        }
    }

    /** Coins for one reward video from the ad's eCPM: ten per eCPM unit, 50 to 1000. */
    static int videoCoins(double ecpm) {
        return (int) Math.max(50, Math.min(1000, Math.round(ecpm * 10)));
    }

    private Map<String, Object> plateExtra(User u, int plateId) throws Refusal {
        if (plateId < 1 || plateId >= PLATE_EXTRA_SPINS.length) throw new Refusal(403, CODE_BAD_PARAM, "unknown plate box");
        if (u.platesToday < PLATE_EXTRA_SPINS[plateId] || !u.plateExtrasToday.add(plateId)) return grant(u, 0);
        return grant(u, PLATE_EXTRA_COINS[plateId]);
    }

    private Map<String, Object> scratch(User u, int scratchId) {
        if (u.scratchesToday >= scratchLimit || !u.scratchIdsToday.add(scratchId)) return grant(u, 0);
        u.scratchesToday++;
        return grant(u, 100 + random.nextInt(401));
    }

    private Map<String, Object> withdraw(User u, int configId) throws Refusal {
        if (u.status == 3) throw new Refusal(403, CODE_BANNED, "account banned");
        if (u.status == 2) throw new Refusal(403, CODE_IN_DELETION, "account in deletion");
        if (u.openId == null) throw new Refusal(403, CODE_NOT_BOUND, "wechat not bound");
        for (WithdrawRecord r : records) {
            if (r.userId == u.id && r.status == 1) throw new Refusal(403, CODE_PENDING, "pending withdrawal");
        }
        WithdrawItem item = null;
        for (WithdrawItem it : items) if (it.id == configId) item = it;
        if (item == null) throw new Refusal(403, CODE_NO_ITEM, "no such item");
        if (u.coins < item.coin) throw new Refusal(403, CODE_NO_BALANCE, "balance too low");
        if (item.type == 1 && u.withdrawCount.getOrDefault(item.id, 0) >= item.times) throw new Refusal(403, CODE_NO_TIMES, "no times left");
        if (enableTime(u, item) != null) throw new Refusal(403, CODE_TOO_SOON, "too soon");
        u.coins -= item.coin;
        u.withdrawCount.merge(item.id, 1, Integer::sum);
        u.lastWithdraw.put(item.id, LocalDateTime.now());
        records.add(new WithdrawRecord(records.size() + 1, u.id, item.amount, item.coin, 1, LocalDateTime.now().format(TIME)));
        return ok();
    }

    private List<Map<String, Object>> withdrawRecords(User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = records.size() - 1; i >= 0; i--) {
            WithdrawRecord r = records.get(i);
            if (r.userId != u.id) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", r.id);
            m.put("withdrawal_amount", r.amount);
            m.put("coin", r.coin);
            m.put("status", r.status);
            m.put("created_at", r.createdAt);
            list.add(m);
        }
        return list;
    }
}
