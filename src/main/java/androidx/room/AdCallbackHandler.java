/*
 * One object per selector value adapts several callback interfaces. apply hands a database or
 * statement to a query chosen by the selector. The switch listener, the reactive source and the
 * id-finish callback ignore the selector: the first two delegate straight on, and the last stores
 * data. Each interface method works on its own, and nothing is shared between them beyond the
 * final selector.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.net.ApiClient;
import app.net.TrackHelper;
import app.net.UpdateAtidSuspendKt;

import com.solroto.clean.ui.main.activity.PhoneSuperPowerMessageActivity;
import com.solroto.clean.ui.main.fragment.ToolFragment;
import com.sdk.engine.AIDCallBack;
import com.suke.widget.SwitchButton;

public final class AdCallbackHandler implements Function, AIDCallBack, SwitchButton.OnCheckedChangeListener, io.reactivex.ObservableOnSubscribe {
  public static final AdCallbackHandler INSTANCE_ZERO = new AdCallbackHandler(0);

  public static final AdCallbackHandler INSTANCE_ONE = new AdCallbackHandler(1);

  public static final AdCallbackHandler INSTANCE_TWO = new AdCallbackHandler(2);

  public static final AdCallbackHandler INSTANCE_THREE = new AdCallbackHandler(3);

  public static final AdCallbackHandler INSTANCE_FOUR = new AdCallbackHandler(4);

  public static final AdCallbackHandler INSTANCE_FIVE = new AdCallbackHandler(5);

  public final int selector;
  public AdCallbackHandler(int selector) {
    this.selector = selector;
  }
  @Override
  public Object apply(Object input) {
    switch (this.selector) {
    case 0:
        return ((SupportSQLiteDatabase)input).inTransaction();
    case 1:
        return ((SupportSQLiteDatabase)input).getPath();
    }
    // Any selector other than 0 or 1, the shared instances 2 to 5 included, lands here and needs a
    // statement, returning its affected-row count.
    return ((SupportSQLiteStatement)input).executeUpdateDelete();
  }

  @Override
  public void onCheckedChanged(SwitchButton button, boolean checked) {
    PhoneSuperPowerMessageActivity.onMessageSwitchChanged(button, checked);
  }

  @Override
  public void subscribe(io.reactivex.ObservableEmitter emitter) {
    ToolFragment.emitToolData(emitter);
  }

  /**
   * Statuses above 2 are ignored; otherwise the id is written under the atid key before the
   * coroutine is launched on the tracker's scope.
   */
  @Override
  public void onFinish(String aid, int status) {
    // Stores the id and reports it in the background.
    if (status <= 2) {
        TrackHelper tracker = TrackHelper.instance;
        ApiClient.instance.getMmkv().encode("atid", aid);
        kotlinx.coroutines.BuildersKt.launch(tracker.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> UpdateAtidSuspendKt.updateATID(continuation));
    }
  }
}
