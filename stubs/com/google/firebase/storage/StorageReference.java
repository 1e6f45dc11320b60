// Stands in for Firebase Storage's StorageReference (firebase-storage, not served): a path in the
// bucket; listing and downloads go to the bucket's host over HTTP.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class StorageReference {

    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder joined = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                joined.append(joined.length() == 0 ? "" : "/").append(segment);
            }
        }
        return new StorageReference(storage, joined.toString());
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The files directly under this folder. */
    public Task<ListResult> listAll() {
        return Tasks.call(FirebaseStorage.NETWORK, () -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            fetch("/list/" + path, body);
            // Only file names come back; the real listAll also returns the sub-folders as
            // prefixes.
            JSONArray names = new JSONObject(body.toString("UTF-8")).getJSONArray("items");
            List<StorageReference> items = new ArrayList<>();
            for (int i = 0; i < names.length(); i++) {
                items.add(child(names.getString(i)));
            }
            return new ListResult(items);
        });
    }

    /** Downloads this file into destination; the task gives the number of bytes written. */
    public Task<Long> getFile(File destination) {
        return Tasks.call(FirebaseStorage.NETWORK, () -> {
            try (OutputStream out = new FileOutputStream(destination)) {
                return fetch("/o/" + path, out);
            }
        });
    }

    private long fetch(String urlPath, OutputStream out) throws IOException, URISyntaxException {
        // Requests go to the bucket name as the host and carry no Firebase Auth token; the real
        // client calls the Firebase Storage API host and sends the signed-in user's token for
        // security rules.
        URL url = new URI("https", storage.bucket, urlPath, null, null).toURL();
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            long total = 0;
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; total += n) {
                    out.write(buffer, 0, n);
                }
            }
            return total;
        } finally {
            connection.disconnect();
        }
    }
}
