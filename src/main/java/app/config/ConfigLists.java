package app.config;

import java.util.List;

public final class ConfigLists {

    /**
     * Appends to list the entries of files it does not hold yet, keeping their order.
     */
    public static void merge(List list, List files) {
        for (Object file : files) {
            if (!list.contains(file)) list.add(file);
        }
    }
}
