/*
 * Confirm and cancel answers that a dialog hands back to its caller.
 */
package callback;

public interface DialogCallback {
    void onConfirm();

    void onCancel();
}
