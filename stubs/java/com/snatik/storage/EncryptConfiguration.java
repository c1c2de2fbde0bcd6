// Stand-in for com.snatik:storage (EncryptConfiguration), which is not served here; only the members the app calls.
package com.snatik.storage;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/** AES/CBC settings for Storage: the key is derived from the secret key and salt (PBKDF2), the IV is ivx (16 bytes). */
public class EncryptConfiguration {

    private final String ivx;
    private final String secretKey;
    private final byte[] salt;

    private EncryptConfiguration(String ivx, String secretKey, byte[] salt) {
        this.ivx = ivx;
        this.secretKey = secretKey;
        this.salt = salt;
    }

    byte[] crypt(int mode, byte[] content) throws GeneralSecurityException {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        byte[] key = factory.generateSecret(new PBEKeySpec(secretKey.toCharArray(), salt, 1000, 128)).getEncoded();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(ivx.getBytes(StandardCharsets.UTF_8)));
        return cipher.doFinal(content);
    }

    public static class Builder {
        private String ivx;
        private String secretKey;
        private byte[] salt;

        public Builder setEncryptContent(String ivx, String secretKey, byte[] salt) {
            this.ivx = ivx;
            this.secretKey = secretKey;
            this.salt = salt;
            return this;
        }

        public EncryptConfiguration build() {
            return new EncryptConfiguration(ivx, secretKey, salt);
        }
    }
}
