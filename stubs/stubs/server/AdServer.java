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

    /**
     * Placement strategy for the requested placement, in the keys ads.config2.AdSettingResult.parse
     * reads (its field names): one header-bidding unit of the own exchange (network 66) whose
     * adapter is named by appId.
     */
    private static JsonObject placement(JsonObject request) {
        JsonObject params = params(request, "p");
        String placementId = str(params, "pl_id", "placement");
        JsonObject o = new JsonObject();
        o.addProperty("settingId", "ps_" + placementId);
        o.addProperty("placementIdValue", placementId);
        o.addProperty("appId", str(params, "app_id", ""));
        o.addProperty("requestType", 2);
        o.addProperty("timeoutMillis", 8000);
        o.addProperty("cacheDuration", 8000);
        JsonArray offers = new JsonArray();
        JsonObject unit = new JsonObject();
        unit.addProperty("unitKey", placementId + "_1");
        unit.addProperty("unitId", "{}");
        unit.addProperty("networkType", 66);
        unit.addProperty("price", 1.0);
        unit.addProperty("appId", "com.anythink.network.adx.AdxATBannerAdapter");
        offers.add(unit);
        o.add("offers", offers);
        return o;
    }

    /**
     * App strategy in the keys ads.config2.AdConfig.parse reads (its field names, at the top level):
     * the tracking, DA and tracking-report endpoints point back at this server; reports go out one
     * at a time.
     */
    private static JsonObject app(JsonObject request) {
        JsonObject o = new JsonObject();
        o.addProperty("url", base + "/v1/open/tk");
        o.addProperty("cnUrl", base + "/v1/open/tk");
        o.addProperty("daUrl", base + "/v1/open/da");
        o.addProperty("cnDaUrl", base + "/v1/open/da");
        o.addProperty("trackUrl", base + "/v1/open/tk");
        o.addProperty("cnTrackUrl", base + "/v1/open/tk");
        o.addProperty("reportBatchSize", 1);
        o.addProperty("ttlMillis", 3600000L);
        return o;
    }

    /**
     * One bid per entry of hb_list (base64 JSON, as ads.util.Encoder writes it). Field names follow
     * ad.bidding2.BidResponse.parse: each bid echoes the entry's "unit_id" and "nw_firm_id" (the
     * app matches bids to its offers by both). The price grows with the entry's position (1.0,
     * 1.5, 2.0 ...), so the last entry is the highest bid. The app sends "lurl" when it reports a
     * win (macro ${AUCTION_BID_TO_WIN}) and "burl" when it reports a loss (${AUCTION_PRICE},
     * ${AUCTION_LOSS}); both point back at this server. "is_send_winurl" false leaves those
     * notices on (true would mark them as already sent).
     */
    private static JsonObject bids(JsonObject request) {
        JsonArray list = arrayOf(request.get("hb_list"));
        String requestId = str(request, "request_id", "req");
        JsonArray data = new JsonArray();
        for (int i = 0; i < list.size(); i++) {
            JsonObject item = list.get(i).isJsonObject() ? list.get(i).getAsJsonObject() : new JsonObject();
            String sourceId = str(item, "ad_source_id", String.valueOf(i));
            String unitId = str(item, "unit_id", sourceId);
            String bidId = requestId + "_" + sourceId;
            double price = 1.0 + 0.5 * i;
            JsonObject bid = new JsonObject();
            bid.addProperty("is_success", 1);
            bid.addProperty("bid_id", bidId);
            bid.addProperty("tp_bid_id", bidId);
            bid.addProperty("ad_source_id", sourceId);
            bid.addProperty("unit_id", unitId);
            bid.addProperty("nw_firm_id", item.has("nw_firm_id") ? item.get("nw_firm_id").getAsInt() : 66);
            bid.addProperty("price", price);
            bid.addProperty("cur", "USD");
            bid.addProperty("cur_rate", 1.0);
            bid.addProperty("expire", 30 * 60 * 1000L);
            bid.addProperty("out_data_time", System.currentTimeMillis() + 30 * 60 * 1000L);
            bid.addProperty("nurl", base + "/nurl?bid_id=" + bidId);
            bid.addProperty("lurl", base + "/win?bid_id=" + bidId + "&price=" + price + "&second=${AUCTION_BID_TO_WIN}");
            bid.addProperty("burl", base + "/loss?bid_id=" + bidId + "&price=${AUCTION_PRICE}&reason=${AUCTION_LOSS}");
            bid.addProperty("burl_win", base + "/bill?bid_id=" + bidId + "&price=${AUCTION_PRICE}");
            bid.addProperty("is_send_winurl", false);
            data.add(bid);
        }
        JsonObject o = ok();
        o.add("data", data);
        return o;
    }

    /**
     * One offer with a plain creative; its ids come from the request (placement, request id). The
     * same offer is listed under "seatbid" (the ADX parser, ads.config.AdUtils.parseAdResponse)
     * and "offers" (the online API parser, app.net.JunkSizeUtils.parseOffer); "tk" carries the
     * tracking lists under the names ad.bidding2.TrackingUrls reads.
     */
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
        bid.addProperty("expire", 30 * 60 * 1000L);
        bid.addProperty("mtr_ver", "1");
        JsonObject tk = new JsonObject();
        String q = "?oid=" + offerId + "&req_id=" + requestId;
        tk.add("imp", single(base + "/imp" + q));
        tk.add("click", single(base + "/click" + q));
        tk.add("apk_dl_star", single(base + "/dl_start" + q));
        tk.add("apk_dl_end", single(base + "/dl_end" + q));
        tk.add("apk_install", single(base + "/install" + q));
        bid.addProperty("tk", tk.toString());
        bid.addProperty("ctrl", "{\"cap\":3,\"pacing\":0}");
        JsonArray seatbid = new JsonArray();
        seatbid.add(bid);
        JsonObject data = new JsonObject();
        data.add("seatbid", seatbid);
        data.add("offers", seatbid);
        data.addProperty("req_id", requestId);
        JsonObject o = ok();
        o.add("data", data);
        o.addProperty("sdk_updatetime", System.currentTimeMillis());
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
        String text = e.getAsString().trim();
        try {
            JsonElement parsed = JsonParser.parseString(text);
            if (parsed.isJsonArray()) {
                return parsed.getAsJsonArray();
            }
        } catch (RuntimeException ignored) {
        }
        try {
            JsonElement parsed = JsonParser.parseString(new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8));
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
