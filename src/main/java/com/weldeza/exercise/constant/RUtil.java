/*
 * Encrypts a text with a fixed embedded RSA public key and returns Base64 text. Each call decodes
 * and rebuilds the key, creates its own Cipher and feeds the data through it block by block. No
 * fields are written, and checked crypto errors surface as IllegalStateException.
 */
package com.weldeza.exercise.constant;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * @desc: RSA 公钥加密请求参数（RSA/ECB/PKCS1Padding，1024 位密钥）。
 * The UTF-8 bytes are split into chunks of at most 117 bytes, each chunk is encrypted into a
 * 128-byte block, the blocks are joined and the result is Base64 text without line breaks.
 */
public class RUtil {

    /**
     * X.509 (SubjectPublicKeyInfo) public key, Base64 of the DER bytes.
     */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC0o51P4D8MmjrN9OAZH370Un2ZEvdQCOndCTmlEJY3y9M0mMhwiffK1mXRjLv8NvOZCAG8SmWAnhJ+491ggzChIaZEIfObxmMgmtVQVvf+aHx42V8p8qpxnR2kowaj5UhYJ2CThpl9xQjjhA6XjjOMVZvian8Nb86LLnJSFcxzKQIDAQAB";

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * Largest plaintext per block: 128-byte modulus minus 11 bytes of PKCS#1 v1.5 padding.
     */
    private static final int MAX_ENCRYPT_BLOCK = 117;

    public static String publicEncrypt(String data) {
        try {
            byte[] keyBytes = Base64.decode(PUBLIC_KEY, Base64.NO_WRAP);
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // A null data throws NullPointerException here, and it is not caught, because only
            // GeneralSecurityException is.
            byte[] input = data.getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // An empty string runs zero iterations, so the result is empty Base64 text rather than
            // one encrypted block. For example, 250 bytes split into chunks of 117, 117 and 16,
            // giving 3 × 128 = 384 output bytes.
            for (int offset = 0; offset < input.length; offset += MAX_ENCRYPT_BLOCK) {
                int length = Math.min(MAX_ENCRYPT_BLOCK, input.length - offset);
                // Reusing one Cipher for every chunk works because doFinal resets it to its
                // initialized state. PKCS#1 padding is random, so the same input gives different
                // output on each call.
                byte[] block = cipher.doFinal(input, offset, length);
                out.write(block, 0, block.length);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("RSA encryption failed", e);
        }
    }
}
