package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The stand-ins for the outside services of the app and the meter, in one HTTPS server on this
 * machine (certificate for "localhost" and 127.0.0.1 in localhost.p12, which the clients take as
 * their trust store):
 * - POST / with an X-Amz-Target header: Cognito (Cognito.java);
 * - POST /eu/device/... and /us/device/...: the "gateway" REST API (Gateway.java), which answers
 *   401 unless Authorization holds an ID token (its claims are read; no signature is checked);
 * - GET /country: country detection, {"countryCode": ...} with the country this server is given;
 * - PUT /BUCKET/KEY: S3's object PUT, path-style (as the S3 client addresses an endpoint given as an
 *   IP address): the body, unwrapped when it comes aws-chunked, is stored as BUCKET/KEY under the
 *   folder omp.s3.dir, else under the data folder, and answered with its MD5 as the ETag, which the
 *   client checks.
 * The stores are kept as cognito.json and gateway.json in the data folder (the sent verification
 * codes under "mail" in gateway.json).
 * Start: java -cp <test class path> standin.Backend [port [data folder [country]]], from the
 * project folder.
 */
public final class Backend {

    public static final int PORT = 18443;

    private final Gson gson = new Gson();
    private final HttpsServer server;
    private final File dataDir;
    private final String country;
    final Cognito cognito;
    final Gateway gateway;

    private Backend(File home, File dataDir, int port, String country) throws Exception {
        this.dataDir = dataDir;
        this.country = country;
        Gateway.Seed seed = gson.fromJson(Files.readString(new File(home, "seed.json").toPath()), Gateway.Seed.class);
        cognito = new Cognito(seed.pools, load("cognito.json", Cognito.Store.class, new Cognito.Store()));
        gateway = new Gateway(seed, load("gateway.json", Gateway.Store.class, new Gateway.Store()));

        char[] password = "standin".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(home, "localhost.p12"))) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);

        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts the stand-ins with the seed and certificate in home, keeping their stores in dataDir. */
    public static Backend start(File home, File dataDir, int port, String country) throws Exception {
        dataDir.mkdirs();
        return new Backend(home, dataDir, port, country);
    }

    public void stop() {
        server.stop(0);
    }

    /** The last verification code mailed to the address, or null. */
    public String mailedCode(String email) {
        synchronized (gateway) {
            return gateway.store.mail.get(email.trim().toLowerCase());
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String target = ex.getRequestHeaders().getFirst("X-Amz-Target");
            byte[] bytes = ex.getRequestBody().readAllBytes();
            String body = new String(bytes, StandardCharsets.UTF_8);
            boolean post = "POST".equals(ex.getRequestMethod());
            if ("PUT".equals(ex.getRequestMethod()) && path.indexOf('/', 1) > 0) {
                String sha256 = ex.getRequestHeaders().getFirst("x-amz-content-sha256");
                byte[] object = sha256 != null && sha256.startsWith("STREAMING-") ? unchunk(bytes) : bytes;
                String root = System.getProperty("omp.s3.dir");
                File file = new File(root != null ? new File(root) : dataDir, path.substring(1));
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), object);
                ex.getResponseHeaders().set("ETag", "\"" + md5(object) + "\"");
                ex.sendResponseHeaders(200, -1);
                ex.close();
            } else if (post && target != null) {
                try {
                    JsonObject res = cognito.handle(target, gson.fromJson(body, JsonObject.class));
                    save("cognito.json", cognito);
                    reply(ex, 200, "application/x-amz-json-1.1", res.toString());
                } catch (Cognito.Fault f) {
                    JsonObject err = new JsonObject();
                    err.addProperty("__type", f.type);
                    err.addProperty("message", f.getMessage());
                    reply(ex, 400, "application/x-amz-json-1.1", err.toString());
                }
            } else if (!post && path.equals("/country")) {
                JsonObject res = new JsonObject();
                res.addProperty("countryCode", country);
                reply(ex, 200, "application/json", res.toString());
            } else if (post && path.indexOf('/', 1) > 0) {
                if (!new JsonPrimitive("id").equals(Cognito.claims(ex.getRequestHeaders().getFirst("Authorization")).get("token_use"))) {
                    reply(ex, 401, "application/json", "{\"message\":\"Unauthorized\"}");
                    return;
                }
                String base = "https://" + ex.getRequestHeaders().getFirst("Host");
                Object res = gateway.handle(path.substring(1, path.indexOf('/', 1)), path.substring(path.indexOf('/', 1)), body, base);
                if (res == null) {
                    reply(ex, 404, "application/json", "{\"message\":\"Not Found\"}");
                    return;
                }
                save("gateway.json", gateway);
                reply(ex, 200, "application/json", gson.toJson(res));
            } else {
                reply(ex, 404, "application/json", "{\"message\":\"Not Found\"}");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, "application/json", "{\"message\":\"Internal server error\"}");
        }
    }

    /** The payload of an aws-chunked body: chunks "<hex size>;chunk-signature=...\r\n<bytes>\r\n", the last empty. */
    private static byte[] unchunk(byte[] body) {
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        int at = 0;
        while (true) {
            int eol = at;
            while (body[eol] != '\r') {
                eol++;
            }
            int size = Integer.parseInt(new String(body, at, eol - at, StandardCharsets.US_ASCII).split(";")[0], 16);
            if (size == 0) {
                return payload.toByteArray();
            }
            payload.write(body, eol + 2, size);
            at = eol + 2 + size + 2;
        }
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void reply(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private <T> T load(String name, Class<T> type, T empty) throws IOException {
        File f = new File(dataDir, name);
        return f.exists() ? gson.fromJson(Files.readString(f.toPath()), type) : empty;
    }

    private void save(String name, Object component) throws IOException {
        synchronized (component) {
            Object store = component instanceof Cognito ? ((Cognito) component).store : ((Gateway) component).store;
            Files.writeString(new File(dataDir, name).toPath(), gson.toJson(store));
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        File data = new File(args.length > 1 ? args[1] : "target/stand-in");
        start(new File("stubs/server"), data, port, args.length > 2 ? args[2] : "GB");
        System.out.println("Stand-ins listening on https://localhost:" + port + ", stores in " + data);
    }
}
