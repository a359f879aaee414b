/*
 * A stand-in for the app's own backend, written for this build. The real server can't be had, so
 * this one serves the endpoints that the app's Retrofit interfaces declare (app.api.ApiService,
 * app.network.comment.CommentApi, app.popup.PopupApi, app.preference.api.PreferenceApi, the search
 * calls) and the H5 offline-package check, in the JSON shapes that the app's Moshi models read.
 * Every answer is computed from in-memory state (seeded from stubs/backend/seed.json) and the
 * request: books, chapters and their text, shelf and folders, reading history, users and sign-in
 * (guest by device, email with a code that it makes and prints to its log, third-party tokens
 * taken as given), comments, gifts, orders, balances and unlocked chapters, messages, feedback,
 * rewards and check-in, rankings, genres and search. Payment is not rebuilt: an order stays unpaid
 * until the app reports a purchase token for it through charge.google / charge.huawei.
 * Success answers are the model itself; failures are an HTTP error with {"code","desc"}.
 *
 * Start alone: java ... stubs.backend.BackendServer [port] (or -Dbackend.port=N; 0 = a free port),
 * seed file from -Dbackend.seed (default stubs/backend/seed.json). In the same JVM:
 * BackendServer.start(0, null).baseUrl().
 */
package stubs.backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.ToDoubleFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class BackendServer {
    interface Handler { Object handle(Req r) throws Exception; }

    /** A failure answered as an HTTP error whose body the app reads as ErrorModel. */
    static final class ApiError extends RuntimeException {
        final int status, code;
        ApiError(int status, int code, String desc) { super(desc); this.status = status; this.code = code; }
    }

    static final class Book {
        int id, authorId, genre, section, status, price, freeChapters, vip, readNum;
        String name, author, intro;
        List<String> tags = new ArrayList<>();
        long created;
        double discount;
        List<Chapter> chapters = new ArrayList<>();
    }

    static final class Chapter {
        int id, bookId, index, price;
        String title, text;
        long utime;
        boolean vip() { return price > 0; }
    }

    static final class User {
        int id, coin, premium, dedicated, lastLoginType, monthTicket;
        String nick = "", avatar = "", email = "", password = "", device = "", lang = "en";
        long regTime, vipExpiry;
        Map<String, String> sns = new LinkedHashMap<>();
        Set<Integer> follows = new HashSet<>();
        Set<Integer> blocked = new HashSet<>();
        Set<String> claimed = new HashSet<>();
        Map<String, Integer> counters = new HashMap<>();
        List<String> signDays = new ArrayList<>();
        Map<Integer, Set<Integer>> unlocked = new HashMap<>();
        Set<Integer> wholeBooks = new HashSet<>();
        Map<String, Map<String, Object>> shelf = new LinkedHashMap<>();
        Map<String, Map<String, Object>> folders = new LinkedHashMap<>();
        Map<Integer, Map<String, Object>> readLog = new LinkedHashMap<>();
        Map<Integer, int[]> scores = new HashMap<>();
        Map<Integer, Set<Integer>> shielded = new HashMap<>();
        Set<Integer> gradeDisliked = new HashSet<>();
        List<Map<String, Object>> premiumLog = new ArrayList<>();
        List<Map<String, Object>> costs = new ArrayList<>();
        List<Map<String, Object>> messages = new ArrayList<>();
        List<Map<String, Object>> prefers = new ArrayList<>();
        Set<Integer> readPrefers = new HashSet<>();
        boolean vip() { return vipExpiry > now(); }
    }

    static final class Comment {
        int id, type, target, parentId, userId, chapterId, paragraph;
        String content, title = "";
        long time;
        Set<Integer> votes = new HashSet<>();
    }

    /** One request: its query, form, JSON body and multipart parts, and the signed-in user. */
    final class Req {
        final String path, method;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        Object body;
        String rawBody = "", token = "", device = "", appVersion = "";
        User user;

        Req(String method, String path) { this.method = method; this.path = path; }

        User user() {
            if (user == null) throw new ApiError(401, 10001, "not signed in");
            return user;
        }

        String s(String name) {
            String v = params.get(name);
            if (v == null && body instanceof Map<?, ?> map && map.get(name) != null) v = scalar(map.get(name));
            return v;
        }

        String s(String name, String fallback) { String v = s(name); return v == null ? fallback : v; }

        int i(String name, int fallback) {
            String v = s(name);
            if (v == null || v.isEmpty() || v.equals("null")) return fallback;
            try { return (int) Double.parseDouble(v); } catch (NumberFormatException e) { return fallback; }
        }

        int i(String name) {
            int v = i(name, Integer.MIN_VALUE);
            if (v == Integer.MIN_VALUE) throw new ApiError(400, 400, "missing parameter " + name);
            return v;
        }

        List<Object> list(String name) {
            return body instanceof Map<?, ?> map && map.get(name) instanceof List<?> l ? new ArrayList<>(l) : new ArrayList<>();
        }
    }

    private final Moshi moshi = new Moshi.Builder().build();
    private final JsonAdapter<Object> json = moshi.adapter(Object.class);
    private final Map<String, Handler> routes = new HashMap<>();
    private final Random random = new Random();
    private HttpServer server;

    // State
    private final Map<String, Object> seed;
    private final Map<Integer, Book> books = new TreeMap<>();
    private final Map<Integer, Chapter> chapters = new HashMap<>();
    private final Map<Integer, User> users = new TreeMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> emailCodes = new HashMap<>();
    private final Map<Integer, Comment> comments = new TreeMap<>();
    private final List<Map<String, Object>> gifts = new ArrayList<>();
    private final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    private final Set<String> usedPurchaseTokens = new HashSet<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    private final List<Map<String, Object>> reports = new ArrayList<>();
    private final Map<String, Map<String, Object>> complaints = new HashMap<>();
    private final Map<String, Integer> searchCounts = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, Integer> deviceIds = new HashMap<>();
    private int nextUserId = 1, nextCommentId = 1_000_000, nextId = 1;

    private BackendServer(Map<String, Object> seed) {
        this.seed = seed;
        load();
        routes();
    }

    // ---------------------------------------------------------------- start and stop

    /** Starts the server on loopback; port 0 takes a free port. A null seed path uses the default. */
    @SuppressWarnings("unchecked")
    public static BackendServer start(int port, Path seedFile) throws IOException {
        Path path = seedFile != null ? seedFile : Paths.get(System.getProperty("backend.seed", "stubs/backend/seed.json"));
        Map<String, Object> seed = (Map<String, Object>) new Moshi.Builder().build().adapter(Object.class)
                .fromJson(Files.readString(path));
        BackendServer backend = new BackendServer((Map<String, Object>) whole(seed));
        backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        backend.server.createContext("/", backend::exchange);
        backend.server.start();
        log("listening on " + backend.baseUrl());
        return backend;
    }

    /** Moshi reads every JSON number as a Double; whole ones become Integers so that they print as the app's Int fields. */
    private static Object whole(Object o) {
        if (o instanceof Double d && d == Math.rint(d) && Math.abs(d) < Integer.MAX_VALUE) return d.intValue();
        if (o instanceof List<?> l) return l.stream().map(BackendServer::whole).collect(Collectors.toList());
        if (o instanceof Map<?, ?> map) {
            Map<String, Object> out = new LinkedHashMap<>();
            map.forEach((k, v) -> out.put(String.valueOf(k), whole(v)));
            return out;
        }
        return o;
    }

    public int port() { return server.getAddress().getPort(); }

    /** The base URL the app's Retrofit client and AppConfig.BASE_URL point at (ends in a slash). */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { server.stop(0); }

    /** The last code sent to an email address, as printed to the log. */
    public synchronized String emailCode(String email) { return emailCodes.get(email.toLowerCase(Locale.ROOT)); }

    /** The genre ids that the user with this email chose as reading preferences. */
    public synchronized Set<Integer> readPrefers(String email) {
        return users.values().stream().filter(u -> email.equalsIgnoreCase(u.email)).findFirst().map(u -> Set.copyOf(u.readPrefers)).orElse(Set.of());
    }

    /** The content reports the backend has received, oldest first (a chapter error report's JSON under "body"). */
    public synchronized List<Map<String, Object>> reports() { return new ArrayList<>(reports); }

    /** How many feedbacks (and replies) the backend has received. */
    public synchronized int feedbackCount() { return feedback.size(); }

    /** The push ids that the app registered for the user of that email, or for visitors ("" email). */
    public synchronized Set<String> pushIds(String email) {
        return users.values().stream().filter(u -> u.email.equalsIgnoreCase(email)).flatMap(u -> u.claimed.stream())
                .filter(c -> c.startsWith("push:")).map(c -> c.substring(5)).collect(Collectors.toSet());
    }

    /** The titles of the messages kept for the user with this email, newest first. */
    public synchronized List<String> messageTitles(String email) {
        return users.values().stream().filter(u -> u.email.equalsIgnoreCase(email)).flatMap(u -> u.messages.stream())
                .map(x -> str(x.get("title"))).toList();
    }

    /** The user's balance of premium (vouchers), or -1 without such a user. */
    public synchronized int premium(String email) {
        return users.values().stream().filter(u -> u.email.equalsIgnoreCase(email)).mapToInt(u -> u.premium).findFirst().orElse(-1);
    }

    /** The account with [email]: its nickname, email, coins and premium (null when none has it). */
    public synchronized Map<String, Object> account(String email) {
        return users.values().stream().filter(u -> u.email.equalsIgnoreCase(email)).findFirst()
                .map(u -> m("nick", u.nick, "email", u.email, "coin", u.coin, "premium", u.premium, "vip_expiry", u.vipExpiry)).orElse(null);
    }

    /** The orders the app created, oldest first (order id, product id, channel code, status 0 unpaid or 1 paid). */
    public synchronized List<Map<String, Object>> orderList() { return new ArrayList<>(orders.values()); }

    /** The cloud shelf of the reader with that email: each book's id with the folder it is filed in ("" for none). */
    public synchronized Map<Integer, String> shelfOf(String email) {
        Map<Integer, String> out = new TreeMap<>();
        for (User u : users.values()) if (u.email.equals(email)) for (Map<String, Object> e : u.shelf.values()) out.put(num(e.get("book_id")), str(e.get("parent_tid")));
        return out;
    }

    /** The authors that the reader with that email follows. */
    public synchronized Set<Integer> follows(String email) {
        return users.values().stream().filter(u -> u.email.equalsIgnoreCase(email)).findFirst().map(u -> (Set<Integer>) new HashSet<>(u.follows)).orElse(Set.of());
    }

    /** Files the book in the folder ("" for none) of that email's cloud shelf, as a push from another device does. */
    public synchronized void shelve(String email, int bookId, String folder) {
        shelve(signedUp(email), bookId, folder, 1, 1, 0);
    }

    /** Records a read of the chapter in that email's cloud reading history, as a push from another device does. */
    public synchronized void logRead(String email, int chapterId) {
        Chapter c = chapters.get(chapterId);
        signedUp(email).readLog.put(c.bookId, m("book_id", c.bookId, "chapter_id", c.id, "chapter_title", c.title, "position", 0, "readtime", now()));
    }

    /** Posts a comment on paragraph [paragraph] (its index) of a chapter as that email's reader, as another device does. */
    public synchronized void commentOnParagraph(String email, int chapterId, int paragraph, String text) {
        Comment c = new Comment();
        c.id = nextCommentId++;
        c.target = chapters.get(chapterId).bookId;
        c.type = 5;
        c.chapterId = chapterId;
        c.paragraph = paragraph;
        c.userId = signedUp(email).id;
        c.content = text;
        c.time = now();
        comments.put(c.id, c);
    }

    /** The account of that email, made as an email sign-in makes it when there is none. */
    private User signedUp(String email) {
        User u = users.values().stream().filter(x -> x.email.equals(email)).findFirst().orElse(null);
        if (u == null) { u = newUser(email.substring(0, email.indexOf('@'))); u.email = email; }
        return u;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 0);
        start(port, null);
        Thread.currentThread().join();
    }

    private static void log(String message) { System.out.println("[backend] " + message); }

    // ---------------------------------------------------------------- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        int status = 200;
        String text;
        try {
            Req r = parse(ex);
            Object result;
            synchronized (this) {
                Integer id = tokens.get(r.token);
                r.user = id == null ? null : users.get(id);
                Handler h = routes.get(r.path);
                if (h == null) throw new ApiError(404, 404, "no such endpoint " + r.path);
                result = h.handle(r);
            }
            if (result instanceof byte[] bytes) {
                send(ex, 200, r.path.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream", bytes);
                return;
            }
            text = json.toJson(result);
        } catch (ApiError e) {
            status = e.status;
            text = json.toJson(m("code", e.code, "desc", e.getMessage()));
        } catch (Exception e) {
            status = 500;
            text = json.toJson(m("code", 500, "desc", String.valueOf(e)));
            e.printStackTrace();
        }
        send(ex, status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    private static final Pattern SIMPLE_CHAPTERS = Pattern.compile("v1/book/(\\d+)/simple_chapters");
    private static final Pattern CHAPTER = Pattern.compile("v1/chapter2/(\\d+)/(\\d+)");

    private Req parse(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        Req r = new Req(ex.getRequestMethod(), path);
        Matcher simpleChapters = SIMPLE_CHAPTERS.matcher(path), chapter = CHAPTER.matcher(path);
        if (simpleChapters.matches()) { r = new Req(r.method, "v1/book/simple_chapters"); r.params.put("book_id", simpleChapters.group(1)); }
        if (chapter.matches()) {
            r = new Req(r.method, "v1/chapter2");
            r.params.put("book_id", chapter.group(1));
            r.params.put("chapter_id", chapter.group(2));
        }
        form(ex.getRequestURI().getRawQuery(), r.params);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        r.token = auth == null ? "" : auth.replaceFirst("^(?i)bearer\\s+", "").trim();
        r.device = String.valueOf(ex.getRequestHeaders().getFirst("Device-Uuid"));
        r.appVersion = String.valueOf(ex.getRequestHeaders().getFirst("X-App-Version"));
        byte[] bytes = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            multipart(bytes, type.replaceFirst(".*boundary=", "").replace("\"", ""), r);
        } else if (bytes.length > 0) {
            r.rawBody = new String(bytes, StandardCharsets.UTF_8);
            if (type.startsWith("application/x-www-form-urlencoded")) form(r.rawBody, r.params);
            else if (r.rawBody.trim().startsWith("{") || r.rawBody.trim().startsWith("[")) r.body = json.fromJson(r.rawBody);
        }
        return r;
    }

    private static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private void multipart(byte[] bytes, String boundary, Req r) throws IOException {
        String all = new String(bytes, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4).replaceFirst("\r\n$", "");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            if (file.find()) {
                r.files.put(name.group(1) + ":" + file.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                String text = new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                // Retrofit writes non-RequestBody parts through the Moshi converter, so strings come quoted.
                if (text.startsWith("\"") && text.endsWith("\"") && text.length() > 1) text = String.valueOf(json.fromJson(text));
                r.params.put(name.group(1), text);
            }
        }
    }

    // ---------------------------------------------------------------- state from the seed

    private List<Map<String, Object>> seedList(String key) {
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> l = (List<Map<String, Object>>) seed.getOrDefault(key, new ArrayList<>());
        return l;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> seedMap(String key) { return (Map<String, Object>) seed.getOrDefault(key, new LinkedHashMap<>()); }

    private int seedInt(String key) { return num(seed.get(key)); }

    private void load() {
        for (Map<String, Object> b : seedList("books")) {
            Book book = new Book();
            book.id = num(b.get("id"));
            book.name = str(b.get("name"));
            book.author = str(b.get("author"));
            book.authorId = num(b.get("author_id"));
            book.genre = num(b.get("genre"));
            book.section = num(b.getOrDefault("section", 1));
            book.status = num(b.getOrDefault("status", 1));
            book.price = num(b.get("price"));
            book.freeChapters = num(b.get("free_chapters"));
            book.vip = num(b.get("vip"));
            book.readNum = num(b.get("read_num"));
            book.intro = str(b.get("intro"));
            book.created = num(b.get("created"));
            book.discount = b.get("discount") instanceof Number d ? d.doubleValue() : 0;
            for (Object t : (List<?>) b.getOrDefault("tags", List.of())) book.tags.add(str(t));
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> list = (List<Map<String, Object>>) b.getOrDefault("chapters", List.of());
            for (Map<String, Object> c : list) {
                Chapter chapter = new Chapter();
                chapter.bookId = book.id;
                chapter.index = book.chapters.size() + 1;
                chapter.id = c.containsKey("id") ? num(c.get("id")) : book.id * 1000 + chapter.index;
                chapter.title = str(c.get("title"));
                chapter.text = str(c.get("text"));
                chapter.price = chapter.index > book.freeChapters ? book.price : 0;
                chapter.utime = book.created + chapter.index * 86400L;
                book.chapters.add(chapter);
                chapters.put(chapter.id, chapter);
            }
            books.put(book.id, book);
        }
        for (Map<String, Object> u : seedList("users")) {
            User user = newUser(str(u.getOrDefault("nick", "")));
            user.email = str(u.getOrDefault("email", "")).toLowerCase(Locale.ROOT);
            user.coin = num(u.get("coin"));
            user.premium = num(u.get("premium"));
            user.dedicated = num(u.get("dedicated_premium"));
            // A voucher granted before the run, as the voucher history lists it.
            for (Map<String, Object> v : (List<Map<String, Object>>) u.getOrDefault("vouchers", List.of()))
                grantPremium(user, num(v.get("premium")), str(v.get("type")), str(v.get("desc")), "");
            // Messages sent to the user before the run, newest last.
            for (Map<String, Object> x : (List<Map<String, Object>>) u.getOrDefault("messages", List.of()))
                message(user, num(x.get("type")), str(x.get("title")), str(x.get("content")));
        }
    }

    private User newUser(String nick) {
        User u = new User();
        u.id = nextUserId++;
        u.nick = nick.isEmpty() ? "Reader " + u.id : nick;
        u.regTime = now();
        users.put(u.id, u);
        message(u, 1, "Welcome", "Welcome, " + u.nick + ". Your account was created.");
        return u;
    }

    private Map<String, Object> login(User u, int type) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, u.id);
        u.lastLoginType = type;
        return m("user", userJson(u), "token", token);
    }

    // ---------------------------------------------------------------- helpers

    static long now() { return System.currentTimeMillis() / 1000; }

    static String today() { return LocalDate.now(ZoneOffset.UTC).toString(); }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static int num(Object o) {
        if (o instanceof Number n) return n.intValue();
        try { return o == null ? 0 : (int) Double.parseDouble(o.toString()); } catch (NumberFormatException e) { return 0; }
    }

    static String str(Object o) { return o == null ? "" : o.toString(); }

    /**
     * Chapter text as the app's crypto.ContentCipher reads it: Base64 of AES/CBC/PKCS5Padding, key and IV
     * the two halves of SHA-256("bookId:chapterId"); no text stays "".
     */
    static String encrypt(int bookId, int chapterId, String text) {
        if (text == null || text.isEmpty()) return "";
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((bookId + ":" + chapterId).getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(digest, 0, 16, "AES"), new IvParameterSpec(digest, 16, 16));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String scalar(Object o) {
        return o instanceof Double d && d == Math.rint(d) ? String.valueOf(d.longValue()) : String.valueOf(o);
    }

    static Map<String, Object> ok(String desc) { return m("code", 200, "desc", desc, "message", desc); }

    static <T> List<T> page(List<T> list, int offset, int limit) {
        int from = Math.max(0, Math.min(offset, list.size()));
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + Math.max(0, limit))));
    }

    private Book book(int id) {
        Book b = books.get(id);
        if (b == null) throw new ApiError(404, 404, "no such book " + id);
        return b;
    }

    private Chapter chapter(int bookId, int chapterId) {
        Chapter c = chapters.get(chapterId);
        if (c == null || c.bookId != bookId) throw new ApiError(404, 404, "no such chapter " + chapterId);
        return c;
    }

    private void message(User u, int type, String title, String content) {
        u.messages.add(0, m("id", nextId++, "title", title, "content", content, "status_code", "", "platform", 0,
                "add_time", now(), "type", type, "status", 0, "event_id", "", "group_id", ""));
    }

    private void grantPremium(User u, int amount, String type, String desc, String bookName) {
        u.premium += amount;
        u.premiumLog.add(0, m("id", nextId++, "premium_coin", amount, "premium_remain", u.premium, "premium_create", now(),
                "premium_end", now() + 30 * 86400L, "type", type, "status", 1, "desc", desc, "action_name", "",
                "action", "", "book_name", bookName));
    }

    private String genreName(int id) {
        return seedList("genres").stream().filter(g -> num(g.get("id")) == id).map(g -> str(g.get("name"))).findFirst().orElse("");
    }

    private int giftCoins(int bookId) {
        return gifts.stream().filter(g -> num(g.get("book_id")) == bookId).mapToInt(g -> num(g.get("coin"))).sum();
    }

    private double score(Book b) {
        List<int[]> all = users.values().stream().map(u -> u.scores.get(b.id)).filter(s -> s != null).toList();
        return all.isEmpty() ? 0 : Math.round(all.stream().mapToDouble(s -> s[0] + s[1]).average().orElse(0) * 10) / 10.0;
    }

    private int words(Book b) { return b.chapters.stream().mapToInt(c -> c.text.length()).sum(); }

    private boolean unlocked(User u, Chapter c) {
        Book b = books.get(c.bookId);
        return !c.vip() || (u != null && (u.wholeBooks.contains(c.bookId) || (b.vip == 1 && u.vip())
                || u.unlocked.getOrDefault(c.bookId, Set.of()).contains(c.id)));
    }

    private int priceOf(Book b, Chapter c) { return (int) Math.round(c.price * (1 - b.discount)); }

    /** Pays for chapters from dedicated premium, then premium, then coins; unpaid if the balance is short. */
    private boolean buy(User u, Book b, List<Chapter> list, boolean batch) {
        List<Chapter> locked = list.stream().filter(c -> !unlocked(u, c)).toList();
        int total = locked.stream().mapToInt(c -> priceOf(b, c)).sum();
        if (total > u.dedicated + u.premium + u.coin) return false;
        int fromDedicated = Math.min(total, u.dedicated), fromPremium = Math.min(total - fromDedicated, u.premium);
        int fromCoin = total - fromDedicated - fromPremium;
        u.dedicated -= fromDedicated;
        u.premium -= fromPremium;
        u.coin -= fromCoin;
        int parent = nextId++;
        for (Chapter c : locked) {
            u.unlocked.computeIfAbsent(b.id, k -> new HashSet<>()).add(c.id);
            u.costs.add(0, m("id", nextId++, "parent_id", batch ? parent : 0, "book_id", b.id, "chapter_id", c.id,
                    "chapter_title", c.title, "coin", 0, "premium", 0, "cost_time", now(), "discount_coin", c.price - priceOf(b, c),
                    "batch", batch));
        }
        if (!locked.isEmpty()) {
            Map<String, Object> first = u.costs.get(locked.size() - 1);
            first.put("coin", fromCoin);
            first.put("premium", fromPremium + fromDedicated);
        }
        return true;
    }

    private Map<String, Object> balances(User u) {
        return m("coin", u.coin, "premium", u.premium, "dedicated_premium", u.dedicated);
    }

    /** A reader's coins, premium and dedicated premium, and the chapters they unlocked, by email. */
    public synchronized Map<String, Object> wallet(String email) {
        User u = users.values().stream().filter(x -> x.email.equalsIgnoreCase(email)).findFirst().orElseThrow();
        Map<String, Object> out = balances(u);
        out.put("unlocked", u.unlocked.values().stream().mapToInt(Set::size).sum());
        return out;
    }

    // ---------------------------------------------------------------- JSON shapes

    private Map<String, Object> cover(Book b) { return m("vert", ""); }

    private Map<String, Object> bookJson(Book b, User u) {
        Chapter last = b.chapters.isEmpty() ? null : b.chapters.get(b.chapters.size() - 1);
        String intro = b.intro.contains(".") ? b.intro.substring(0, b.intro.indexOf('.') + 1) : b.intro;
        long fans = users.values().stream().filter(x -> x.follows.contains(b.authorId)).count();
        return m("book_id", b.id, "section_id", b.section, "user_id", b.authorId, "book_name", b.name,
                "author_name", b.author, "book_label", String.join(",", b.tags), "book_intro", b.intro,
                "book_short_intro", intro, "book_tags", String.join(",", b.tags),
                "book_update", last == null ? b.created : last.utime, "book_chapters", b.chapters.size(),
                "last_chapter_id", last == null ? 0 : last.id, "last_chapter_title", last == null ? "" : last.title,
                "book_words", words(b), "book_status", b.status, "class_name", genreName(b.genre),
                "subclass_name", genreName(b.genre), "subclass_id", b.genre,
                "whole_subscribe", u != null && u.wholeBooks.contains(b.id),
                "vote_number", (int) users.values().stream().filter(x -> x.scores.containsKey(b.id)).count(),
                "read_num", b.readNum, "badge_text", b.discount > 0 ? Math.round(b.discount * 100) + "% off" : "",
                "badge_color", b.discount > 0 ? "#E5484D" : "",
                "evaluation", "", "book_cover", cover(b), "book_score", score(b), "book_addon_icon", "",
                "book_create_time", b.created, "copyright", "", "isOriginal", 1, "age_class", "",
                "author_info", m("author_avatar", "", "author_name", b.author, "user_id", b.authorId,
                        "fans_number", (int) fans, "author_home_link", ""),
                "total_pv", String.valueOf(b.readNum), "vip_book_label", b.vip);
    }

    private List<Map<String, Object>> booksJson(Collection<Book> list, User u) {
        return list.stream().map(b -> bookJson(b, u)).collect(Collectors.toList());
    }

    private Map<String, Object> userJson(User u) {
        return m("id", u.id, "nick", u.nick, "avatar", u.avatar, "mobile", "", "email", u.email,
                "email_verify", u.email.isEmpty() ? 0 : 1, "reg_time", u.regTime, "vip_level", u.vip() ? 1 : 0,
                "vip_time", u.vip() ? u.vipExpiry - 30 * 86400L : 0, "vip_expiry", u.vipExpiry, "coin", u.coin,
                "premium", u.premium, "dedicated_premium", u.dedicated, "check_in", u.signDays.contains(today()),
                "vip_state", u.vip(), "last_login_type", u.lastLoginType, "follow_author_number", u.follows.size(),
                "user_identity", u.email.isEmpty() && u.sns.isEmpty() ? 1 : 2);
    }

    private Map<String, Object> chapterJson(Chapter c, boolean withText) {
        if (c == null) return null;
        Book b = books.get(c.bookId);
        Chapter prev = c.index > 1 ? b.chapters.get(c.index - 2) : null;
        Chapter next = c.index < b.chapters.size() ? b.chapters.get(c.index) : null;
        return m("book_id", c.bookId, "chapter_id", c.id, "chapter_title", c.title, "vip", c.vip() ? 1 : 0,
                "price", priceOf(b, c), "chapter_content", withText ? encrypt(c.bookId, c.id, c.text) : "", "hash", c.text.hashCode(),
                "chapter_code", c.index, "prev_chapter", neighbourJson(prev), "next_chapter", neighbourJson(next));
    }

    /** A chapter's neighbour as the app's chapter model nests it: id, title and VIP flag, no text. */
    private static Map<String, Object> neighbourJson(Chapter c) {
        return c == null ? null : m("chapter_id", c.id, "chapter_title", c.title, "vip", c.vip() ? 1 : 0);
    }

    private Map<String, Object> commentJson(Comment c, User viewer, boolean withReplies) {
        User author = users.get(c.userId);
        Map<String, Object> out = m("comment_id", c.id, "comment_type", c.type, "comment_target", c.target,
                "comment_top", 0, "comment_good", c.votes.size() >= 3 ? 1 : 0, "parent_id", c.parentId, "user_id", c.userId,
                "comment_title", c.title, "comment_content", c.content, "comment_timeseconds", (int) c.time,
                "comment_time", LocalDate.ofEpochDay(c.time / 86400).toString(), "comment_sender", c.userId,
                "vote_num", c.votes.size(), "is_vote", viewer != null && c.votes.contains(viewer.id) ? 1 : 0,
                "user_nick", author == null ? "" : author.nick, "user_avatar", author == null ? "" : author.avatar,
                "is_vip", author != null && author.vip(), "is_author", false, "discount_vip", false,
                "user_vip_level", author != null && author.vip() ? 1 : 0, "user_vip_type", 0);
        Chapter ch = chapters.get(c.chapterId);
        if (ch != null) out.put("chapter", m("chapter_id", ch.id, "book_id", ch.bookId, "chapter_title", ch.title));
        Book b = books.get(c.parentId == 0 ? c.target : 0);
        if (b != null) out.put("books", m("book_id", b.id, "book_name", b.name, "book_status", b.status,
                "class_name", genreName(b.genre), "book_words", words(b), "book_cover", cover(b)));
        if (withReplies) out.put("reply", replies(c.id, viewer).stream().limit(3).map(x -> commentJson(x, viewer, false)).toList());
        return out;
    }

    private List<Comment> replies(int id, User viewer) {
        return comments.values().stream().filter(x -> x.parentId == id && visible(x, viewer)).toList();
    }

    private boolean visible(Comment c, User viewer) { return viewer == null || !viewer.blocked.contains(c.userId); }

    private Map<String, Object> orderMessage(Map<String, Object> o, User u) {
        return m("result", m("code", 200, "desc", "paid", "message", "paid", "coin", u.coin, "premium", u.premium,
                "order_type", num(o.get("order_type")), "order_fee", String.valueOf(o.get("order_fee"))),
                "prize_list", List.of(), "is_first", false);
    }

    /** Books picked by a rule from the seed's rankings and recommends. */
    private List<Book> ranked(String by, int section) {
        ToDoubleFunction<Book> key = switch (by) {
            case "score" -> this::score;
            case "gifts" -> b -> giftCoins(b.id);
            case "created" -> b -> b.created;
            default -> b -> b.readNum;
        };
        return books.values().stream()
                .filter(b -> section <= 0 || b.section == section || by.equals("discount") || by.equals("finished"))
                .filter(b -> !by.equals("discount") || b.discount > 0)
                .filter(b -> !by.equals("finished") || b.status == 2)
                .sorted(Comparator.comparingDouble(key).reversed()).toList();
    }

    private Map<String, Object> storeRecommend(Map<String, Object> rec, int section, int offset, int limit, User u) {
        List<Book> all = ranked(str(rec.get("by")), section);
        List<Book> part = page(all, offset, limit);
        return m("name", str(rec.get("name")), "subtitle", "", "books", booksJson(part, u), "topics", List.of(),
                "type", num(rec.get("type")), "limit_time", 0L, "pos_id", num(rec.get("id")), "banners", rec.getOrDefault("banners", List.of()),
                "category", List.of(), "category_new", List.of(), "action_name", str(rec.get("action_name")), "action", str(rec.get("action")),
                "discount_time", 0L, "next_id", offset + part.size() < all.size() ? offset + part.size() : 0,
                "channels", List.of(), "top_tags", List.of(), "navigations", List.of());
    }

    private Map<String, Object> recommend(String page) {
        return seedList("recommends").stream().filter(x -> page == null || page.equals(str(x.get("page"))) || String.valueOf(num(x.get("id"))).equals(page))
                .findFirst().orElseThrow(() -> new ApiError(404, 404, "no such recommendation " + page));
    }

    private List<Book> search(String keyword, String genre, Integer status, int section) {
        String k = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        if (!k.isEmpty()) searchCounts.merge(k, 1, Integer::sum);
        return books.values().stream()
                .filter(b -> k.isEmpty() || (b.name + " " + b.author + " " + String.join(" ", b.tags)).toLowerCase(Locale.ROOT).contains(k))
                .filter(b -> genre == null || genre.isEmpty() || genre.equals(String.valueOf(b.genre))
                        || b.tags.contains(genre) || genreName(b.genre).equalsIgnoreCase(genre))
                .filter(b -> status == null || status == 0 || b.status == status)
                .filter(b -> section <= 0 || b.section == section).toList();
    }

    /** Found books in the order of a search filter's sort id (search.filter's book_filter: a ranking's rank_type_id); 0 keeps them. */
    private List<Book> ordered(List<Book> found, int order) {
        List<Book> all = seedList("rankings").stream().filter(k -> num(k.get("rank_type_id")) == order).findFirst()
                .map(k -> ranked(str(k.get("by")), 0)).orElse(null);
        return all == null ? found : found.stream().sorted(Comparator.comparingInt(all::indexOf)).toList();
    }

    private Map<String, Object> searchPage(List<Book> found, int offset, int limit, User u) {
        // The app takes a negative next_offset as "nothing on this page, no more", so a page with books points past
        // itself and only a page past the end (or asked for at a negative offset) answers -1.
        List<Book> part = offset < 0 ? List.of() : page(found, offset, limit <= 0 ? 20 : limit);
        return m("data", booksJson(part, u), "total", found.size(), "next_offset",
                part.isEmpty() ? -1 : offset + part.size());
    }

    private Map<String, Object> shelfBook(User u, Map<String, Object> e) {
        Book b = books.get(num(e.get("book_id")));
        Map<String, Object> out = m("tid", b.id, "book_id", b.id, "fav_time", e.get("fav_time"), "book_name", b.name,
                "order", e.get("order"), "order_file", e.get("order_file"), "top", e.get("top"));
        Map<String, Object> full = bookJson(b, u);
        for (String k : List.of("book_update", "last_chapter_id", "last_chapter_title", "book_cover", "book_chapters",
                "book_status", "section_id", "subclass_name")) out.put(k, full.get(k));
        out.put("isGive", 0);
        out.put("badge_text", full.get("badge_text"));
        out.put("badge_color", full.get("badge_color"));
        return out;
    }

    /** The user's shelf as CloudBookDataModel: books at the top level and folders with their books. */
    private Map<String, Object> shelfJson(User u, boolean first) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> e : u.shelf.values()) if (str(e.get("parent_tid")).isEmpty()) list.add(shelfBook(u, e));
        for (Map<String, Object> f : u.folders.values()) {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> e : u.shelf.values()) if (str(e.get("parent_tid")).equals(f.get("tid"))) items.add(shelfBook(u, e));
            list.add(m("tid", f.get("tid"), "name", f.get("name"), "order", f.get("order"), "top", f.get("top"), "items", items));
        }
        return m("is_first_pull", first, "list", list);
    }

    private void shelve(User u, int bookId, String parent, double order, double orderFile, int top) {
        book(bookId);
        Map<String, Object> e = u.shelf.computeIfAbsent(String.valueOf(bookId), k -> m("book_id", bookId, "fav_time", now()));
        e.put("parent_tid", parent == null ? "" : parent);
        e.put("order", order);
        e.put("order_file", orderFile);
        e.put("top", top);
        if (parent != null && !parent.isEmpty())
            u.folders.computeIfAbsent(parent, k -> m("tid", k, "name", k, "order", order, "top", 0));
    }

    private Map<String, Object> feedJson(Map<String, Object> f) {
        User u = users.get(num(f.get("user_id")));
        return m("feed_id", f.get("id"), "parent_id", f.get("parent_id"), "user_id", f.get("user_id"),
                "user_nick", u == null ? "" : u.nick, "user_avatar", u == null ? "" : u.avatar,
                "feed_content", f.get("content"), "feed_pubtime", LocalDate.ofEpochDay(num(f.get("time")) / 86400).toString(),
                "feed_timestamp", f.get("time"), "feed_type", f.get("class"), "feed_type_content", str(f.get("system")),
                "feed_images", f.get("images"), "feed_likes", 0, "liked", false);
    }

    private String checkCode(String email, String code) {
        String e = email.trim().toLowerCase(Locale.ROOT);
        if (!e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(400, 1001, "invalid email");
        if (code == null || !code.equals(emailCodes.get(e))) throw new ApiError(400, 1002, "wrong email code");
        return e;
    }

    private List<Map<String, Object>> signList(User u) {
        List<Object> rewards = new ArrayList<>((List<?>) seed.getOrDefault("check_in", List.of()));
        int streak = streak(u, false);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int d = 0; d < rewards.size(); d++) {
            int premium = num(rewards.get(d));
            String status = d < streak ? "signed" : d == streak && !u.signDays.contains(today()) ? "today" : "unsigned";
            out.add(m("signed_day", d + 1, "premium", premium, "final_premium", premium, "status", status, "icon_url", "",
                    "isActivity", false, "date", LocalDate.now(ZoneOffset.UTC).plusDays(d - (long) streak + (u.signDays.contains(today()) ? 1 : 0)).toString()));
        }
        return out;
    }

    /** Days in a row signed up to today (or yesterday, when today is not yet signed). */
    private int streak(User u, boolean includeToday) {
        LocalDate day = LocalDate.now(ZoneOffset.UTC);
        if (!u.signDays.contains(day.toString()) && !includeToday) day = day.minusDays(1);
        int n = 0;
        while (u.signDays.contains(day.toString())) { n++; day = day.minusDays(1); }
        int cycle = ((List<?>) seed.getOrDefault("check_in", List.of(1))).size();
        return cycle == 0 ? n : (u.signDays.contains(today()) ? (n - 1) % cycle + 1 : n % cycle);
    }

    private List<Map<String, Object>> tasksJson(User u, boolean daily) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : seedList("tasks")) {
            if (Boolean.TRUE.equals(t.get("daily")) != daily) continue;
            int id = num(t.get("id")), minutes = num(t.get("minutes"));
            int progress = minutes > 0 ? Math.min(minutes, u.counters.getOrDefault("read:" + today(), 0) / 60) : 0;
            String key = "task:" + id + (daily ? ":" + today() : "");
            String state = u.claimed.contains(key) ? "already_received" : (minutes > 0 ? progress >= minutes : done(u, t) || u.claimed.contains("finished:" + key)) ? "receive" : "hang_in_the_air";
            out.add(m("id", id, "unit", "premium", "reward_value", num(t.get("reward")), "status_code", state,
                    "task_name", str(t.get("name")), "desc", str(t.get("name")), "icon", "", "max", minutes,
                    "progress", progress, "progress_unit", "min", "action_name", "", "action", str(t.get("action")),
                    "ad_type", 0, "ad_id", "", "url", "", "deep_link", "", "task_type", daily ? 1 : 2));
        }
        return out;
    }

    private boolean done(User u, Map<String, Object> task) {
        return "bind_email".equals(task.get("action")) && !u.email.isEmpty();
    }

    private int claimTask(User u, int id) {
        Map<String, Object> t = seedList("tasks").stream().filter(x -> num(x.get("id")) == id).findFirst()
                .orElseThrow(() -> new ApiError(404, 404, "no such task"));
        String state = tasksJson(u, Boolean.TRUE.equals(t.get("daily"))).stream().filter(x -> num(x.get("id")) == id)
                .map(x -> str(x.get("status_code"))).findFirst().orElse("");
        if (!state.equals("receive")) throw new ApiError(400, 3001, state.equals("already_received") ? "already received" : "task not finished");
        u.claimed.add("task:" + id + (Boolean.TRUE.equals(t.get("daily")) ? ":" + today() : ""));
        grantPremium(u, num(t.get("reward")), "task", str(t.get("name")), "");
        return num(t.get("reward"));
    }

    // ---------------------------------------------------------------- routes

    private void on(String path, Handler h) { routes.put(path, h); }

    private void routes() {
        // Sign-in and account
        on("v1/user.auto_register", r -> {
            String device = r.s("device_id", r.device);
            Integer id = deviceIds.get(device);
            User u = id == null ? null : users.get(id);
            if (u == null) { u = newUser(""); u.device = device; deviceIds.put(device, u.id); }
            return login(u, 0);
        });
        on("v1/user.send_email", r -> {
            String e = r.s("email", "").trim().toLowerCase(Locale.ROOT);
            if (!e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(400, 1001, "invalid email");
            String code = String.format("%05d", random.nextInt(100_000));
            emailCodes.put(e, code);
            log("email code for " + e + " (" + r.s("send_type", "") + "): " + code);
            return ok("code sent");
        });
        on("v1/user.check_emailcode", r -> { checkCode(r.s("email", ""), r.s("email_code")); return ok("code valid"); });
        on("v1/user.emailCodeLogin", r -> {
            String e = checkCode(r.s("email", ""), r.s("email_code"));
            emailCodes.remove(e);
            User u = users.values().stream().filter(x -> x.email.equals(e)).findFirst().orElse(null);
            if (u == null) { u = newUser(e.substring(0, e.indexOf('@'))); u.email = e; }
            return login(u, 1);
        });
        on("v1/user.email_set_pass", r -> {
            String e = checkCode(r.s("email", ""), r.s("email_code"));
            String password = r.s("password", "");
            if (password.length() < 6) throw new ApiError(400, 1003, "password too short");
            emailCodes.remove(e);
            User u = users.values().stream().filter(x -> x.email.equals(e)).findFirst().orElse(r.user);
            if (u == null) { u = newUser(e.substring(0, e.indexOf('@'))); }
            u.email = e;
            u.password = password;
            return login(u, 1);
        });
        on("v1/user.set_email", r -> {
            User u = r.user();
            String e = checkCode(r.s("user_email", ""), r.s("email_code"));
            if (users.values().stream().anyMatch(x -> x != u && x.email.equals(e))) throw new ApiError(400, 1004, "email already in use");
            emailCodes.remove(e);
            u.email = e;
            return ok("email set");
        });
        on("v1/user.sns", r -> {
            String platform = r.s("sns_platform", r.s("platform", r.s("type", "sns")));
            String account = r.s("token", r.s("access_token", r.s("id_token", "")));
            if (account.isEmpty()) throw new ApiError(400, 1005, "missing sign-in token");
            User u = users.values().stream().filter(x -> account.equals(x.sns.get(platform))).findFirst().orElse(null);
            if (u == null) { u = newUser(""); u.sns.put(platform, account); }
            return login(u, 2);
        });
        on("v1/user.bindsns", r -> {
            User u = r.user();
            String platform = r.s("sns_platform", r.s("platform", r.s("type", "sns")));
            String account = r.s("token", r.s("access_token", r.s("id_token", "")));
            if (users.values().stream().anyMatch(x -> x != u && account.equals(x.sns.get(platform))))
                throw new ApiError(400, 1006, "account bound to another user");
            u.sns.put(platform, account);
            return ok("bound");
        });
        on("v1/user.snscancel", r -> { r.user().sns.remove(r.s("sns_platform", "")); return ok("unbound"); });
        on("v1/user.snsdetail", r -> m("accounts", r.user().sns.keySet().stream()
                .map(p -> m("other_user_nick", r.user().nick, "other_site", p)).toList()));
        on("v1/user.bind_device_number", r -> {
            User u = r.user();
            String device = r.s("new-device-uuid", "");
            deviceIds.values().remove(u.id);
            deviceIds.put(device, u.id);
            u.device = device;
            return m("status", true, "token", r.token);
        });
        on("v1/user.info", r -> userJson(r.user()));
        on("v1/user.nick", r -> {
            String nick = r.s("nickname", "").trim();
            if (nick.isEmpty() || nick.length() > 30) throw new ApiError(400, 1007, "nickname must be 1 to 30 characters");
            r.user().nick = nick;
            return ok("nickname changed");
        });
        on("v1/user.upload_avatar", r -> {
            if (r.files.isEmpty()) throw new ApiError(400, 400, "no image");
            String name = "avatar-" + r.user().id + "-" + nextId++;
            uploads.put(name, r.files.values().iterator().next());
            r.user().avatar = baseUrl() + "v1/file.get?name=" + name;
            return m("code", 200, "desc", "uploaded", "data", m("avatar_url", r.user().avatar));
        });
        on("v1/file.get", r -> {
            byte[] bytes = uploads.get(r.s("name", ""));
            if (bytes == null) throw new ApiError(404, 404, "no such file");
            return bytes;
        });
        on("v1/user.setUserLang", r -> { r.user().lang = r.s("lang", "en"); return ok("language set"); });
        on("v1/user.block", r -> { r.user().blocked.add(r.i("block_user_id")); return ok("blocked"); });
        on("v1/user.follow_author", r -> {
            int author = r.i("author_user_id");
            if (r.i("status", 1) == 1) r.user().follows.add(author); else r.user().follows.remove(author);
            return ok("done");
        });
        on("v1/report.app_id", r -> {
            User u = r.user();
            u.counters.put("reported_ids", u.counters.getOrDefault("reported_ids", 0) + 1);
            return ok("recorded");
        });
        on("v1/firebase.upload_id", r -> { r.user().claimed.add("push:" + r.s("push_id", "")); return ok("recorded"); });
        on("v1/huawei.upload_id", routes.get("v1/firebase.upload_id"));
        on("v1/user.userCenterMotionMenu", r -> seedList("menus"));
        on("v1/notification.usercenter", r -> {
            User u = r.user();
            long unread = u.messages.stream().filter(x -> num(x.get("status")) == 0).count();
            boolean taskReady = tasksJson(u, true).stream().anyMatch(t -> "receive".equals(t.get("status_code")));
            return m("message_center", m("show", unread > 0, "message", "", "multiparty", false, "unread_num", (int) unread),
                    "task_daily", m("show", taskReady, "message", "", "multiparty", false, "unread_num", taskReady ? 1 : 0));
        });

        // Balance, orders and payment
        on("v1/user.surplus", r -> {
            User u = r.user();
            return m("coin", u.coin, "premium", u.premium, "dedicated_premium", u.dedicated, "gold_total", 0, "gold_remain", 0,
                    "cash_total", 0, "cash_remain", 0);
        });
        on("v1/month_ticket.user_balance", r -> m("month_ticket_number", r.user().monthTicket));
        on("v1/channel.list", r -> m("channels", seedList("channels").stream().map(c -> m("badge_color", "", "badge_text", "",
                "channel_code", c.get("channel_code"), "channel_id", c.get("channel_id"), "channel_name", c.get("channel_name"),
                "channel_scale", 1, "currency_code", c.get("currency_code"), "payment_type", c.get("payment_type"),
                "payment_logo", "", "country_code", "", "opc_id", 0)).toList(), "is_review", false));
        on("v1/charge.list", r -> {
            User u = r.user;
            return m("data", seedList("products").stream().filter(p -> num(p.get("type")) == 1).map(p -> {
                boolean first = u == null || orders.values().stream().noneMatch(o -> num(o.get("user_id")) == u.id
                        && p.get("product_id").equals(o.get("product_id")) && num(o.get("order_status")) == 1);
                return m("product_id", p.get("product_id"), "name", p.get("name"), "premium", str(p.get("premium")),
                        "price_value", num(p.get("price")), "is_first", first, "currency_code", p.get("currency"),
                        "type", num(p.get("type")), "badge_text", "", "badge_color", "", "is_open_vip", false, "vip_premium", "",
                        "prize", "", "coin_num", str(num(p.get("coin"))), "premium_num", str(num(p.get("premium"))),
                        "is_activity", false, "expiry_time", 0L, "current_time", now(), "is_new_user_event", false,
                        "default_selected", false, "prize_premium", "0", "prize_premium_num", 0);
            }).toList());
        });
        on("v1/charge.vip_list", r -> {
            User u = r.user;
            return m("recharge_list", seedList("products").stream().filter(p -> num(p.get("type")) == 2).map(p -> m(
                    "id", p.get("product_id"), "title", p.get("name"), "desc", num(p.get("days")) + " days", "price_desc", "",
                    "first_month_price", "", "is_first_month", false, "is_open", u != null && u.vip(), "badge_text", "",
                    "badge_color", "", "price", String.format(Locale.ROOT, "%.2f", num(p.get("price")) / 100.0),
                    "currency", p.get("currency"), "save_money", 0, "effective_days", num(p.get("days")), "origin_price", "")).toList(),
                    "privilege_info", m("member_privilege", List.of(m("desc", "Free members' books", "icon", "")),
                            "premium_book", books.values().stream().filter(b -> b.vip == 1).map(b -> m("book_cover", cover(b),
                                    "book_id", b.id, "book_name", b.name, "premium", 0, "status", 1)).toList()),
                    "is_open", u != null && u.vip(), "expiry_time", u == null ? 0 : u.vipExpiry);
        });
        on("v1/myvip.detail", r -> {
            User u = r.user();
            Map<String, Object> last = orders.values().stream().filter(o -> num(o.get("user_id")) == u.id
                    && num(o.get("order_type")) == 2 && num(o.get("order_status")) == 1).reduce((a, b) -> b).orElse(m());
            return m("desc", u.vip() ? "Member until " + LocalDate.ofEpochDay(u.vipExpiry / 86400) : "Not a member",
                    "opening", u.vip(), "expiry_time", u.vipExpiry, "auto_renewing", false, "sku_id", str(last.get("product_id")),
                    "purchase_token", str(last.get("purchase_token")), "platform", str(last.get("channel_code")),
                    "member_h5", "", "member_privilege_h5", "", "member_desc", "", "vip_type", u.vip() ? 1 : 0,
                    "is_has_active", u.vip(), "subscript", "");
        });
        on("v1/order.create", r -> {
            User u = r.user();
            String productId = r.s("product_id", "");
            Map<String, Object> p = seedList("products").stream().filter(x -> productId.equals(x.get("product_id"))).findFirst()
                    .orElseThrow(() -> new ApiError(404, 2001, "no such product"));
            String id = "O" + now() + "-" + nextId++;
            Map<String, Object> o = m("order_id", id, "user_id", u.id, "product_id", productId, "channel_code", r.s("channel_code", ""),
                    "order_type", num(p.get("type")), "book_id", r.s("book_id", ""), "order_coin", num(p.get("coin")),
                    "order_premium", num(p.get("premium")), "order_fee", num(p.get("price")) / 100.0, "order_create", now(),
                    "order_status", 0, "order_status_desc", "unpaid", "expiry_time", now() + 3600, "paypal_url", "",
                    "product_name", p.get("name"), "currency_code", p.get("currency"), "days", num(p.get("days")));
            orders.put(id, o);
            Map<String, Object> out = new LinkedHashMap<>(o);
            out.keySet().removeAll(List.of("user_id", "order_type", "book_id", "product_name", "currency_code", "days"));
            return out;
        });
        Handler charge = r -> {
            User u = r.user();
            Map<String, Object> o = orders.get(r.s("order_id", ""));
            String token = r.s("purchase_token", "");
            if (o == null || num(o.get("user_id")) != u.id) throw new ApiError(404, 2002, "no such order");
            if (!str(o.get("product_id")).equals(r.s("product_id", ""))) throw new ApiError(400, 2003, "product does not match the order");
            if (num(o.get("order_status")) == 1) throw new ApiError(400, 2004, "order already paid");
            if (token.isEmpty() || usedPurchaseTokens.contains(token)) throw new ApiError(400, 2005, "no valid purchase");
            usedPurchaseTokens.add(token);
            o.put("order_status", 1);
            o.put("order_status_desc", "paid");
            o.put("purchase_token", token);
            o.put("order_modify", now());
            if (num(o.get("order_type")) == 2) u.vipExpiry = Math.max(u.vipExpiry, now()) + num(o.get("days")) * 86400L;
            u.coin += num(o.get("order_coin"));
            if (num(o.get("order_premium")) > 0) grantPremium(u, num(o.get("order_premium")), "recharge", "Recharge bonus", "");
            message(u, 1, "Purchase complete", "Your order " + o.get("order_id") + " was paid.");
            return m("code", 200, "desc", "paid", "data", orderMessage(o, u));
        };
        on("v1/charge.google", charge);
        on("v1/charge.huawei", charge);
        on("v1/user.charge", r -> page(orders.values().stream().filter(o -> num(o.get("user_id")) == r.user().id
                && num(o.get("order_status")) == 1).map(o -> m("order_fee", o.get("order_fee"), "order_coin", o.get("order_coin"),
                "order_premium", o.get("order_premium"), "order_modify", o.get("order_modify"), "product_name", o.get("product_name"),
                "channel_name", o.get("channel_code"), "currency_code", o.get("currency_code"))).toList(), r.i("offset", 0), r.i("limit", 20)));
        on("v1/user.premium", r -> page(r.user().premiumLog, r.i("offset", 0), r.i("limit", 20)));
        on("v1/user.cost_list", r -> {
            User u = r.user();
            Map<Integer, List<Map<String, Object>>> byBook = u.costs.stream().collect(Collectors.groupingBy(c -> num(c.get("book_id")),
                    LinkedHashMap::new, Collectors.toList()));
            List<Map<String, Object>> out = new ArrayList<>();
            byBook.forEach((id, list) -> {
                Book b = books.get(id);
                out.add(m("coin", list.stream().mapToInt(c -> num(c.get("coin"))).sum(), "premium", list.stream().mapToInt(c -> num(c.get("premium"))).sum(),
                        "cost_num", list.size(), "book_id", id, "book_name", b.name, "author_name", b.author, "is_discount", b.discount > 0,
                        "book_cover", cover(b), "entire_subscription", u.wholeBooks.contains(id), "cost_time", list.get(0).get("cost_time"),
                        "section", b.section));
            });
            return page(out, r.i("offset", 0), r.i("limit", 20));
        });
        on("v1/user.cost_detail", r -> {
            // A batch is one row whose id is the batch's (its chapters' parent id), which user.batch_detail takes.
            Map<Object, Map<String, Object>> rows = new LinkedHashMap<>();
            for (Map<String, Object> c : r.user().costs) {
                if (num(c.get("book_id")) != r.i("book_id")) continue;
                int parent = num(c.get("parent_id"));
                if (parent == 0) { rows.put(c.get("id"), c); continue; }
                Map<String, Object> row = rows.computeIfAbsent("batch" + parent, k -> m("id", parent, "coin", 0, "premium", 0, "chapter_title", ""));
                row.putAll(m("book_id", c.get("book_id"), "chapter_id", c.get("chapter_id"), "cost_time", c.get("cost_time"), "batch", true,
                        "coin", num(row.get("coin")) + num(c.get("coin")), "premium", num(row.get("premium")) + num(c.get("premium")),
                        "chapter_title", row.get("chapter_title").equals("") ? c.get("chapter_title") : c.get("chapter_title") + " - " + row.get("chapter_title")));
            }
            return page(new ArrayList<>(rows.values()), r.i("offset", 0), r.i("limit", 20));
        });
        on("v1/user.batch_detail", r -> page(r.user().costs.stream().filter(c -> num(c.get("book_id")) == r.i("book_id")
                && num(c.get("parent_id")) == r.i("parent_id")).map(c -> m("book_id", c.get("book_id"), "chapter_id", c.get("chapter_id"),
                "cost_time", c.get("cost_time"), "chapter_title", c.get("chapter_title"))).toList(), r.i("offset", 0), 20));

        // Books, chapters and unlocking
        on("v1/book.show", r -> bookJson(book(r.i("book_id")), r.user));
        on("v1/book.batch", r -> {
            List<Object> ids = r.body instanceof List<?> l ? new ArrayList<>(l) : new ArrayList<>();
            if (r.body instanceof Map<?, ?> map) for (Object v : map.values()) if (v instanceof List<?> l) ids.addAll(l);
            return ids.stream().map(BackendServer::num).filter(books::containsKey).map(id -> bookJson(books.get(id), r.user)).toList();
        });
        on("v1/book.extention", r -> {
            Book b = book(r.i("book_id"));
            int votes = (int) users.values().stream().filter(x -> x.scores.containsKey(b.id)).count();
            long giftCount = gifts.stream().filter(g -> num(g.get("book_id")) == b.id).count();
            boolean isNew = now() - b.created < 30 * 86400L;
            return m("is_new_book", isNew, "new_book_limit_time", isNew ? b.created + 30 * 86400L : 0L, "vote_number", votes,
                    "fuzzy_vote_number", String.valueOf(votes), "reward_num", (int) giftCount, "fuzzy_reward_num", String.valueOf(giftCount),
                    "book_month_ticket", "0");
        });
        on("v1/book.free_info", r -> {
            Book b = book(r.i("book_id"));
            boolean free = b.vip == 1 && r.user != null && r.user.vip();
            return m("free_status", free ? 1 : 0, "end_time", free ? r.user.vipExpiry : 0L,
                    "remain_time", free ? r.user.vipExpiry - now() : 0L, "prompt", free ? "Free for members" : "");
        });
        on("v1/book.hot_list", r -> {
            int exclude = r.i("book_id", 0), limit = r.i("limit", 6);
            return m("name", "Hot", "data", booksJson(ranked("read_num", 0).stream().filter(b -> b.id != exclude).limit(limit).toList(), r.user),
                    "type", 1, "limit_time", 0L, "id", 0);
        });
        on("v1/book.user_score", r -> {
            Book b = book(r.i("book_id"));
            int[] s = r.user == null ? null : r.user.scores.get(b.id);
            return m("is_score", s != null, "score_target", b.id, "score_time", s == null ? 0L : (long) s[2],
                    "score_info", m("translation_quality", s == null ? 0 : s[0], "story_development", s == null ? 0 : s[1], "story_theme", 0));
        });
        on("v1/score.post", r -> {
            Book b = book(r.i("score_target"));
            int t = r.i("translation_quality"), s = r.i("story_development");
            if (t < 1 || t > 5 || s < 1 || s > 5) throw new ApiError(400, 4001, "scores run from 1 to 5");
            r.user().scores.put(b.id, new int[]{t, s, (int) now()});
            return ok("scored");
        });
        on("v1/book/simple_chapters", r -> {
            Book b = book(r.i("book_id"));
            Set<Integer> shielded = r.user == null ? Set.of() : r.user.shielded.getOrDefault(b.id, Set.of());
            boolean spread = "true".equals(r.s("spread_shield"));
            List<Map<String, Object>> list = b.chapters.stream().filter(c -> spread || !shielded.contains(c.id))
                    .map(c -> m("id", c.id, "title", c.title, "vip", c.vip() && !unlocked(r.user, c) ? 1 : 0,
                            "price", priceOf(b, c), "utime", (int) c.utime)).collect(Collectors.toList());
            if (r.i("sort", 0) == 1) java.util.Collections.reverse(list);
            return m("data", list, "total", list.size());
        });
        on("v1/chapter2", r -> {
            Book b = book(r.i("book_id"));
            Chapter c = chapter(b.id, r.i("chapter_id"));
            User u = r.user;
            boolean open = unlocked(u, c) || (u != null && r.i("auto_subscribe", 0) == 1 && buy(u, b, List.of(c), false));
            if (open) b.readNum++;
            Map<String, Object> out = m("status", open ? 1 : 0, "book_id", b.id, "price", priceOf(b, c), "data", chapterJson(c, open),
                    "message", u == null ? null : balances(u));
            // A locked chapter: signed out (5002), balance short of the price (9006) or not unlocked yet (9008),
            // with the share of the price that the discount leaves, which the unlock offer shows.
            if (!open) out.putAll(m("code", u == null ? 5002 : u.dedicated + u.premium + u.coin < priceOf(b, c) ? 9006 : 9008,
                    "msg", u == null ? "sign in to read" : "chapter locked", "discount", (float) (1 - b.discount)));
            return out;
        });
        on("v1/chapter.ordered", r -> {
            Book b = book(r.i("book_id"));
            User u = r.user();
            int whole = b.chapters.stream().mapToInt(c -> priceOf(b, c)).sum();
            // The share taken off ("50%"), or "" without a discount: the unlock dialog shows it as "<discount> OFF".
            String off = b.discount > 0 ? Math.round(b.discount * 100) + "%" : "";
            return m("chapter_ids", b.chapters.stream().filter(c -> c.vip() && unlocked(u, c)).map(c -> c.id).toList(),
                    "free_limit_time", 0L, "discount_time", 0L, "discount_relief", off,
                    "whole_subscribe", u.wholeBooks.contains(b.id), "book_vip", b.vip, "discount", off,
                    "whole_original_price", String.valueOf(b.chapters.stream().mapToInt(c -> c.price).sum()),
                    "whole_price", String.valueOf(whole), "vip_whole_price", String.valueOf(b.vip == 1 ? 0 : whole),
                    "user_vip_expiry", (int) u.vipExpiry, "coin", u.coin, "premium", u.premium, "dedicated_premium", u.dedicated);
        });
        on("v1/chapter.download_batch_list", r -> {
            Book b = book(r.i("book_id"));
            User u = r.user();
            int begin = r.i("begin_chapter_id", 0);
            int from = begin == 0 ? 0 : Math.max(0, chapter(b.id, begin).index - 1);
            List<Chapter> rest = b.chapters.subList(from, b.chapters.size());
            List<Map<String, Object>> options = new ArrayList<>();
            for (int n : new int[]{1, 10, 50, rest.size()}) {
                if (n > rest.size() || options.stream().anyMatch(o -> num(o.get("chapter_num")) == n)) continue;
                List<Chapter> part = rest.subList(0, n).stream().filter(c -> !unlocked(u, c)).toList();
                int origin = part.stream().mapToInt(c -> c.price).sum(), real = part.stream().mapToInt(c -> priceOf(b, c)).sum();
                options.add(m("chapter_num", n, "chapter_title", rest.get(n - 1).title, "chapter_code_desc", n + " chapters",
                        "count", part.size(), "discount", (float) (1 - b.discount), "discount_relief", "", "if_discount_price", real < origin ? 1 : 0,
                        "origin_price", origin, "real_price", real, "discount_relief_zh", "", "chapter_id", rest.get(n - 1).id));
            }
            return m("data", options, "whole_subscribe", u.wholeBooks.contains(b.id) ? 1 : 0, "dedicated_premium", u.dedicated);
        });
        Handler batchTips = r -> {
            Book b = book(r.i("book_id"));
            List<Chapter> list = r.list("chapter_id").stream().map(id -> chapter(b.id, num(id))).filter(c -> !unlocked(r.user(), c)).toList();
            return m("start_chapter_title", list.isEmpty() ? "" : list.get(0).title,
                    "end_chapter_title", list.isEmpty() ? "" : list.get(list.size() - 1).title, "count", list.size(),
                    "origin_price", list.stream().mapToInt(c -> c.price).sum(), "real_price", list.stream().mapToInt(c -> priceOf(b, c)).sum(),
                    "dedicated_premium", r.user().dedicated, "discount", (float) (1 - b.discount), "discount_relief", "");
        };
        on("v1/chapter.batch_tips", batchTips);
        on("v1/chapter.batch2", r -> {
            Book b = book(r.i("book_id"));
            User u = r.user();
            List<Chapter> list = r.list("chapter_id").stream().map(id -> chapter(b.id, num(id))).toList();
            if (!buy(u, b, list, true)) throw new ApiError(402, 2010, "insufficient balance");
            return m("code", 200, "desc", "unlocked", "chapter_ids", list.stream().map(c -> c.id).toList(), "coin", u.coin, "premium", u.premium);
        });
        on("v1/chapter.batch3", r -> {
            Book b = book(r.i("book_id"));
            User u = r.user();
            int begin = r.i("begin_chapter_id", 0), n = r.i("chapter_num", b.chapters.size());
            int from = begin == 0 ? 0 : chapter(b.id, begin).index - 1;
            List<Chapter> list = b.chapters.subList(from, Math.min(b.chapters.size(), from + n));
            if (!buy(u, b, list, true)) throw new ApiError(402, 2010, "insufficient balance");
            if (from == 0 && list.size() == b.chapters.size()) u.wholeBooks.add(b.id);
            return m("code", 200, "desc", "unlocked", "chapter_ids", list.stream().map(c -> c.id).toList(), "coin", u.coin, "premium", u.premium);
        });
        on("v1/complaint.submit_save", r -> {
            User u = r.user();
            Chapter c = chapter(r.i("book_id"), r.i("chapter_id"));
            String key = c.id + ":" + u.id;
            complaints.put(key, m("user_id", u.id, "chapter_id", c.id, "type", r.i("complaint_type", 0), "time", now()));
            u.shielded.computeIfAbsent(c.bookId, k -> new HashSet<>()).add(c.id);
            long number = complaints.values().stream().filter(x -> num(x.get("chapter_id")) == c.id).count();
            return m("code", 200, "desc", "reported", "data", m("number", (int) number, "is_shield", true, "status", true));
        });
        on("v1/complaint.user_shield_list", r -> m("shield_list", r.user().shielded.entrySet().stream()
                .map(e -> m("book_id", e.getKey(), "chapter_ids", new ArrayList<>(e.getValue()))).toList()));
        Handler report = r -> {
            reports.add(new LinkedHashMap<>(r.params));
            return ok("reported");
        };
        on("v1/report.book_content", report);
        on("v1/report.error_submit", report);
        on("v1/feedback.add_chapter_error", r -> { reports.add(m("body", r.body)); return ok("reported"); });
        on("v1/report.tortBookUrl", r -> {
            Book b = book(r.i("book_id"));
            return List.of(m("title", "Report " + b.name, "intro", "Tell us about a copyright problem in this book.", "type", "copyright",
                    "url", baseUrl() + "v1/feedback.detail?book_id=" + b.id));
        });
        on("v1/book.getBookInfoByBookLastPage", r -> {
            Book b = book(r.i("book_id"));
            return m("code", 200, "desc", "", "data", m("user_id", b.authorId,
                    "follow_status", r.user != null && r.user.follows.contains(b.authorId) ? 1 : 0, "book_id", b.id, "is_original_book", 1));
        });
        on("v1/event.bookLastPageGetPremiumActivity", r -> {
            Book b = book(r.i("book_id"));
            Map<String, Object> e = seedMap("last_page_event");
            if (e.isEmpty() || r.user().claimed.contains("event:" + num(e.get("event_id"))))
                throw new ApiError(404, 5001, "no event");
            return m("code", 200, "desc", "", "data", m("book", m("book_cover", cover(b).get("vert"), "book_id", b.id,
                    "book_name", b.name, "subclass_name", genreName(b.genre), "book_score", score(b)),
                    "event", m("event_id", num(e.get("event_id")), "prize_id", num(e.get("prize_id")), "prize_value", num(e.get("prize_value")))));
        });
        on("v1/event.getBookLastPageGetPremiumPrize", r -> {
            Map<String, Object> e = seedMap("last_page_event");
            User u = r.user();
            if (num(e.get("event_id")) != r.i("event_id") || num(e.get("prize_id")) != r.i("prize_id")) throw new ApiError(404, 5002, "no such prize");
            if (!u.claimed.add("event:" + r.i("event_id"))) throw new ApiError(400, 5003, "already claimed");
            u.dedicated += num(e.get("prize_value"));
            return ok("claimed");
        });

        // Reading history
        on("v1/readlog.get", r -> {
            Map<String, Object> log = r.user().readLog.get(r.i("book_id"));
            return log == null ? m("book_id", r.i("book_id")) : log;
        });
        on("v1/readlog.pull", r -> {
            List<Map<String, Object>> all = r.user().readLog.values().stream()
                    .sorted(Comparator.comparingLong(x -> -((Number) x.get("readtime")).longValue())).map(x -> {
                        Map<String, Object> item = new LinkedHashMap<>(x);
                        Book b = books.get(num(x.get("book_id")));
                        Chapter c = chapters.get(num(x.get("chapter_id")));
                        item.put("book_name", b.name);
                        item.put("book_cover", cover(b));
                        item.put("section_id", b.section);
                        item.put("chapter_code", c == null ? 0 : c.index);
                        return item;
                    }).toList();
            int offset = r.i("next_id", 0);
            List<Map<String, Object>> part = page(all, offset, r.i("limit", 20));
            return m("data", part, "total", all.size(), "next_id", offset + part.size() < all.size() ? String.valueOf(offset + part.size()) : "");
        });
        on("v1/readlog.batchsave", r -> {
            User u = r.user();
            for (Object entry : r.list("books")) {
                Map<?, ?> fields = entry instanceof Map<?, ?> map ? map : String.valueOf(entry).trim().startsWith("{")
                        ? (Map<?, ?>) json.fromJson(String.valueOf(entry)) : null;
                int bookId, chapterId, position = 0;
                long time = now();
                if (fields != null) {
                    bookId = num(fields.get("book_id"));
                    chapterId = num(fields.get("chapter_id"));
                    position = num(fields.get("position"));
                    if (fields.get("readtime") != null) time = Double.valueOf(scalar(fields.get("readtime"))).longValue();
                } else {
                    List<String> parts = java.util.Arrays.stream(String.valueOf(entry).split("[^0-9]+")).filter(s -> !s.isEmpty()).toList();
                    if (parts.size() < 2) continue;
                    bookId = Integer.parseInt(parts.get(0));
                    chapterId = Integer.parseInt(parts.get(1));
                    if (parts.size() > 2) time = Long.parseLong(parts.get(parts.size() - 1));
                }
                Chapter c = chapters.get(chapterId);
                if (!books.containsKey(bookId) || c == null || c.bookId != bookId) continue;
                u.readLog.put(bookId, m("book_id", bookId, "chapter_id", chapterId, "chapter_title", c.title, "position", position, "readtime", time));
            }
            return ok("saved");
        });
        on("v1/readlog.delete", r -> {
            for (Object id : r.list("book_id")) r.user().readLog.remove(num(id));
            return ok("deleted");
        });
        on("v1/report.reading", r -> {
            User u = r.user();
            int during = Math.max(0, Math.min(r.i("during", 0), 3600));
            u.counters.merge("read:" + today(), during, Integer::sum);
            List<Integer> finished = tasksJson(u, true).stream().filter(t -> "receive".equals(t.get("status_code")) && num(t.get("max")) > 0)
                    .map(t -> num(t.get("id"))).toList();
            int premium = 0;
            for (int id : finished) premium += claimTask(u, id);
            return m("next_time", 60L, "premium", premium, "message", premium > 0 ? "+" + premium + " premium" : "",
                    "new_remind", premium > 0, "finish_ids", finished);
        });

        // Bookshelf
        on("v1/bookshelf.save", r -> {
            User u = r.user();
            int tid = r.i("tid");
            if (r.i("status", 1) == 0) u.shelf.remove(String.valueOf(tid));
            else shelve(u, tid, r.s("parent_tid", ""), Double.parseDouble(r.s("order", "0")), Double.parseDouble(r.s("order_file", "0")), r.i("top", 0));
            return ok("saved");
        });
        on("v1/bookshelf.sync", r -> {
            User u = r.user();
            Map<?, ?> body = r.body instanceof Map<?, ?> map ? map : Map.of();
            // A first push (the shelf merged at the account's first pull) is merged into the cloud once; any later
            // push replaces the cloud shelf, so that what the reader deleted leaves it.
            boolean first = Boolean.TRUE.equals(body.get("is_first_push")) && u.claimed.add("shelf_first_push");
            if (!first) { u.shelf.clear(); u.folders.clear(); }
            for (Object o : body.get("list") instanceof List<?> l ? l : List.of()) {
                Map<?, ?> item = (Map<?, ?>) o;
                if (item.get("items") instanceof List<?> items) {
                    String tid = scalar(item.get("tid"));
                    u.folders.put(tid, m("tid", tid, "name", tid, "order", num(item.get("order")), "top", num(item.get("top"))));
                    for (Object b : items) {
                        Map<?, ?> e = (Map<?, ?>) b;
                        if (books.containsKey(num(e.get("tid"))))
                            shelve(u, num(e.get("tid")), tid, num(e.get("order")), num(e.get("order_file")), num(e.get("top")));
                    }
                } else if (books.containsKey(num(item.get("tid")))) {
                    shelve(u, num(item.get("tid")), "", num(item.get("order")), num(item.get("order_file")), num(item.get("top")));
                }
            }
            return shelfJson(u, false);
        });
        on("v1/bookshelf.pull", r -> {
            User u = r.user();
            return shelfJson(u, u.claimed.add("shelf_pulled"));
        });
        on("v1/bookshelf.gradeBook", r -> {
            User u = r.user();
            Map<String, Object> out = new LinkedHashMap<>();
            for (Book b : ranked("score", r.i("section", 0))) {
                if (u.shelf.containsKey(String.valueOf(b.id)) || u.gradeDisliked.contains(b.id) || u.scores.containsKey(b.id)) continue;
                @SuppressWarnings("unchecked")
                List<Object> list = (List<Object>) out.computeIfAbsent(String.valueOf(b.genre), k -> new ArrayList<>());
                list.add(m("book_id", b.id, "book_name", b.name, "section_id", b.section, "book_cover", cover(b),
                        "badge_text", "", "badge_color", "", "group_id", b.genre));
            }
            return out;
        });
        on("v1/bookshelf.gradeDislike", r -> { r.user().gradeDisliked.add(book(r.i("book_id")).id); return ok("noted"); });

        // Comments, gifts and votes
        on("v1/comment.list", r -> {
            int target = r.i("comment_target"), offset = r.i("offset", 0), limit = r.i("limit", 15);
            int type = r.i("comment_type", 0), chapterId = r.i("chapter_id", 0), paragraph = r.i("what_paragraph", -1);
            boolean reply = comments.containsKey(target);
            List<Comment> list = comments.values().stream().filter(c -> visible(c, r.user))
                    .filter(c -> reply ? c.parentId == target : c.parentId == 0 && c.target == target)
                    .filter(c -> reply || type == 0 || c.type == type)
                    .filter(c -> reply || chapterId == 0 || c.chapterId == chapterId)
                    .filter(c -> reply || paragraph < 0 || c.paragraph == paragraph)
                    .sorted(r.i("order", 1) == 2 ? Comparator.comparingInt((Comment c) -> -c.votes.size()) : Comparator.comparingLong((Comment c) -> -c.time - c.id))
                    .toList();
            List<Comment> part = page(list, offset, limit);
            return m("data", part.stream().map(c -> commentJson(c, r.user, !reply)).toList(), "total", list.size(),
                    "next_offset", offset + part.size() < list.size() ? offset + part.size() : -1);
        });
        on("v1/comment.post", r -> {
            User u = r.user();
            String content = r.s("comment_content", "").trim();
            if (content.isEmpty()) throw new ApiError(400, 6001, "empty comment");
            Comment c = new Comment();
            c.id = nextCommentId++;
            c.target = r.i("comment_target");
            c.type = r.i("comment_type", 1);
            c.chapterId = r.i("chapter_id", 0);
            c.paragraph = r.i("what_paragraph", 0);
            c.userId = u.id;
            c.content = content;
            c.time = now();
            Comment parent = comments.get(c.target);
            if (parent != null) {
                c.parentId = parent.id;
                User owner = users.get(parent.userId);
                if (owner != null && owner != u) message(owner, 2, u.nick + " replied", content);
            } else {
                book(c.target);
            }
            comments.put(c.id, c);
            return m("code", 200, "desc", "posted", "comment_id", c.id);
        });
        on("v1/comment.del", r -> {
            Comment c = comments.get(r.i("comment_id"));
            if (c == null) throw new ApiError(404, 6002, "no such comment");
            if (c.userId != r.user().id) throw new ApiError(403, 6003, "not your comment");
            comments.values().removeIf(x -> x.id == c.id || x.parentId == c.id);
            return ok("deleted");
        });
        on("v1/comment.vote2", r -> {
            Comment c = comments.get(r.i("comment_id"));
            if (c == null) throw new ApiError(404, 6002, "no such comment");
            if ("cancel".equals(r.s("type"))) c.votes.remove(r.user().id); else c.votes.add(r.user().id);
            return m("code", 200, "desc", String.valueOf(c.votes.size()), "message", "voted");
        });
        // A chapter's comment counts by paragraph number (the index a comment was posted on, plus one), as the reader marks them.
        on("v1/comment.whatParagraph", r -> {
            Map<String, Object> out = new TreeMap<>();
            comments.values().stream().filter(c -> c.parentId == 0 && c.target == r.i("comment_target") && c.chapterId == r.i("chapter_id"))
                    .forEach(c -> out.merge(String.valueOf(c.paragraph + 1), 1, (a, b) -> num(a) + num(b)));
            return out;
        });
        on("v1/comment.complaint_save", r -> {
            Comment c = comments.get(r.i("comment_id"));
            if (c == null) throw new ApiError(404, 6002, "no such comment");
            complaints.put("comment:" + c.id + ":" + r.user().id, m("comment_id", c.id, "type", r.i("complaint_type", 0)));
            long number = complaints.keySet().stream().filter(k -> k.startsWith("comment:" + c.id + ":")).count();
            return m("code", 200, "desc", "reported", "data", m("number", (int) number, "is_shield", 0, "status", true));
        });
        on("v1/book.reward2", r -> {
            Book b = book(r.i("book_id"));
            User u = r.user();
            Map<String, Object> prize = seedList("prizes").stream().filter(p -> num(p.get("id")) == r.i("prize_id")).findFirst()
                    .orElseThrow(() -> new ApiError(404, 7001, "no such gift"));
            int cost = num(prize.get("coin"));
            if (u.coin < cost) throw new ApiError(402, 2010, "insufficient balance");
            u.coin -= cost;
            u.monthTicket += cost >= 100 ? 1 : 0;
            gifts.add(0, m("book_id", b.id, "user_id", u.id, "coin", cost, "prize", str(prize.get("name")), "time", now()));
            return m("code", 200, "desc", "sent", "coin", u.coin, "premium", u.premium);
        });
        on("v1/reward.reward_rank", r -> {
            List<Map<String, Object>> fans = fans(r.i("book_id"));
            long count = gifts.stream().filter(g -> num(g.get("book_id")) == r.i("book_id")).count();
            return m("list", fans.stream().limit(3).map(f -> m("num", f.get("num"), "user_id", f.get("user_id"),
                    "avatar_url", f.get("avatar"), "name", f.get("nick"))).toList(), "reward_num", (int) count,
                    "fuzzy_reward_num", String.valueOf(count));
        });
        on("v1/reward.ranking", r -> {
            long count = gifts.stream().filter(g -> num(g.get("book_id")) == r.i("book_id")).count();
            return m("list", fans(r.i("book_id")).stream().limit(r.i("limit", 20)).toList(), "reward_num", (int) count,
                    "fuzzy_reward_num", String.valueOf(count));
        });
        on("v1/reward.history", r -> page(gifts.stream().filter(g -> num(g.get("book_id")) == r.i("book_id")).map(g -> {
            User u = users.get(num(g.get("user_id")));
            return m("user_id", u.id, "num", g.get("coin"), "cost_time", g.get("time"), "avatar", u.avatar,
                    "prize_desc", g.get("prize"), "nick", u.nick, "ranking", 0, "user_vip_level", u.vip() ? 1 : 0, "user_vip_type", 0);
        }).toList(), r.i("offset", 0), r.i("limit", 20)));

        // Rewards, check-in and tasks
        on("v1/sign.continued2", r -> {
            User u = r.user();
            boolean first = !u.signDays.contains(today());
            List<Object> rewards = new ArrayList<>((List<?>) seed.getOrDefault("check_in", List.of()));
            int premium = 0;
            if (first) {
                u.signDays.add(today());
                premium = rewards.isEmpty() ? 0 : num(rewards.get((streak(u, true) - 1) % rewards.size()));
                grantPremium(u, premium, "check_in", "Daily check-in", "");
            }
            return m("first_open", first ? "1" : "0", "open", "1", "upgrade_success", "", "is_first", first,
                    "sign_tips", first ? "+" + premium + " premium" : "Already checked in today",
                    "prize_list", first ? List.of(m("icon", "", "number", premium, "type", "premium", "valid_day", 30)) : List.of());
        });
        on("v1/sign.continued_list", r -> {
            User u = r.user();
            List<Map<String, Object>> list = signList(u);
            int todayIndex = Math.min(list.size() - 1, Math.max(0, streak(u, false) - (u.signDays.contains(today()) ? 1 : 0)));
            return m("list", list, "background_url", "", "today_premium", list.isEmpty() ? "0" : str(list.get(todayIndex).get("premium")),
                    "tomorrow_premium", list.isEmpty() ? "0" : str(list.get((todayIndex + 1) % list.size()).get("premium")), "today_date", today());
        });
        on("v1/welfare.daily_new", r -> m("welfare_list", tasksJson(r.user(), true), "once_welfare_list", tasksJson(r.user(), false)));
        on("v1/task.finish", r -> {
            // Claims a task's reward; a task with no reading time or action to check (a share) is done by doing it.
            Map<String, Object> t = seedList("tasks").stream().filter(x -> num(x.get("id")) == r.i("id")).findFirst()
                    .orElseThrow(() -> new ApiError(404, 404, "no such task"));
            if (num(t.get("minutes")) == 0 && t.get("action") == null)
                r.user().claimed.add("finished:task:" + num(t.get("id")) + (Boolean.TRUE.equals(t.get("daily")) ? ":" + today() : ""));
            claimTask(r.user(), r.i("id"));
            return ok("received");
        });
        on("v1/welfare.receive", r -> {
            int total = 0;
            for (Object id : r.list("id")) total += claimTask(r.user(), num(id));
            return ok("+" + total);
        });
        on("v1/vip.pick_daily_premium", r -> {
            User u = r.user();
            if (!u.vip()) throw new ApiError(403, 8001, "members only");
            if (!u.claimed.add("vipdaily:" + today())) throw new ApiError(400, 8002, "already received today");
            grantPremium(u, seedInt("vip_daily_premium"), "vip", "Member daily reward", "");
            return m("reward", String.valueOf(seedInt("vip_daily_premium")), "premium_name", "premium");
        });
        on("v1/vip.pick_daily_premium2", r -> {
            User u = r.user();
            boolean received = !u.vip() || !u.claimed.add("vipdaily:" + today());
            if (!received) grantPremium(u, seedInt("vip_daily_premium"), "vip", "Member daily reward", "");
            return m("reward", received ? "0" : String.valueOf(seedInt("vip_daily_premium")), "premium_name", "premium",
                    "has_received", received, "desc", u.vip() ? "" : "members only");
        });
        on("v1/user.getUserPrizeListByPack", r -> {
            List<Object> rewards = new ArrayList<>((List<?>) seed.getOrDefault("check_in", List.of()));
            List<Map<String, Object>> out = new ArrayList<>();
            for (int d = 0; d < rewards.size(); d++) out.add(m("day", d + 1, "icon", "", "id", d + 1, "num", num(rewards.get(d)), "prize_id", d + 1));
            return out;
        });
        on("v1/ads.finish_new", r -> {
            User u = r.user();
            String key = "ads:" + today();
            int seen = u.counters.getOrDefault(key, 0), limit = seedInt("ad_daily_limit");
            if (seen >= limit) return m("code", 0, "desc", "daily limit reached", "reward", 0, "props_reward", 0, "msg", "",
                    "is_update_version", false, "advertis_page", "", "show_book_num", 0);
            u.counters.put(key, seen + 1);
            grantPremium(u, seedInt("ad_reward"), "ad", "Video reward", "");
            return m("code", 200, "desc", "", "reward", seedInt("ad_reward"), "props_reward", 0, "msg", "+" + seedInt("ad_reward"),
                    "is_update_version", false, "advertis_page", "", "show_book_num", limit - seen - 1);
        });
        Handler adsList = r -> m("update_time", 0L, "list", seedMap("ad_slots"));
        on("v1/ads.list_new", adsList);
        on("v1/ads.unlogin_list_new", adsList);
        on("v1/ads.config", r -> m("update_time", 0L, "ads", seedList("ads")));
        on("v1/charge.task_list", r -> {
            List<Map<String, Object>> list = seedList("activities");
            int offset = r.i("next_id", 0);
            List<Map<String, Object>> part = page(list, offset, r.i("limit", 20));
            return m("data", part, "next_id", offset + part.size() < list.size() ? offset + part.size() : 0);
        });

        // Messages and feedback
        on("v1/messagecenter.listByType", r -> {
            User u = r.user();
            int type = r.i("type", 0);
            List<Map<String, Object>> types = seedList("message_types").stream().map(t -> m("type", num(t.get("type")), "name", t.get("name"),
                    "show", true, "unread_num", (int) u.messages.stream().filter(x -> num(x.get("type")) == num(t.get("type")) && num(x.get("status")) == 0).count(),
                    "checked", num(t.get("type")) == type ? 1 : 0)).toList();
            // Type 2 is the list of all kinds, as the app asks it from Me.
            List<Map<String, Object>> list = page(u.messages.stream().filter(x -> type == 0 || type == 2 || num(x.get("type")) == type).toList(),
                    r.i("offset", 0), r.i("limit", 20));
            List<Map<String, Object>> out = list.stream().map(x -> (Map<String, Object>) new LinkedHashMap<>(x)).toList();
            list.forEach(x -> x.put("status", 1));
            return m("type_list", types, "list", out);
        });
        on("v1/messagecenter.batchDelete", r -> {
            Set<Integer> ids = new HashSet<>();
            if (r.body instanceof Map<?, ?> map) for (Object v : map.values()) if (v instanceof List<?> l) l.forEach(x -> ids.add(num(x)));
            r.user().messages.removeIf(x -> ids.contains(num(x.get("id"))));
            return ok("deleted");
        });
        on("v1/feedback.add", r -> {
            User u = r.user();
            String content = r.s("feed_content", "").trim();
            if (content.isEmpty()) throw new ApiError(400, 9001, "empty feedback");
            List<String> images = new ArrayList<>();
            for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
                String name = "feedback-" + nextId++;
                uploads.put(name, f.getValue());
                images.add(baseUrl() + "v1/file.get?name=" + name);
            }
            feedback.add(0, m("id", nextId++, "user_id", u.id, "parent_id", r.i("parent_id", 0), "class", r.i("feed_class", 0),
                    "system", r.s("system", ""), "content", content, "time", now(), "images", images));
            return ok("received");
        });
        on("v1/feedback.my_feedback_list", r -> page(feedback.stream().filter(f -> num(f.get("user_id")) == r.user().id
                && num(f.get("parent_id")) == 0).map(this::feedJson).toList(), r.i("offset", 0), r.i("limit", 20)));
        on("v1/feedback.detail", r -> {
            int id = r.i("feed_id");
            List<Map<String, Object>> thread = feedback.stream().filter(f -> (num(f.get("id")) == id || num(f.get("parent_id")) == id)
                    && num(f.get("user_id")) == r.user().id).sorted(Comparator.comparingInt(f -> num(f.get("id")))).toList();
            if (thread.isEmpty()) throw new ApiError(404, 9002, "no such feedback");
            return thread.stream().map(f -> m("user_feed", feedJson(f))).toList();
        });

        // Store: recommendations, genres, rankings, search
        on("v1/recommend.get", r -> {
            Map<String, Object> rec = recommend(r.s("app_page"));
            return m("name", rec.get("name"), "data", booksJson(ranked(str(rec.get("by")), r.i("section", 0)).stream()
                    .limit(r.i("num", rec.containsKey("num") ? num(rec.get("num")) : 10)).toList(), r.user), "type", num(rec.get("type")), "limit_time", 0L, "id", num(rec.get("id")));
        });
        on("v1/recommend.index2", r -> seedList("recommends").stream().filter(x -> "index".equals(x.get("page")))
                .map(x -> storeRecommend(x, r.i("section", 0), 0, 10, r.user)).toList());
        on("v1/recommend.get_more", r -> storeRecommend(recommend(r.s("tj_id")), r.i("section", 0), 0, 50, r.user));
        on("v1/recommend.discoun_book", r -> {
            Map<String, Object> rec = storeRecommend(m("id", r.i("id", 0), "name", "On sale", "by", "discount", "type", 3),
                    0, r.i("next_id", 0), r.i("limit", 10), r.user);
            // The app pages on from next_id until a page comes back empty, so the cursor never goes back to 0.
            rec.put("next_id", r.i("next_id", 0) + ((List<?>) rec.get("books")).size());
            return rec;
        });
        on("v1/item_recommend.index", r -> {
            Map<String, Object> rec = recommend(r.s("id"));
            return m("title", rec.get("name"), "data", List.of(storeRecommend(rec, r.i("section", 0), 0, 20, r.user)));
        });
        on("v1/channel.index", r -> {
            int genre = r.i("channel_id", 0);
            Book any = books.values().stream().filter(b -> b.genre == genre).findFirst().orElse(null);
            List<Map<String, Object>> data = seedList("rankings").stream().map(k -> {
                Map<String, Object> rec = storeRecommend(m("id", k.get("rank_type_id"), "name", k.get("title"), "by", k.get("by"), "type", 1), 0, 0, 10, r.user);
                rec.put("books", ((List<?>) rec.get("books")).stream().filter(b -> num(((Map<?, ?>) b).get("subclass_id")) == genre).toList());
                return rec;
            }).toList();
            return m("title", any == null ? "" : genreName(genre), "data", data);
        });
        on("v1/recommend.get_with_content", r -> {
            int exclude = r.i("book_id", 0), offset = r.i("offset", 0), chapterLimit = r.i("chapter_limit", 1);
            List<Book> all = ranked("read_num", 0).stream().filter(b -> b.id != exclude).toList();
            List<Book> part = page(all, offset, r.i("limit", 1));
            if (part.isEmpty()) throw new ApiError(404, 404, "no more books");
            Book b = part.get(0);
            Map<String, Object> out = bookJson(b, r.user);
            out.put("total_rows", all.size());
            out.put("pos_id", offset);
            out.put("continue_chapter_id", b.chapters.size() > chapterLimit ? b.chapters.get(chapterLimit).id : 0);
            out.put("recommend_text", "");
            out.put("chapters", b.chapters.stream().limit(chapterLimit).filter(c -> unlocked(r.user, c))
                    .map(c -> m("id", c.id, "title", c.title, "content", encrypt(b.id, c.id, c.text))).toList());
            return out;
        });
        on("v1/index.guessyoulike", r -> {
            User u = r.user;
            Set<Integer> liked = u == null ? Set.of() : u.readLog.keySet().stream().map(id -> books.get(id).genre).collect(Collectors.toSet());
            List<Book> list = ranked("score", r.i("section", 0)).stream()
                    .filter(b -> u == null || !u.readLog.containsKey(b.id))
                    .sorted(Comparator.comparingInt(b -> liked.contains(b.genre) ? 0 : 1)).toList();
            return booksJson(page(list, r.i("offset", 0), r.i("limit", 10)), u);
        });
        on("v1/index.updateBookList", r -> m("title", "Updated", "list", booksJson(page(ranked("created", r.i("section", 0)).stream()
                .filter(b -> b.status == 1).toList(), r.i("offset", 0), r.i("limit", 10)), r.user)));
        on("v1/index.channelList", r -> m("list", seedList("genres").stream().filter(g -> r.i("section", 0) <= 0
                || num(g.get("section")) == r.i("section", 0)).map(g -> m("channel_id", str(num(g.get("id"))), "name", g.get("name"))).toList()));
        on("v1/recommend.tag_group_list", r -> m("list", List.of(m("title", "Genres", "item", seedList("genres").stream()
                .filter(g -> r.i("section", 0) <= 0 || num(g.get("section")) == r.i("section", 0))
                .map(g -> m("group_id", num(g.get("id")), "group_img", "", "group_name", g.get("name"), "sort", num(g.get("id")))).toList()))));
        on("v1/bookRank.list", r -> m("list", seedList("rankings").stream().map(k -> m("icon_url", "", "icon_url_active", "",
                "item", List.of(m("data_type", 1, "rank_id", num(k.get("rank_type_id")), "rank_title", k.get("title"))), "rank_type_id", num(k.get("rank_type_id")), "rank_type_title", k.get("title"))).toList()));
        on("v1/bookRank.book_list", r -> {
            int id = r.i("rank_type_id", r.i("rank_id", 1));
            Map<String, Object> k = seedList("rankings").stream().filter(x -> num(x.get("rank_type_id")) == id || str(x.get("rank_type_id")).equals(r.s("rank_id")))
                    .findFirst().orElseThrow(() -> new ApiError(404, 404, "no such ranking"));
            int limit = r.i("limit", 20);
            return m("list", booksJson(page(ranked(str(k.get("by")), r.i("section", 0)), Math.max(r.i("page", 1) - 1, 0) * limit, limit), r.user),
                    "rank_type_title", k.get("title"));
        });
        on("v1/hotsearch.words", r -> m("words", hotWords()));
        on("v1/search.hot_keyword", r -> hotWords());
        on("v1/search.placeholder_list", r -> m("list", ranked("read_num", r.i("section", 0)).stream().limit(r.i("num", 5))
                .map(b -> m("book_id", b.id, "book_name", b.name)).toList()));
        on("v1/search.hot_book", r -> m("pos_id", 0, "title", "Popular", "books",
                booksJson(ranked("read_num", r.i("section", 0)).stream().limit(10).toList(), r.user)));
        on("v1/search.book", r -> searchPage(ordered(search(r.s("keyword"), r.s("subclass_id", r.s("group_id", r.s("class_id"))),
                r.i("status", 0), r.i("section", 0)).stream().filter(b -> r.s("book_tag", "").isEmpty() || b.tags.contains(r.s("book_tag"))).toList(),
                r.i("order", 0)), r.i("offset", 0), r.i("limit", 20), r.user));
        on("v1/search.tag", r -> searchPage(ordered(search(r.s("keyword", "").isEmpty() ? r.s("book_tag") : r.s("keyword"), r.s("subclass_id", r.s("group_id", r.s("class_id"))),
                r.i("status", 0), r.i("section", 0)), r.i("order", 0)), r.i("offset", 0), r.i("limit", 20), r.user));
        on("v1/search.book_name", r -> searchPage(books.values().stream().filter(b -> b.name.equalsIgnoreCase(r.s("book_name", "").trim())
                || b.name.toLowerCase(Locale.ROOT).contains(r.s("book_name", "").trim().toLowerCase(Locale.ROOT))).toList(),
                r.i("offset", 0), r.i("limit", 20), r.user));
        on("v1/search.filter", r -> m("book_tags", books.values().stream().flatMap(b -> b.tags.stream()).distinct()
                .map(t -> m("tag_name", t, "book_num", (int) books.values().stream().filter(b -> b.tags.contains(t)).count())).toList(),
                "book_status", List.of(m("status", 1, "status_name", "Ongoing"), m("status", 2, "status_name", "Completed")),
                "book_filter", seedList("rankings").stream().map(k -> m("id", num(k.get("rank_type_id")), "code", k.get("by"), "name", k.get("title"))).toList(),
                "is_vip_book", List.of(m("vip_book", 0, "value_name", "All"), m("vip_book", 1, "value_name", "Members' books"))));
        on("v1/user.read_prefer_list", r -> {
            Set<Integer> chosen = r.user == null ? Set.of() : r.user.readPrefers;
            List<Object> sections = r.list("section_ids");
            return m("list", seedList("genres").stream().filter(g -> sections.isEmpty() || sections.stream().anyMatch(s -> num(s) == num(g.get("section"))))
                    .map(g -> m("class_id", num(g.get("id")), "class_name", g.get("name"), "is_checked", chosen.contains(num(g.get("id"))) ? 1 : 0)).toList());
        });
        on("v1/user.read_prefer_save", r -> {
            r.user().readPrefers.clear();
            r.list("class_ids").forEach(x -> r.user().readPrefers.add(num(x)));
            return ok("saved");
        });
        on("v1/user.preference_save", r -> {
            r.user().prefers.clear();
            for (Object o : r.list("select")) r.user().prefers.add(m("item", o));
            return ok("saved");
        });

        // Operations, pop-ups, sharing, app version and the H5 offline packages
        on("v1/popup.adsense", r -> {
            List<Map<String, Object>> list = seedList("operations").stream().filter(o -> num(o.get("pop_position")) == r.i("pop_position", 0)).toList();
            return m("data", list, "total", list.size());
        });
        on("v1/popup.list", r -> {
            List<Map<String, Object>> list = seedList("operations").stream().filter(o -> num(o.get("end_time")) == 0 || num(o.get("end_time")) > now()).toList();
            return m("list", list, "total", list.size());
        });
        on("v1/popup.all", r -> m("version", (long) seedList("operations").size(), "pops", new LinkedHashMap<>()));
        on("v1/popup.report", r -> {
            if (r.user != null) r.user.claimed.add("pop:" + r.s("pop_position", ""));
            return new LinkedHashMap<>();
        });
        on("v1/system.warn", r -> seedList("operations").stream().filter(o -> num(o.get("pop_position")) == -1).findFirst().orElse(m()));
        on("v1/index.quickentry", r -> m("list", seedMap("quick_entries")));
        on("v1/share.info", r -> {
            int type = r.i("share_type", 1), target = r.i("target_id");
            Book b = type == 1 ? book(target) : books.get(target);
            return m("title", b == null ? "Share" : b.name, "content", b == null ? "" : b.intro, "img", b == null ? "" : str(cover(b).get("vert")),
                    "link", baseUrl() + "v1/book.show?book_id=" + target);
        });
        on("v1/version.update_tips", r -> {
            Map<String, Object> v = seedMap("app_version");
            boolean newer = compareVersions(str(v.get("version")), r.appVersion) > 0;
            return m("content", newer ? str(v.get("content")) : "", "download_url", "", "forced_update", 0, "site_name", "",
                    "title", newer ? str(v.get("title")) : "", "update_version", newer ? 1 : 0, "version", str(v.get("version")),
                    "version_code", num(v.get("version_code")), "index_default_position_test", false);
        });
        on("v1/offline_package.top_resource", r -> {
            List<Map<String, Object>> items = seedList("offline_packages");
            return m("code", 200, "desc", "", "data", m("enable", items.isEmpty() ? 0 : 1, "items", items));
        });
        // The in-app web pages that h5 links open under the H5 base URL (h5.baseUrl): static pages from the seed.
        seedMap("h5_pages").forEach((page, html) -> on("v1/" + page, r -> str(html).getBytes(StandardCharsets.UTF_8)));
    }

    /** The gifts sent to a book, newest first (book_id, user_id, coin, prize, time). */
    public synchronized List<Map<String, Object>> giftsTo(int bookId) {
        return gifts.stream().filter(g -> num(g.get("book_id")) == bookId).toList();
    }

    /** The texts of a book's comments, with their vote and complaint counts, as "text votes/complaints". */
    public synchronized List<String> commentsOn(int bookId) {
        return comments.values().stream().filter(c -> c.parentId == 0 && c.target == bookId)
                .map(c -> c.content + " " + c.votes.size() + "/" + complaints.keySet().stream().filter(k -> k.startsWith("comment:" + c.id + ":")).count()).toList();
    }

    private List<Map<String, Object>> fans(int bookId) {
        Map<Integer, Integer> byUser = new LinkedHashMap<>();
        gifts.stream().filter(g -> num(g.get("book_id")) == bookId).forEach(g -> byUser.merge(num(g.get("user_id")), num(g.get("coin")), Integer::sum));
        List<Map.Entry<Integer, Integer>> sorted = byUser.entrySet().stream().sorted(Map.Entry.<Integer, Integer>comparingByValue().reversed()).toList();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : sorted) {
            User u = users.get(e.getKey());
            out.add(m("user_id", u.id, "num", e.getValue(), "cost_time", 0L, "avatar", u.avatar, "prize_desc", "", "nick", u.nick,
                    "ranking", out.size() + 1, "user_vip_level", u.vip() ? 1 : 0, "user_vip_type", 0));
        }
        return out;
    }

    private List<String> hotWords() {
        List<String> words = searchCounts.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                .map(Map.Entry::getKey).limit(10).collect(Collectors.toList());
        for (Book b : ranked("read_num", 0)) if (words.size() < 10 && !words.contains(b.name)) words.add(b.name);
        return words;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0, q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
}
