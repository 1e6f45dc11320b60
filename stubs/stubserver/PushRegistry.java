// Stands in for the SmartPush server (push.vendor.example/device/...): the device registry, each
// device's channels and metadata, kept in memory. Requests are JSON arrays ([serial, ...]) or, for
// subscribeChannels and putMetadatas, an object of the serial (device_idx) and the channels or
// metadata; results say RESULT "SUCC", or "FAIL" with a MESSAGE.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Keeps every device only in this JVM's memory, behind one lock on the map, so the registry starts
 * empty on each run; it records tokens, channels and metadata but never sends a notification to
 * any token.
 */
final class PushRegistry {
    private static final class Device {
        String token;
        final Set<String> channels = new LinkedHashSet<>();
        final Map<String, String> metadata = new LinkedHashMap<>();
    }

    private static final Map<String, Device> devices = new LinkedHashMap<>();

    private PushRegistry() {
    }

    static void handle(Request r) throws IOException {
        String call = r.path.startsWith("/device/") ? r.path.substring("/device/".length()) : "";
        JsonElement body = r.json();
        synchronized (devices) {
            if (call.equals("registerDeviceEx")) {
                register(r, body.getAsJsonArray());
                return;
            }
            String serial = body.isJsonArray() ? body.getAsJsonArray().get(0).getAsString() : field(body, "device_idx").getAsString();
            Device device = devices.get(serial);
            if (device == null) {
                if (call.equals("getChannelList") || call.equals("getMetadata") || call.equals("getAllMetadataEx")) r.status(404);
                else r.json(result(false, "unknown device " + serial));
                return;
            }
            switch (call) {
                case "updateDevice":
                    device.token = body.getAsJsonArray().get(1).getAsString();
                    JsonObject updated = result(true, "");
                    updated.addProperty("SERIAL", serial);
                    r.json(updated);
                    break;
                case "unregisterDevice":
                    devices.remove(serial);
                    r.json(result(true, ""));
                    break;
                case "subscribeChannels":
                    JsonArray subscribed = new JsonArray();
                    for (JsonElement c : field(body, "channels").getAsJsonArray()) {
                        device.channels.add(c.getAsString());
                        JsonObject one = result(true, "");
                        one.add("CHANNEL", c);
                        subscribed.add(one);
                    }
                    r.json(subscribed);
                    break;
                case "unsubscribeChannel":
                    String channel = body.getAsJsonArray().get(1).getAsString();
                    boolean removed = device.channels.remove(channel);
                    JsonObject unsubscribed = result(removed, removed ? "" : "not subscribed");
                    unsubscribed.addProperty("CHANNEL", channel);
                    r.json(unsubscribed);
                    break;
                case "getChannelList":
                    JsonObject list = new JsonObject();
                    JsonArray columns = new JsonArray();
                    columns.add("CHANNEL");
                    JsonArray records = new JsonArray();
                    for (String c : device.channels) {
                        JsonArray row = new JsonArray();
                        row.add(c);
                        records.add(row);
                    }
                    list.add("Columns", columns);
                    list.add("Records", records);
                    r.json(list);
                    break;
                case "clearChannels":
                    device.channels.clear();
                    r.json(result(true, ""));
                    break;
                case "putMetadatas":
                    JsonArray put = new JsonArray();
                    for (Map.Entry<String, JsonElement> m : field(body, "metadatas").getAsJsonObject().entrySet()) {
                        device.metadata.put(m.getKey(), m.getValue().getAsString());
                        JsonObject one = result(true, "");
                        one.addProperty("KEY", m.getKey());
                        one.add("VALUE", m.getValue());
                        put.add(one);
                    }
                    r.json(put);
                    break;
                case "getMetadata":
                    String key = body.getAsJsonArray().get(1).getAsString();
                    JsonObject value = new JsonObject();
                    value.addProperty("KEY", key);
                    value.addProperty("VALUE", device.metadata.get(key));
                    r.json(value);
                    break;
                case "getAllMetadataEx":
                    JsonObject all = new JsonObject();
                    device.metadata.forEach(all::addProperty);
                    r.json(all);
                    break;
                case "removeMetadata":
                    boolean had = device.metadata.remove(body.getAsJsonArray().get(1).getAsString()) != null;
                    r.json(result(had, had ? "" : "no such key"));
                    break;
                case "clearMetadatas":
                    device.metadata.clear();
                    r.json(result(true, ""));
                    break;
                default:
                    r.status(404);
            }
        }
    }

    /** registerDeviceEx [package, platform, token, state]: the device's serial (the same one for a known token). */
    private static void register(Request r, JsonArray params) throws IOException {
        String token = params.size() > 2 && !params.get(2).isJsonNull() ? params.get(2).getAsString() : "";
        if (token.isBlank()) {
            r.json(result(false, "no token"));
            return;
        }
        String serial = null;
        for (Map.Entry<String, Device> d : devices.entrySet()) {
            if (d.getValue().token.equals(token)) serial = d.getKey();
        }
        if (serial == null) {
            serial = UUID.randomUUID().toString();
            Device device = new Device();
            device.token = token;
            devices.put(serial, device);
        }
        JsonObject answer = result(true, "");
        answer.addProperty("SERIAL", serial);
        r.json(answer);
    }

    /** A member of the request object, by a name in either case (the app takes the names from its strings). */
    private static JsonElement field(JsonElement body, String name) {
        for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
        }
        return JsonNull.INSTANCE;
    }

    private static JsonObject result(boolean ok, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("MESSAGE", message);
        o.addProperty("RESULT", ok ? "SUCC" : "FAIL");
        return o;
    }
}
