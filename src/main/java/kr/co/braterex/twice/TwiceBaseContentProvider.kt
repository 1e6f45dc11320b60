/*
 * Gives a ContentProvider whose insert, query, update, delete and getType all throw
 * UnsupportedOperationException, so subclasses only need to supply onCreate. A provider built on
 * it exposes no data and is useful only for code that runs when the system creates it.
 */
package kr.co.braterex.twice

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

abstract class TwiceBaseContentProvider : ContentProvider() {
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw UnsupportedOperationException()
    }
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        throw UnsupportedOperationException()
    }
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        throw UnsupportedOperationException()
    }
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        throw UnsupportedOperationException()
    }
    override fun getType(uri: Uri): String? {
        throw UnsupportedOperationException()
    }
}
