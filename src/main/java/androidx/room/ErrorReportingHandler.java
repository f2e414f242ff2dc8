/*
 * Combines a query adapter, an error consumer for reactive streams, and a switch listener for the
 * white-list screen. apply picks its query by selector, accept prints and logs a throwable, and
 * onCheckedChanged hands straight to the activity. Only apply reads the selector.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.config2.LogUtils;
import app.util.StringDecoder;

import com.solroto.clean.ui.main.activity.WhiteListSettingActivity;
import com.suke.widget.SwitchButton;

public final class ErrorReportingHandler implements Function, io.reactivex.functions.Consumer, SwitchButton.OnCheckedChangeListener {
  public static final ErrorReportingHandler INSTANCE_ZERO = new ErrorReportingHandler(0);

  public static final ErrorReportingHandler INSTANCE_ONE = new ErrorReportingHandler(1);

  public static final ErrorReportingHandler INSTANCE_TWO = new ErrorReportingHandler(2);

  public static final ErrorReportingHandler INSTANCE_THREE = new ErrorReportingHandler(3);

  public static final ErrorReportingHandler INSTANCE_FOUR = new ErrorReportingHandler(4);

  public final int selector;
  public ErrorReportingHandler(int selector) {
    this.selector = selector;
  }
  @Override
  public Object apply(Object input) {
    switch (this.selector) {
    case 0:
        return ((SupportSQLiteDatabase)input).isReadOnly();
    case 1:
        return ((SupportSQLiteDatabase)input).isDatabaseIntegrityOk();
    }
    // Selectors 2, 3 and 4 all come here and need a statement, returning the long from its
    // single-value query.
    return ((SupportSQLiteStatement)input).simpleQueryForLong();
  }

  @Override
  public void accept(Object input) {
    // A non-Throwable input fails this cast with ClassCastException, and a null input throws at
    // printStackTrace.
    Throwable throwable = (Throwable)input;
    throwable.printStackTrace();
    // Logs the cause when there is one, else the error itself.
    if (throwable.getCause() != null) {
        LogUtils.logDebug(StringDecoder.decode("") + throwable.getCause());
    } else {
        LogUtils.logDebug(StringDecoder.decode("") + throwable);
    }
  }

  @Override
  public void onCheckedChanged(SwitchButton button, boolean checked) {
    WhiteListSettingActivity.onWhiteListSwitchChanged(button, checked);
  }
}
