/*
 * Measures text by summing per-glyph metrics with pair kerning, and breaks text into lines, all
 * through static methods. measureSpanInto does the measuring, and every other measure method
 * funnels into it. wrapText picks one of three wrappers by WrapMode; each appends CharSequence
 * slices of the input to the caller's list and returns that same list. The word wrapper keeps a
 * running width budget per line and corrects it with trailingWidthAt, because a measured span
 * counts its final glyph by visible extent rather than by advance.
 */
package text.wrap;

import java.util.List;

import util.LineSplitter;
import wrapping.WrapMode;

public abstract class TextWrapper {
    // Space between the visible extent of a glyph and its advance.
    private static float trailingWidthAt(TextMetrics metrics, CharSequence s, int index) {
        CharMetrics glyph = metrics.glyph(s.charAt(index));
        // With advance 10, offset 1 and width 7 the result is 10 - 8 = 2; a glyph drawn past its
        // advance gives a negative value.
        return -(glyph.offset + glyph.width) + glyph.advance;
    }

    public static float measureText(TextMetrics metrics, CharSequence s) {
        return measureTextInto(metrics, s, null);
    }

    public static float measureSpan(TextMetrics metrics, CharSequence s, int from, int to) {
        return measureSpanInto(metrics, s, from, to, null);
    }

    /**
     * For two glyphs, the first with advance 10 and the second with offset 1 and width 6, kerned
     * by -1, the total is 10 - 1 + 7 = 16, and outWidths gets 10, then 16. outWidths must hold at
     * least to - from entries and stays untouched for spans of zero or one character; from greater
     * than to also returns 0.
     */
    public static float measureSpanInto(TextMetrics metrics, CharSequence s, int from, int to, float[] outWidths) {
        int length = to - from;
        float totalWidth = 0.0f;
        if (from == to) {
            return 0.0f;
        }
        // A lone character returns its width only, without the offset the loop would add.
        if (length == 1) {
            return metrics.glyph(s.charAt(from)).width;
        }
        CharMetrics prevGlyph = null;
        int index = 0;
        while (from < to) {
            CharMetrics glyph = metrics.glyph(s.charAt(from));
            if (prevGlyph != null) {
                totalWidth += prevGlyph.kerningTo(glyph.id);
            }
            // The last glyph counts with its visible extent, the others with their advance.
            if (from == to - 1) {
                totalWidth += glyph.offset + glyph.width;
            } else {
                totalWidth += glyph.advance;
            }
            if (outWidths != null) {
                outWidths[index] = totalWidth;
            }
            from++;
            index++;
            prevGlyph = glyph;
        }
        return totalWidth;
    }

    public static float measureTextInto(TextMetrics metrics, CharSequence s, float[] outputWidths) {
        return measureSpanInto(metrics, s, 0, s.length(), outputWidths);
    }

    public static List splitLines(CharSequence text, List outList) {
        return LineSplitter.split(text, '\n', outList);
    }

    public static List wrapText(TextMetrics metrics, CharSequence text, List outLines, WrapMode mode, float maxWidth) {
        // A null mode throws NullPointerException from the switch itself.
        switch (mode) {
            case WORDS:
                return wrapWords(metrics, text, outLines, maxWidth);
            case LETTERS:
                return wrapLetters(metrics, text, outLines, maxWidth);
            case CJK:
                return wrapCjk(metrics, text, outLines, maxWidth);
            default:
                throw new IllegalArgumentException("Unexpected " + WrapMode.class.getSimpleName() + ": '" + mode + "'.");
        }
    }

    /**
     * Breaks between any two characters, growing the line one character at a time and re-measuring
     * from the line start at each step. Leading spaces of the text are skipped, but spaces just
     * after a break stay at the start of the next line; trailing spaces are dropped, and empty
     * text adds nothing. With room for two characters, "abc" yields "ab" and "c".
     */
    private static List wrapCjk(TextMetrics metrics, CharSequence text, List outLines, float maxWidth) {
        int length = text.length();
        int scanPos = 0;
        // Skip leading spaces.
        while (scanPos < length && text.charAt(scanPos) == ' ') {
            scanPos++;
        }
        int lineStart = scanPos;
        int lineEnd;
        // scanPos returns to lineEnd, so the character that overflowed is examined again as the
        // first of the new line.
        for (; scanPos < length; scanPos = lineEnd) {
            lineEnd = lineStart;
            boolean addSegment;
            int segmentEnd;
            while (true) {
                addSegment = true;
                // End of text reached with everything fitting, so the whole pending span becomes
                // the last line.
                if (scanPos >= length) {
                    segmentEnd = lineEnd;
                    lineEnd = scanPos;
                    break;
                }
                int nonSpace;
                for (nonSpace = lineEnd; nonSpace < length && text.charAt(nonSpace) == ' '; nonSpace++) {
                }
                // If any non-space character remains, the span is extended by one character,
                // spaces included, and measured again.
                if (nonSpace != length) {
                    scanPos = lineEnd + 1;
                    if (measureSpan(metrics, text, lineStart, scanPos) > maxWidth) {
                        // Keep at least one character on the line.
                        if (lineStart >= lineEnd) {
                            lineEnd = scanPos;
                        }
                        // The overflowing character is excluded and starts the next line.
                        outLines.add(text.subSequence(lineStart, lineEnd));
                        segmentEnd = lineEnd;
                        addSegment = false;
                        break;
                    }
                    lineEnd = scanPos;
                    continue;
                }
                // Only spaces are left.
                if (lineStart == lineEnd) {
                    addSegment = false;
                }
                segmentEnd = lineEnd;
                lineEnd = length;
                break;
            }
            if (addSegment) {
                outLines.add(text.subSequence(lineStart, segmentEnd));
            }
            lineStart = segmentEnd;
        }
        return outLines;
    }

    /**
     * Also breaks between any characters, but it skips spaces at the start of every line, and it
     * measures only up to the last non-space character, so spaces inside a line count and trailing
     * ones do not. With room for three characters, "abcd" yields "abc" and "d".
     */
    private static List wrapLetters(TextMetrics metrics, CharSequence text, List outLines, float maxWidth) {
        int length = text.length();
        boolean hasWord = false;
        int wordStart = 0;
        int wordEnd = 0;
        int prevPos = 0;
        for (int pos = 0; pos < length; pos++) {
            if (text.charAt(pos) != ' ') {
                if (hasWord) {
                    wordEnd = pos + 1;
                } else {
                    wordEnd = pos + 1;
                    wordStart = pos;
                    // prevPos starts one past the first character, so a single character wider
                    // than maxWidth is still emitted on a line of its own and the scan moves on.
                    prevPos = wordEnd;
                    hasWord = true;
                }
            }
            if (hasWord) {
                float currentWidth = measureSpan(metrics, text, wordStart, wordEnd);
                // On the last character, an overflowing span is split into the part that fitted
                // and that final character, unless the line began at that character and already
                // holds it alone.
                if (pos == length - 1) {
                    if (currentWidth <= maxWidth) {
                        outLines.add(text.subSequence(wordStart, wordEnd));
                    } else {
                        outLines.add(text.subSequence(wordStart, prevPos));
                        if (wordStart != pos) {
                            outLines.add(text.subSequence(pos, wordEnd));
                        }
                    }
                } else if (currentWidth <= maxWidth) {
                    prevPos = wordEnd;
                } else {
                    outLines.add(text.subSequence(wordStart, prevPos));
                    // Continue with the first character that did not fit.
                    pos = prevPos - 1;
                    hasWord = false;
                }
            }
        }
        return outLines;
    }

    /**
     * Places whole space-separated words on lines and keeps the spaces between words on the same
     * line. A word wider than maxWidth is never split and ends up on a line of its own.
     */
    private static List wrapWords(TextMetrics metrics, CharSequence text, List outLines, float maxWidth) {
        int length = text.length();
        if (length != 0) {
            float spaceAdvance = metrics.glyph(' ').advance;
            // Carried across lines; the outer loop resets only the per-line indices.
            float remainingWidth = maxWidth;
            int wordStart = 0;
            while (true) {
                int lineSegmentStart = -1;
                boolean firstWordOnLine = true;
                int segmentEnd = -1;
                int trailingIndex = -1;
                while (true) {
                    if (wordStart >= length) {
                        return outLines;
                    }
                    int leadingSpaces = 0;
                    while (wordStart < length && text.charAt(wordStart) == ' ') {
                        wordStart++;
                        leadingSpaces++;
                    }
                    int wordEnd = wordStart;
                    // Set after leading spaces are skipped, so a line never begins with spaces.
                    if (lineSegmentStart == -1) {
                        lineSegmentStart = wordEnd;
                    }
                    while (wordEnd < length && text.charAt(wordEnd) != ' ') {
                        wordEnd++;
                    }
                    // Only spaces were left, so the pending line is flushed if any word was placed
                    // on it.
                    if (wordStart == wordEnd) {
                        if (!firstWordOnLine) {
                            outLines.add(text.subSequence(lineSegmentStart, segmentEnd));
                        }
                        return outLines;
                    }
                    float wordWidth = measureSpan(metrics, text, wordStart, wordEnd);
                    float widthWithLeadingSpaces;
                    if (firstWordOnLine) {
                        widthWithLeadingSpaces = wordWidth;
                    } else {
                        // Spaces before the first word of a line cost nothing; later ones cost one
                        // space advance each.
                        widthWithLeadingSpaces = leadingSpaces * spaceAdvance + wordWidth;
                    }
                    if (widthWithLeadingSpaces <= remainingWidth) {
                        if (firstWordOnLine) {
                            firstWordOnLine = false;
                        } else {
                            // The previous word was measured up to its visible end only.
                            trailingIndex--;
                            remainingWidth -= trailingWidthAt(metrics, text, trailingIndex);
                        }
                        // With maxWidth 10, glyphs 2 wide and 2 apart with no offset or kerning,
                        // and spaces advancing 2, "aa bb cc" places "aa" (4, leaving 6) and " bb"
                        // (2 + 4 = 6, leaving 0); " cc" then fails the check above.
                        remainingWidth -= widthWithLeadingSpaces;
                        if (wordEnd == length) {
                            outLines.add(text.subSequence(lineSegmentStart, wordEnd));
                            return outLines;
                        }
                        wordStart = wordEnd;
                        segmentEnd = wordStart;
                        trailingIndex = segmentEnd;
                        continue;
                    }
                    if (firstWordOnLine) {
                        // A first word wider than the whole width is emitted alone, and the next
                        // line gets the full budget.
                        if (wordWidth >= maxWidth) {
                            outLines.add(text.subSequence(wordStart, wordEnd));
                            remainingWidth = maxWidth;
                        } else {
                            remainingWidth = maxWidth - wordWidth;
                            if (wordEnd == length) {
                                outLines.add(text.subSequence(wordStart, wordEnd));
                                return outLines;
                            }
                        }
                        wordStart = wordEnd;
                        break;
                    }
                    // The current line is full, so it is emitted and the word opens the next line;
                    // in the example above the result is "aa bb", then "cc".
                    outLines.add(text.subSequence(lineSegmentStart, segmentEnd));
                    if (wordEnd == length) {
                        outLines.add(text.subSequence(wordStart, wordEnd));
                        return outLines;
                    }
                    // Goes negative for a word wider than maxWidth, which pushes the next word
                    // onto a new line and leaves this word alone on its line.
                    remainingWidth = maxWidth - wordWidth;
                    segmentEnd = wordEnd;
                    trailingIndex = segmentEnd;
                    lineSegmentStart = wordStart;
                    firstWordOnLine = false;
                    wordStart = trailingIndex;
                }
            }
        }
        return outLines;
    }
}
