package strings;

/**
 * Builds the resume dialog's question around the stage's name.
 */
public final class CategoryCompletionListener {

    private CategoryCompletionListener() {
    }

    public static String concat(StringBuilder start, String middle, String end) {
        return start.append(middle).append(end).toString();
    }
}
