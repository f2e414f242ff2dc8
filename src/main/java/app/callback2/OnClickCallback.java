package app.callback2;

// A click with no argument (the big-file screen's clean button).
public interface OnClickCallback {
    void onClick();
}
