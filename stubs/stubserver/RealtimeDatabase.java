// Stands in for the Firebase Realtime Database (chat-db*.example) in its REST form: GET, PUT, PATCH,
// POST and DELETE of <path>.json, orderBy="<child>" with limitToLast=N, {".sv":"timestamp"}, and
// "Accept: text/event-stream" streams of put events. One tree per host, first read from
// data/database/<host>.json when there is one.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Keeps one JSON tree per host in memory, starting from a deep copy of the host's data file, so
 * writes never reach that file; unlike Firebase, it checks no security rules and ignores any auth
 * or access_token parameter.
 */
final class RealtimeDatabase {
    private static final Map<String, RealtimeDatabase> byHost = new ConcurrentHashMap<>();
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static long pushCount;

    /** An open event stream: the path it watches, its query if any, and the events waiting to go. */
    private record Listener(List<String> path, Map<String, String> query, BlockingQueue<String> events) {
    }

    private JsonObject root = new JsonObject();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    static RealtimeDatabase of(String host) {
        return byHost.computeIfAbsent(host, h -> {
            RealtimeDatabase db = new RealtimeDatabase();
            Path initial = StubServer.data.resolve("database/" + h + ".json");
            if (Files.isRegularFile(initial)) db.root = StubServer.read("database/" + h + ".json").getAsJsonObject().deepCopy();
            return db;
        });
    }

    void handle(Request r) throws IOException, InterruptedException {
        if (!r.path.endsWith(".json")) {
            r.status(404);
            return;
        }
        List<String> path = split(r.path.substring(0, r.path.length() - ".json".length()));
        String accept = r.header("Accept");
        if (r.method.equals("GET") && accept != null && accept.contains("text/event-stream")) {
            stream(r, path);
            return;
        }
        JsonElement answer;
        synchronized (this) {
            switch (r.method) {
                case "GET":
                    answer = query(r.query, get(path));
                    break;
                case "PUT":
                    answer = write(path, r.json());
                    break;
                // Each child of a PATCH is written on its own, so an open stream gets one put
                // event per child, where Firebase sends a single patch event for the whole update.
                case "PATCH":
                    answer = new JsonObject();
                    for (Map.Entry<String, JsonElement> child : r.json().getAsJsonObject().entrySet()) {
                        List<String> at = new ArrayList<>(path);
                        at.addAll(split(child.getKey()));
                        answer.getAsJsonObject().add(child.getKey(), write(at, child.getValue()));
                    }
                    break;
                case "POST":
                    String name = pushId();
                    List<String> at = new ArrayList<>(path);
                    at.add(name);
                    write(at, r.json());
                    answer = new JsonObject();
                    answer.getAsJsonObject().addProperty("name", name);
                    break;
                case "DELETE":
                    answer = write(path, JsonNull.INSTANCE);
                    break;
                default:
                    r.status(405);
                    return;
            }
        }
        r.json(answer);
    }

    synchronized JsonElement get(String path) {
        return get(split(path));
    }

    synchronized void set(String path, JsonElement value) {
        write(split(path), value);
    }

    private static List<String> split(String path) {
        List<String> parts = new ArrayList<>();
        for (String p : path.split("/")) {
            if (!p.isEmpty()) parts.add(p);
        }
        return parts;
    }

    private JsonElement get(List<String> path) {
        JsonElement node = root;
        for (String key : path) {
            if (!node.isJsonObject() || !node.getAsJsonObject().has(key)) return JsonNull.INSTANCE;
            node = node.getAsJsonObject().get(key);
        }
        return node;
    }

    /** Sets (null: removes) the value at path, drops emptied parents, tells the streams; answers the value. */
    private JsonElement write(List<String> path, JsonElement value) {
        value = normalize(value);
        if (path.isEmpty()) {
            root = value.isJsonObject() ? value.getAsJsonObject() : new JsonObject();
        } else {
            JsonObject parent = root;
            List<JsonObject> parents = new ArrayList<>();
            for (String key : path.subList(0, path.size() - 1)) {
                parents.add(parent);
                JsonElement child = parent.get(key);
                if (child == null || !child.isJsonObject()) {
                    if (value.isJsonNull()) return value;
                    child = new JsonObject();
                    parent.add(key, child);
                }
                parent = child.getAsJsonObject();
            }
            String last = path.get(path.size() - 1);
            if (value.isJsonNull()) parent.remove(last);
            else parent.add(last, value);
            for (int i = parents.size() - 1; i >= 0 && parent.size() == 0; i--) {
                parents.get(i).remove(path.get(i));
                parent = parents.get(i);
            }
        }
        for (Listener l : listeners) {
            if (startsWith(path, l.path()) && l.query() == null) {
                event(l, "/" + String.join("/", path.subList(l.path().size(), path.size())), value);
            } else if (startsWith(path, l.path()) || startsWith(l.path(), path)) {
                event(l, "/", query(l.query(), get(l.path())));
            }
        }
        return value;
    }

    /** The value as the database keeps it: server timestamps filled in, no nulls nor empty objects. */
    private static JsonElement normalize(JsonElement value) {
        if (value == null || !value.isJsonObject()) return value == null ? JsonNull.INSTANCE : value;
        JsonObject o = value.getAsJsonObject();
        // Only the timestamp server value is filled in; Firebase also accepts
        // {".sv":{"increment":n}}, which fails here because getAsString is called on an object.
        if (o.size() == 1 && o.has(".sv") && "timestamp".equals(o.get(".sv").getAsString())) {
            return new JsonPrimitive(System.currentTimeMillis());
        }
        JsonObject kept = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = normalize(e.getValue());
            if (!v.isJsonNull()) kept.add(e.getKey(), v);
        }
        return kept.size() == 0 ? JsonNull.INSTANCE : kept;
    }

    private static boolean startsWith(List<String> path, List<String> prefix) {
        return path.size() >= prefix.size() && path.subList(0, prefix.size()).equals(prefix);
    }

    /** orderBy="<child>" sorts the children by that child's value (then by key); limitToLast=N keeps the last N. */
    private static JsonElement query(Map<String, String> query, JsonElement value) {
        // Only orderBy and limitToLast are read; Firebase also filters by limitToFirst, startAt,
        // endAt and equalTo, which are ignored here. orderBy="$value" is taken as the name of a
        // child: every child then compares as null, so the result is sorted by key.
        String orderBy = query == null ? null : query.get("orderBy");
        if (orderBy == null || !value.isJsonObject()) return value;
        String child = JsonParser.parseString(orderBy).getAsString();
        List<Map.Entry<String, JsonElement>> children = new ArrayList<>(value.getAsJsonObject().entrySet());
        children.sort(Comparator.comparing((Map.Entry<String, JsonElement> e) -> childOf(e.getValue(), child),
                RealtimeDatabase::compare).thenComparing(Map.Entry::getKey));
        String limit = query.get("limitToLast");
        int from = limit == null ? 0 : Math.max(0, children.size() - Integer.parseInt(limit));
        JsonObject kept = new JsonObject();
        children.subList(from, children.size()).forEach(e -> kept.add(e.getKey(), e.getValue()));
        return kept;
    }

    private static JsonElement childOf(JsonElement node, String child) {
        JsonElement v = node.isJsonObject() ? node.getAsJsonObject().get(child) : null;
        return v == null ? JsonNull.INSTANCE : v;
    }

    /** Firebase's order of values: none, false, true, numbers, strings, objects. */
    private static int compare(JsonElement a, JsonElement b) {
        int rank = Integer.compare(rank(a), rank(b));
        if (rank != 0) return rank;
        if (rank(a) == 3) return Double.compare(a.getAsDouble(), b.getAsDouble());
        if (rank(a) == 4) return a.getAsString().compareTo(b.getAsString());
        return 0;
    }

    private static int rank(JsonElement v) {
        if (v.isJsonNull()) return 0;
        if (v.isJsonObject() || v.isJsonArray()) return 5;
        JsonPrimitive p = v.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean() ? 2 : 1;
        return p.isNumber() ? 3 : 4;
    }

    private static void event(Listener l, String path, JsonElement data) {
        JsonObject put = new JsonObject();
        put.addProperty("path", path);
        put.add("data", data);
        l.events().add("event: put\ndata: " + StubServer.GSON.toJson(put) + "\n\n");
    }

    /** Server-Sent Events: the value now, a put after each write that touches it, a keep-alive every 15 s. */
    private void stream(Request r, List<String> path) throws IOException, InterruptedException {
        Listener l = new Listener(path, r.query.containsKey("orderBy") ? r.query : null, new LinkedBlockingQueue<>());
        synchronized (this) {
            event(l, "/", query(l.query(), get(path)));
            listeners.add(l);
        }
        r.exchange.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        r.exchange.getResponseHeaders().set("Cache-Control", "no-cache");
        r.exchange.sendResponseHeaders(200, 0);
        try (OutputStream out = r.exchange.getResponseBody()) {
            while (true) {
                String e = l.events().poll(15, TimeUnit.SECONDS);
                out.write((e != null ? e : "event: keep-alive\ndata: null\n\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
        } catch (IOException closedByClient) {
            // the client went away: the stream ends
        } finally {
            listeners.remove(l);
        }
    }

    /** A push id: 8 characters of time then 12 of a counter, so that ids sort in the order they were made. */
    private static synchronized String pushId() {
        char[] id = new char[20];
        long time = System.currentTimeMillis();
        for (int i = 7; i >= 0; i--, time >>>= 6) id[i] = PUSH_CHARS.charAt((int) (time & 63));
        long count = ++pushCount;
        for (int i = 19; i >= 8; i--, count >>>= 6) id[i] = PUSH_CHARS.charAt((int) (count & 63));
        return new String(id);
    }
}
