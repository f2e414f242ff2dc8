/*
 * Uses a content provider only as a startup hook: its onCreate stores the Application in
 * ApplicationHolder and registers LifecycleTracker for activity callbacks. The query, insert,
 * delete, update and getType methods do nothing and return null or zero.
 */
package com.ixnovik.util_kit

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import app.config2.ApplicationHolder
import app.config2.LifecycleTracker

class UtilsContentProvider: ContentProvider() {
    // Stores the application and starts tracking activities when the process starts
    override fun onCreate(): Boolean {
        // The cast expects the provider's context to be the Application. This assignment must come
        // first because the next line reads the Application back from ApplicationHolder.
        ApplicationHolder.application = context as Application
        ApplicationHolder.application.registerActivityLifecycleCallbacks(LifecycleTracker.instance)
        // Returning true reports that the provider loaded.
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }
}
