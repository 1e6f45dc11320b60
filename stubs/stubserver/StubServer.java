// Stands in for every server the app and its SDKs call (the United, player, ticket, Kiwoom and Wownet
// APIs, the legacy ASP pages and VOD lists, the update check, SmartPush, the Firebase Realtime
// Database and Storage, the web pages and the media hosts): one server on this machine that answers
// each of them by its host name, https on 443 and http on 80, from the data folder stubs/data.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** Made by the build (src/build/stub_tls.sh) with the trust store the tests are given. */
    private static final String KEY_STORE = "target/stub/server.p12";
    private static final char[] KEY_STORE_PASSWORD = "stubserver".toCharArray();
    /** JVM-wide, so that every class loader (Robolectric makes one per sandbox) starts it once. */
    private static final String RUNNING = "stubserver.running";

    static Path data;
    private static final Map<String, JsonElement> files = new ConcurrentHashMap<>();

    private StubServer() {
    }

    /** Starts the server unless it already runs in this JVM. */
    public static void start() {
        synchronized (System.getProperties()) {
            if (System.getProperty(RUNNING) != null) return;
            try {
                Path base = baseDir();
                data = base.resolve("stubs/data");
                Broadcasts.load();
                List<String> hosts = Files.readAllLines(data.resolve("hosts.txt"));
                // The address the JVM resolves for the hosts (the hosts file the build made).
                InetAddress address = InetAddress.getByName(hosts.get(0).trim());

                HttpsServer https = HttpsServer.create(new InetSocketAddress(address, 443), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(sslContext(base.resolve(KEY_STORE))));
                HttpServer http = HttpServer.create(new InetSocketAddress(address, 80), 0);
                for (HttpServer server : new HttpServer[] {https, http}) {
                    server.createContext("/", StubServer::handle);
                    server.setExecutor(Executors.newCachedThreadPool(r -> {
                        Thread t = new Thread(r, "stub-server");
                        t.setDaemon(true);
                        return t;
                    }));
                    server.start();
                }
            } catch (Exception e) {
                throw new IllegalStateException("stub server did not start: " + e, e);
            }
            System.setProperty(RUNNING, "true");
        }
    }

    /** The project's directory: the working directory or the first one above it holding stubs/data. */
    private static Path baseDir() throws IOException {
        for (Path p = Paths.get("").toAbsolutePath(); p != null; p = p.getParent()) {
            if (Files.isDirectory(p.resolve("stubs/data"))) return p;
        }
        throw new IOException("no stubs/data above " + Paths.get("").toAbsolutePath());
    }

    private static SSLContext sslContext(Path keyStore) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keyStore)) {
            ks.load(in, KEY_STORE_PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(ks, KEY_STORE_PASSWORD);
        // The first provider's TLS (under Robolectric, Conscrypt's: the JDK's own TLS fails to set
        // itself up behind it); an engine made now sets it up with the providers of now.
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        context.createSSLEngine();
        return context;
    }

    private static void handle(HttpExchange exchange) {
        try {
            Request r = new Request(exchange);
            if (r.host.startsWith("chat-db")) RealtimeDatabase.of(r.host).handle(r);
            else if (r.host.equals("push.vendor.example")) PushRegistry.handle(r);
            else if (r.host.equals("storage.example")) storage(r);
            else if (!Accounts.handle(r) && !Broadcasts.handle(r)) staticFile(r);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                exchange.sendResponseHeaders(500, -1);
            } catch (IOException alreadySent) {
                // the answer had begun: closing it is all that is left
            }
        } finally {
            exchange.close();
        }
    }

    /** A JSON file of the data folder, read once. */
    static JsonElement read(String name) {
        return files.computeIfAbsent(name, n -> {
            try {
                return JsonParser.parseString(Files.readString(data.resolve(n)));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    static JsonArray list(String name) {
        return read(name).getAsJsonArray();
    }

    /** Firebase Storage of the default app: the names under a folder, and a file's bytes. */
    private static void storage(Request r) throws IOException {
        Path root = data.resolve("storage");
        if (r.path.startsWith("/list/")) {
            Path dir = root.resolve(r.path.substring("/list/".length()));
            JsonArray items = new JsonArray();
            if (Files.isDirectory(dir)) {
                try (Stream<Path> s = Files.list(dir)) {
                    // Only plain files directly in the folder are listed, sorted by name;
                    // sub-folders are left out, where Firebase Storage would also return them as
                    // prefixes.
                    s.filter(Files::isRegularFile).map(p -> p.getFileName().toString()).sorted().forEach(items::add);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("items", items);
            r.json(answer);
        } else if (r.path.startsWith("/o/")) {
            file(r, root.resolve(r.path.substring("/o/".length())));
        } else {
            r.status(404);
        }
    }

    /**
     * The pages, images and JSON files under data/www/&lt;host&gt;/, found case-insensitively as the
     * legacy IIS hosts do (their URLs spell "liveservice" both ways).
     */
    private static void staticFile(Request r) throws IOException {
        Path p = data.resolve("www").resolve(r.host);
        for (String segment : r.path.split("/")) {
            if (segment.isEmpty() || !Files.isDirectory(p)) continue;
            try (Stream<Path> s = Files.list(p)) {
                p = s.filter(c -> c.getFileName().toString().equalsIgnoreCase(segment)).findFirst().orElse(p.resolve(segment));
            }
        }
        file(r, p);
    }

    static void file(Request r, Path p) throws IOException {
        if (!p.normalize().startsWith(data) || !Files.isRegularFile(p)) {
            r.status(404);
            return;
        }
        r.reply(200, contentType(p.getFileName().toString()), Files.readAllBytes(p));
    }

    private static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "json": return "application/json; charset=utf-8";
            case "htm": case "html": return "text/html; charset=utf-8";
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "m3u8": return "application/vnd.apple.mpegurl";
            case "ts": return "video/mp2t";
            default: return "application/octet-stream";
        }
    }

    /** Text for an XML element's content. */
    static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
