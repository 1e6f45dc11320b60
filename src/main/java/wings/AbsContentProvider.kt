/*
 * Gives a ContentProvider whose insert, query, update, delete and getType all throw
 * UnsupportedOperationException, so a subclass needs to supply only onCreate. Any resolver call
 * that reaches one of these operations fails with that exception unless the subclass overrides it.
 */
package wings

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

/**
 * ContentProvider의 추상 클래스
 */
abstract class AbsContentProvider : ContentProvider() {
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw UnsupportedOperationException()
    }

    override fun query(
            uri: Uri,
            projection: Array<out String>?,
            selection: String?,
            selectionArgs: Array<out String>?,
            sortOrder: String?
    ): Cursor? {
        throw UnsupportedOperationException()
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        throw UnsupportedOperationException()
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        throw UnsupportedOperationException()
    }

    /**
     * getType throws as well, so this provider reports no MIME type for any URI.
     */
    override fun getType(uri: Uri): String? {
        throw UnsupportedOperationException()
    }
}
