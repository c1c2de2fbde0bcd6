// Stand-in for the company's REST server: the in-memory store, seeded from seed.json, plus the JSON helpers and the
// login crypto (AES/CBC/PKCS5Padding, key = the company's EncryptionKey as UTF-8 bytes, IV = its first 16 bytes, Base64).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Store {
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    final JsonObject db;
    private final Map<String, String> tokens = new HashMap<>();      // login Token -> user name
    private final Map<String, String> identities = new HashMap<>();  // IdentityAccessToken -> user name
    final Map<Integer, Files.Stored> files = new HashMap<>();        // uploaded files by id
    private int nextId = 10000;

    private Store(JsonObject db) { this.db = db; }

    /** Reads seed.json from the class path, else from stubs/server/resources/seed.json (or -Dstubs.server.seed=path). */
    static Store load() throws IOException {
        String text;
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            String prop = System.getProperty("stubs.server.seed");
            if (prop == null && in != null) text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            else text = java.nio.file.Files.readString(Path.of(prop != null ? prop : "stubs/server/resources/seed.json"));
        }
        JsonObject db = JsonParser.parseString(text).getAsJsonObject();
        resolveDays(db);
        db.addProperty("started", now());
        return new Store(db);
    }

    /** "@day+N" in the seed becomes the date N days from today, at 08:00. */
    private static void resolveDays(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement v = en.getValue();
                if (v.isJsonPrimitive() && v.getAsString().startsWith("@day")) en.setValue(new JsonPrimitive(day(v.getAsString())));
                else resolveDays(v);
            }
        } else if (e.isJsonArray()) {
            for (JsonElement v : e.getAsJsonArray()) resolveDays(v);
        }
    }

    private static String day(String s) {
        String n = s.substring(4).replace("+", "");
        return LocalDate.now().plusDays(n.isEmpty() ? 0 : Integer.parseInt(n)).atTime(8, 0).format(ISO);
    }

    static String now() { return LocalDateTime.now().withNano(0).format(ISO); }

    int newId() { return nextId++; }

    /** e.g. "DEMO: emma/emma-pass1, mark/mark-pass1" */
    public String summary() {
        StringBuilder sb = new StringBuilder();
        for (JsonElement c : arr("companies")) {
            sb.append(str(c, "Key")).append(":");
            for (JsonElement u : arr("users"))
                if (str(u, "Company").equals(str(c, "Key"))) sb.append(' ').append(str(u, "Username")).append('/').append(str(u, "Password"));
        }
        return sb.toString();
    }

    // ---- lookups

    JsonArray arr(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    JsonArray pm(String name) { return db.getAsJsonObject("pm").getAsJsonArray(name); }

    static JsonObject find(JsonArray a, String key, Object value) {
        for (JsonElement e : a) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equalsIgnoreCase(String.valueOf(value))) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject need(JsonArray a, String key, Object value, String what) {
        JsonObject o = find(a, key, value);
        if (o == null) throw new Server.Fail(404, what + " " + value + " was not found.");
        return o;
    }

    JsonObject company(String key) { return find(arr("companies"), "Key", key); }
    JsonObject companyOf(JsonObject user) { return company(str(user, "Company")); }
    JsonObject user(String name) { return find(arr("users"), "Username", name); }
    JsonObject userById(int id) { return find(arr("users"), "Id", id); }
    JsonObject userByNumber(String n) { return find(arr("users"), "EmployeeNumber", n); }

    List<JsonObject> team(JsonObject manager) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement u : arr("users")) if (str(u, "Manager").equals(str(manager, "Username"))) out.add(u.getAsJsonObject());
        return out;
    }

    static String fullName(JsonObject u) { return str(u, "FirstName") + " " + str(u, "Surname"); }

    // ---- sessions and crypto

    /** Checks the user name and the AES-CBC encrypted password, and hands out the two tokens. */
    JsonObject login(String companyCode, String username, String encrypted) {
        JsonObject company = find(arr("companies"), "CompanyCode", companyCode);
        if (company == null) throw new Server.Fail(400, "The company code is not valid.");
        JsonObject u = user(username);
        String plain;
        try {
            plain = decryptCBC(encrypted, str(company, "EncryptionKey"));
        } catch (Exception e) {
            plain = null;
        }
        if (u == null || !str(u, "Company").equals(str(company, "Key")) || !str(u, "Password").equals(plain))
            throw new Server.Fail(401, "The user name or password is incorrect.");
        String token = UUID.randomUUID().toString().replace("-", "");
        String identity = "id." + UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, username);
        identities.put(identity, username);
        JsonObject r = new JsonObject();
        r.addProperty("Username", username);
        r.addProperty("SchemaId", company.get("SchemaId").getAsInt());
        r.addProperty("EmployeeNumber", str(u, "EmployeeNumber"));
        r.addProperty("Token", token);
        r.addProperty("IdentityAccessToken", identity);
        return r;
    }

    /** The user behind an Authorization header ("Basic <Token>" or "Bearer <IdentityAccessToken>"). */
    JsonObject userForToken(String header, boolean identity) {
        String t = header == null ? "" : header.replaceFirst("^(?i)(basic|bearer)\\s*", "").trim();
        String name = identity ? identities.get(t) : tokens.get(t);
        if (name == null) throw new Server.Fail(401, "Authorization has been denied for this request.");
        return user(name);
    }

    static String decryptCBC(String base64, String key) throws Exception { return decrypt(base64, key.getBytes(StandardCharsets.UTF_8)); }

    /** The change-password scheme: the same cipher keyed by the SHA-256 of the key string. */
    static String decryptSha(String base64, String key) throws Exception {
        return decrypt(base64, MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8)));
    }

    private static String decrypt(String base64, byte[] k) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k, "AES"), new IvParameterSpec(Arrays.copyOf(k, 16)));
        byte[] data = Base64.getMimeDecoder().decode(base64.trim().replace('-', '+').replace('_', '/'));
        return new String(c.doFinal(data), StandardCharsets.UTF_8);
    }

    /** The same scheme the app's encryptCBC uses (for trying the server by hand). */
    public static String encryptCBC(String plain, String key) throws Exception {
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, "AES"), new IvParameterSpec(Arrays.copyOf(k, 16)));
        return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    // ---- JSON helpers

    static String str(JsonElement o, String k) {
        JsonElement v = o.getAsJsonObject().get(k);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    static int num(JsonElement o, String k, int def) {
        JsonElement v = o.getAsJsonObject().get(k);
        return v == null || v.isJsonNull() || v.getAsString().isEmpty() ? def : (int) v.getAsDouble();
    }

    static double dbl(JsonElement o, String k) {
        JsonElement v = o.getAsJsonObject().get(k);
        return v == null || v.isJsonNull() || v.getAsString().isEmpty() ? 0 : v.getAsDouble();
    }

    static boolean bool(JsonElement o, String k) {
        JsonElement v = o.getAsJsonObject().get(k);
        return v != null && !v.isJsonNull() && v.getAsBoolean();
    }

    /** Builds an object from key, value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        return new JsonPrimitive(String.valueOf(v));
    }

    /** Copies the given keys of from (when present) onto to. */
    static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) if (from.has(k)) to.add(k, from.get(k).deepCopy());
    }

    static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.add(k, from.has(k) ? from.get(k).deepCopy() : JsonNull.INSTANCE);
        return o;
    }

    static List<Integer> ints(JsonElement a) {
        List<Integer> out = new ArrayList<>();
        if (a != null && a.isJsonArray()) for (JsonElement e : a.getAsJsonArray()) out.add(e.getAsInt());
        return out;
    }

    /** {units, nanos} as the performance-management API writes decimals. */
    static JsonObject dec(double d) {
        long units = (long) Math.floor(d);
        return obj("units", units, "nanos", Math.round((d - units) * 1e9));
    }
}
