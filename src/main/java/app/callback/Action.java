package app.callback;

/**
 * A piece of work handed to DispatchRunnable, run when the runnable runs.
 */
public interface Action {
    void invoke();
}
