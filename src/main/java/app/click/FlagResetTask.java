package app.click;

public final class FlagResetTask implements Runnable {
    public static final FlagResetTask instance = new FlagResetTask();

    @Override
    public final void run() {
        // One shared instance serves every listener; posting it to the main looper re-enables
        // clicks.
        SafeClickListener.clickEnabled = true;
    }
}
