/*
 * Passes one long to the input database: selector 0 sets the page size and returns null, while any
 * other selector sets the maximum size and returns the database's result.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class LongArgDbFunction implements Function {
  public final int selector;
  public final long timeoutMillis;
  public LongArgDbFunction(long timeoutMillis, int selector) {
    this.selector = selector;
    this.timeoutMillis = timeoutMillis;
  }
  @Override
  public final Object apply(Object input) {
    switch (this.selector) {
    case 0:
        ((SupportSQLiteDatabase)input).setPageSize(this.timeoutMillis);
        return null;
    }
    return ((SupportSQLiteDatabase)input).setMaximumSize(this.timeoutMillis);
  }
}
