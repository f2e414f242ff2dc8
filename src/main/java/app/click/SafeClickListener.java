package app.click;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class SafeClickListener implements View.OnClickListener {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void onClick(View v) {
        // The flag is static, so one accepted click blocks every listener until the posted reset
        // runs.
        if (clickEnabled) {
            clickEnabled = false;
            // Posted before onSafeClick, so clicks are re-enabled even if the handler throws.
            mainHandler.post(FlagResetTask.instance);
            onSafeClick(v);
        }
    }

    public static boolean clickEnabled = true;

    public abstract void onSafeClick(View v);
}
