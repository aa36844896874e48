/*
 * Binds an HttpServer to the loopback address and routes requests by the end of their path. For
 * the API path, it merges the query string and the form, JSON or multipart body into one parameter
 * object and picks a handler by its "method" value from a map that Fleet.register and
 * Office.register fill. Each handler runs while holding this object's lock, so handlers share the
 * Store one at a time. A thrown Bad turns into a FAIL envelope, and a header token that starts
 * with "hd-" but is absent from the store's sessions gets a 401 for any method except doLogin and
 * getToConnectStatus. An "HTTP" key in a handler's reply is removed from the body and used as the
 * status code. Method names are recorded in a synchronized list for calls(). Other paths serve a
 * privacy page built from the first reseller's support email and a generated PNG.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the fleet server: answers the app's one endpoint, {@code <base>mobileservice}, for
 * every {@code method} of VtsService (URL query or form field, form / JSON / multipart bodies),
 * from the data in stubs/server/data.json (an in-memory copy; writes change the copy only). Also
 * serves {@code <base>privacy.html} and {@code <base>jsp/showimage.jsp?imageId=N} (a PNG).
 * Loopback only, port chosen at start.
 *
 * <pre>
 *   StubServer s = StubServer.start();            // or start(Path.of("my-data.json"))
 *   prefs "baseUrl" = s.baseUrl();                 // http://127.0.0.1:PORT/flion/
 *   ... s.calls() lists the methods called ...
 *   s.stop();
 * </pre>
 * Run alone: {@code java -cp gson.jar:classes stubserver.StubServer [data.json] [port]}.
 */
public final class StubServer {

    /** A request's merged parameters: URL query, then form fields, then JSON body / multipart "data" JSON. */
    static final class Req {
        final String method; final JsonObject p; final String base; final String header;
        int uploadBytes; String uploadName;

        Req(String method, JsonObject p, String base, String header) { this.method = method; this.p = p; this.base = base; this.header = header; }

        boolean has(String k) { return p.has(k) && !p.get(k).isJsonNull(); }

        /** First of the keys with a value ("null" counts as none), else null. */
        String s(String... keys) {
            for (String k : keys) {
                JsonElement e = p.get(k);
                if (e == null || e.isJsonNull()) continue;
                String v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
                if (!v.equals("null")) return v;
            }
            return null;
        }

        /** Like s, with "" for none. */
        String s0(String... keys) { String v = s(keys); return v == null ? "" : v; }

        String or(String def, String... keys) { String v = s(keys); return v == null ? def : v; }

        String need(String label, String... keys) {
            String v = s(keys);
            if (v == null || v.trim().isEmpty()) throw new Bad(label + " is required");
            return v.trim();
        }

        int i(int def, String... keys) {
            String v = s(keys);
            try { return v == null || v.trim().isEmpty() ? def : (int) Double.parseDouble(v.trim()); } catch (NumberFormatException e) { throw new Bad("Invalid number: " + v); }
        }

        long date(String label, String... keys) {
            long t = Store.parseDate(need(label, keys));
            if (t < 0) throw new Bad("Invalid " + label + ": " + s(keys));
            return t;
        }

        /** Comma list of ids; empty, "0", "all" or absent means no filter (null). */
        List<String> ids(String... keys) {
            String v = s(keys);
            if (v == null) return null;
            v = v.replaceAll("[\\[\\]\" ]", "");
            if (v.isEmpty() || v.equals("0") || v.equalsIgnoreCase("all")) return null;
            List<String> l = new ArrayList<>();
            for (String x : v.split(",")) if (!x.isEmpty()) l.add(x);
            return l;
        }
    }

    /** Bad input: answered with the failure envelope and its message. */
    static final class Bad extends RuntimeException { Bad(String m) { super(m); } }

    interface Handler { JsonObject handle(Req r) throws Exception; }

    private final HttpServer http;
    private final Store store;
    private final String base;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private final boolean log;

    private StubServer(Path data, int port, boolean log) throws IOException {
        this.store = new Store(data);
        this.log = log;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/flion/";
        Office.register(handlers, store, Fleet.register(handlers, store));
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; }));
        http.start();
    }

    /** Starts with the default data file (system property stubserver.data, else stubs/server/data.json). */
    public static StubServer start() throws IOException { return start(defaultData()); }

    public static StubServer start(Path dataFile) throws IOException { return new StubServer(dataFile, 0, Boolean.getBoolean("stubserver.log")); }

    public static StubServer start(String dataFile) throws IOException { return start(dataFile == null ? defaultData() : Paths.get(dataFile)); }

    static Path defaultData() {
        String p = System.getProperty("stubserver.data");
        if (p != null) return Paths.get(p);
        for (Path c : new Path[]{Paths.get("stubs/server/data.json"), Paths.get("data.json"), Paths.get("../stubs/server/data.json")})
            if (Files.exists(c)) return c;
        return Paths.get("stubs/server/data.json");
    }

    /** The base URL the app's "baseUrl" setting should hold, ending in "/". */
    public String baseUrl() { return base; }

    public int port() { return http.getAddress().getPort(); }

    /** The methods called so far, in order (copy). */
    public List<String> calls() { synchronized (calls) { return new ArrayList<>(calls); } }

    /** The live data (a copy of data.json with every write applied); lock on the server when reading. */
    public JsonObject data() { return store.d; }

    public void stop() { http.stop(0); }

    public static void main(String[] a) throws Exception {
        Path data = a.length > 0 ? Paths.get(a[0]) : defaultData();
        int port = a.length > 1 ? Integer.parseInt(a[1]) : 0;
        StubServer s = new StubServer(data, port, true);
        System.out.println("Flion stand-in server on " + s.baseUrl() + " (data " + data + ")");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath();
            if (path.endsWith("/mobileservice")) {
                JsonObject out = api(x);
                int code = out.has("HTTP") ? out.remove("HTTP").getAsInt() : 200;
                reply(x, code, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("/privacy.html")) {
                reply(x, 200, "text/html; charset=utf-8", privacyPage().getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("/jsp/showimage.jsp")) {
                String id = query(x.getRequestURI().getRawQuery()).getOrDefault("imageId", "0");
                reply(x, 200, "image/png", png(id));
            } else {
                reply(x, 404, "text/plain", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply(x, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            x.close();
        }
    }

    private static void reply(HttpExchange x, int code, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, body.length);
        try (OutputStream o = x.getResponseBody()) { o.write(body); }
    }

    private JsonObject api(HttpExchange x) throws IOException {
        JsonObject p = new JsonObject();
        query(x.getRequestURI().getRawQuery()).forEach(p::addProperty);
        byte[] body = x.getRequestBody().readAllBytes();
        String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        Req r0 = new Req(null, p, base, x.getRequestHeaders().getFirst("header-data"));
        if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8);
            if (type.startsWith("multipart/")) multipart(body, type, r0);
            else if (type.contains("json") || text.trim().startsWith("{")) merge(p, text);
            else query(text).forEach(p::addProperty);
        }
        String method = r0.s("method");
        Req r = new Req(method, p, base, r0.header);
        r.uploadBytes = r0.uploadBytes; r.uploadName = r0.uploadName;
        if (method != null) calls.add(method);
        JsonObject out;
        Handler h = method == null ? null : handlers.get(method);
        synchronized (this) {
            if (h == null) out = fail("Unknown method: " + method);
            else if (r.header != null && r.header.startsWith("hd-") && !store.sessions.containsKey(r.header)
                    && !method.equals("doLogin") && !method.equals("getToConnectStatus")) {
                out = fail("Session expired, please log in again");   // a token this server never gave (or took back): 401
                out.addProperty("HTTP", 401);
            } else {
                try { out = h.handle(r); } catch (Bad b) { out = fail(b.getMessage()); }
                catch (Exception e) { e.printStackTrace(); out = fail("Server error: " + e); }
            }
        }
        if (log) System.err.println("[stub] " + method + " " + p + " -> " + clip(out.toString()));
        return out;
    }

    private static String clip(String s) { return s.length() > 300 ? s.substring(0, 300) + "..." : s; }

    private static void merge(JsonObject p, String json) {
        try {
            JsonElement e = JsonParser.parseString(json);
            if (e.isJsonObject()) for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) p.add(en.getKey(), en.getValue());
        } catch (RuntimeException ignored) { }
    }

    static Map<String, String> query(String q) {
        Map<String, String> m = new java.util.LinkedHashMap<>();
        if (q == null || q.isEmpty()) return m;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
            m.put(k, v);
        }
        return m;
    }

    /** Text parts become parameters (a JSON one is merged in); a part with a file name is counted as the upload. */
    private static void multipart(byte[] body, String type, Req r) {
        int bi = type.indexOf("boundary=");
        if (bi < 0) return;
        String boundary = "--" + type.substring(bi + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), content = part.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (file.find()) { r.uploadName = file.group(1); r.uploadBytes = content.length(); continue; }
            String text = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            if (text.trim().startsWith("{")) merge(r.p, text);
            else if (name.find()) r.p.addProperty(name.group(1), text);
        }
    }

    // ---------------------------------------------------------------- replies

    static JsonObject ok(JsonElement data) { return ok(data, null); }

    static JsonObject ok(JsonElement data, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("RESULT", "SUCCESS");
        if (msg != null) o.addProperty("MSG", msg);
        o.add("DATA", data);
        return o;
    }

    static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("RESULT", "FAIL");
        o.addProperty("MSG", msg);
        return o;
    }

    /** Adds key/value pairs to o (String, Number, Boolean, JsonElement or null) and returns it. */
    static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i]; Object v = kv[i + 1];
            if (v instanceof JsonElement e) o.add(k, e);
            else if (v instanceof Number n) o.addProperty(k, n);
            else if (v instanceof Boolean b) o.addProperty(k, b);
            else o.addProperty(k, v == null ? null : v.toString());
        }
        return o;
    }

    static JsonObject obj(Object... kv) { return put(new JsonObject(), kv); }

    static JsonArray list(List<? extends JsonElement> l) { JsonArray a = new JsonArray(); l.forEach(a::add); return a; }

    static JsonArray one(JsonElement e) { JsonArray a = new JsonArray(); a.add(e); return a; }

    private String privacyPage() {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Privacy policy</title></head><body>"
                + "<h1>Flion privacy policy</h1><p>This stand-in server keeps the positions, alerts and commands of your vehicles "
                + "only in memory while it runs. Nothing is shared with anyone.</p><p>Questions: "
                + Store.str(store.arr("resellers").get(0).getAsJsonObject().getAsJsonObject("support"), "email") + "</p></body></html>";
    }

    /** A 64x64 solid square whose colour follows the image id, written as a PNG by hand (no AWT). */
    static byte[] png(String id) throws IOException {
        int n = id.matches("\\d+") ? Integer.parseInt(id) : id.hashCode(), size = 64;
        int[] colours = {0x1E88E5, 0x43A047, 0xF4511E, 0x8E24AA, 0xFDD835, 0x00897B, 0x6D4C41};
        int c = colours[Math.floorMod(n, colours.length)];
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, k = 0; y < size; y++) {
            raw[k++] = 0;
            for (int x = 0; x < size; x++) { raw[k++] = (byte) (c >> 16); raw[k++] = (byte) (c >> 8); raw[k++] = (byte) c; }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (java.util.zip.DeflaterOutputStream d = new java.util.zip.DeflaterOutputStream(z)) { d.write(raw); }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        java.nio.ByteBuffer ihdr = java.nio.ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(out, "IHDR", ihdr.array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        crc.update(t); crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t); out.write(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
