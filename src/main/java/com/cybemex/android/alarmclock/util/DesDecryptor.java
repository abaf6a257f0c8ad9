/*
 * Decrypts Base64 text with DES/CBC/PKCS5Padding, using a fixed eight-byte IV with either a
 * built-in key or one the caller passes.
 */
package com.cybemex.android.alarmclock.util;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@SuppressWarnings("WeakerAccess")
public class DesDecryptor {

    private static byte[] iv = { 1,2,3,4,5,6,7,8 };
    private static String defaultKey = String.valueOf(new char[]{'C', 'H', 'A', 'N', 'G', 'E', 'M', 'E'});

    public static String decrypt(String data) {
        return decryptWithKey(data, defaultKey);
    }

    /**
     * Any failure, such as malformed Base64, a key shorter than eight bytes or bad padding,
     * reaches the catch and returns an empty string.
     */
    public static String decryptWithKey(String data, String keyStr) {
        try {
            byte[] encryptedvalue = Base64Decoder.decode(data);

            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            SecretKeySpec key = new SecretKeySpec(keyStr.getBytes(), "DES");

            Cipher cipher = Cipher.getInstance("DES" + "/" + "CBC" + "/" + "PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, ivSpec);

            byte[] decryptedvalue = cipher.doFinal(encryptedvalue);

            // Bytes are decoded with the platform default charset.
            return new String(decryptedvalue);
        } catch (Exception e) {
            // ignore
        }
        return "";
    }
}
