// Stands in for Firebase Realtime Database's DatabaseException (firebase-database, not served):
// thrown when a value cannot be read as the type asked for.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {

    DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
