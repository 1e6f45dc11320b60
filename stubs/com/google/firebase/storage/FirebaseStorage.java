// Stands in for Firebase Storage (firebase-storage, not served): the default app's bucket, read
// over HTTP from the bucket's host (GET /list/<path> names the files under a folder, GET /o/<path>
// gives a file's bytes).
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseStorage {

    private static FirebaseStorage instance;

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
        if (instance == null) {
            instance = new FirebaseStorage(FirebaseApp.getInstance().getOptions().getStorageBucket());
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
