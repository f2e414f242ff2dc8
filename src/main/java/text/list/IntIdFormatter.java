/*
 * Turns a list of integer ids into one string. Non-positive values are dropped, 1000 is subtracted
 * from each remaining value, and the results are joined with a decoded separator, no prefix or
 * suffix, and no length limit. For example, [1005, -3, 0, 1200] becomes 5 and 200 joined by the
 * separator.
 */
package text.list;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.util.StringDecoder;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

public final class IntIdFormatter {
    public static final String formatPositiveIds(List<Integer> list) {
        Iterable<Integer> iterable = list;
        ArrayList<Integer> ids = new ArrayList<>();
        Iterator<Integer> iterator = iterable.iterator();

        while(iterator.hasNext()) {
            Integer element = iterator.next();
            int value = ((Number)element).intValue();
            // Zero and negative entries are skipped, so an empty or all-non-positive list yields
            // an empty string.
            boolean positive = value > 0;
            if (positive) {
                ids.add(element);
            }
        }

        Iterable<Integer> source = ids;
        Collection<Integer> shiftedIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ids, 10));
        iterator = source.iterator();

        while(iterator.hasNext()) {
            Integer item = iterator.next();
            int value = ((Number)item).intValue();
            // The shift can make results zero or negative, e.g. 1000 gives 0 and 7 gives -993, and
            // those are still kept.
            int shifted = Integer.valueOf(value - 1000);
            shiftedIds.add(shifted);
        }

        List<Integer> result = (List<Integer>)shiftedIds;
        // A limit of -1 means no truncation, so the "..." marker is never appended.
        String joined = CollectionsKt.joinToString(result, StringDecoder.decode("Hg=="), "", "", -1, "...", ToStringFunction.INSTANCE);
        return joined;
    }
}
