/*
 * Resolves a string-array by name at run time and returns its first count items, either as strings
 * or as option lists.
 */
package data;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Loads the games' data sets from the app's string-array resources of the same name. In an options
 * set each item holds one entry's options separated by '|'.
 */
public final class ArrayLoader {

    private ArrayLoader() {
    }

    public static ArrayList<ArrayList<String>> loadOptions(Context context, String name, int count) {
        ArrayList<ArrayList<String>> options = new ArrayList<>();
        for (String item : loadList(context, name, count)) {
            // The bar is escaped because split takes a regex; "a|b|c" gives [a, b, c], and
            // trailing empty pieces are dropped.
            options.add(new ArrayList<>(Arrays.asList(item.split("\\|"))));
        }
        return options;
    }

    public static ArrayList<String> loadList(Context context, String name, int count) {
        String[] items = context.getResources().getStringArray(
                context.getResources().getIdentifier(name, "array", context.getPackageName()));
        // A count above the array's length throws; copying into a new ArrayList makes the result
        // growable.
        return new ArrayList<>(Arrays.asList(items).subList(0, count));
    }
}
