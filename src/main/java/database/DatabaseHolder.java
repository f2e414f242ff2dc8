/*
 * Owns the SQLite open helper for the SDK database at schema version 4 and routes its lifecycle
 * hooks: creation and downgrade rebuild the tables through the StorageHelper subclass, while
 * upgrades go to the abstract onUpgrade2.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Objects;

public abstract class DatabaseHolder {
    public OpenHelper helper;

    /**
     * Receives SQLiteOpenHelper.onUpgrade with the old version in i and the new one in i2.
     */
    public abstract void onUpgrade2(SQLiteDatabase database, int i, int i2);

    public DatabaseHolder(Context context) {
        this.helper = new OpenHelper(context, "anythink.db");
    }

    public final class OpenHelper extends SQLiteOpenHelper {
        public OpenHelper(Context context, String str) {
            super(context, str, (SQLiteDatabase.CursorFactory) null, 4);
        }

        /**
         * Assumes the outer holder is a StorageHelper; any other subclass fails with
         * ClassCastException.
         */
        public final void onCreate(SQLiteDatabase database) {
            ((StorageHelper) DatabaseHolder.this).createTables(database);
        }

        public final void onDowngrade(SQLiteDatabase database, int i, int i2) {
            StorageHelper storageHelper = (StorageHelper) DatabaseHolder.this;
            Objects.requireNonNull(storageHelper);
            try {
                // A downgrade drops all three tables and recreates them, discarding stored rows; a
                // failed drop is only logged, and createTables still runs.
                database.execSQL("DROP TABLE IF EXISTS 'sdkconfig'");
                database.execSQL("DROP TABLE IF EXISTS 'request_info'");
                database.execSQL("DROP TABLE IF EXISTS 'placement_ad_impression'");
            } catch (Exception e) {
                e.printStackTrace();
            }
            storageHelper.createTables(database);
        }

        public final void onUpgrade(SQLiteDatabase database, int i, int i2) {
            DatabaseHolder.this.onUpgrade2(database, i, i2);
        }
    }
}
