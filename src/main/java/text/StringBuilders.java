package text;

/** The string builder that the generated payment and search models start their {@code toString} with. */
public final class StringBuilders {

    private StringBuilders() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
