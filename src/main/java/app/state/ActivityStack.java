/*
 * Process-wide page tracking through static fields. A lazily created singleton serves reads of the
 * recorded page names. The first getInstance call also replaces the static activity stack and name
 * list.
 */
package app.state;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class ActivityStack {
    public static Stack<Activity> activityStack;

    public static List<String> pageNames = new ArrayList<>();

    /**
     * volatile so the double-checked locking in getInstance never publishes a half-built instance
     * to another thread.
     */
    public static volatile ActivityStack instance;

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                    // activityStack stays null until getInstance has run once.
                    activityStack = new Stack<>();
                    pageNames = new ArrayList<>();
                }
            }
        }
        return instance;
    }

    /**
     * 获取前一个页面
     */
    public String getPreviousPage() {
        // Reads the second-to-last name, e.g. for ["home", "clean", "result"] the index is 1 and
        // "clean" is returned; with fewer than two names it returns "".
        int index = pageNames.size() - 2;
        if (index < 0) {
            return "";
        }
        return pageNames.get(index);
    }

}
