/*
 * Wraps either SQL text with bind arguments or an auto-closing statement with a function, and the
 * constructor fixes the selector. The SQL form runs execSQL with those arguments on the input
 * database and returns null. The statement form hands statement, function and input database to a
 * static method of the statement class and returns its result.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class StatementChainFunction implements Function {
  public final int selector;
  public final Object statement;
  public final Object function;
  public StatementChainFunction(AutoClosingRoomOpenHelper.AutoClosingSupportSqliteStatement statement, Function function) {
    this.selector = 1;
    this.statement = statement;
    this.function = function;
  }
  public StatementChainFunction(String sql, Object[] bindArgs) {
    this.selector = 0;
    this.statement = sql;
    this.function = bindArgs;
  }
  @Override
  public final Object apply(Object input) {
    switch (this.selector) {
    case 0:
        ((SupportSQLiteDatabase)input).execSQL((String)this.statement, (Object[])this.function);
        return null;
    }
    return AutoClosingRoomOpenHelper.AutoClosingSupportSqliteStatement.OooO0Oo((AutoClosingRoomOpenHelper.AutoClosingSupportSqliteStatement)this.statement, (Function)this.function, (SupportSQLiteDatabase)input);
  }
}
