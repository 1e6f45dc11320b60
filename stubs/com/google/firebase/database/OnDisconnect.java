// Stands in for Firebase Realtime Database's OnDisconnect (firebase-database, not served): writes
// the server gets when this client goes offline (FirebaseDatabase.goOffline or the process ending).
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class OnDisconnect {

    private final FirebaseDatabase database;
    private final String path;

    OnDisconnect(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public Task<Void> removeValue() {
        // Held on this device, not by the server as in Firebase.
        database.onDisconnectRemove(path);
        return Tasks.forResult(null);
    }

    /** Drops the queued operations at this path and below it. */
    public Task<Void> cancel() {
        database.onDisconnectCancel(path);
        return Tasks.forResult(null);
    }
}
