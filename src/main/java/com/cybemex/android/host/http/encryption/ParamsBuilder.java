package com.cybemex.android.host.http.encryption;

import android.util.Base64;
import android.util.Pair;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The request envelope of the app's server: data is the JSON encrypted with AES/CBC under a fresh
 * 16-character key, check is the MD5 of key + data. The server's replies come back the same way.
 */
public class ParamsBuilder {

    private static final String IV = "asdfjqiwoelkqjer";
    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * (check, (key, data)) for the given JSON.
     */
    public static Pair<String, Pair<String, String>> buildParams(String json) {
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            key.append(KEY_CHARS.charAt(RANDOM.nextInt(KEY_CHARS.length())));
        }
        String data = Base64.encodeToString(aes(Cipher.ENCRYPT_MODE, key.toString(),
                json.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        return new Pair<>(check(key.toString(), data), new Pair<>(key.toString(), data));
    }

    /**
     * The JSON inside a reply, or null when the check does not match or it cannot be decrypted.
     */
    public static String deconstruct(String check, String key, String data) {
        if (check == null || key == null || data == null || !check.equals(check(key, data))) {
            return null;
        }
        try {
            return new String(aes(Cipher.DECRYPT_MODE, key, Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static byte[] aes(int mode, String key, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
            return cipher.doFinal(input);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String check(String key, String data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((key + data).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
