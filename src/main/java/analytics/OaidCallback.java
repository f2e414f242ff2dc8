/*
 * Receives the OAID from OnGetOaidListener and hands it to StatService with the context held in
 * StatisticsManager.
 */
package analytics;

import android.content.Context;

import com.baidu.mobstat.StatService;
import com.umeng.commonsdk.listener.OnGetOaidListener;

public final class OaidCallback implements OnGetOaidListener {

   public static final OaidCallback INSTANCE = new OaidCallback();

   @Override
   public final void onGetOaid(String oaid) {
      // StatisticsManager.context is read only when the callback fires, so it must be set by then.
      Context context = StatisticsManager.context;
      StatService.setOaid(context, oaid);
   }
}
