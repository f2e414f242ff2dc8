/*
 * Presenter for the voice file list that hands the activity to CleanPresenter and also keeps it in
 * a public field.
 */
package app.clean.task;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;


// Presenter of the messaging-app voice file list.
public class WechatCleanAudPresenter extends CleanPresenter {
    public final RxAppCompatActivity activity;

    public WechatCleanAudPresenter(RxAppCompatActivity activity) {
        super(activity);
        this.activity = activity;
    }
}
