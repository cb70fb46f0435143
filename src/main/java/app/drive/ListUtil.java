package app.drive;

import java.util.List;

public class ListUtil {

    // null items are never stored and yield -1
    public static <T> int indexOrAppend(final T item, final List<T> list) {
        // Equality follows equals(), the search is linear, and the list must allow add().
        int idx = -1;
        if (item != null) {
            // look for an existing, equal item and return its index
            idx = list.indexOf(item);
            if (idx < 0) {
                list.add(item);
                // a newly appended item sits at the last index
                idx = list.size() - 1;
            }
        }
        return idx;
    }
}
