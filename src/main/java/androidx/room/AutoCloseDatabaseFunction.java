/*
 * Carries one int that apply passes to the input database: selector 0 asks whether that version
 * needs an upgrade, 1 sets the statement cache size, and anything else sets the version.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

// The selector decides which database call apply forwards the int value to.
public final class AutoCloseDatabaseFunction implements Function {
  public final int selector;
  /**
   * Holds the version number or cache size, depending on selector.
   */
  public final int index;
  public AutoCloseDatabaseFunction(int index, int selector) {
    this.selector = selector;
    this.index = index;
  }
  @Override
  public final Object apply(Object input) {
    switch (this.selector) {
    case 0:
        // Returns a boxed boolean, while the other two branches return null.
        return ((SupportSQLiteDatabase)input).needUpgrade(this.index);
    case 1:
        ((SupportSQLiteDatabase)input).setMaxSqlCacheSize(this.index);
        return null;
    }
    ((SupportSQLiteDatabase)input).setVersion(this.index);
    return null;
  }
}
