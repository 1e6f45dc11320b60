// Stands in for Firebase Realtime Database's DatabaseReference (firebase-database, not served): a
// path to read, listen to and write; see FirebaseDatabase.java for the API.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path, null, -1);
    }

    public DatabaseReference child(String pathString) {
        // Path characters are not checked here; Firebase throws on . # $ [ or ].
        return new DatabaseReference(database, FirebaseDatabase.join(path, pathString));
    }

    /** A child under a new key that sorts after the keys pushed before it. */
    public DatabaseReference push() {
        return child(FirebaseDatabase.pushId());
    }

    /** The task completes when the server has taken the value. */
    public Task<Void> setValue(Object value) {
        return database.setValue(path, value);
    }

    public Task<Void> removeValue() {
        return database.setValue(path, null);
    }

    public OnDisconnect onDisconnect() {
        return new OnDisconnect(database, path);
    }
}
