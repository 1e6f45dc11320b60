// Stands in for Firebase Realtime Database's Query (firebase-database, not served): a path with an
// optional order (a child's value, else the key) and a limit to the last N children; see
// FirebaseDatabase.java for the API.
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Query {

    final FirebaseDatabase database;
    final String path;
    private final String orderBy;
    private final int limit;

    Query(FirebaseDatabase database, String path, String orderBy, int limit) {
        this.database = database;
        this.path = path;
        this.orderBy = orderBy;
        this.limit = limit;
    }

    public Query orderByChild(String child) {
        return new Query(database, path, child, limit);
    }

    public Query limitToLast(int count) {
        return new Query(database, path, orderBy, count);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.register(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.register(this, listener, true);
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unregister(path, listener);
    }

    String key() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    /** The data at the path as this query shows it: children in order, the last N kept. */
    JsonElement view(JsonElement data) {
        if (!data.isJsonObject()) {
            return data.deepCopy();
        }
        List<Map.Entry<String, JsonElement>> children = new ArrayList<>(data.getAsJsonObject().entrySet());
        // Keys compare as plain strings here, so "10" sorts before "9"; the real client puts keys
        // that parse as 32-bit integers first, in numeric order.
        Comparator<Map.Entry<String, JsonElement>> byKey = Map.Entry.comparingByKey();
        children.sort(orderBy == null ? byKey
                : ((Comparator<Map.Entry<String, JsonElement>>) (a, b) ->
                        compare(orderValue(a.getValue()), orderValue(b.getValue()))).thenComparing(byKey));
        if (limit >= 0 && children.size() > limit) {
            children = children.subList(children.size() - limit, children.size());
        }
        JsonObject view = new JsonObject();
        for (Map.Entry<String, JsonElement> child : children) {
            view.add(child.getKey(), child.getValue().deepCopy());
        }
        return view;
    }

    private JsonElement orderValue(JsonElement child) {
        // orderBy is looked up as one direct key, so a deep path such as "a/b" finds nothing and
        // every child ranks as missing; the real client follows the path.
        return child.isJsonObject() ? child.getAsJsonObject().get(orderBy) : null;
    }

    /** Missing values first, then false, true, numbers, strings, objects. */
    private static int compare(JsonElement a, JsonElement b) {
        int rankA = rank(a), rankB = rank(b);
        if (rankA != rankB) {
            return Integer.compare(rankA, rankB);
        }
        switch (rankA) {
            case 1: return Boolean.compare(a.getAsBoolean(), b.getAsBoolean());
            case 2: return Double.compare(a.getAsDouble(), b.getAsDouble());
            case 3: return a.getAsString().compareTo(b.getAsString());
            default: return 0;
        }
    }

    private static int rank(JsonElement value) {
        if (value == null || value.isJsonNull()) {
            return 0;
        }
        if (value.isJsonPrimitive()) {
            JsonPrimitive primitive = value.getAsJsonPrimitive();
            return primitive.isBoolean() ? 1 : primitive.isNumber() ? 2 : 3;
        }
        return 4;
    }
}
