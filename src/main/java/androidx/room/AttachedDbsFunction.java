/*
 * Adapts a database into a result chosen by selector: instance 0 returns null without touching its
 * input, while any other selector returns the database's attached-database list.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AttachedDbsFunction implements Function {
  public static final AttachedDbsFunction INSTANCE_ZERO = new AttachedDbsFunction(0);

  public static final AttachedDbsFunction INSTANCE_ONE = new AttachedDbsFunction(1);

  public final int selector;
  public AttachedDbsFunction(int selector) {
    this.selector = selector;
  }
  @Override
  public final Object apply(Object input) {
    switch (this.selector) {
    case 0:
        // pokeOpen: the call only keeps the database open.
        return null;
    }
    // Selector 1 and every other non-zero value reach this call, so the input must be a database.
    return ((SupportSQLiteDatabase)input).getAttachedDbs();
  }
}
