/*
 * Captures the session's context at construction and holds a countdown timer field that the
 * constructor leaves null.
 */
package ads.core;

import app.feedback.ui.CountdownTimer;

import android.content.Context;

import ads.loader.SessionManager;

import api.callback.Observer2;

public final class TaskContext implements Observer2
{
    public Context context;
    public CountdownTimer task;

    public TaskContext() {
        context = SessionManager.getInstance().context;
    }
}
