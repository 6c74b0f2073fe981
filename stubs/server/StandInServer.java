/*
 * Stand-in for the app's ad and config servers (an ad service, not rebuilt). It answers the
 * config and local-ads posts from the data files in the given folder (config.json and ads.json,
 * read at each request; 404 when one is absent), serves a placeholder PNG for each
 * app icon, and records each posted download or click count in a file. It listens on
 * 127.0.0.1 only: HTTP on port 80 and, with the key store made at build time, HTTPS on port 443.
 *
 *   java StandInServer.java <data folder> <record file> [<key store, PKCS12, password changeit>]
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer implements HttpHandler {

    private final Path data;
    private final Path record;

    StandInServer(Path data, Path record) {
        this.data = data;
        this.record = record;
    }

    public static void main(String[] args) throws Exception {
        StandInServer handler = new StandInServer(Path.of(args[0]), Path.of(args[1]));
        Files.createDirectories(handler.record.toAbsolutePath().getParent());
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/", handler);
        http.start();
        if (args.length > 2) {
            char[] password = "changeit".toCharArray();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (FileInputStream in = new FileInputStream(args[2])) {
                keys.load(in, password);
            }
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, password);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(factory.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
            https.createContext("/", handler);
            https.start();
        }
        System.out.println("StandInServer ready");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (path.endsWith("/config.php")) {
            replyFile(exchange, data.resolve("config.json"));
        } else if (path.endsWith("/get12adsnew.php") || path.endsWith("/getalladsnew.php")) {
            replyFile(exchange, data.resolve("ads.json"));
        } else if (path.endsWith("/updatedownloadcount.php")) {
            String line = exchange.getRequestHeaders().getFirst("Host") + path + " " + body + "\n";
            synchronized (this) {
                Files.writeString(record, line, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            }
            reply(exchange, "application/json", "{\"success\":1}".getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/icons/")) {
            reply(exchange, "image/png", icon(path));
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        }
    }

    /** A plain square whose colour follows the icon's name, so the icons tell apart. */
    private static byte[] icon(String path) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.7f, 0.8f));
        g.fillRect(0, 0, 48, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The data file as it is now, or 404 when there is none. */
    private static void replyFile(HttpExchange exchange, Path file) throws IOException {
        if (Files.exists(file)) {
            reply(exchange, "application/json", Files.readAllBytes(file));
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        }
    }

    private static void reply(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
