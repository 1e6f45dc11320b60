// Stands in for Firebase Realtime Database's DatabaseError (firebase-database, not served): why a
// listener was cancelled (the server refused to serve its path).
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
