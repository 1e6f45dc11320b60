// Stands in for Firebase Realtime Database's DataSnapshot (firebase-database, not served): the
// value at a path when a listener fires; see FirebaseDatabase.java for the API.
package com.google.firebase.database;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    private final JsonElement value;

    DataSnapshot(String key, JsonElement value) {
        this.key = key;
        this.value = value;
    }

    @Nullable
    public String getKey() {
        return key;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> child : value.getAsJsonObject().entrySet()) {
                children.add(new DataSnapshot(child.getKey(), child.getValue()));
            }
        }
        return children;
    }

    /** The value as valueType (JSON fields by name), or null when there is none. */
    @Nullable
    public <T> T getValue(Class<T> valueType) {
        try {
            // Gson maps fields only, while Firebase also maps getters and setters.
            return FirebaseDatabase.GSON.fromJson(value, valueType);
        } catch (RuntimeException e) {
            throw new DatabaseException("Failed to convert the value at " + key + " to " + valueType.getName(), e);
        }
    }
}
