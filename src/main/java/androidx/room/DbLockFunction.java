/*
 * Selector 0 treats the input as a statement, executes it and returns null; any other selector
 * treats it as a database and reports whether the current thread holds its lock.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DbLockFunction implements Function {
  public static final DbLockFunction INSTANCE_ZERO = new DbLockFunction(0);

  public static final DbLockFunction INSTANCE_ONE = new DbLockFunction(1);

  public final int selector;
  public DbLockFunction(int selector) {
    this.selector = selector;
  }
  @Override
  public final Object apply(Object input) {
    switch (this.selector) {
    case 0:
        ((SupportSQLiteStatement)input).execute();
        return null;
    }
    return ((SupportSQLiteDatabase)input).isDbLockedByCurrentThread();
  }
}
