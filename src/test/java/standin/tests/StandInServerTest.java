package standin.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.server.StandInServer;

/** The stand-in backend's rules, over HTTP with the check/key/data envelope. */
public class StandInServerTest {
    private static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start(0);
        base = "http://localhost:" + StandInServer.port() + "/";
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    private static Cipher aes(int mode, String key) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec("asdfjqiwoelkqjer".getBytes(StandardCharsets.UTF_8)));
        return c;
    }

    private static String md5(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /** POSTs params in the envelope; a tampered check is sent when spoil is set. */
    private static JsonObject post(String path, String paramsJson, boolean spoil) throws Exception {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789", key = "";
        SecureRandom random = new SecureRandom();
        for (int i = 0; i < 16; i++) {
            key += chars.charAt(random.nextInt(chars.length()));
        }
        String data = Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, key).doFinal(paramsJson.getBytes(StandardCharsets.UTF_8)));
        String check = spoil ? md5(data) : md5(key + data);
        String form = "check=" + check + "&key=" + key + "&data=" + URLEncoder.encode(data, "UTF-8");
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** A reward call: the reply's sealed result, opened; error_code kept alongside. */
    private static JsonObject reward(String path, String paramsJson) throws Exception {
        JsonObject reply = post(path, paramsJson, false);
        String key = reply.get("key").getAsString(), sealed = reply.get("result").getAsString();
        assertEquals(md5(key + sealed), reply.get("check").getAsString());
        String plain = new String(aes(Cipher.DECRYPT_MODE, key).doFinal(Base64.getDecoder().decode(sealed)), StandardCharsets.UTF_8);
        JsonObject out = new JsonObject();
        out.add("error_code", reply.get("error_code"));
        out.add("data", plain.isEmpty() ? null : JsonParser.parseString(plain));
        return out;
    }

    private static String login(String code) throws Exception {
        JsonObject user = reward("appUser/weChatLogin", "{\"code\":\"" + code + "\",\"coin\":\"300\",\"userId\":\"youke666888\"}");
        return user.getAsJsonObject("data").get("openId").getAsString();
    }

    @Test
    public void listsArePagedAndFilteredByCategory() throws Exception {
        JsonArray first = post("theme/getInfoList", "{\"themeType\":2,\"pageNo\":1,\"pageSize\":15}", false).getAsJsonArray("result");
        JsonArray second = post("theme/getInfoList", "{\"themeType\":2,\"pageNo\":2,\"pageSize\":15}", false).getAsJsonArray("result");
        assertEquals(15, first.size());
        assertEquals(3, second.size());
        JsonArray city = post("theme/getInfoList", "{\"themeType\":2,\"categoryType\":13,\"pageNo\":1,\"pageSize\":15}", false).getAsJsonArray("result");
        assertEquals(6, city.size());
        for (JsonElement e : city) {
            assertEquals(13, e.getAsJsonObject().get("category").getAsInt());
        }
        assertEquals(1002, post("theme/getInfoList", "{\"themeType\":2}", true).get("resultcode").getAsInt());
    }

    @Test
    public void drawsRunOutAfterTheDailyCount() throws Exception {
        String user = "{\"userId\":\"" + login("draw-code") + "\",\"taskId\":\"5\"}";
        for (int i = 0; i < 5; i++) {
            JsonObject draw = reward("appProbProduct/getProbProduct", user);
            assertEquals(0, draw.get("error_code").getAsInt());
            int sort = draw.getAsJsonObject("data").get("sort").getAsInt();
            assertTrue(sort >= 1 && sort <= 8);
        }
        assertEquals(1004, reward("appProbProduct/getProbProduct", user).get("error_code").getAsInt());
    }

    @Test
    public void cashOutPastTheBalanceIsRefused() throws Exception {
        String user = "{\"userId\":\"" + login("cash-code") + "\",\"productId\":\"2\"}";
        assertEquals(1004, reward("appCashProduct/addCashInfo", user).get("error_code").getAsInt());
        JsonObject info = reward("appUser/searchUserInfo", user).getAsJsonObject("data");
        assertEquals(300, info.get("usableGoldNum").getAsInt());
        assertEquals(2001, reward("appUser/searchUserInfo", "{\"userId\":\"wx-gone\"}").get("error_code").getAsInt());
    }

    @Test
    public void payOrderStaysUnpaid() throws Exception {
        String openId = login("pay-code");
        JsonObject order = post("pay/wxPay", "{\"goodsId\":\"s02\",\"payType\":1,\"userId\":\"" + openId + "\"}", false);
        assertEquals(200, order.get("resultcode").getAsInt());
        JsonObject pay = order.getAsJsonObject("result");
        JsonObject query = post("pay/wxOrderquery", "{\"outTradeNo\":\"" + pay.get("outTradeNo").getAsString()
                + "\",\"nonceStr\":\"" + pay.get("nonceStr").getAsString() + "\",\"appid\":\"x\"}", false);
        assertEquals(999, query.get("resultcode").getAsInt());
        assertEquals("2", query.get("result").getAsString());
        JsonObject theme = post("theme/detail", "{\"themeId\":\"s02\",\"userId\":\"" + openId + "\"}", false).getAsJsonObject("result");
        assertEquals(0, theme.get("authorized").getAsInt());
    }
}
