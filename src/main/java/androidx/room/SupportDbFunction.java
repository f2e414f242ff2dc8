/*
 * Selector 0 reports whether write-ahead logging is enabled, and 1 returns the page size, both on
 * a database. Any other selector, the shared instance 2 included, needs a statement and returns
 * the row id of its insert.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SupportDbFunction implements Function {
  public static final SupportDbFunction INSTANCE_ZERO = new SupportDbFunction(0);

  public static final SupportDbFunction INSTANCE_ONE = new SupportDbFunction(1);

  public static final SupportDbFunction INSTANCE_TWO = new SupportDbFunction(2);

  public final int selector;
  public SupportDbFunction(int selector) {
    this.selector = selector;
  }
  @Override
  public final Object apply(Object input) {
    switch (this.selector) {
    case 0:
        return ((SupportSQLiteDatabase)input).isWriteAheadLoggingEnabled();
    case 1:
        return ((SupportSQLiteDatabase)input).getPageSize();
    }
    return ((SupportSQLiteStatement)input).executeInsert();
  }
}
