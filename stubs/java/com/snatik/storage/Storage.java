// Stand-in for com.snatik:storage (Storage), which is not served here; only the members the app calls.
package com.snatik.storage;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import javax.crypto.Cipher;

/** Writes and reads whole files, encrypting and decrypting their content when an EncryptConfiguration is set. */
public class Storage {

    private static final String TAG = "Storage";
    private EncryptConfiguration encryptConfiguration;

    /**
     * The context is not kept, since this stub offers none of the internal-storage methods that
     * would use it.
     */
    public Storage(Context context) {
    }

    public String getExternalStorageDirectory() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public void setEncryptConfiguration(EncryptConfiguration configuration) {
        encryptConfiguration = configuration;
    }

    public boolean createFile(String path, byte[] content) {
        try {
            byte[] data = encryptConfiguration == null ? content : encryptConfiguration.crypt(Cipher.ENCRYPT_MODE, content);
            File file = new File(path);
            File parent = file.getParentFile();
            if (parent != null) parent.mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            }
            return true;
        } catch (Exception e) {
            Log.e(TAG, "Failed to write " + path, e);
            return false;
        }
    }

    public byte[] readFile(String path) {
        try {
            byte[] data = Files.readAllBytes(new File(path).toPath());
            return encryptConfiguration == null ? data : encryptConfiguration.crypt(Cipher.DECRYPT_MODE, data);
        } catch (Exception e) {
            Log.e(TAG, "Failed to read " + path, e);
            return null;
        }
    }
}
