/*
 * A Runnable whose mode is fixed by the constructor used. Mode 0 finishes and then clears an
 * AdLoadSession's pending request. Mode 1 runs a wrapped Runnable and swallows any
 * RuntimeException it throws.
 */
package ads.loader2;

public class DispatchTask
    implements Runnable {

    public final int mode;
    public final Object payload;

    public DispatchTask(AdLoadSession session) {
        this.mode = 0;
        this.payload = session;
    }

    public DispatchTask(Runnable runnable) {
        this.mode = 1;
        this.payload = runnable;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                AdLoadSession session = (AdLoadSession) this.payload;
                AdLoadRequest task = session.loadRequest;
                if (task != null) {
                    task.finish();
                }

                // Clearing the request means a second dispatch for the same session does nothing.
                session.loadRequest = null;
                break;
            default:
                try {
                    ((Runnable) this.payload).run();
                } catch (RuntimeException e) {
                }
                break;
        }
    }
}
