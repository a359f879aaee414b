package util;

/** Starts a StringBuilder with a piece of text, for the text that views put together. */
public final class TextBuilder {

    private TextBuilder() {
    }

    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }
}
