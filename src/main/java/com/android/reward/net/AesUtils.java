/*
 * Symmetric AES in CBC mode with PKCS5 padding. encrypt turns a UTF-8 key and a text into Base64
 * ciphertext, and decrypt reverses this using the same fixed IV. Both return null on any failure
 * rather than throwing.
 */
package com.android.reward.net;

import androidx.annotation.RequiresApi;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * @description 加解密
 */
public class AesUtils {

    @RequiresApi(
            api = 19
    )
    /**
     * 加密
     */
    public static String encrypt(String key, String data) {
        try {
            IvParameterSpec iv = new IvParameterSpec("asdfjqiwoelkqjer".getBytes(StandardCharsets.UTF_8));
            // The key's UTF-8 bytes are used directly, so the key must be 16, 24 or 32 bytes long.
            // Any other length fails in cipher.init and the method returns null.
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, skeySpec, iv);
            // The plaintext is encoded with the platform default charset, and decrypt builds its
            // String with that same default, so a round trip on one device gives back the input.
            byte[] encrypted = cipher.doFinal(data.getBytes());
            return Base64Codec.encode(encrypted);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @RequiresApi(
            api = 19
    )
    /**
     * 解密
     */
    public static String decrypt(String key, String data) {
        try {
            IvParameterSpec iv = new IvParameterSpec("asdfjqiwoelkqjer".getBytes(StandardCharsets.UTF_8));
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            // Mode 2 is Cipher.DECRYPT_MODE. The key and IV must match the ones used to encrypt,
            // or doFinal fails on the padding and null is returned.
            cipher.init(2, skeySpec, iv);
            byte[] original = cipher.doFinal(Base64Codec.decode(data));
            return new String(original);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
