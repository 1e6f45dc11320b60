// Stands in for Firebase Storage (firebase-storage, not served): the default app's bucket, read
// over HTTP from the bucket's host (GET /list/<path> names the files under a folder, GET /o/<path>
// gives a file's bytes).
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseStorage {

    private static final Map<FirebaseApp, FirebaseStorage> INSTANCES = new IdentityHashMap<>();

    /** Runs the downloads; task listeners still run on the main thread. */
    static final ExecutorService NETWORK = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "storage-network");
        thread.setDaemon(true);
        return thread;
    });

    final String bucket;

    private FirebaseStorage(String bucket) {
        this.bucket = bucket;
    }

    public static synchronized FirebaseStorage getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        FirebaseStorage storage = INSTANCES.get(app);
        if (storage == null) {
            storage = new FirebaseStorage(app.getOptions().getStorageBucket());
            INSTANCES.put(app, storage);
        }
        return storage;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
