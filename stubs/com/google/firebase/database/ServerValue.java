// Stands in for Firebase Realtime Database's ServerValue (firebase-database, not served): a value
// the server replaces with its own time when it is written.
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class ServerValue {

    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");

    private ServerValue() {
    }
}
