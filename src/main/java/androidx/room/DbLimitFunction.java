/*
 * Database adapter chosen by selector that also fulfils a logger interface whose log method
 * discards every message. Selector 0 returns the maximum database size, and any other value yields
 * if contended.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.igexin.sdk.IUserLoggerInterface;

public final class DbLimitFunction implements Function, IUserLoggerInterface {
  public static final DbLimitFunction INSTANCE_ZERO = new DbLimitFunction(0);

  public static final DbLimitFunction INSTANCE_ONE = new DbLimitFunction(1);

  public static final DbLimitFunction INSTANCE_TWO = new DbLimitFunction(2);

  public final int selector;
  public DbLimitFunction(int selector) {
    this.selector = selector;
  }
  @Override
  public Object apply(Object input) {
    switch (this.selector) {
    case 0:
        return ((SupportSQLiteDatabase)input).getMaximumSize();
    }
    // Both INSTANCE_ONE and INSTANCE_TWO reach this call, so they behave alike.
    return ((SupportSQLiteDatabase)input).yieldIfContendedSafely();
  }

  @Override
  public void log(String string) {
  }
}
