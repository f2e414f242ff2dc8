/*
 * Comparator whose mode is fixed at construction: mode 0 orders strings in reverse natural order,
 * and any other mode orders UsageStats by last time stamp, oldest first.
 */
package app.clean.task2;

import android.app.usage.UsageStats;

import app.util2.CleanManager;

import java.util.Comparator;

public final class SortComparator implements Comparator {

    public static final SortComparator reverseOrder = new SortComparator(0);
    public static final SortComparator lastModifiedOrder = new SortComparator(1);

    public SortComparator(int arg) {
        this.mode = arg;
    }

    public final int mode;

    @Override
    public final int compare(Object o0, Object o1) {
        switch (this.mode) {
            case 0:
                // The arguments are swapped, so "b" sorts before "a"; VideoLoadTask uses this to
                // order its formatted date strings in descending order.
                return ((String) o1).compareTo((String) o0);
            default: {
                String tag = CleanManager.TAG;
                return Long.compare(
                        ((UsageStats) o0).getLastTimeStamp(),
                        ((UsageStats) o1).getLastTimeStamp());
            }
        }
    }
}
