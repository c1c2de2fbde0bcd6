package com.rensabex.utils

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Password encryption for the change-password request: AES/CBC/PKCS5Padding keyed by the SHA-256
 * of [key] (IV: its first 16 bytes), sent as Base64.
 */
object PasswordGenerator {
    @JvmStatic
    fun EncryptPassword(key: String, password: String): String {
        val keyBytes = MessageDigest.getInstance("SHA-256").digest(key.toByteArray(Charsets.UTF_8))
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // The 32-byte SHA-256 digest is the AES-256 key, and its first 16 bytes, one AES block,
        // are the IV.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(keyBytes, "AES"), IvParameterSpec(keyBytes.copyOf(16)))
        // NO_WRAP keeps the Base64 on one line, without the line breaks DEFAULT adds every 76
        // characters.
        return Base64.encodeToString(cipher.doFinal(password.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }
}
