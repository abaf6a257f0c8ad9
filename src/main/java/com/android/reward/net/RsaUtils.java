/*
 * RSA with PKCS#1 padding in ECB mode, using only public keys loaded from Base64 X.509 data and
 * processing the input block by block. encrypt runs the cipher in DECRYPT_MODE over 256-byte
 * chunks. decrypt runs it in ENCRYPT_MODE over chunks sized to the key. Both join the chunk
 * outputs and return null on failure instead of throwing.
 */
package com.android.reward.net;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * @description RSA加解密
 */
public class RsaUtils {

    private static final String RSA = "RSA";
    private static final String RSA_ECB = "RSA/ECB/PKCS1Padding";
    private static final String MD5WithRSA = new String(new char[]{'M', 'D', '5', 'w', 'i', 't', 'h', 'R', 'S', 'A'});


    /**
     * 使用公钥分段解密（DECRYPT_MODE）
     *
     * @param data      待处理数据
     * @param publicKey 公钥字符串
     */
    public static byte[] encrypt(byte[] data, String publicKey) throws Exception {
        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance(RSA_ECB);


            // Running a public key in decrypt mode recovers data that was encrypted with the
            // matching private key.
            cipher.init(Cipher.DECRYPT_MODE, loadPublicKey(publicKey));
            int inputLen = data.length;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int offSet = 0;
            byte[] cache;
            int i = 0;
            // 对数据分段解密
            while (inputLen - offSet > 0) {
                // 256 bytes is one ciphertext block for a 2048-bit key, so the input should be a
                // whole number of blocks. For example, 512 bytes gives two doFinal calls, at
                // offsets 0 and 256.
                if (inputLen - offSet > 256) {
                    cache = cipher.doFinal(data, offSet, 256);
                } else {
                    cache = cipher.doFinal(data, offSet, inputLen - offSet);
                }
                out.write(cache, 0, cache.length);
                i++;
                // The offset is recomputed from the block count instead of being incremented.
                offSet = i * 256;
            }

            byte[] encryptedData = out.toByteArray();
            out.close();
            return encryptedData;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 使用公钥分段加密（ENCRYPT_MODE）
     *
     * @param data       待处理数据
     * @param privateKey 公钥字符串
     */
    public static byte[] decrypt(byte[] data, String privateKey) throws Exception {
        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance(RSA_ECB);
            PublicKey key = loadPublicKey(privateKey);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // PKCS#1 v1.5 padding takes 11 bytes, so a chunk holds at most the modulus size minus
            // 11. For a 2048-bit key that is (2048+7)/8 - 11 = 245.
            int blockSize = (((RSAPublicKey) key).getModulus().bitLength() + 7) / 8 - 11;
            int inputLen = data.length;
            System.out.println("inputLen = " + inputLen);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int offSet = 0;
            byte[] cache;
            int i = 0;
            // 对数据分段加密
            while (inputLen - offSet > 0) {
                // For example, 500 input bytes with blockSize 245 give chunks of 245, 245 and 10.
                // Each chunk becomes one 256-byte block, so 768 bytes come out.
                if (inputLen - offSet > blockSize) {
                    cache = cipher.doFinal(data, offSet, blockSize);
                } else {
                    cache = cipher.doFinal(data, offSet, inputLen - offSet);
                    System.out.println("cache = " + cache.length);
                }
                out.write(cache, 0, cache.length);
                i++;
                offSet = i * blockSize;
            }
            byte[] decryptedData = out.toByteArray();
            System.out.println("out = " + decryptedData.length);
            out.close();
            return decryptedData;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 加载公钥
     */
    public static PublicKey loadPublicKey(String publicKeyStr) throws Exception {
        try {
            // The input must be Base64 of an X.509 public-key encoding. If the algorithm is
            // missing or the spec is invalid, the error is printed and null is returned to the
            // caller.
            byte[] buffer = Base64Codec.decode(publicKeyStr);

            KeyFactory keyFactory = KeyFactory.getInstance(RSA);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
            return keyFactory.generatePublic(keySpec);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }
}
