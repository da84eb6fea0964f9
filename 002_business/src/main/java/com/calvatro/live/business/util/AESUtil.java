/*
 * Encrypts and decrypts phone numbers with AES. Spring calls setKey once with the configured key
 * and stores it in a static field, which the static encrypt and decrypt share through run.
 * Ciphertext travels as Base64 text of the raw cipher output.
 */
package com.calvatro.live.business.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 手机号AES加解密，密钥取配置 live.aes-key；null 原样返回
 */
@Component
public class AESUtil {

    /**
     * Static so callers need no bean reference; it stays null until Spring has called setKey.
     */
    private static SecretKeySpec key;

    @Value("${live.aes-key}")
    public void setKey(String aesKey) {
        // The UTF-8 bytes are used as the key directly, so cipher init in run accepts only keys of
        // 16, 24 or 32 bytes.
        key = new SecretKeySpec(aesKey.getBytes(StandardCharsets.UTF_8), "AES");
    }

    public static String encrypt(String text) {
        return text == null ? null : Base64.getEncoder().encodeToString(run(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decrypt(String text) {
        return text == null ? null : new String(run(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    private static byte[] run(int mode, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, key);
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
