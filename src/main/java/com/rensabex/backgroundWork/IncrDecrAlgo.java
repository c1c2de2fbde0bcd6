/*
 * Encrypts an image file into the app's data storage folder and later decrypts it back to a plain
 * temporary file for display. increptImage reads the whole source file into memory and writes it
 * through Storage under the built-in IV, key and salt. It records the written path in the static
 * newDir. readFile decrypts from that path with the same configuration and returns a file Uri to a
 * fresh temp copy. So readFile must run after a successful increptImage in the same process, and
 * it always reads the file from the most recent call.
 */
package com.rensabex.backgroundWork;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.rensabex.imagepicker.ImageUploadDownloadConst;
import com.snatik.storage.EncryptConfiguration;
import com.snatik.storage.Storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class IncrDecrAlgo {

    private static final byte[] SALT = "SALT_PLACEHOLDER".getBytes();
    private static final String IVX = "IV_PLACEHOLDER__";
    private static final String SECRET_KEY = "KEY_PLACEHOLDER_";
    private static final String TAG = "IncrDecrAlgo";
    /**
     * Shared between the two public methods. It holds only the last encrypted path, so each new
     * encryption replaces the target of later reads.
     */
    private static String newDir;

    public static void increptImage(String secretKey, String initVector, String filePath, Context context, String name) {
        try
        {
            File fileToIncript = new File(filePath);
            if (fileToIncript.exists()) {
                Log.v(TAG, "increptImage: "+"0 " + fileToIncript.length());
                int file_size = (int)fileToIncript.length();
                byte[] bytes = new byte[file_size];
                Log.v(TAG, "increptImage: " +"1 "+ file_size);
                FileInputStream fileInputStream = new FileInputStream(fileToIncript);
                fileInputStream.read(bytes);
                fileInputStream.close();
                Storage storage = new Storage(context);
                // the passed key parameters are ignored; the built-in key material is used
                EncryptConfiguration config = new EncryptConfiguration.Builder()
                        .setEncryptContent(IVX,SECRET_KEY,SALT)
                        .build();
                storage.getExternalStorageDirectory();
                // The configuration must be set before createFile so that the bytes are stored
                // encrypted rather than as plain content.
                storage.setEncryptConfiguration(config);
                String filePathw = ImageUploadDownloadConst.STORAGE_DIRECTORY_PATH_DATA+ File.separator+ name;
                Log.v(TAG, "increptImage: "+filePathw);
                newDir=filePathw;
                Log.v(TAG, "increptImage: " +"2 "+ bytes.length);
                storage.createFile(filePathw, bytes);
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Writes already-decrypted bytes to a new file in the default temp directory and returns it.
     * It returns null if creating or writing fails.
     */
    private static File newConverter(byte[] bytes, String extension, Context context){
        try {

            // The extension is used as the temp-file suffix, so it needs its own dot: ".jpg" gives
            // a name like file123.jpg, and a null suffix makes Java use ".tmp".
            File file = File.createTempFile("file", extension);
            FileOutputStream fileoutputstream = new FileOutputStream(file);
            fileoutputstream.write(bytes);
            fileoutputstream.flush();
            fileoutputstream.close();
            Runtime.getRuntime().exec(new String[]{"chmod", "755",
                    context.getCacheDir() + "/" + file.getName()});
            return file;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static Uri readFile(String extension, Context context){
        Storage storage = new Storage(context);
        EncryptConfiguration configuration=new EncryptConfiguration.Builder()
                .setEncryptContent(IVX,SECRET_KEY,SALT)
                .build();
        // This must match the configuration used when encrypting, or the bytes read back will not
        // decrypt to the original image.
        storage.setEncryptConfiguration(configuration);
        byte[] data = storage.readFile(newDir);
        File file = newConverter(data,extension,context);

        String tempPath = file.getAbsolutePath();
        Log.e("tempFilePath", tempPath);
        // Logs the size in whole kilobytes using integer division, so a 2500-byte file logs 2.
        Log.e("tempFileSize", String.valueOf(Integer.parseInt(String.valueOf(file.length()/1024))));
        return Uri.fromFile(file.getAbsoluteFile());

    }

}
