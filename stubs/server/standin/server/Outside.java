/*
 * Stand-in for the outside hosts the app names (part of StandInServer): WeatherService's IP-to-city
 * lookup (cityjson) and weather query (simpleWeather/query, the juhe reply shape), the Parse REST
 * query of GlobalConfigManager (parse/classes/AppConfig), and generated media the replies link to:
 * img/NAME.png (a solid colour from NAME), dial/NAME.png (the app's own clock art, its
 * src/main/res/mipmap-xhdpi/NAME.png), audio/ID.wav (two seconds of soft noise),
 * video/ID.mp4 (a one-second placeholder clip), app/PACKAGE.apk (the app: a minimal installable package of that name).
 */
package standin.server;

import static standin.server.StandInServer.obj;
import static standin.server.StandInServer.with;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

final class Outside {
    private Outside() {
    }

    static boolean handle(HttpExchange ex, String path, Map<String, String> q, String body, String base) throws IOException {
        String stem = path.replaceFirst("^[a-z]+/", "").replaceFirst("\\.[a-z0-9]+$", "");
        String json = "application/json; charset=utf-8";
        if (path.equals("cityjson")) {
            InetAddress ip = ex.getRemoteAddress().getAddress();
            JsonArray cities = StandInServer.outside.getAsJsonArray("cities");
            boolean local = ip.isLoopbackAddress() || ip.isSiteLocalAddress();
            // The city comes from a hash of the caller's address, with loopback and site-local
            // callers getting the first listed city, not from a location lookup of the address as
            // the real service makes.
            JsonObject c = cities.get(local ? 0 : Math.floorMod(ip.hashCode(), cities.size())).getAsJsonObject();
            String js = "var returnCitySN = {\"cip\": \"" + ip.getHostAddress() + "\", \"cid\": \"" + c.get("cid").getAsString()
                    + "\", \"cname\": \"" + c.get("cname").getAsString() + "\"};";
            StandInServer.send(ex, 200, "application/javascript; charset=utf-8", js.getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("simpleWeather/query")) {
            JsonObject reply = weather(q.getOrDefault("city", ""), q.getOrDefault("key", ""));
            StandInServer.send(ex, 200, json, reply.toString().getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("parse/classes/")) {
            StandInServer.send(ex, 200, json, parse(path.substring(14), q, body).toString().getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("img/")) {
            BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((stem.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
            for (int i = 0; i < 120 * 120; i++) {
                img.setRGB(i % 120, i / 120, rgb);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            StandInServer.send(ex, 200, "image/png", out.toByteArray());
        } else if (path.startsWith("dial/") && stem.matches("[a-z_]+") && Files.exists(Paths.get("src/main/res/mipmap-xhdpi", stem + ".png"))) {
            StandInServer.send(ex, 200, "image/png", Files.readAllBytes(Paths.get("src/main/res/mipmap-xhdpi", stem + ".png")));
        } else if (path.startsWith("audio/")) {
            StandInServer.send(ex, 200, "audio/wav", wav(stem));
        } else if (path.startsWith("video/")) {
            StandInServer.send(ex, 200, "video/mp4", StandInServer.mp4);
        } else if (path.startsWith("app/")) {
            byte[] apk = StandInServer.apks.get(stem);
            if (apk == null) {
                StandInServer.send(ex, 404, "text/plain", new byte[0]);
            } else {
                StandInServer.send(ex, 200, "application/vnd.android.package-archive", apk);
            }
        } else {
            return false;
        }
        return true;
    }

    /** Two seconds, 8 kHz 8-bit mono, of noise seeded by the id. */
    private static byte[] wav(String id) {
        int n = 16000;
        byte[] b = new byte[44 + n];
        ByteBuffer h = ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
        h.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(n);
        Random r = new Random(id.hashCode());
        for (int i = 0, v = 0; i < n; i++) {
            v = (v * 7 + r.nextInt(64) - 32) / 8;
            b[44 + i] = (byte) (128 + v);
        }
        return b;
    }

    /** Realtime weather of a known city, from its mean temperature, the season, the hour and the day. */
    static JsonObject weather(String city, String key) {
        JsonObject found = null;
        for (JsonElement e : StandInServer.outside.getAsJsonArray("cities")) {
            String n = e.getAsJsonObject().get("cname").getAsString();
            found = !city.isEmpty() && (n.equals(city) || n.equals(city + "市")) ? e.getAsJsonObject() : found;
        }
        // Any non-empty key passes here, while the real weather service answers 10001 for a key it
        // does not know, not only for an empty one.
        int code = key.isEmpty() ? 10001 : found == null ? 207301 : 0;
        JsonObject reply = obj("reason", code == 10001 ? "错误的请求KEY" : code != 0 ? "错误的查询城市名" : "查询成功!",
                "error_code", code, "resultcode", code == 0 ? 200 : code);
        if (code != 0) {
            return reply;
        }
        String name = found.get("cname").getAsString().replace("市", "");
        LocalDate d = LocalDate.now();
        int h = Math.floorMod((name + d).hashCode(), 1000);
        double season = -10 * Math.cos(2 * Math.PI * (d.getDayOfYear() - 15) / 365.0);
        double daily = -4 * Math.cos(2 * Math.PI * (LocalTime.now().getHour() - 3) / 24.0);
        JsonArray kinds = StandInServer.outside.getAsJsonArray("weather");
        JsonObject kind = kinds.get(h % kinds.size()).getAsJsonObject();
        return with(reply, "result", obj("city", name, "realtime", obj(
                "temperature", String.valueOf(Math.round(found.get("temp").getAsInt() + season + daily)),
                "humidity", String.valueOf(30 + h % 60), "info", kind.get("info"), "wid", kind.get("wid"),
                "power", (1 + h % 4) + "级", "aqi", String.valueOf(20 + h % 120))));
    }

    /** Parse REST find: GET classes/NAME?where=JSON, or POST with a JSON body holding where; equality only. */
    static JsonObject parse(String cls, Map<String, String> q, String body) {
        // No request header is read here, so no Parse application id or REST key is needed, unlike
        // Parse Server, which refuses a request without the application id.
        JsonObject where = new JsonObject();
        try {
            JsonElement w = q.containsKey("where") ? JsonParser.parseString(q.get("where"))
                    : body.startsWith("{") ? JsonParser.parseString(body).getAsJsonObject().get("where") : null;
            where = (w != null && w.isJsonPrimitive() ? JsonParser.parseString(w.getAsString()) : w).getAsJsonObject();
        } catch (RuntimeException ignored) {
            // no (or a malformed) where: every row matches
        }
        JsonArray results = new JsonArray(), rows = StandInServer.outside.getAsJsonArray(cls);
        for (int i = 0; rows != null && i < rows.size(); i++) {
            JsonObject row = rows.get(i).getAsJsonObject().deepCopy();
            boolean match = true;
            for (Map.Entry<String, JsonElement> c : where.entrySet()) {
                match &= c.getValue().equals(row.get(c.getKey()));
            }
            if (match) {
                // Every row gets the same fixed createdAt and updatedAt, where Parse reports each
                // object's own times.
                results.add(with(row, "createdAt", "2020-01-01T00:00:00.000Z", "updatedAt", "2020-01-01T00:00:00.000Z"));
            }
        }
        return obj("results", results);
    }
}
