// Stand-in for the native library "signify" (libsignify.so), which is not in the tree; the functions its callers declared external.
package signify

import android.util.Base64
import java.util.Properties
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The API roots point at the replacement server on this machine (system property rensabex.server, else server= in
 * remote_config.properties); encryptCBC is AES/CBC/PKCS5 of the UTF-8 text, keyed by the UTF-8 bytes of key
 * (16, 24 or 32 bytes) with the key's first 16 bytes as IV, returned as Base64 without line breaks.
 */
object Signify {

    private val server: String
        get() = System.getProperty("rensabex.server") ?: Properties().apply {
            Signify::class.java.getResourceAsStream("/remote_config.properties")?.use { load(it) }
        }.getProperty("server", "")

    /** Nothing to load: the functions live in this class. */
    @JvmStatic
    fun loadLibrary() {}

    @JvmStatic
    fun getPRODUCTIONApi(): String = server

    @JvmStatic
    fun getDEVELOPMENTApi(): String = server + "development/"

    @JvmStatic
    fun getSystemApi(): String = server

    @JvmStatic
    fun encryptCBC(s: String, key: String): String? {
        val keyBytes = key.toByteArray(Charsets.UTF_8)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(keyBytes, "AES"), IvParameterSpec(keyBytes.copyOf(16)))
        return Base64.encodeToString(cipher.doFinal(s.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }
}
