// Stand-in backend for the app's API (the real server is not available): the HTTP server.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;

/**
 * Stand-in backend: a loopback HTTP server answering the app's calls.
 * <ul>
 * <li>POST /api/&lt;serviceMethod&gt; with a text body: Base64 of RSA/ECB/PKCS1Padding blocks (128 bytes
 * each) holding the UTF-8 JSON map. Answer: {@code {"code":200,"msg":"ok","attr":...}}, or a
 * non-200 code with a message and a null attr (always HTTP 200).</li>
 * <li>GET /files/&lt;path&gt;: files of {@link Settings#filesDir} (the users' baseurl), else the
 * {@link Placeholder} of an image the backend names.</li>
 * </ul>
 * Endpoints are registered by the area classes listed in {@link #registerAll()}. Calls are handled
 * one at a time.
 */
public class StubBackend {

    /** PKCS#8 DER, Base64: the private half of the key the app encrypts with. */
    private static final String PRIVATE_KEY =
            "MIICdQIBADANBgkqhkiG9w0BAQEFAASCAl8wggJbAgEAAoGBALSjnU/gPwyaOs304BkffvRSfZkS"
            + "91AI6d0JOaUQljfL0zSYyHCJ98rWZdGMu/w285kIAbxKZYCeEn7j3WCDMKEhpkQh85vGYyCa1VBW"
            + "9/5ofHjZXynyqnGdHaSjBqPlSFgnYJOGmX3FCOOEDpeOM4xVm+Jqfw1vzosuclIVzHMpAgMBAAEC"
            + "gYALGBVcR4B3zK0Z4xU0VcvdQ4e1NAX+Y13BloR0z8z6BkmlbFC7IK4YRgygzwzok5NobaZ1ovgS"
            + "6yJlqqb4+3WsBVFeZ22nSyEL2uWGr3gFC9Yj4gF2nvz5W4NcsxaUI0rTwy9JlS9umTSqKKqXYjxx"
            + "oOACLKd6ESOZ1E5blRU+NQJBAN0MzWs7BJugfXTx75lFyTR9qSo4Nz2ZTgofCh6GRIl+DGHsn1b8"
            + "b3AL/RJnwiorMT8ELrPOo9BT70IFMJ81Zg8CQQDRMyUf6nj4PQJtm4ievY9WQ+bDOn9uTZpaR2o2"
            + "88vvqxBNXke6xlkGOzUZYyhGmHzXRIG+V/WSpwFwY7mCPYtHAkBFjXqxK8/GXBg9jMaUFqY5kvSA"
            + "aVHQWwV4H84iTqMQFA43XanBSAqUWeFWQjmQ5ShIqLs9Ll7S9SYKQvHKlpW3AkBLAFMnBiEonnbo"
            + "ZQKuJrfk7aMmCyr0mM3l4ASsfut2mZXWpx6AT+xK159J4srlxHW9l8oMO+zHDyjs6lPv5bCxAkBT"
            + "c2sIB9F6LDCQTqUx3pSF2fh8bdZp2GzSKZi0uf3ovOxz1/usX/60L0wU4o8ZnbYWdmp+JXaryhHa"
            + "n4s2j12z";

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Settings settings;
    private final Store store = new Store();
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private final Map<String, HttpHandler> contexts = new LinkedHashMap<>();
    private final PrivateKey privateKey;
    private HttpServer server;

    public StubBackend(Settings settings) {
        this.settings = settings;
        try {
            privateKey = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        registerAll();
    }

    /** Every area registers its endpoints here: one line per area class. */
    private void registerAll() {
        CoreApi.register(this);
        CardApi.register(this);
        HomeApi.register(this);
        ChallengeApi.register(this);
        MeApi.register(this);
        TaskApi.register(this);
        QuizApi.register(this);
        DrawApi.register(this);
    }

    /** Starts a server with the settings of the system properties on this port (0 = any free port). */
    public static StubBackend start(int port) {
        Settings settings = Settings.parse(new String[0]);
        settings.port = port;
        return start(settings);
    }

    public static StubBackend start(Settings settings) {
        StubBackend backend = new StubBackend(settings);
        try {
            backend.settings.filesDir.mkdirs();
            backend.server = HttpServer.create(
                    new InetSocketAddress(InetAddress.getLoopbackAddress(), settings.port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + settings.port, e);
        }
        backend.server.createContext("/api/", backend::api);
        backend.server.createContext("/files/", backend::file);
        backend.contexts.forEach(backend.server::createContext);
        backend.server.createContext("/upload/multifile", TaskApi.uploadHandler(backend));
        backend.server.start();
        return backend;
    }

    public static void main(String[] args) {
        StubBackend backend = start(Settings.parse(args));
        System.out.println("Stand-in backend listening on " + backend.url());
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:8866/ (the API base URL of the app). */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The users' baseurl: prefix of every relative image path. */
    public String filesUrl() {
        return url() + "files/";
    }

    public Store store() {
        return store;
    }

    public Settings settings() {
        return settings;
    }

    /** Registers (or replaces) the endpoint answering POST /api/&lt;name&gt;. */
    public void on(String name, Endpoint endpoint) {
        endpoints.put(name, endpoint);
    }

    /** The endpoint answering POST /api/&lt;name&gt; now (null if none). */
    public Endpoint endpoint(String name) {
        return endpoints.get(name);
    }

    /** Registers a raw handler for a path of the server (answered as is, outside /api/). */
    public void context(String path, HttpHandler handler) {
        contexts.put(path, handler);
    }

    private void api(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/api/".length());
        JsonObject answer;
        try {
            Endpoint endpoint = endpoints.get(name);
            if (endpoint == null) {
                throw new Refused(404, "接口不存在: " + name);
            }
            JsonObject json = decrypt(readAll(exchange.getRequestBody()));
            Object attr;
            synchronized (store) {
                attr = endpoint.handle(new Req(name, json, this));
            }
            answer = envelope(200, "ok", GSON.toJsonTree(attr));
        } catch (Refused e) {
            answer = envelope(e.code(), e.getMessage(), JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = envelope(500, "服务器错误: " + e, JsonNull.INSTANCE);
        }
        send(exchange, 200, "application/json;charset=UTF-8",
                GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject decrypt(byte[] body) {
        JsonElement json;
        try {
            byte[] data = Base64.getMimeDecoder().decode(new String(body, StandardCharsets.US_ASCII).trim());
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            ByteArrayOutputStream plain = new ByteArrayOutputStream();
            for (int i = 0; i < data.length; i += 128) {
                plain.write(cipher.doFinal(data, i, Math.min(128, data.length - i)));
            }
            json = JsonParser.parseString(new String(plain.toByteArray(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new Refused("请求数据无法解密");
        }
        if (!json.isJsonObject()) {
            throw new Refused("请求数据格式错误");
        }
        return json.getAsJsonObject();
    }

    private static JsonObject envelope(int code, String msg, JsonElement attr) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        answer.add("attr", attr);
        return answer;
    }

    private void file(HttpExchange exchange) throws IOException {
        Path root = settings.filesDir.toPath().toAbsolutePath().normalize();
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        Path path = root.resolve(name).normalize();
        File file = path.toFile();
        byte[] bytes = path.startsWith(root) && file.isFile() ? Files.readAllBytes(path) : Placeholder.image(name);
        if (bytes == null) {
            send(exchange, 404, "text/plain;charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(file.getName());
        send(exchange, 200, type == null ? "application/octet-stream" : type, bytes);
    }

    static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
