// Stands in for Firebase Auth (firebase-auth, not served): a local sign-in service per FirebaseApp.
// A custom token is an unsigned JWT whose payload names the uid; an anonymous sign-in gets a new
// random uid.
package com.google.firebase.auth;

import android.util.Base64;

import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {

    private static final Map<FirebaseApp, FirebaseAuth> INSTANCES = new IdentityHashMap<>();

    @Nullable
    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        synchronized (INSTANCES) {
            FirebaseAuth auth = INSTANCES.get(app);
            if (auth == null) {
                auth = new FirebaseAuth();
                INSTANCES.put(app, auth);
            }
            return auth;
        }
    }

    @Nullable
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        String uid;
        try {
            String[] parts = token.split("\\.");
            // Reads the uid straight from the payload without checking the signature or expiry,
            // unlike Firebase Auth, which sends the token to its server to verify it.
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            uid = new JSONObject(new String(payload, "UTF-8")).getString("uid");
        } catch (Exception e) {
            return Tasks.forException(new IllegalArgumentException("The custom token is malformed", e));
        }
        return signIn(new FirebaseUser(uid, false));
    }

    public Task<AuthResult> signInAnonymously() {
        return signIn(new FirebaseUser(UUID.randomUUID().toString().replace("-", ""), true));
    }

    private Task<AuthResult> signIn(final FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        });
    }
}
