// Stands in for Firebase Storage's ListResult (firebase-storage, not served): a folder's files.
package com.google.firebase.storage;

import java.util.List;

/**
 * Lacks getPrefixes(), getPageToken().
 */
public class ListResult {

    private final List<StorageReference> items;

    ListResult(List<StorageReference> items) {
        this.items = items;
    }

    public List<StorageReference> getItems() {
        return items;
    }
}
