/*
 * Stands in for the ad servers the ad SDK layer talks to: the placement / app strategy endpoints
 * ("/v1/open/placement", "/v1/open/app"), header bidding (any request carrying "hb_list"), the ADX,
 * DA and Open API offer endpoints ("/request", "/v1/open/da", "/openapi/req"), and the tracking and
 * report endpoints (tk "/v1/open/tk", "/ss/rrd", adx tk "/v1", report "/v1/ptk", win/loss/impression/
 * click notices). None of these servers is rebuilt: every request gets a plain, well-formed answer
 * built from the request itself (one bid per header-bidding entry, one offer with a plain creative),
 * so the app's parsing, bidding, caps, caching, tracking and reporting run. It serves a plain PNG
 * creative ("/creative.png") and a small APK-shaped zip ("/offer.apk") for offer downloads.
 *
 * start() (or start(port)) sets the system property "adserver.url", which ad.bidding.UrlSelector
 * reads where each endpoint URL is chosen: the built-in URL stays the default and only its scheme
 * and host are replaced. stop() clears it. Every request is recorded (path + decoded body) so tests
 * can read what the app sent.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class AdServer {
    public static final String PROPERTY = "adserver.url";

    /** One request as received: path with query, and the body after gzip/base64 unwrapping. */
    public static final class Hit {
        public final String method;
        public final String path;
        public final String body;

        Hit(String method, String path, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + body;
        }
    }

    private static HttpServer server;
    private static String base;
    private static final List<Hit> HITS = Collections.synchronizedList(new ArrayList<Hit>());
    private static final AtomicInteger SEQ = new AtomicInteger();

    private AdServer() {
    }

    public static synchronized String start() {
        return start(0);
    }

    public static synchronized String start(int port) {
        if (server != null) {
            return base;
        }
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", AdServer::handle);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(PROPERTY, base);
        return base;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        System.clearProperty(PROPERTY);
        HITS.clear();
    }

    public static String baseUrl() {
        return base;
    }

    public static List<Hit> hits() {
        synchronized (HITS) {
            return new ArrayList<>(HITS);
        }
    }

    /** Requests whose path starts with the given prefix. */
    public static List<Hit> hits(String pathPrefix) {
        List<Hit> out = new ArrayList<>();
        for (Hit hit : hits()) {
            if (hit.path.startsWith(pathPrefix)) {
                out.add(hit);
            }
        }
        return out;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        byte[] raw = readAll(exchange.getRequestBody());
        String body = unwrap(raw);
        HITS.add(new Hit(exchange.getRequestMethod(), query == null ? path : path + "?" + query, body));
        try {
            if (path.equals("/creative.png")) {
                send(exchange, 200, "image/png", png());
            } else if (path.equals("/offer.apk")) {
                send(exchange, 200, "application/vnd.android.package-archive", apk(query));
            } else {
                JsonObject request = parse(body);
                JsonObject answer;
                if (request.has("hb_list")) {
                    answer = bids(request);
                } else if (path.endsWith("/v1/open/placement")) {
                    answer = placement(request);
                } else if (path.endsWith("/v1/open/app")) {
                    answer = app(request);
                } else if (path.endsWith("/request") || path.endsWith("/v1/open/da") || path.endsWith("/openapi/req")) {
                    answer = offer(request, path);
                } else {
                    answer = ok();
                }
                send(exchange, 200, "application/json;charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- answers ----

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "ok");
        return o;
    }

    /** Placement strategy for the requested placement: one ad source, header bidding URL on this server. */
    private static JsonObject placement(JsonObject request) {
        JsonObject params = params(request, "p");
        String placementId = str(params, "pl_id", "placement");
        JsonObject data = new JsonObject();
        data.addProperty("pl_id", placementId);
        data.addProperty("app_id", str(params, "app_id", ""));
        data.addProperty("session_id", str(params, "session_id", ""));
        data.addProperty("ps_id", "ps_" + placementId);
        data.addProperty("req_id", "req_" + SEQ.incrementAndGet());
        data.addProperty("hb_url", base + "/v1/open/hb");
        data.addProperty("tk_url", base + "/v1/open/tk");
        JsonArray sources = new JsonArray();
        JsonObject source = new JsonObject();
        source.addProperty("ad_source_id", placementId + "_1");
        source.addProperty("nw_firm_id", 66);
        source.addProperty("ecpm", 1.0);
        source.addProperty("content", "{\"unit_id\":\"" + placementId + "_1\"}");
        sources.add(source);
        data.add("ad_sources", sources);
        JsonObject o = ok();
        o.add("data", data);
        return o;
    }

    private static JsonObject app(JsonObject request) {
        JsonObject params = params(request, "p");
        JsonObject data = new JsonObject();
        data.addProperty("app_id", str(params, "app_id", ""));
        data.addProperty("tk_address", base + "/v1/open/tk");
        data.addProperty("da_address", base + "/v1/open/da");
        JsonObject o = ok();
        o.add("data", data);
        return o;
    }

    /**
     * One bid per entry of hb_list. The price grows with the entry's position (1.0, 1.5, 2.0 ...),
     * so the last entry is the highest bid; win/loss notices point back at this server.
     */
    private static JsonObject bids(JsonObject request) {
        JsonArray list = arrayOf(request.get("hb_list"));
        String requestId = str(request, "request_id", "req");
        JsonArray data = new JsonArray();
        for (int i = 0; i < list.size(); i++) {
            JsonObject item = list.get(i).isJsonObject() ? list.get(i).getAsJsonObject() : new JsonObject();
            String sourceId = str(item, "ad_source_id", String.valueOf(i));
            String bidId = requestId + "_" + sourceId;
            JsonObject bid = new JsonObject();
            bid.addProperty("is_success", 1);
            bid.addProperty("bid_id", bidId);
            bid.addProperty("tp_bid_id", bidId);
            bid.addProperty("ad_source_id", sourceId);
            bid.addProperty("unit_id", sourceId);
            bid.addProperty("nw_firm_id", item.has("network_firm_id") ? item.get("network_firm_id").getAsInt() : 66);
            bid.addProperty("price", 1.0 + 0.5 * i);
            bid.addProperty("cur", "USD");
            bid.addProperty("cur_rate", 1.0);
            bid.addProperty("expire", 30 * 60 * 1000L);
            bid.addProperty("out_data_time", System.currentTimeMillis() + 30 * 60 * 1000L);
            bid.addProperty("nurl", base + "/win?bid_id=" + bidId + "&price=${AUCTION_PRICE}");
            bid.addProperty("lurl", base + "/loss?bid_id=" + bidId + "&price=${AUCTION_PRICE}&reason=${AUCTION_LOSS}");
            bid.addProperty("burl", base + "/bill?bid_id=" + bidId);
            bid.addProperty("burl_win", base + "/bill?bid_id=" + bidId);
            bid.addProperty("is_send_winurl", true);
            data.add(bid);
        }
        JsonObject o = ok();
        o.add("data", data);
        return o;
    }

    /** One offer with a plain creative; its ids come from the request (placement, request id). */
    private static JsonObject offer(JsonObject request, String path) {
        JsonObject params = params(request, "p");
        String placementId = str(params, "pl_id", str(request, "pl_id", "placement"));
        String requestId = str(request, "request_id", str(request, "req_id", "req")) + "_" + SEQ.incrementAndGet();
        String offerId = "offer_" + Integer.toHexString((placementId + path).hashCode() & 0x7fffffff);
        JsonObject bid = new JsonObject();
        bid.addProperty("oid", offerId);
        bid.addProperty("c_id", "creative_" + offerId);
        bid.addProperty("title", "AD");
        bid.addProperty("desc", "AD " + placementId);
        bid.addProperty("cta", "Download");
        bid.addProperty("pkg", "com.example.offer." + offerId);
        bid.addProperty("app_name", "Offer " + offerId);
        bid.addProperty("app_version", "1.0");
        bid.addProperty("publisher", "Offer publisher");
        bid.addProperty("privacy", base + "/privacy");
        bid.addProperty("permission", base + "/permission");
        bid.addProperty("icon_u", base + "/creative.png");
        bid.addProperty("full_u", base + "/creative.png");
        bid.addProperty("img_list", base + "/creative.png");
        bid.addProperty("tp_logo_u", base + "/creative.png");
        bid.addProperty("click_u", base + "/offer.apk?oid=" + offerId);
        bid.addProperty("jump_url", base + "/offer.apk?oid=" + offerId);
        bid.addProperty("store_u", "");
        bid.addProperty("deeplink", "");
        bid.addProperty("link_type", 1);
        bid.addProperty("crt_type", 1);
        bid.addProperty("unit_type", 0);
        bid.addProperty("offer_firm_id", 0);
        bid.addProperty("rating", 5);
        bid.addProperty("ec_u", "");
        bid.addProperty("mtr_ver", "1");
        JsonObject tk = new JsonObject();
        String q = "?oid=" + offerId + "&req_id=" + requestId;
        tk.add("imp", single(base + "/imp" + q));
        tk.add("click", single(base + "/click" + q));
        tk.add("dl_start", single(base + "/dl_start" + q));
        tk.add("dl_end", single(base + "/dl_end" + q));
        tk.add("install", single(base + "/install" + q));
        bid.addProperty("tk", tk.toString());
        bid.addProperty("ctrl", "{\"cap\":3,\"pacing\":0}");
        JsonArray seatbid = new JsonArray();
        seatbid.add(bid);
        JsonObject data = new JsonObject();
        data.add("seatbid", seatbid);
        data.addProperty("req_id", requestId);
        JsonObject o = ok();
        o.add("data", data);
        return o;
    }

    private static JsonArray single(String url) {
        JsonArray a = new JsonArray();
        a.add(url);
        return a;
    }

    // ---- request decoding ----

    /** Gunzips a gzip body; returns the text. */
    private static String unwrap(byte[] raw) {
        if (raw.length >= 2 && (raw[0] & 0xff) == 0x1f && (raw[1] & 0xff) == 0x8b) {
            try {
                raw = readAll(new GZIPInputStream(new ByteArrayInputStream(raw)));
            } catch (IOException ignored) {
            }
        }
        return new String(raw, StandardCharsets.UTF_8);
    }

    /** The body as JSON: a JSON object, or form fields "a=b&c=d" turned into one. */
    private static JsonObject parse(String body) {
        String text = body == null ? "" : body.trim();
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) {
                return e.getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
        }
        JsonObject o = new JsonObject();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    o.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (Exception ignored) {
                }
            }
        }
        return o;
    }

    /** The object sent base64-encoded under key (the SDK's "p"/"p2" params), or the request itself. */
    private static JsonObject params(JsonObject request, String key) {
        if (request.has(key) && request.get(key).isJsonPrimitive()) {
            String v = request.get(key).getAsString();
            try {
                JsonElement e = JsonParser.parseString(new String(Base64.getDecoder().decode(v.trim()), StandardCharsets.UTF_8));
                if (e.isJsonObject()) {
                    return e.getAsJsonObject();
                }
            } catch (RuntimeException ignored) {
            }
            try {
                JsonElement e = JsonParser.parseString(v);
                if (e.isJsonObject()) {
                    return e.getAsJsonObject();
                }
            } catch (RuntimeException ignored) {
            }
        }
        return request;
    }

    private static JsonArray arrayOf(JsonElement e) {
        if (e == null) {
            return new JsonArray();
        }
        if (e.isJsonArray()) {
            return e.getAsJsonArray();
        }
        try {
            JsonElement parsed = JsonParser.parseString(e.getAsString());
            if (parsed.isJsonArray()) {
                return parsed.getAsJsonArray();
            }
        } catch (RuntimeException ignored) {
        }
        return new JsonArray();
    }

    private static String str(JsonObject o, String key, String fallback) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : fallback;
    }

    // ---- binary bodies ----

    private static byte[] apk(String query) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            byte[] manifest = ("offer " + query).getBytes(StandardCharsets.UTF_8);
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(manifest);
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(new byte[4096]);
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A 1x1 grey PNG, written by hand (signature, IHDR, IDAT, IEND). */
    private static byte[] png() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", new byte[]{0, 0, 0, 1, 0, 0, 0, 1, 8, 0, 0, 0, 0});
            ByteArrayOutputStream idat = new ByteArrayOutputStream();
            try (java.util.zip.DeflaterOutputStream d = new java.util.zip.DeflaterOutputStream(idat)) {
                d.write(new byte[]{0, (byte) 0x80});
            }
            chunk(out, "IDAT", idat.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(int32(data.length));
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(int32((int) crc.getValue()));
    }

    private static byte[] int32(int v) {
        return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
