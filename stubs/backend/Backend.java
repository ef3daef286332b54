// Stand-in for the app's REST server (com.pridalor), for local runs and tests; all state is in memory
// and is lost when the process stops. This file: the HTTP server, routing, token checks, the S3-like
// upload target and the entry points (main / start / stop).
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;
import javax.imageio.ImageIO;

/** In-memory stand-in for the app's REST server. Start with {@link #start(int)}, stop with {@link #stop()}. */
public final class Backend implements AutoCloseable {
    public static final int DEFAULT_PORT = 8088;

    private final Store store = new Store();
    private final HttpServer server;
    private final ExecutorService pool;
    private final Map<String, Route> routes = new HashMap<>();    // path as the app spells it -> route
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();

    @FunctionalInterface
    private interface Handler { Store.Out handle(Call c) throws Exception; }

    /** open = callable without a valid access token. */
    private record Route(Set<String> methods, boolean open, Handler handler) {}

    private Backend(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(8, r -> { Thread t = new Thread(r, "backend-http"); t.setDaemon(true); return t; });
        server.setExecutor(pool);
        server.createContext("/", this::dispatch);
        routes();
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) and returns once it accepts connections. */
    public static Backend start(int port) throws IOException {
        Backend b = new Backend(port);
        b.server.start();
        return b;
    }

    public static void main(String[] args) throws Exception {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        Runtime.getRuntime().addShutdownHook(new Thread(b::stop));
        System.out.println("backend stand-in ready on " + b.baseUrl());
        new CountDownLatch(1).await(); // until killed
    }

    public int port() { return server.getAddress().getPort(); }

    /** e.g. http://127.0.0.1:8088/ - what the app's BASE_URL should be. */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    @Override
    public void close() { stop(); }

    /** How many uploaded zips matched the SHA-256 their UploadVideo call announced. */
    public int matchingZips() { synchronized (store) { return store.matchingZips(); } }

    /** Test hook: the FCM token and the first-run date each device sent, by its uuid. */
    public Map<String, String> fcmTokens() { synchronized (store) { Map<String, String> m = new HashMap<>(); store.devices.forEach((k, d) -> m.put(k, d.fcmToken)); return m; } }
    public Map<String, String> downloadDates() { synchronized (store) { Map<String, String> m = new HashMap<>(); store.devices.forEach((k, d) -> m.put(k, d.downloadDate)); return m; } }

    /** Test hook: every access token now gets 401, so the app's refresh path runs. */
    public void expireAccessTokens() { synchronized (store) { store.expireAccessTokens(); } }


    // ---- routes ----------------------------------------------------------------------------------
    private void routes() {
        String ri = "services/reporterInformation/";
        add("POST", ri + "UpdateFirstRun", true, c -> store.firstRun(c.uuidDevice(), c.body()));
        add("POST", ri + "UpdateAppDetails", false, c -> store.appDetails(c.device, c.body()));
        add("POST", ri + "UpdateRegistration", false, c -> store.register(c.device, c.body()));
        add("POST", ri + "updateFirebaseToken", false, c -> store.firebaseToken(c.device, c.body()));
        add("GET", ri + "GetMessagesList", false, c -> store.messagesList());
        add("GET", ri + "GetMessageDetails", false, c -> store.messageDetails(c.device, c.intParam("reportId")));
        add("POST", ri + "UpdateMessageDetails", false, c -> store.sendMessage(c.device, c.body()));
        add("GET", ri + "GetCarDetails", false, c -> store.carDetails(c.query.get("licensePlateNumber")));
        add("GET", ri + "GetReportToRead", false, c -> store.reportToRead(c.device, c.intParam("reportID"), c.base()));
        add("GET", ri + "GetOpertionalReportList", false, c -> store.operationalList(c.base())); // sic, as in the app
        add("GET", ri + "GetFollowUpReportList", false, c -> store.followUpList(c.base()));
        add("GET", ri + "GetUpdatesList", false, c -> store.updatesList(c.device));
        add("GET", ri + "GetUpdatedReport", false, c -> store.updatedReport());
        add("GET", "services/utils/GetCityList", true, c -> store.cityList());
        add("GET", "services/utils/GetStreetList", true, c -> store.streetList(c.query.get("CityId")));
        add("GET", ri + "GetReportDetails", false, c -> store.reportDetails(c.device, c.intParam("reportID"), c.base()));
        add("GET", "services/tags/GetTagList", false, c -> store.tagList());
        add("POST", ri + "UpdateReportDecision", false, c -> store.reportDecision(c.body()));
        add("POST", ri + "UpdateReporterInformation", false, c -> store.reporterInformation(c.device, c.body()));
        add("POST", ri + "UploadVideo", false, c -> store.uploadVideo(c.body(), c.base()));
        add("POST", ri + "GetToken", true, c -> store.issueTokens(c.uuidDevice()));
        add("POST", ri + "RefreshToken", true, this::refresh);
        add("POST", ri + "GetFallbackToken", true, c -> store.issueTokens(c.uuidDevice()));
        add("GET", ri + "GetUserDetails", false, c -> store.userDetails(c.device, c.header("userID")));
        add("POST", ri + "UpdateUserDetails", false, c -> store.updateUserDetails(c.device, c.body()));
        add("POST", ri + "UpdateNotificationStatus", false, c -> store.notificationStatus(c.device, c.body()));
        add("POST", ri + "UpdateNavBar", false, c -> store.navBar(c.device, c.body()));
    }

    private void add(String methods, String path, boolean open, Handler h) {
        routes.put(path, new Route(Set.of(methods.split(",")), open, h));
    }

    /** Body {"refreshToken": ...}; a missing or bad one gets HTTP 400 with statusCode "31" (the app then calls the fallback). */
    private Store.Out refresh(Call c) {
        Store.Device d = store.deviceFor(Json.str(c.body(), "refreshToken"), true);
        return d != null ? store.issueTokens(d) : Store.fail(400, Store.REFRESH_FAILED, "refresh token missing, unknown or expired");
    }

    // ---- request handling ------------------------------------------------------------------------
    /** One request: query, raw body, and the device its access token belongs to. */
    private final class Call {
        final HttpExchange ex;
        final Map<String, String> query = new HashMap<>();
        final byte[] raw;
        Store.Device device;
        private JsonObject json;

        Call(HttpExchange ex, byte[] raw) {
            this.ex = ex;
            this.raw = raw;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    if (pair.isEmpty()) continue;
                    int i = pair.indexOf('=');
                    String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
                    query.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }

        JsonObject body() {
            if (json == null) json = Json.parseObject(new String(raw, StandardCharsets.UTF_8));
            return json;
        }

        String header(String name) { return ex.getRequestHeaders().getFirst(name); }

        List<String> bearers() {
            List<String> out = new java.util.ArrayList<>();
            for (String v : ex.getRequestHeaders().getOrDefault("Authorization", List.of())) {
                for (String part : v.split(",")) { // the app's interceptor may add the header twice
                    String p = part.trim();
                    if (p.regionMatches(true, 0, "Bearer ", 0, 7)) out.add(p.substring(7).trim());
                }
            }
            return out;
        }

        /** The device named by the uuid header (the app always sends it), else by a "uuid" body key. */
        Store.Device uuidDevice() {
            String uuid = header("uuid");
            try {
                if (uuid == null || uuid.isBlank()) uuid = Json.str(body(), "uuid");
            } catch (Json.BadRequest e) {
                uuid = null; // the handler reports a bad body itself if it needs one
            }
            return store.device(uuid == null || uuid.isBlank() ? "anonymous" : uuid.trim());
        }

        Integer intParam(String name) {
            String v = query.get(name);
            if (v == null || v.isBlank()) throw new Json.BadRequest(name + " is required");
            try { return Integer.valueOf(v.trim()); } catch (NumberFormatException e) { throw new Json.BadRequest(name + " must be a number"); }
        }

        /** Links point back at whatever host:port the client used to reach this server. */
        String base() {
            String host = header("Host");
            return host != null && host.matches("[A-Za-z0-9.\\-]+(:\\d+)?|\\[[0-9a-fA-F:.]+\\](:\\d+)?") ? "http://" + host + "/" : baseUrl();
        }
    }

    private void dispatch(HttpExchange ex) {
        int status = 500;
        try {
            status = serve(ex);
        } catch (Json.BadRequest e) {
            status = sendQuietly(ex, Store.fail(400, Store.BAD_INPUT, e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            status = sendQuietly(ex, Store.fail(500, Store.NOT_ALLOWED, "stand-in error: " + e));
        } finally {
            ex.close();
            System.err.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        }
    }

    /** Answers one request; returns the HTTP status sent. */
    private int serve(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        byte[] raw = ex.getRequestBody().readAllBytes();
        if (path.startsWith("s3/")) return s3(ex, method, path.substring(3), raw);
        if (path.startsWith("img/") && path.endsWith(".png")) return image(ex, path.substring(4));
        Route route = routes.get(path);
        if (route == null) return sendJson(ex, Store.fail(404, Store.NOT_FOUND, "no endpoint " + path));
        if (!route.methods().contains(method)) {
            ex.getResponseHeaders().set("Allow", String.join(", ", route.methods()));
            return sendJson(ex, Store.fail(405, Store.BAD_INPUT, method + " not allowed on " + path));
        }
        Call c = new Call(ex, raw);
        Store.Out out;
        synchronized (store) {
            for (String t : c.bearers()) if (c.device == null) c.device = store.deviceFor(t, false);
            if (c.device == null && !route.open()) {
                // Empty body on purpose: the app retries without closing this response.
                ex.getResponseHeaders().set("WWW-Authenticate", "Bearer");
                ex.sendResponseHeaders(401, -1);
                return 401;
            }
            if (c.device == null) c.device = c.uuidDevice();
            out = route.handler().handle(c);
        }
        return sendJson(ex, out);
    }

    private static int sendJson(HttpExchange ex, Store.Out out) throws IOException {
        byte[] bytes = Json.write(out.body()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(out.http(), bytes.length);
        ex.getResponseBody().write(bytes);
        return out.http();
    }

    private static int sendQuietly(HttpExchange ex, Store.Out out) {
        try { return sendJson(ex, out); } catch (IOException | RuntimeException e) { return out.http(); } // headers may be sent already
    }

    private static int sendBytes(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
        return status;
    }

    /** The presigned-URL target: PUT stores the zip (no auth, like S3), GET gives it back. */
    private int s3(HttpExchange ex, String method, String idText, byte[] raw) throws Exception {
        int id;
        // Only numeric keys are taken here, and other names get 404; S3 accepts any key name.
        try { id = Integer.parseInt(idText); } catch (NumberFormatException e) { return sendBytes(ex, 404, null, new byte[0]); }
        if (method.equals("PUT")) {
            int status;
            synchronized (store) { status = store.putZip(id, raw); }
            // The ETag is the hex of Arrays.hashCode of the body, unlike S3, which gives the hex
            // MD5 of the object for a plain single-part PUT.
            if (status == 200) ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(raw)) + "\"");
            return sendBytes(ex, status, null, new byte[0]);
        }
        if (method.equals("GET")) {
            byte[] zip;
            synchronized (store) { zip = store.zip(id); }
            // A missing key gets 404 with an empty body here; S3 also sends an XML error naming
            // NoSuchKey.
            return zip == null ? sendBytes(ex, 404, null, new byte[0]) : sendBytes(ex, 200, "application/zip", zip);
        }
        ex.getResponseHeaders().set("Allow", "GET, PUT");
        return sendBytes(ex, 405, null, new byte[0]);
    }

    /** Placeholder pictures for reportShot / licence-plate links, so image loading has something to fetch. */
    private int image(HttpExchange ex, String name) throws IOException {
        byte[] png = images.computeIfAbsent(name, n -> {
            int h = n.hashCode();
            BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0x405060 | (h & 0x0f0f0f)));
            g.fillRect(0, 0, 320, 180);
            g.setColor(Color.DARK_GRAY);
            g.fillRect(0, 110, 320, 70);                                            // road
            g.setColor(new Color((h & 0xffffff) | 0x202020));
            g.fillRoundRect(90 + (h >>> 8) % 60, 80, 120, 50, 20, 20);              // car
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new UncheckedIOException(e); }
            return out.toByteArray();
        });
        return sendBytes(ex, 200, "image/png", png);
    }
}
