// Stand-in for com.google.firebase:firebase-config (FirebaseRemoteConfig), which is not served here; only the members the app calls.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Remote config values from the settings file shipped with the app (remote_config.properties on the class path).
 * "${server}" in a value is the replacement server's root: the system property rensabex.server, else the file's server=.
 */
public class FirebaseRemoteConfig {

    static final String SETTINGS_FILE = "/remote_config.properties";
    private static FirebaseRemoteConfig instance;
    private final Properties active = new Properties();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Reads the settings file and makes its values active; the result tells whether any value changed. */
    public Task<Boolean> fetchAndActivate() {
        Properties fetched = new Properties();
        try (InputStream in = FirebaseRemoteConfig.class.getResourceAsStream(SETTINGS_FILE)) {
            if (in == null) {
                throw new IOException(SETTINGS_FILE + " is missing");
            }
            fetched.load(in);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        String server = System.getProperty("rensabex.server", fetched.getProperty("server", ""));
        for (String key : fetched.stringPropertyNames()) {
            fetched.setProperty(key, fetched.getProperty(key).replace("${server}", server));
        }
        synchronized (active) {
            boolean changed = !fetched.equals(active);
            active.clear();
            active.putAll(fetched);
            return Tasks.forResult(changed);
        }
    }

    public String getString(String key) {
        synchronized (active) {
            return active.getProperty(key, "");
        }
    }
}
