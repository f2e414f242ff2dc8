package app.migration;

import androidx.room.migration.AutoMigrationCallback;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class MigrationHelper {
    public static void migrate(AutoMigrationCallback callback, SupportSQLiteDatabase database) {
    }
}
