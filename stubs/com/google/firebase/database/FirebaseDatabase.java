// Stands in for Firebase Realtime Database (firebase-database, not served).
//
// API (what the chat code calls):
//   FirebaseDatabase.getInstance(app) / Firebase.database(app) (ktx)  one per FirebaseApp, at the
//       app's options.databaseUrl;  getReference()  the root;  goOffline()  runs the queued
//       onDisconnect() operations on the server and stops listening (also done when the process
//       ends).
//   DatabaseReference (a Query)  child(path), push(), setValue(value), removeValue(),
//       onDisconnect().removeValue() / cancel().
//   Query  orderByChild(child), limitToLast(n), addValueEventListener(l),
//       addListenerForSingleValueEvent(l), removeEventListener(l) (every registration of l at
//       that path, any query).
//   ValueEventListener  onDataChange(DataSnapshot), onCancelled(DatabaseError).
//   DataSnapshot  getKey(), getChildren(), getValue(Class) (JSON mapped by field names through
//       Gson; a value that does not fit throws DatabaseException); ktx getValue<T>().
//   ServerValue.TIMESTAMP  replaced by the server's time on write (locally, by this device's).
//
// The client keeps a local copy of the tree. Writes change it at once (listeners fire) and go to
// the server in order over its REST form (PUT/DELETE <databaseUrl>/<path>.json). Each listened
// path is streamed from the server (GET <path>.json, Accept: text/event-stream; "put" events), so
// the local copy follows the server's; a listener first fires once its path has arrived. Callbacks
// run on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSource;

public class FirebaseDatabase {

    static final Gson GSON = new Gson();

    private static final Map<FirebaseApp, FirebaseDatabase> INSTANCES = new IdentityHashMap<>();
    /** Writes reach the server one at a time, in the order they were made. */
    static final ExecutorService WRITES = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "database-writes");
        thread.setDaemon(true);
        return thread;
    });
    private static final long RECONNECT_MS = 1000;
    /** The server sends a keep-alive every 15 s on a stream. */
    private static final OkHttpClient HTTP = new OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).build();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final String PUSH_CHARS =
            "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static long lastPushTime;
    private static final int[] lastPushRandom = new int[12];

    private final HttpUrl url;
    private final Handler main = new Handler(Looper.getMainLooper());
    private JsonElement root = JsonNull.INSTANCE;
    private final List<Registration> registrations = new ArrayList<>();
    private final Map<String, Stream> streams = new HashMap<>();
    private final List<String> onDisconnectRemovals = new ArrayList<>();

    private FirebaseDatabase(String databaseUrl) {
        url = HttpUrl.parse(databaseUrl);
        if (url == null) {
            throw new DatabaseException("Invalid database URL: " + databaseUrl, null);
        }
        Runtime.getRuntime().addShutdownHook(new Thread(this::runOnDisconnect));
    }

    public static FirebaseDatabase getInstance(FirebaseApp app) {
        synchronized (INSTANCES) {
            FirebaseDatabase database = INSTANCES.get(app);
            if (database == null) {
                String databaseUrl = app.getOptions().getDatabaseUrl();
                if (databaseUrl == null || databaseUrl.isEmpty()) {
                    throw new DatabaseException("No database URL in the options of " + app.getName(), null);
                }
                database = new FirebaseDatabase(databaseUrl);
                INSTANCES.put(app, database);
            }
            return database;
        }
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    /** Runs the queued onDisconnect() operations on the server and stops listening. */
    public void goOffline() {
        synchronized (this) {
            for (Stream stream : streams.values()) {
                stream.close();
            }
            streams.clear();
        }
        WRITES.execute(this::runOnDisconnect);
    }

    // ---- paths and the local tree ----------------------------------------------------------

    static String join(String path, String child) {
        StringBuilder joined = new StringBuilder(path);
        for (String segment : child.split("/")) {
            if (!segment.isEmpty()) {
                joined.append(joined.length() == 0 ? "" : "/").append(segment);
            }
        }
        return joined.toString();
    }

    private static List<String> segments(String path) {
        return path.isEmpty() ? new ArrayList<>() : Arrays.asList(path.split("/"));
    }

    synchronized JsonElement get(String path) {
        JsonElement node = root;
        for (String segment : segments(path)) {
            if (!node.isJsonObject() || !node.getAsJsonObject().has(segment)) {
                return JsonNull.INSTANCE;
            }
            node = node.getAsJsonObject().get(segment);
        }
        return node;
    }

    /** Sets the value at path (null or JsonNull removes it), then fires the listeners it changes. */
    private synchronized void put(String path, JsonElement value) {
        List<String> segments = segments(path);
        boolean remove = value == null || value.isJsonNull()
                || (value.isJsonObject() && value.getAsJsonObject().size() == 0);
        if (segments.isEmpty()) {
            root = remove ? JsonNull.INSTANCE : value;
        } else if (!remove || root.isJsonObject()) {
            if (!root.isJsonObject()) {
                root = new JsonObject();
            }
            JsonObject[] chain = new JsonObject[segments.size()];
            chain[0] = root.getAsJsonObject();
            for (int i = 1; i < chain.length; i++) {
                JsonElement next = chain[i - 1].get(segments.get(i - 1));
                if (next == null || !next.isJsonObject()) {
                    if (remove) {
                        dispatch();
                        return;
                    }
                    next = new JsonObject();
                    chain[i - 1].add(segments.get(i - 1), next);
                }
                chain[i] = next.getAsJsonObject();
            }
            String last = segments.get(segments.size() - 1);
            if (remove) {
                chain[chain.length - 1].remove(last);
            } else {
                chain[chain.length - 1].add(last, value);
            }
            for (int i = chain.length - 1; i > 0 && chain[i].size() == 0; i--) {
                chain[i - 1].remove(segments.get(i - 1));
            }
            if (chain[0].size() == 0) {
                root = JsonNull.INSTANCE;
            }
        }
        dispatch();
    }

    /** Gives each ready listener whose view has changed (or not been given yet) its new view. */
    private void dispatch() {
        for (Registration registration : new ArrayList<>(registrations)) {
            if (!registration.ready) {
                continue;
            }
            JsonElement view = registration.query.view(get(registration.query.path));
            if (registration.delivered && view.equals(registration.last)) {
                continue;
            }
            registration.delivered = true;
            registration.last = view;
            if (registration.single) {
                unregister(registration);
            }
            DataSnapshot snapshot = new DataSnapshot(registration.query.key(), view);
            main.post(() -> {
                if (!registration.removed) {
                    registration.listener.onDataChange(snapshot);
                }
            });
        }
    }

    // ---- writes ------------------------------------------------------------------------------

    Task<Void> setValue(String path, Object value) {
        // Gson maps every field it finds, private ones included, by field name; the real client
        // maps public fields and getter properties, so a class that keeps data in private fields
        // behind getters is written differently here.
        JsonElement json = value == null ? JsonNull.INSTANCE : GSON.toJsonTree(value);
        put(path, withLocalTime(json));
        // A failed request only fails this task and is never retried, while the local copy keeps
        // the new value; the real client keeps the write queued and sends it again once it
        // reconnects.
        return Tasks.call(WRITES, () -> {
            request(json.isJsonNull() ? "DELETE" : "PUT", path, json);
            return null;
        });
    }

    synchronized void onDisconnectRemove(String path) {
        onDisconnectRemovals.add(path);
    }

    synchronized void onDisconnectCancel(String path) {
        onDisconnectRemovals.removeIf(queued -> queued.equals(path) || queued.startsWith(path + "/"));
    }

    /**
     * The client sends the queued removals itself as DELETE requests, from goOffline or the
     * shutdown hook, so a process killed without running hooks leaves them undone; the real client
     * hands them to the server, which runs them whenever the connection drops.
     */
    private void runOnDisconnect() {
        List<String> paths;
        synchronized (this) {
            paths = new ArrayList<>(onDisconnectRemovals);
            onDisconnectRemovals.clear();
        }
        for (String path : paths) {
            try {
                request("DELETE", path, null);
            } catch (IOException ignored) {
                // the server is gone already
            }
        }
    }

    /** The local copy shows this device's time where the server will put its own. */
    private static JsonElement withLocalTime(JsonElement json) {
        if (json.isJsonObject()) {
            JsonObject object = json.getAsJsonObject();
            if (object.size() == 1 && new JsonPrimitive("timestamp").equals(object.get(".sv"))) {
                return new JsonPrimitive(System.currentTimeMillis());
            }
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                copy.add(entry.getKey(), withLocalTime(entry.getValue()));
            }
            return copy;
        }
        return json.deepCopy();
    }

    /** A new child key: the time in 8 characters, then 12 random ones; later keys sort later. */
    static synchronized String pushId() {
        long now = System.currentTimeMillis();
        if (now == lastPushTime) {
            int i = lastPushRandom.length - 1;
            for (; i >= 0 && lastPushRandom[i] == 63; i--) {
                lastPushRandom[i] = 0;
            }
            if (i >= 0) {
                lastPushRandom[i]++;
            }
        } else {
            lastPushTime = now;
            for (int i = 0; i < lastPushRandom.length; i++) {
                lastPushRandom[i] = RANDOM.nextInt(64);
            }
        }
        char[] id = new char[20];
        for (int i = 7; i >= 0; i--, now /= 64) {
            id[i] = PUSH_CHARS.charAt((int) (now % 64));
        }
        for (int i = 0; i < lastPushRandom.length; i++) {
            id[8 + i] = PUSH_CHARS.charAt(lastPushRandom[i]);
        }
        return new String(id);
    }

    private HttpUrl url(String path) {
        return url.newBuilder().addPathSegments(path + ".json").build();
    }

    private void request(String method, String path, JsonElement body) throws IOException {
        Request.Builder request = new Request.Builder().url(url(path));
        if (body != null && !body.isJsonNull()) {
            request.method(method, RequestBody.create(JSON, body.toString()));
        } else {
            request.method(method, null);
        }
        try (Response response = HTTP.newCall(request.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + method + " " + response.request().url());
            }
        }
    }

    // ---- listening ---------------------------------------------------------------------------

    synchronized void register(Query query, ValueEventListener listener, boolean single) {
        Registration registration = new Registration(query, listener, single);
        registrations.add(registration);
        // Streams are keyed by path alone, so all queries at one path share a stream of the whole
        // unfiltered subtree and apply their order and limit locally; the real client asks the
        // server for just each query's window.
        Stream stream = streams.get(query.path);
        if (stream == null) {
            stream = new Stream(query.path);
            streams.put(query.path, stream);
            stream.start();
        } else if (stream.loaded) {
            registration.ready = true;
            dispatch();
        }
    }

    synchronized void unregister(String path, ValueEventListener listener) {
        for (Registration registration : new ArrayList<>(registrations)) {
            if (registration.listener == listener && registration.query.path.equals(path)) {
                unregister(registration);
            }
        }
    }

    private void unregister(Registration registration) {
        registration.removed = !registration.single || !registration.delivered;
        registrations.remove(registration);
        for (Registration other : registrations) {
            if (other.query.path.equals(registration.query.path)) {
                return;
            }
        }
        Stream stream = streams.remove(registration.query.path);
        if (stream != null) {
            stream.close();
        }
    }

    private static final class Registration {
        final Query query;
        final ValueEventListener listener;
        final boolean single;
        boolean ready;
        boolean delivered;
        volatile boolean removed;
        JsonElement last;

        Registration(Query query, ValueEventListener listener, boolean single) {
            this.query = query;
            this.listener = listener;
            this.single = single;
        }
    }

    /** Server-Sent Events of one path; reconnects after a dropped connection. */
    private final class Stream extends Thread {
        private final String path;
        private volatile boolean open = true;
        private volatile Call call;
        boolean loaded;

        Stream(String path) {
            super("database-stream /" + path);
            this.path = path;
            setDaemon(true);
        }

        void close() {
            open = false;
            Call current = call;
            if (current != null) {
                current.cancel();
            }
        }

        @Override
        public void run() {
            while (open) {
                call = HTTP.newCall(new Request.Builder().url(url(path)).header("Accept", "text/event-stream").build());
                if (!open) {
                    return;
                }
                try (Response response = call.execute()) {
                    if (!response.isSuccessful()) {
                        cancel(new DatabaseError("HTTP " + response.code() + " listening to /" + path));
                        return;
                    }
                    read(response.body().source());
                } catch (IOException e) {
                    // dropped: listen again
                }
                if (open) {
                    try {
                        Thread.sleep(RECONNECT_MS);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }

        private void read(BufferedSource source) throws IOException {
            String event = null;
            StringBuilder data = new StringBuilder();
            for (String line; open && (line = source.readUtf8Line()) != null; ) {
                if (line.startsWith("event:")) {
                    event = line.substring(6).trim();
                } else if (line.startsWith("data:")) {
                    data.append(line.substring(5).trim());
                } else if (line.isEmpty()) {
                    // Only "put" events are applied; the REST stream also sends "patch" for
                    // multi-path updates, plus "cancel" and "auth_revoked", which this skips, so
                    // such changes never reach the local copy as they would in the real client.
                    if ("put".equals(event)) {
                        JsonObject put = JsonParser.parseString(data.toString()).getAsJsonObject();
                        received(put.get("path").getAsString(), put.get("data"));
                    }
                    event = null;
                    data.setLength(0);
                }
            }
        }

        private void received(String relativePath, JsonElement value) {
            synchronized (FirebaseDatabase.this) {
                if (!open) {
                    return;
                }
                if (!loaded) {
                    loaded = true;
                    for (Registration registration : registrations) {
                        if (registration.query.path.equals(path)) {
                            registration.ready = true;
                        }
                    }
                }
                put(FirebaseDatabase.join(path, relativePath), value);
            }
        }

        private void cancel(DatabaseError error) {
            synchronized (FirebaseDatabase.this) {
                if (streams.get(path) == this) {
                    streams.remove(path);
                }
                for (Registration registration : new ArrayList<>(registrations)) {
                    if (registration.query.path.equals(path)) {
                        registrations.remove(registration);
                        registration.removed = true;
                        main.post(() -> registration.listener.onCancelled(error));
                    }
                }
            }
        }
    }
}
