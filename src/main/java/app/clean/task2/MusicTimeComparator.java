/*
 * Sorts music entries by their time field in descending order by comparing b against a, so the
 * largest time comes first.
 */
package app.clean.task2;

import com.solroto.clean.ui.main.bean.MusciInfoBean;

import java.util.Comparator;

public final class MusicTimeComparator implements Comparator {

    public static final MusicTimeComparator INSTANCE = new MusicTimeComparator();

    @Override
    public final int compare(Object a, Object b) {
        return ((MusciInfoBean) b).time.compareTo(((MusciInfoBean) a).time);
    }

}
