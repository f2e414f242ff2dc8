/*
 * Stands in for two of the app's own backends, on one JDK HttpServer:
 *  - the tracking backend https://track.example (track.TrackApi through track.TrackApiClient):
 *    POST /track/register (device registration: answers the device's udid and bucket, keeps its
 *    description and last location), POST /track/batch_report (keeps every event of the batch),
 *    POST /track/app_batch (keeps the installed-app list);
 *  - the config backend http://config.example (app.config.ConfigApi through cn.solroto.config.ConfigManager):
 *    GET /config/by_code/{code} answers the config kept for that code; every code starts from the
 *    values cn.solroto.config.model.AppConfig() has (totalOpen true, switch info_tab 1, wp_keepalive 0,
 *    exit_wp_setting 0, home_insert_ad 0/0/0, baidu_ad info []), and a test changes them with
 *    setConfigValue / setSwitch.
 * Wire format as the app's client expects it (same as PacketApiServer): request bodies plain JSON; every
 * answer {"code","message","data"} AES-encrypted and Base64-encoded (PacketApiServer.encrypt), which
 * app.net.EncryptedResponseInterceptor decrypts.
 * start(port) sets the system properties "track.api.base" and "config.api.base" that TrackApiClient and
 * ConfigManager read for their base URLs (read when those objects are first used, so start first).
 * setReachable(false) makes the tracking endpoints answer HTTP 503, as when the backend is down.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public final class TrackConfigServer {

    public static final String TRACK_PROPERTY = "track.api.base";
    public static final String CONFIG_PROPERTY = "config.api.base";

    private static TrackConfigServer running;

    /** Starts the server on 127.0.0.1:port (0 = any free port), once; returns its base URL. */
    public static synchronized String start(int port) throws IOException {
        if (running == null || (port != 0 && running.port() != port)) {
            stop();
            running = new TrackConfigServer(port);
        }
        String base = "http://127.0.0.1:" + running.port() + "/";
        System.setProperty(TRACK_PROPERTY, base);
        System.setProperty(CONFIG_PROPERTY, base);
        return base;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    /** The running server's state (for tests that read what the app sent or set the config). */
    public static synchronized TrackConfigServer get() {
        return running;
    }

    // ---------------------------------------------------------------- state

    /** One registered device: its udid and bucket, and the description it last registered with. */
    public static final class Device {
        public final String udid; public final String bucketId; public final String activationTime;
        public JsonObject description; public JsonObject location; public int registrations;
        Device(String udid, String bucketId, String activationTime) {
            this.udid = udid; this.bucketId = bucketId; this.activationTime = activationTime;
        }
    }

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final List<JsonObject> events = new ArrayList<>();
    private final List<Integer> batchSizes = new ArrayList<>();
    private final Map<String, JsonArray> appLists = new HashMap<>();
    private final Map<String, JsonObject> configs = new HashMap<>();
    private final Map<String, Integer> configFetches = new HashMap<>();
    private volatile boolean reachable = true;

    private TrackConfigServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The config every code starts with: the defaults of cn.solroto.config.model.AppConfig. */
    static JsonObject defaultConfig() {
        JsonObject sw = new JsonObject();
        sw.addProperty("info_tab", 1);
        sw.addProperty("wp_keepalive", 0);
        sw.addProperty("exit_wp_setting", 0);
        JsonObject insert = new JsonObject();
        insert.addProperty("first_show", 0);
        insert.addProperty("show_interval", 0);
        insert.addProperty("show_limit", 0);
        JsonObject baidu = new JsonObject();
        baidu.add("info", new JsonArray());
        JsonObject config = new JsonObject();
        config.addProperty("totalOpen", true);
        config.add("switch", sw);
        config.add("home_insert_ad", insert);
        config.add("baidu_ad", baidu);
        return config;
    }

    // ---------------------------------------------------------------- calls for tests

    /** The config kept for code (a copy), created from the defaults on first use. */
    public synchronized JsonObject config(String code) {
        return configFor(code).deepCopy();
    }

    /** Sets a top-level config value, e.g. ("totalOpen", false); the value is JSON text. */
    public synchronized void setConfigValue(String code, String name, String json) {
        configFor(code).add(name, JsonParser.parseString(json));
    }

    /** Sets one switch, e.g. ("info_tab", 0). */
    public synchronized void setSwitch(String code, String name, int value) {
        configFor(code).getAsJsonObject("switch").addProperty(name, value);
    }

    /** How many times the config of code was fetched. */
    public synchronized int configFetches(String code) {
        return configFetches.getOrDefault(code, 0);
    }

    public synchronized List<JsonObject> events() {
        return new ArrayList<>(events);
    }

    /** Sizes of the event batches received, in order. */
    public synchronized List<Integer> batchSizes() {
        return new ArrayList<>(batchSizes);
    }

    public synchronized List<Device> devices() {
        return new ArrayList<>(devices.values());
    }

    public synchronized JsonArray appList(String udid) {
        return appLists.get(udid);
    }

    public void setReachable(boolean reachable) {
        this.reachable = reachable;
    }

    // ---------------------------------------------------------------- HTTP

    private JsonObject configFor(String code) {
        return configs.computeIfAbsent(code, c -> defaultConfig());
    }

    private void handle(HttpExchange ex) throws IOException {
        int http = 200;
        JsonObject answer = new JsonObject();
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            JsonElement body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
            if (path.startsWith("/track/") && !reachable) {
                http = 503;
                answer.addProperty("code", 503);
                answer.addProperty("message", "unavailable");
            } else {
                Object data;
                synchronized (this) {
                    data = route(method, path, body, ex.getRequestHeaders().getFirst("User-Agent"));
                }
                if (data == null) {
                    http = 404;
                    answer.addProperty("code", 404);
                    answer.addProperty("message", "no such endpoint " + method + " " + path);
                } else {
                    answer.addProperty("code", 200);
                    answer.addProperty("message", "OK");
                    answer.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
                }
            }
        } catch (Exception e) {
            http = 400;
            answer.addProperty("code", 400);
            answer.addProperty("message", String.valueOf(e));
        }
        byte[] out = PacketApiServer.encrypt(answer.toString().getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        ex.sendResponseHeaders(http, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(String method, String path, JsonElement body, String userAgent) {
        if (method.equals("GET") && path.startsWith("/config/by_code/")) {
            String code = path.substring("/config/by_code/".length());
            configFetches.merge(code, 1, Integer::sum);
            return configFor(code).deepCopy();
        }
        if (!method.equals("POST")) return null;
        switch (path) {
            case "/track/register":
                return register(body.getAsJsonObject(), userAgent);
            case "/track/batch_report": {
                JsonArray list = body.getAsJsonArray();
                for (JsonElement e : list) events.add(e.getAsJsonObject());
                batchSizes.add(list.size());
                return ok();
            }
            case "/track/app_batch": {
                appLists.put(String.valueOf(lastUdid), body.getAsJsonArray());
                return ok();
            }
            default:
                return null;
        }
    }

    private String lastUdid;

    /** A device is known by its udid once it has one, else by its Android id (or its User-Agent). */
    private Map<String, Object> register(JsonObject d, String userAgent) {
        String udid = str(d, "udid");
        Device device = udid == null ? null : devices.get(udid);
        if (device == null) {
            String androidId = str(d, "android_id");
            String key = androidId != null ? androidId : String.valueOf(userAgent);
            for (Device known : devices.values()) {
                if (known.description != null && key.equals(keyOf(known.description, userAgent))) device = known;
            }
        }
        if (device == null) {
            device = new Device(UUID.randomUUID().toString().replace("-", ""), String.valueOf(random.nextInt(10000)),
                    LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            devices.put(device.udid, device);
        }
        device.description = d;
        device.registrations++;
        if (d.has("location") && d.get("location").isJsonObject()) device.location = d.getAsJsonObject("location");
        lastUdid = device.udid;
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("udid", device.udid);
        bean.put("bucket_id", device.bucketId);
        bean.put("activation_time", device.activationTime);
        bean.put("market_code", str(d, "channel") == null ? "" : str(d, "channel"));
        bean.put("risk_advice", "pass");
        bean.put("risk_score", 0);
        bean.put("risk_level", 0);
        bean.put("risk_tags", "");
        return bean;
    }

    private static String keyOf(JsonObject d, String userAgent) {
        String androidId = str(d, "android_id");
        return androidId != null ? androidId : String.valueOf(userAgent);
    }

    private static Map<String, Object> ok() {
        Map<String, Object> m = new HashMap<>();
        m.put("ok", true);
        return m;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }
}
