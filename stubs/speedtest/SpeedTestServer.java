/*
 * Stand-in for the HTTP speed-test server that the meter's speed test (HttpSpeedTestRequest, its
 * SpeedTestParameters' ServerName) talks to, on this machine. Plain JDK HTTP server:
 * - GET .../<n> answers 200 with n bytes (the download's file);
 * - PUT .../<name> reads the whole body, counts its bytes and answers 200 with the count.
 * Tests start it in-process with start(0); from the command line:
 *   java stubs/speedtest/SpeedTestServer.java [port]
 * The download URL is then http://127.0.0.1:<port>/<bytes>, the upload base http://127.0.0.1:<port>/up
 * (any name: the meter PUTs to <base>/<file name>).
 */
package speedtest;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public class SpeedTestServer {
    private final HttpServer server;
    private final AtomicLong uploaded = new AtomicLong();
    private final AtomicLong downloaded = new AtomicLong();

    private SpeedTestServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "SpeedTestServer");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    public static SpeedTestServer start(int port) throws IOException {
        return new SpeedTestServer(port);
    }

    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    //Body bytes taken by all PUTs so far
    public long uploadedBytes() {
        return uploaded.get();
    }

    //Bytes sent by all GETs so far
    public long downloadedBytes() {
        return downloaded.get();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String last = path.substring(path.lastIndexOf('/') + 1);
        try {
            if ("PUT".equals(exchange.getRequestMethod())) {
                long count = 0;
                byte[] buffer = new byte[65536];
                InputStream in = exchange.getRequestBody();
                for (int n; (n = in.read(buffer)) != -1; ) {
                    count += n;
                    uploaded.addAndGet(n);
                }
                reply(exchange, 200, Long.toString(count));
            } else if ("GET".equals(exchange.getRequestMethod()) && last.matches("\\d+")) {
                long size = Long.parseLong(last);
                exchange.sendResponseHeaders(200, size == 0 ? -1 : size);
                byte[] buffer = new byte[65536];
                try (OutputStream out = exchange.getResponseBody()) {
                    for (long left = size; left > 0; ) {
                        int n = (int) Math.min(buffer.length, left);
                        out.write(buffer, 0, n);
                        downloaded.addAndGet(n);
                        left -= n;
                    }
                }
            } else {
                reply(exchange, 404, "GET /<bytes> or PUT /<name>");
            }
        } finally {
            exchange.close();
        }
    }

    private static void reply(HttpExchange exchange, int code, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws Exception {
        SpeedTestServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("speed-test server at " + server.baseUrl());
        Thread.currentThread().join();
    }
}
