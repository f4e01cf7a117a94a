/*
 * Stands in for the app's remote services, which cannot be reached here: the content API that
 * com.cyrolio.next.client.ComposerService calls (search, page by URL, page by asset id), the
 * hot-or-not and general poll vote services (next.client.HotOrNotService, PollService), the
 * VG-Wort counting pixel (network.composer.VgWortService), the contact form endpoint
 * (network.composer.ContactService) and the image CDN (plain placeholder images).
 * Content comes from the data files in stubs/server/data (see ContentStore); searches are really
 * evaluated (QueryString), votes really counted. Binds to the loopback address only.
 *
 * Base URLs to give the app's services (base = baseUrl(), e.g. "http://127.0.0.1:PORT/"):
 *   ComposerService (content API, brand "lecker", any non-empty x-api-key or none) .. base
 *   HotOrNotService ............................................................. base + "hotornot/"
 *   PollService ................................................................. base + "polls/"
 *   VgWortService ............................................................... base + "vgwort/"
 *   ContactService .............................................................. base + "contact/v1/"
 *   image URLs (any path below, w=/h= or width=/height= give the size) ......... base + "images/"
 *
 * Endpoints: GET search, GET page/{brand}?url=, GET page/{brand}/{Article|StructureTerm}/{assetId},
 * POST hotornot/{id} ({"yes":1,"no":0} or [1,0]), POST polls/{id} ({"vote":n}), GET of both gives
 * the counts, GET vgwort/{code}, POST contact/v1/support/email, GET images/..., GET embed/... (a
 * small HTML page for embeds), GET asset/{id}/{filename} (the file data/assets/{id}/{filename}),
 * GET / (a summary).
 * Start: ContentStubServer.start(0) (0 = free port) or main(port); stop().
 */
package com.cyrolio.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class ContentStubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final byte[] PIXEL = Base64.getDecoder().decode("R0lGODlhAQABAIAAAAAAAP///yH5BAEAAAAALAAAAAABAAEAAAIBRAA7");
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final Pattern FILE_NAME = Pattern.compile("\\w[\\w.-]*");

    private final HttpServer http;
    private final ExecutorService pool;
    private final ContentStore store;
    private final String base;
    private final Map<String, long[]> hotOrNot = new ConcurrentHashMap<>();
    private final Map<String, long[]> polls = new ConcurrentHashMap<>();
    private final Map<String, AtomicInteger> vgWort = new ConcurrentHashMap<>();
    private final List<JsonObject> contact = Collections.synchronizedList(new ArrayList<>());
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final AtomicInteger failures = new AtomicInteger();

    private ContentStubServer(int port) throws IOException {
        store = ContentStore.load();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "content-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store.hotOrNotIds.forEach(id -> hotOrNot.put(id, new long[2]));
        store.pollAnswers.forEach((id, n) -> polls.put(id, new long[n]));
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static ContentStubServer start(int port) throws IOException {
        return new ContentStubServer(port);
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        ContentStubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("content stub server at " + server.baseUrl());
        new CountDownLatch(1).await();
    }

    // ---- what was sent (for tests)

    /** Current {yes, no} counts of a hot-or-not poll, null if unknown. */
    public long[] hotOrNotCounts(String id) {
        long[] c = hotOrNot.get(id);
        return c == null ? null : c.clone();
    }

    /** Current counts per answer of a general poll, null if unknown. */
    public long[] pollCounts(String id) {
        long[] c = polls.get(id);
        return c == null ? null : c.clone();
    }

    public int vgWortHits(String code) {
        AtomicInteger n = vgWort.get(code);
        return n == null ? 0 : n.get();
    }

    public List<JsonObject> contactMessages() {
        synchronized (contact) {
            return new ArrayList<>(contact);
        }
    }

    /** The next n content requests (search, page) are answered 503, as by a server that is down. */
    public void failNext(int n) {
        failures.set(n);
    }

    /** "METHOD /path?query" of every request so far. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    // ---- dispatch

    private void handle(HttpExchange x) throws IOException {
        try {
            String raw = x.getRequestURI().getRawPath();
            String query = x.getRequestURI().getRawQuery();
            requests.add(x.getRequestMethod() + " " + raw + (query == null ? "" : "?" + query));
            List<String> seg = new ArrayList<>();
            for (String s : raw.split("/")) if (!s.isEmpty()) seg.add(URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8));
            String head = seg.isEmpty() ? "" : seg.get(0);
            Map<String, List<String>> params = params(query);
            switch (head) {
                case "search":
                case "page":
                    if (!method(x, "GET") || !apiKey(x)) return;
                    if (failures.getAndUpdate(n -> Math.max(0, n - 1)) > 0) {
                        error(x, 503, "unavailable");
                        return;
                    }
                    if (head.equals("search")) search(x, params);
                    else page(x, seg, params);
                    return;
                case "hotornot":
                    vote(x, seg, hotOrNot, true);
                    return;
                case "polls":
                    vote(x, seg, polls, false);
                    return;
                case "vgwort":
                    if (!method(x, "GET")) return;
                    if (seg.size() != 2 || !store.vgWortCodes.containsKey(seg.get(1))) {
                        error(x, 404, "unknown tracking code");
                        return;
                    }
                    vgWort.computeIfAbsent(seg.get(1), k -> new AtomicInteger()).incrementAndGet();
                    send(x, 200, "image/gif", PIXEL);
                    return;
                case "contact":
                    if (!seg.equals(List.of("contact", "v1", "support", "email"))) error(x, 404, "not found");
                    else if (method(x, "POST")) contact(x);
                    return;
                case "images":
                    // Any path below images/ gets a one-colour PNG, sized by w/h or width/height
                    // and tinted by a hash of the URL. An image CDN would answer with the stored
                    // picture that the path names.
                    if (method(x, "GET")) send(x, 200, "image/png", placeholder(raw + "?" + query));
                    return;
                case "embed":
                    if (method(x, "GET")) {
                        send(x, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><body style=\"background:#eee;font-family:sans-serif\">"
                                + "<p>Eingebetteter Inhalt (Platzhalter): " + seg.subList(1, seg.size()) + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
                    }
                    return;
                case "asset":
                    if (!method(x, "GET")) return;
                    byte[] file = seg.size() == 3 && FILE_NAME.matcher(seg.get(1)).matches() && FILE_NAME.matcher(seg.get(2)).matches()
                            ? ContentStore.file("assets/" + seg.get(1) + "/" + seg.get(2)) : null;
                    if (file == null) error(x, 404, "no such asset");
                    else send(x, 200, Objects.requireNonNullElse(URLConnection.guessContentTypeFromName(seg.get(2)), "application/octet-stream"), file);
                    return;
                case "":
                    json(x, 200, ContentStore.obj("service", "content stub server", "documents", store.entries.size(),
                            "hotOrNot", store.hotOrNotIds.size(), "polls", store.pollAnswers.size()));
                    return;
                default:
                    error(x, 404, "not found");
            }
        } catch (QueryString.ParseException e) {
            error(x, 400, "query parse error: " + e.getMessage());
        } catch (RuntimeException e) {
            error(x, 500, String.valueOf(e));
        } finally {
            x.close();
        }
    }

    private static Map<String, List<String>> params(String query) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (query == null) return out;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.computeIfAbsent(k, key -> new ArrayList<>()).add(v);
        }
        return out;
    }

    private static String param(Map<String, List<String>> params, String key) {
        List<String> v = params.get(key);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    private static boolean method(HttpExchange x, String expected) throws IOException {
        if (x.getRequestMethod().equalsIgnoreCase(expected)) return true;
        error(x, 405, "method not allowed");
        return false;
    }

    /** ComposerService sends x-api-key only when it has one; a key that is sent must not be blank. */
    private static boolean apiKey(HttpExchange x) throws IOException {
        List<String> keys = x.getRequestHeaders().get("x-api-key");
        if (keys == null || keys.stream().anyMatch(k -> !k.isBlank())) return true;
        error(x, 401, "invalid API key");
        return false;
    }

    private static boolean brand(String brand) {
        return brand == null || brand.equalsIgnoreCase(ContentStore.BRAND);
    }

    // ---- content API

    private void search(HttpExchange x, Map<String, List<String>> p) throws IOException {
        int offset, limit;
        try {
            offset = p.containsKey("offset") ? Integer.parseInt(param(p, "offset")) : 0;
            limit = p.containsKey("limit") ? Integer.parseInt(param(p, "limit")) : 250;
        } catch (NumberFormatException e) {
            error(x, 400, "offset and limit must be numbers");
            return;
        }
        String nestedPath = param(p, "nestedPath"), nestedQuery = param(p, "nestedQuery");
        if (offset < 0 || limit < 0 || limit > 1000) {
            error(x, 400, "offset must be >= 0 and limit 0..1000");
            return;
        }
        if (nestedQuery != null && (nestedPath == null || nestedPath.isBlank())) {
            error(x, 400, "nestedQuery needs nestedPath");
            return;
        }
        QueryString.Node q = QueryString.parse(param(p, "q"));
        QueryString.Node nested = nestedQuery == null ? null : QueryString.parse(nestedQuery);
        List<String[]> sort = QueryString.sortKeys(param(p, "sort"));
        ContentStore.Hits hits = brand(param(p, "brand"))
                ? store.search(q, nestedPath, nested, param(p, "type"), sort, offset, limit)
                : new ContentStore.Hits(0, List.of());
        JsonArray list = new JsonArray();
        hits.teasers().forEach(list::add);
        json(x, 200, ContentStore.obj("total", hits.total(), "offset", offset, "limit", limit, "results", list, "data", list.deepCopy()));
    }

    private void page(HttpExchange x, List<String> seg, Map<String, List<String>> p) throws IOException {
        if (seg.size() == 4) {
            ContentStore.Entry e = store.byId.get(seg.get(3));
            String type = seg.get(2).equals("Article") ? "article" : seg.get(2).equals("StructureTerm") ? "structureterm" : "";
            if (e == null || !brand(seg.get(1)) || !e.type.equals(type)) error(x, 404, "no such asset");
            else json(x, 200, store.page(e, Map.of()));
            return;
        }
        if (seg.size() != 2 || !brand(seg.get(1))) {
            error(x, 404, "not found");
            return;
        }
        String url = param(p, "url");
        if (url == null || url.isBlank()) {
            error(x, 400, "url is required");
            return;
        }
        url = url.trim().replaceFirst("^https?://[^/]+", "");
        int q = url.indexOf('?');
        String path = q < 0 ? url : url.substring(0, q);
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        Map<String, String> pageParams = new HashMap<>();
        if (q >= 0) params(url.substring(q + 1)).forEach((k, v) -> pageParams.put(k, v.get(0)));
        String target = store.redirects.get(path);
        if (target != null) {
            json(x, 400, ContentStore.obj("status", 400, "message", "content moved", "code", "REDIRECT",
                    "customInfo", ContentStore.obj("redirectUrl", target, "redirectCode", 301)));
            return;
        }
        ContentStore.Entry e = store.byUrl.get(path);
        JsonObject article = e == null ? null : store.page(e, pageParams);
        if (article == null) error(x, 404, "no page at " + url);
        else json(x, 200, article);
    }

    // ---- votes, contact form

    /** Hot-or-not takes {"yes":1,"no":0} / {"yes":0,"no":1} (or [1,0] / [0,1]) and answers the totals; a poll takes {"vote":n} and answers the counts. */
    private void vote(HttpExchange x, List<String> seg, Map<String, long[]> counts, boolean hot) throws IOException {
        long[] c = seg.size() == 2 ? counts.get(seg.get(1)) : null;
        if (c == null) {
            error(x, 404, "unknown poll");
            return;
        }
        if (x.getRequestMethod().equalsIgnoreCase("POST")) {
            JsonElement body;
            try {
                body = JsonParser.parseString(new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                error(x, 400, "body is not JSON");
                return;
            }
            int slot = hot ? hotVote(body) : pollVote(body, c.length);
            if (slot < 0) {
                error(x, 400, hot ? "expected {\"yes\":1,\"no\":0} or {\"yes\":0,\"no\":1}" : "expected {\"vote\":n} with 0 <= n < " + c.length);
                return;
            }
            synchronized (c) {
                c[slot]++;
            }
        } else if (!method(x, "GET")) {
            return;
        }
        synchronized (c) {
            if (hot) json(x, 200, ContentStore.obj("yes", c[0], "no", c[1]));
            else json(x, 200, GSON.toJsonTree(c));
        }
    }

    private static int hotVote(JsonElement body) {
        try {
            JsonArray a = body.isJsonArray() ? body.getAsJsonArray()
                    : ContentStore.arr(body.getAsJsonObject().get("yes"), body.getAsJsonObject().get("no"));
            long yes = a.get(0).getAsLong(), no = a.get(1).getAsLong();
            return a.size() != 2 ? -1 : yes == 1 && no == 0 ? 0 : yes == 0 && no == 1 ? 1 : -1;
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static int pollVote(JsonElement body, int answers) {
        try {
            int n = body.getAsJsonObject().get("vote").getAsInt();
            return n >= 0 && n < answers ? n : -1;
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private void contact(HttpExchange x) throws IOException {
        String type = x.getRequestHeaders().getFirst("Content-Type");
        if (type != null && !type.toLowerCase().contains("json")) {
            error(x, 415, "expected application/json");
            return;
        }
        JsonObject m;
        try {
            m = JsonParser.parseString(new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            error(x, 400, "body is not a JSON object");
            return;
        }
        List<String> problems = new ArrayList<>();
        for (String key : new String[] {"actualEmail", "name", "subject", "message", "brand", "userAgent"}) {
            JsonElement v = m.get(key);
            if (v == null || !v.isJsonPrimitive() || !v.getAsJsonPrimitive().isString() || v.getAsString().isBlank()) problems.add(key + " missing");
        }
        if (problems.isEmpty() && !EMAIL.matcher(m.get("actualEmail").getAsString().trim()).matches()) problems.add("actualEmail invalid");
        if (!problems.isEmpty()) {
            error(x, 400, String.join(", ", problems));
            return;
        }
        contact.add(m);
        json(x, 201, ContentStore.obj("status", "accepted", "id", contact.size()));
    }

    // ---- answers

    private void json(HttpExchange x, int status, JsonElement body) throws IOException {
        String text = GSON.toJson(body).replace("${base}", base);
        send(x, status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void error(HttpExchange x, int status, String message) throws IOException {
        byte[] body = GSON.toJson(ContentStore.obj("status", status, "message", message)).getBytes(StandardCharsets.UTF_8);
        send(x, status, "application/json; charset=utf-8", body);
    }

    private static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(body);
        }
    }

    private static final Pattern WIDTH = Pattern.compile("(?:\\bw|width)=(\\d+)"), HEIGHT = Pattern.compile("(?:\\bh|height)=(\\d+)");

    /** A plain one-colour PNG, sized by w=/h= (or width=/height=) in the URL, coloured by the URL. */
    static byte[] placeholder(String url) throws IOException {
        int w = size(WIDTH.matcher(url), 400), h = size(HEIGHT.matcher(url), w * 3 / 4);
        int rgb = 0x808080 | (url.hashCode() & 0x3f3f3f);
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            byte[] row = new byte[1 + 3 * w];
            for (int i = 0; i < w; i++) {
                row[1 + 3 * i] = (byte) (rgb >> 16);
                row[2 + 3 * i] = (byte) (rgb >> 8);
                row[3 + 3 * i] = (byte) rgb;
            }
            for (int y = 0; y < h; y++) z.write(row);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(png, "IDAT", pixels.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static int size(Matcher m, int fallback) {
        int v = m.find() ? Integer.parseInt(m.group(1)) : fallback;
        return Math.max(16, Math.min(1080, v));
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
