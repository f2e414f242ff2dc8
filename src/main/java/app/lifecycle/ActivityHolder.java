/*
 * Keeps a mutable RxAppCompatActivity reference that ActivityProvider reads through getActivity;
 * the field is public and may be reassigned or null.
 */
package app.lifecycle;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

/*
 * ActivityHolder 用于持有当前 Activity 的引用。
 */
public class ActivityHolder {

    public RxAppCompatActivity activity;

    public ActivityHolder(RxAppCompatActivity activity) {
        this.activity = activity;
    }

    public RxAppCompatActivity getActivity() {
        return activity;
    }

}
