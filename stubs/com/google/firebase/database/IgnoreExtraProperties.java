// Stands in for Firebase Realtime Database's IgnoreExtraProperties (firebase-database, not
// served): marks a class whose stored records may carry fields it lacks (the mapping skips them).
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}
