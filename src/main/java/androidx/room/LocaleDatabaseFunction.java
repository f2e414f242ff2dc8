/*
 * Wraps either a Locale or a database, and the constructor fixes the selector. The Locale form
 * sets that locale on the input database, while the database form begins a transaction on its own
 * database and ignores the input; both return null.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Locale;

public final class LocaleDatabaseFunction implements Function {
  public final int selector;
  public final Object target;
  public LocaleDatabaseFunction(RoomDatabase database) {
    this.selector = 1;
    this.target = database;
  }
  public LocaleDatabaseFunction(Locale value) {
    this.selector = 0;
    this.target = value;
  }
  @Override
  public final Object apply(Object input) {
    switch (this.selector) {
    case 0:
        ((SupportSQLiteDatabase)input).setLocale((Locale)this.target);
        return null;
    }
    ((RoomDatabase)this.target).beginTransaction();
    return null;
  }
}
