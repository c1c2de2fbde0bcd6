// Stand-in for the company's REST server (the real one can't be had): a small HTTP server on 127.0.0.1 that answers the
// app's calls from an in-memory Store seeded from stubs/server/resources/seed.json. Server.java holds the router and the HTTP plumbing.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Server {
    /** Who may call a route: anyone, a user with the login Token (Basic), or with the IdentityAccessToken (Bearer). */
    enum Auth { NONE, USER, PM }

    interface Handler { Object handle(Req r) throws Exception; }

    /** A non-JSON reply: file bytes with their content type. */
    record Raw(byte[] bytes, String type) { }

    /** An error reply: the app shows the Message of the JSON body. */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    private record Route(String method, String[] pattern, Auth auth, Handler handler) { }

    /** One request: path parameters, query, body and the calling user. */
    static final class Req {
        String method;
        final Map<String, String> path = new LinkedHashMap<>();
        final Map<String, String> query = new LinkedHashMap<>();
        String contentType = "";
        byte[] body = new byte[0];
        JsonObject user;
        Server server;

        String p(String k) { return path.get(k); }
        int pi(String k) { return Integer.parseInt(path.get(k).trim()); }
        String q(String k) { return query.get(k); }
        int qi(String k, int def) {
            String v = query.get(k);
            return v == null || v.isEmpty() || v.equals("null") ? def : Integer.parseInt(v);
        }
        boolean qb(String k) { return Boolean.parseBoolean(query.get(k)); }
        JsonElement json() {
            if (body.length == 0) throw new Fail(400, "The request body is empty.");
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        }
        JsonObject obj() { return json().getAsJsonObject(); }
        String username() { return user.get("Username").getAsString(); }
        /** The file parts of a multipart body, in order. */
        List<Files.Part> files() { return Files.multipart(contentType, body); }
    }

    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final ExecutorService pool;
    final Store store;

    private Server(int port) throws IOException {
        store = Store.load();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        Portal.register(this);
        Work.register(this);
        Pm.register(this);
    }

    /** Starts the server on 127.0.0.1 (port 0 picks a free port). */
    public static Server start(int port) throws IOException {
        Server s = new Server(port);
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    /** The System API root, e.g. http://127.0.0.1:PORT/ : the settings call the app makes first goes here. */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    /** The company key, user names and passwords of the seed. */
    public Store store() { return store; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    void route(String method, String pattern, Auth auth, Handler h) {
        routes.add(new Route(method, pattern.split("/"), auth, h));
    }

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        byte[] out = new byte[0];
        String type = "application/json; charset=utf-8";
        String message = null;
        try {
            Req r = new Req();
            r.server = this;
            r.method = ex.getRequestMethod().toUpperCase();
            r.contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            r.body = readAll(ex.getRequestBody());
            parseQuery(ex.getRequestURI().getRawQuery(), r.query);
            List<String> seg = segments(ex.getRequestURI().getPath());
            Route route = match(r.method, seg, r.path);
            if (route == null) throw new Fail(404, "No such resource: " + r.method + " " + ex.getRequestURI().getPath());
            Object result;
            synchronized (store) {
                if (route.auth != Auth.NONE) r.user = store.userForToken(ex.getRequestHeaders().getFirst("Authorization"), route.auth == Auth.PM);
                result = route.handler.handle(r);
            }
            if (result instanceof Raw raw) {
                out = raw.bytes();
                type = raw.type();
            } else {
                JsonElement json = result instanceof JsonElement e ? e : result instanceof String s ? new JsonPrimitive(s) : new Gson().toJsonTree(result);
                out = json.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            code = f.code;
            message = f.getMessage();
        } catch (Exception e) {
            code = 400;
            message = "The request could not be handled: " + e;
        }
        if (message != null) {
            JsonObject err = new JsonObject();
            err.addProperty("Message", message);
            out = err.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Message", message.replaceAll("[\\r\\n]", " "));
        }
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    /** The path segments after the API version ("v17", "v1" ...); paths without a version keep all their segments. */
    static List<String> segments(String path) {
        List<String> all = new ArrayList<>();
        for (String s : path.split("/", -1)) if (!s.isEmpty()) all.add(s);
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).matches("v\\d+")) return new ArrayList<>(all.subList(i + 1, all.size()));
        }
        return all;
    }

    private Route match(String method, List<String> seg, Map<String, String> params) {
        for (Route rt : routes) {
            if (!rt.method.equals(method) || rt.pattern.length != seg.size()) continue;
            Map<String, String> found = new LinkedHashMap<>();
            boolean ok = true;
            for (int i = 0; i < seg.size() && ok; i++) {
                String p = rt.pattern[i];
                if (p.startsWith("{")) found.put(p.substring(1, p.length() - 1), seg.get(i));
                else ok = p.equalsIgnoreCase(seg.get(i).trim().isEmpty() ? "%20" : seg.get(i));
            }
            if (ok) {
                params.putAll(found);
                return rt;
            }
        }
        return null;
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null) return;
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq);
            String v = eq < 0 ? "" : kv.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        in.transferTo(b);
        return b.toByteArray();
    }

    /** Runs the server standalone: java -cp gson.jar:classes stubs.server.Server [port] */
    public static void main(String[] args) throws Exception {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Company server stand-in listening on " + s.baseUrl());
        System.out.println("Company keys and users: " + s.store.summary());
        Thread.currentThread().join();
    }

}
