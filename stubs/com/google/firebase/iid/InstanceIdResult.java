/*
 * Stand-in for com.google.firebase:firebase-iid's InstanceIdResult: the token that
 * FirebaseInstanceId.getInstanceId() hands out.
 */
package com.google.firebase.iid;

/**
 * Lacks firebase-iid's getId().
 */
public interface InstanceIdResult {
    String getToken();
}
