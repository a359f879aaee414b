package page;

import android.graphics.Paint;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.reader.text.TextLine;
import app.reader.text.TextPage;
import app.reader.text.TextWord;

/**
 * The reader's text layout: splits a chapter into words, measures them, breaks them into lines
 * and the lines into pages. Paragraphs are separated by line breaks; a word keeps its trailing
 * spaces, so the words of a line cover one run of the text.
 */
public final class TextLayout {
    private TextLayout() {
    }

    /**
     * Splits text into words: "zh" text into single characters, any other language at spaces.
     */
    public static List<TextWord> splitWords(String text, String language) {
        final boolean perCharacter = "zh".equals(language);
        final List<TextWord> words = new ArrayList<>();
        int start = 0;
        final int length = text.length();
        while (start < length) {
            int end = text.indexOf('\n', start);
            if (end < 0) {
                end = length;
            }
            final int first = words.size();
            int i = start;
            while (i < end) {
                int next;
                if (perCharacter) {
                    next = i + Character.charCount(text.codePointAt(i));
                } else {
                    next = i;
                    while (next < end && text.charAt(next) != ' ') {
                        next++;
                    }
                }
                while (next < end && text.charAt(next) == ' ') {
                    next++;
                }
                if (next == i) {
                    next = i + 1;
                }
                words.add(new TextWord(i, next - i, words.size() == first, false));
                i = next;
            }
            markParagraphEnd(words, first);
            start = end + 1;
        }
        return words;
    }

    /**
     * Splits text that has no spaces between its words at the word boundaries of the default locale.
     */
    public static List<TextWord> splitWordsByLocale(String text) {
        final List<TextWord> words = new ArrayList<>();
        final BreakIterator iterator = BreakIterator.getWordInstance(Locale.getDefault());
        int start = 0;
        final int length = text.length();
        while (start < length) {
            int end = text.indexOf('\n', start);
            if (end < 0) {
                end = length;
            }
            final int first = words.size();
            final String paragraph = text.substring(start, end);
            iterator.setText(paragraph);
            int from = iterator.first();
            for (int to = iterator.next(); to != BreakIterator.DONE; to = iterator.next()) {
                words.add(new TextWord(start + from, to - from, words.size() == first, false));
                from = to;
            }
            markParagraphEnd(words, first);
            start = end + 1;
        }
        return words;
    }

    private static void markParagraphEnd(List<TextWord> words, int first) {
        if (words.size() > first) {
            final int last = words.size() - 1;
            final TextWord word = words.get(last);
            words.set(last, new TextWord(word.getOffsetInText(), word.getLength(), word.getStartOfParagraph(), true));
        }
    }

    /** Measures each word of text with paint. */
    public static void measureWords(String text, List<TextWord> words, Paint paint) {
        for (TextWord word : words) {
            word.setWidth(paint.measureText(text, word.getOffsetInText(), word.getOffsetInText() + word.getLength()));
        }
    }

    /**
     * Breaks measured words into lines no wider than width; the first line of a paragraph starts
     * offset in. A word wider than a line gets a line of its own.
     */
    public static List<TextLine> breakLines(List<TextWord> words, float offset, float width) {
        final List<TextLine> lines = new ArrayList<>();
        List<TextWord> current = new ArrayList<>();
        float lineWidth = 0f;
        int paragraph = 0;
        boolean paragraphStart = true;
        for (TextWord word : words) {
            if (word.getStartOfParagraph() && !current.isEmpty()) {
                lines.add(line(current, paragraphStart, true, paragraph, lineWidth));
                paragraph++;
                current = new ArrayList<>();
                paragraphStart = true;
            }
            if (current.isEmpty()) {
                lineWidth = paragraphStart ? offset : 0f;
            } else if (lineWidth + word.getWidth() > width) {
                lines.add(line(current, paragraphStart, false, paragraph, lineWidth));
                current = new ArrayList<>();
                paragraphStart = false;
                lineWidth = 0f;
            }
            current.add(word);
            lineWidth += word.getWidth();
        }
        if (!current.isEmpty()) {
            lines.add(line(current, paragraphStart, true, paragraph, lineWidth));
        }
        return lines;
    }

    private static TextLine line(List<TextWord> words, boolean start, boolean end, int paragraph, float width) {
        return new TextLine(words, start, end, words.get(0).getOffsetInText(), paragraph, width);
    }

    /**
     * Puts lines on pages of bodyHeight: the first page starts below the title (firstTop), the
     * others at 0. Each line's height is set to its top on its page; lineGap follows a line and
     * paragraphGap the last line of a paragraph. A chapter with no lines still gets one page.
     */
    public static List<TextPage> breakPages(float firstTop, float bodyHeight, List<TextLine> lines, float lineHeight,
                                   float paragraphGap, float lineGap) {
        final List<TextPage> pages = new ArrayList<>();
        List<TextLine> current = new ArrayList<>();
        float y = firstTop;
        for (TextLine line : lines) {
            if (!current.isEmpty() && y + lineHeight > bodyHeight) {
                pages.add(page(pages.size(), current, bodyHeight, y));
                current = new ArrayList<>();
                y = 0f;
            }
            line.setHeight(y);
            current.add(line);
            y += lineHeight + (line.getEndOfParagraph() ? paragraphGap : lineGap);
        }
        if (!current.isEmpty() || pages.isEmpty()) {
            pages.add(page(pages.size(), current, bodyHeight, y));
        }
        return pages;
    }

    private static TextPage page(int index, List<TextLine> lines, float bodyHeight, float y) {
        final int offset = lines.isEmpty() ? 0 : lines.get(0).getOffsetInText();
        return new TextPage.Content(index, lines, offset, Math.max(0f, bodyHeight - y), y);
    }
}
