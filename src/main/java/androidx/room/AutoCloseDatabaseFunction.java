package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

// The selector decides which database call apply forwards the int value to.
public final class AutoCloseDatabaseFunction implements Function {
  public final int selector;
  public final int index;
  public AutoCloseDatabaseFunction(int index, int selector) {
    this.selector = selector;
    this.index = index;
  }
  @Override
  public final Object apply(Object input) {
    switch (this.selector) {
    case 0:
        return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.OooOOo(this.index, (SupportSQLiteDatabase)input);
    case 1:
        return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.OooOo0O(this.index, (SupportSQLiteDatabase)input);
    }
    return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.OooOOO0(this.index, (SupportSQLiteDatabase)input);
  }
}
