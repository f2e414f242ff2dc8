/*
 * Wraps either an SQL string or a database, and the constructor used fixes the selector. The
 * string form runs that SQL on the input database, while the database form ends a transaction on
 * its own database and ignores the input; both return null.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class DatabaseNameFunction implements Function {
  public final int selector;
  public final Object target;
  public DatabaseNameFunction(RoomDatabase database) {
    this.selector = 1;
    this.target = database;
  }
  public DatabaseNameFunction(String query) {
    this.selector = 0;
    this.target = query;
  }
  @Override
  public final Object apply(Object input) {
    switch (this.selector) {
    case 0:
        ((SupportSQLiteDatabase)input).execSQL((String)this.target);
        return null;
    }
    ((RoomDatabase)this.target).endTransaction();
    return null;
  }
}
