package ir.tapsell.plus;

public final class TextUtil {
    private TextUtil() {
    }

    /** Appends the parts to builder and returns what it holds. */
    public static String concat(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
