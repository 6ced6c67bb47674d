/*
 * Stand-in for the web server that hosts the HTML5 survey zips the meter caches (the maker's
 * content server, which can't be had): a plain HTTPS file server on this machine's loopback
 * interface. GET /<name> answers with the bytes of the file <name> in the served folder; anything
 * else is a 404. It prints "port <n>" once it listens and stops when its standard input closes.
 *
 * Run: java stubs/https/HttpsStub.java <PKCS12 keystore> <store password> <folder>
 * The build makes the keystore with keytool (target/https/stub.p12, CN and DNS name localhost);
 * the tests' JVM trusts it through javax.net.ssl.trustStore (pom.xml, surefire).
 */
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class HttpsStub {
    public static void main(String[] args) throws Exception {
        char[] password = args[1].toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(args[0])) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);

        File folder = new File(args[2]).getCanonicalFile();
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("localhost"), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", exchange -> {
            File file = new File(folder, exchange.getRequestURI().getPath()).getCanonicalFile();
            if ("GET".equals(exchange.getRequestMethod()) && file.isFile() && folder.equals(file.getParentFile())) {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        System.out.println("port " + server.getAddress().getPort());
        System.out.flush();
        while (System.in.read() != -1) {
            // serve until the starter closes our input
        }
        server.stop(0);
    }
}
