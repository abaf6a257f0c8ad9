/*
 * Stand-in for the app's backend server and the outside hosts the app names, so the app's network
 * jobs run here (one JDK HttpServer; paths relative to http://HOST:PORT/, the app's server_host):
 *  - host API (ApiService) and short-video API (VideoApi): plain JSON replies, see HostApi;
 *  - reward API (RewardApi): replies with a sealed result, see RewardRoutes;
 *  - WeatherService's cityjson and simpleWeather/query, the Parse query of GlobalConfigManager
 *    (parse/classes/AppConfig) and the media the replies link to, see Outside; ServerTimeClock
 *    reads the Date header that the JDK server puts on every reply (e.g. GET or HEAD /);
 *  - / is the app's web page (banner type 1 links it): a small HTML page with its title.
 * Requests carry the envelope check/key/data (form fields, or query parameters on GETs): data is
 * Base64 of AES/CBC/PKCS5Padding of the request JSON, with the key's UTF-8 bytes as AES key and IV
 * "asdfjqiwoelkqjer"; check is the lowercase hex MD5 of key + data. A wrong check is refused (1002).
 * Catalog: stubs/server/data (property standin.data overrides); user state in memory (State).
 */
package standin.server;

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
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class StandInServer {
    static final Gson GSON = new Gson();
    static final Random RANDOM = new SecureRandom();
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    static JsonObject host, reward, video, outside;
    static byte[] mp4;
    /** The download task's apps: installable packages by package name (data/apps/PACKAGE.apk). */
    static final Map<String, byte[]> apks = new HashMap<>();
    static State state;
    private static final Map<String, Route> HOST = new HashMap<>(), REWARD = new HashMap<>();
    private static HttpServer server;
    private static ExecutorService pool;

    private StandInServer() {
    }

    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            return;
        }
        Path dir = Paths.get(System.getProperty("standin.data", "stubs/server/data"));
        host = load(dir.resolve("host.json"));
        reward = load(dir.resolve("reward.json"));
        video = load(dir.resolve("video.json"));
        outside = load(dir.resolve("outside.json"));
        mp4 = Files.readAllBytes(dir.resolve("placeholder.mp4"));
        for (JsonElement app : reward.getAsJsonArray("apps")) {
            String pkg = app.getAsJsonObject().get("packageName").getAsString();
            apks.put(pkg, Files.readAllBytes(dir.resolve("apps").resolve(pkg + ".apk")));
        }
        state = new State();
        HostApi.register(HOST);
        RewardRoutes.register(REWARD);
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", StandInServer::handle);
        server.setExecutor(pool = Executors.newFixedThreadPool(4));
        server.start();
    }

    /** The bound port (start(0) binds a free one). */
    /** Test setup: a signed-in user has earned these coins (as the task routes credit them). */
    public static synchronized void credit(String userId, int coins) {
        state.users.get(userId).credit(coins);
    }

    public static synchronized int port() {
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            pool.shutdownNow();
            server = null;
        }
    }

    /** Start command: java -cp ... standin.server.StandInServer [port], default 18080 (server_host). */
    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("stand-in backend on http://localhost:" + port() + "/");
    }

    /** Reads a data file; {"fields":[..],"rows":[[..]..]} tables become arrays of objects. */
    private static JsonObject load(Path p) throws IOException {
        return (JsonObject) tables(JsonParser.parseString(new String(Files.readAllBytes(p), StandardCharsets.UTF_8)));
    }

    private static JsonElement tables(JsonElement e) {
        if (!e.isJsonObject()) {
            return e;
        }
        JsonObject o = e.getAsJsonObject();
        if (o.has("fields") && o.has("rows")) {
            JsonArray fields = o.getAsJsonArray("fields"), out = new JsonArray();
            for (JsonElement row : o.getAsJsonArray("rows")) {
                JsonObject item = new JsonObject();
                for (int i = 0; i < fields.size(); i++) {
                    if (!row.getAsJsonArray().get(i).isJsonNull()) {
                        item.add(fields.get(i).getAsString(), row.getAsJsonArray().get(i));
                    }
                }
                out.add(item);
            }
            return out;
        }
        for (String k : o.keySet()) {
            o.add(k, tables(o.get(k)));
        }
        return o;
    }

    interface Route {
        Object run(Req r) throws ApiError;
    }

    /** A refused request: code goes to resultcode/error_code, the message to reason. */
    static final class ApiError extends Exception {
        final int code;
        final Object result;

        ApiError(int code, String message) {
            this(code, message, null);
        }

        ApiError(int code, String message, Object result) {
            super(message);
            this.code = code;
            this.result = result;
        }
    }

    /** One request: its decrypted (or plain) parameters, the path, the base URL for links. */
    static final class Req {
        final JsonObject p;
        final String path, base;

        Req(JsonObject p, String path, String base) {
            this.p = p;
            this.path = path;
            this.base = base;
        }

        String s(String k) {
            JsonElement e = p.get(k);
            return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String url(String rel) {
            return base + rel;
        }

        String img(String name) {
            return base + "img/" + name + ".png";
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            byte[] body = ex.getRequestBody().readAllBytes();
            String text = new String(body, StandardCharsets.UTF_8).trim();
            Map<String, String> params = form(ex.getRequestURI().getRawQuery());
            if (!text.startsWith("{")) {
                params.putAll(form(text)); // form fields (the reward client also labels its forms as JSON)
            }
            if ("HEAD".equals(ex.getRequestMethod()) || path.isEmpty()) {
                send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>锁屏时钟</title></head>"
                        + "<body><h1>锁屏时钟</h1><p>时钟、白噪音、主题皮肤，尽在锁屏时钟。</p></body></html>").getBytes(StandardCharsets.UTF_8));
            } else if (HOST.containsKey(path) || REWARD.containsKey(path) || path.startsWith("shortVideo/")) {
                api(ex, path, params, base, REWARD.containsKey(path));
            } else if (!Outside.handle(ex, path, params, text, base)) {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void api(HttpExchange ex, String path, Map<String, String> params, String base, boolean sealed) throws IOException {
        int code = 200;
        String reason = "success";
        Object result;
        try {
            JsonObject p = new JsonObject();
            if (params.containsKey("data") || params.containsKey("check")) {
                // Base64 has no spaces: a '+' left unescaped in a query decodes to one
                String key = params.getOrDefault("key", ""), data = params.getOrDefault("data", "").replace(' ', '+');
                if (!md5(key + data).equals(params.get("check"))) {
                    throw new ApiError(1002, "校验失败");
                }
                try {
                    byte[] plain = aes(Cipher.DECRYPT_MODE, key, Base64.getDecoder().decode(data));
                    p = JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject();
                } catch (RuntimeException e) {
                    throw new ApiError(1002, "数据解密失败");
                }
            }
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (!p.has(e.getKey()) && !e.getKey().matches("check|key|data")) {
                    p.addProperty(e.getKey(), e.getValue());
                }
            }
            Req r = new Req(p, path, base);
            Route route = sealed ? REWARD.get(path) : HOST.get(path);
            synchronized (state) {
                result = route != null ? route.run(r) : HostApi.video(r);
            }
        } catch (ApiError e) {
            code = e.code;
            reason = e.getMessage();
            result = e.result;
        }
        JsonObject reply = new JsonObject();
        if (sealed) {
            // Refusals the app reads in onSuccess keep resultcode 200; a broken envelope does not.
            reply.addProperty("resultcode", code == 1002 ? code : 200);
            reply.addProperty("error_code", code == 200 ? 0 : code);
            reply.addProperty("reason", reason);
            String key = newKey(), data = encrypt(key, result == null ? "" : GSON.toJson(result));
            reply.addProperty("key", key);
            reply.addProperty("check", md5(key + data));
            reply.addProperty("result", data);
        } else {
            reply.addProperty("resultcode", code);
            reply.addProperty("reason", reason);
            reply.add("result", GSON.toJsonTree(result));
            reply.addProperty("error_code", code == 200 ? 0 : code);
        }
        send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** base plus the given key/value pairs. */
    static JsonObject with(JsonObject base, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            base.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        }
        return base;
    }

    static JsonObject obj(Object... kv) {
        return with(new JsonObject(), kv);
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || bytes.length == 0 ? -1 : bytes.length);
        if (!head && bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    static Map<String, String> form(String raw) {
        Map<String, String> m = new HashMap<>();
        for (String pair : raw == null || raw.isEmpty() ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            m.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    // ---- the envelope ----

    static String newKey() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    private static byte[] aes(int mode, String key, byte[] in) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec("asdfjqiwoelkqjer".getBytes(StandardCharsets.UTF_8)));
            return c.doFinal(in);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    static String encrypt(String key, String plain) {
        return Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, key, plain.getBytes(StandardCharsets.UTF_8)));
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
}
