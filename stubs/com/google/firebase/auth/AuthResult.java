// Stands in for Firebase Auth's AuthResult (firebase-auth, not served): what a sign-in task gives.
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public interface AuthResult {

    @Nullable
    FirebaseUser getUser();
}
